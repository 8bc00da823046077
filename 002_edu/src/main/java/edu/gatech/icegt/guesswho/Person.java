/*
 * Holds one person's seven attributes and moves them to and from a Properties file, one key per
 * field. readFromFile loads the file and builds a Person through the constructor. writeToFile
 * stores the same fields under the same keys, so a written file reads back to equal field values.
 * The two arrays list the colours that the input form offers.
 */
package edu.gatech.icegt.guesswho;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * A player's card. A person file holds one Properties key per field.
 */
public class Person
{
	/**
	 * Choices shown in the person form; the constructor does not check values against them, so a
	 * file can hold any colour.
	 */
	public static final String[] VALID_HAIR_COLORS = { "black", "brown", "blond", "red", "gray" };
	public static final String[] VALID_EYE_COLORS = { "brown", "blue", "green", "gray" };

	protected String name;
	protected String gender;
	protected String hairColor;
	protected String eyeColor;
	protected boolean hasEarrings;
	protected String funFact;
	protected String pictureFile;

	public Person( String name, String gender, String hairColor, String eyeColor,
		boolean hasEarrings, String funFact, String pictureFile )
	{
		this.name = name;
		this.gender = gender;
		this.hairColor = hairColor;
		this.eyeColor = eyeColor;
		this.hasEarrings = hasEarrings;
		this.funFact = funFact;
		this.pictureFile = pictureFile;
	}

	public static Person readFromFile( File file ) throws IOException
	{
		Properties props = new Properties();
		FileInputStream in = new FileInputStream( file );
		try
		{
			props.load( in );
		}
		finally
		{
			// Closing in finally releases the file even when load throws.
			in.close();
		}
		// A missing key gives a null field; a missing earrings value, or any value other than true
		// in some case, gives false, because parseBoolean accepts only true.
		return( new Person( props.getProperty( "name" ), props.getProperty( "gender" ),
			props.getProperty( "hair_color" ), props.getProperty( "eye_color" ),
			Boolean.parseBoolean( props.getProperty( "earrings" ) ),
			props.getProperty( "fun_fact" ), props.getProperty( "picture" ) ) );
	}

	public void writeToFile( File file ) throws IOException
	{
		Properties props = new Properties();
		// Properties rejects null values with a NullPointerException, so every field must be
		// non-null for writing to succeed.
		props.setProperty( "name", name );
		props.setProperty( "gender", gender );
		props.setProperty( "hair_color", hairColor );
		props.setProperty( "eye_color", eyeColor );
		props.setProperty( "earrings", String.valueOf( hasEarrings ) );
		props.setProperty( "fun_fact", funFact );
		props.setProperty( "picture", pictureFile );
		FileOutputStream out = new FileOutputStream( file );
		try
		{
			// store escapes characters such as ':' and '=' in values, so free text like the fun
			// fact reads back unchanged.
			props.store( out, null );
		}
		finally
		{
			out.close();
		}
	}

	public String getName()
	{
		return( name );
	}

	public String getGender()
	{
		return( gender );
	}

	public String getHairColor()
	{
		return( hairColor );
	}

	public String getEyeColor()
	{
		return( eyeColor );
	}

	public boolean hasEarrings()
	{
		return( hasEarrings );
	}

	public String getFunFact()
	{
		return( funFact );
	}

	public String getPictureFile()
	{
		return( pictureFile );
	}
}
