/*
 * Picks a random subset of a fixed pool of people for one round, picks one of them as the hidden
 * answer, and answers questions about that answer's traits. The constructor keeps the whole pool.
 * startNewGame must run before the query and filter methods, because they read peopleInCurGame and
 * answer. The getPeopleThatFitCriteria overloads scan the current round's people and return a new
 * array of those that match every given criterion.
 */
package edu.gatech.icegt.guesswho;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

public class GameEngine
{
	protected Person[] allPeople;
	protected Person[] peopleInCurGame;
	protected Person answer;

	public GameEngine( Person[] allPeople )
	{
		this.allPeople = allPeople;
	}

	public Person[] getPeopleInCurGame()
	{
		return( peopleInCurGame );
	}

	public void startNewGame( int numPeopleInGame )
	{
		Random rng = new Random();

		// A request at or above the pool size uses allPeople itself as the round, so
		// peopleInCurGame then shares that array.
		if ( numPeopleInGame < allPeople.length )
		{
			Hashtable peopleInGameTable = new Hashtable();

			// Keeps drawing random indices and skips people already in the table, until it holds
			// numPeopleInGame distinct entries as judged by the table's key lookup. Repeated draws
			// only cost extra loops.
			while ( peopleInGameTable.size() < numPeopleInGame )
			{
				// get a random int between 0 and the size of the people array (exclusive)
				int index = (int)Math.floor( rng.nextDouble() * allPeople.length );
				Person person = allPeople[ index ];

				if ( peopleInGameTable.get( person ) == null )
				{
					peopleInGameTable.put( person, person );
				}
			}

			peopleInCurGame = new Person[ numPeopleInGame ];
			int index = 0;
			// The round's order follows the table's key enumeration, not the order in which people
			// were drawn.
			Enumeration enumeration = peopleInGameTable.keys();
			while ( enumeration.hasMoreElements() )
			{
				peopleInCurGame[ index++ ] = (Person)enumeration.nextElement();
			}

		}
		else
		{
			// if we have fewer people than the specified size then
			// make the game out of all the people
			peopleInCurGame = allPeople;
		}

		// now we have a subset of the total people that will actually
		// be in the game. We need to select a random person from those
		// people for the answer
		int randomIndex = (int)Math.floor( rng.nextDouble() * peopleInCurGame.length );
        // The index comes from nextDouble, which is below 1, so it ranges from 0 to length - 1;
        // with 6 people, 0.99 gives index 5.
        answer = peopleInCurGame[ randomIndex ];
    }

	public String getAnswersFunFact()
	{
		// Returns an empty string when no game has started yet, instead of reading a null answer.
		return( answer != null ? answer.getFunFact() : "" );
	}

	public boolean isAnswer(Person p)
	{
		return(answer.equals(p));
	
	}

	public boolean isAnswersGender(String gender)
	{
		return(answer.getGender().equals(gender));
	
	}

	public boolean isAnswersHairColor(String hairColor)
	{
		return(answer.getHairColor().equals(hairColor));
	}

	public boolean isAnswersEyeColor(String eyeColor)
	{
		return(answer.getEyeColor().equals(eyeColor));	
	}


	public boolean isAnswersHasEarrings(boolean hasEarrings)
	{
		if(answer.hasEarrings()==hasEarrings)
		{
			return(true);
		}
		return(false);	
	}

	/**
	 * A null argument skips that criterion, so passing all nulls returns everyone in the round.
	 * For example, gender "female" with the other arguments null keeps only people whose gender
	 * equals "female".
	 */
	public Person[] getPeopleThatFitCriteria( String gender,
		String hairColor, String eyeColor, Boolean hasEarrings )
	{
		Vector peopleThatFitCriteria = new Vector();

		for ( int i = 0; i < peopleInCurGame.length; i++ )
		{
			Person p = peopleInCurGame[ i ];
			boolean fitsCriteria = true;

			if ( gender != null && !p.getGender().equals( gender ) )
				fitsCriteria = false;

			if ( hairColor != null && !p.getHairColor().equals( hairColor ) )
				fitsCriteria = false;

			if ( eyeColor != null && !p.getEyeColor().equals( eyeColor ) )
				fitsCriteria = false;

			if ( hasEarrings != null && p.hasEarrings != hasEarrings.booleanValue() )
				fitsCriteria = false;

			if ( fitsCriteria == true )
				peopleThatFitCriteria.addElement( p );
		}

		// The array is sized to the number of matches, so no matches gives an empty array rather
		// than null.
		Person[] returnVal= new Person[ peopleThatFitCriteria.size() ];
		peopleThatFitCriteria.copyInto( returnVal );
		
		return( returnVal );
	}

	/**
	 * Each array lists acceptable values, and a person passes only if their hair color and eye
	 * color each appear in the matching array. With hairColors {"brown","black"}, a red-haired
	 * person is dropped. A null array skips that check, while an empty array drops everyone.
	 * Earrings are not checked here.
	 */
	public Person[] getPeopleThatFitCriteria( String gender,
		String[] hairColors, String[] eyeColors )
	{
		Vector peopleThatFitCriteria = new Vector();

		for ( int i = 0; i < peopleInCurGame.length; i++ )
		{
			Person p = peopleInCurGame[ i ];
			boolean fitsCriteria = true;

			if ( gender != null && !p.getGender().equals( gender ) )
				fitsCriteria = false;

			if ( hairColors != null )
			{
				boolean inSet = false;
				String hairColor = p.getHairColor();

				for ( int j = 0; j < hairColors.length; j++ )
				{	
					if ( hairColors[ j ].equals( hairColor ) )
					{
						inSet = true;
						break;
					}
				}

				if ( inSet == false )
					fitsCriteria = false;
			}

			if ( eyeColors != null )
			{
				boolean inSet = false;
				String eyeColor = p.getEyeColor();

				for ( int j = 0; j < eyeColors.length; j++ )
				{	
					if ( eyeColors[ j ].equals( eyeColor ) )
					{
						inSet = true;
						break;
					}
				}

				if ( inSet == false )
					fitsCriteria = false;
			}

			if ( fitsCriteria == true )
				peopleThatFitCriteria.addElement( p );
		}

		Person[] returnVal= new Person[ peopleThatFitCriteria.size() ];
		peopleThatFitCriteria.copyInto( returnVal );
		
		return( returnVal );
	}

	/**
	 * Works like the array-based overload, except that the earring flag is always compared,
	 * because a primitive boolean cannot be left unset.
	 */
	public Person[] getPeopleThatFitCriteria( String gender,
		String[] hairColors, String[] eyeColors, boolean hasEarrings )
	{
		Vector peopleThatFitCriteria = new Vector();

		for ( int i = 0; i < peopleInCurGame.length; i++ )
		{
			Person p = peopleInCurGame[ i ];
			boolean fitsCriteria = true;

			if ( gender != null && !p.getGender().equals( gender ) )
				fitsCriteria = false;

			if ( hairColors != null )
			{
				boolean inSet = false;
				String hairColor = p.getHairColor();

				for ( int j = 0; j < hairColors.length; j++ )
				{	
					if ( hairColors[ j ].equals( hairColor ) )
					{
						inSet = true;
						break;
					}
				}

				if ( inSet == false )
					fitsCriteria = false;
			}

			if ( eyeColors != null )
			{
				boolean inSet = false;
				String eyeColor = p.getEyeColor();

				for ( int j = 0; j < eyeColors.length; j++ )
				{	
					if ( eyeColors[ j ].equals( eyeColor ) )
					{
						inSet = true;
						break;
					}
				}

				if ( inSet == false )
					fitsCriteria = false;
			}

			if ( p.hasEarrings != hasEarrings )
				fitsCriteria = false;

			if ( fitsCriteria == true )
				peopleThatFitCriteria.addElement( p );
		}

		Person[] returnVal= new Person[ peopleThatFitCriteria.size() ];
		peopleThatFitCriteria.copyInto( returnVal );
		
		return( returnVal );
	}

}
