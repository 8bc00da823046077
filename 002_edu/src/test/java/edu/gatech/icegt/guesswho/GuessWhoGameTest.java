/*
 * Exercises the Guess Who game through its frames: one GuessWhoGame opened for the whole class,
 * the add-person form, and PlayGameFrame built on a GameEngine with fixed people. answerDialog
 * answers the modal option dialogs that an action opens by polling open windows with a Swing timer
 * while the action runs on the event thread. gameAboutBob fixes the engine's answer so that filter
 * results can be checked, and matches shows each panel in order as + for a match and - otherwise.
 * The tests share the one GuessWhoGame and change its personFilesDir, so each test sets the
 * directory it needs.
 */
package edu.gatech.icegt.guesswho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.BeforeClass;
import org.junit.Test;

public class GuessWhoGameTest
{
	static GuessWhoGame game;

	/**
	 * Ann and Cal wear earrings and have brown hair; Bob and Cal are male; Bob alone has black
	 * hair, brown eyes and no earrings. These differences give each filter its own mark pattern.
	 */
	static final Person ANN = new Person( "Ann", "female", "brown", "blue", true, "I sail.", "nopic.gif" );
	static final Person BOB = new Person( "Bob", "male", "black", "brown", false, "I bake.", "nopic.gif" );
	static final Person CAL = new Person( "Cal", "male", "brown", "green", true, "I swim.", "nopic.gif" );

	@BeforeClass
	public static void startWithSettings()
	{
		// The game window is expected to be showing once constructed.
		game = new GuessWhoGame();
	}

	/**
	 * Runs the action on the event thread, answers the option dialog it opens and returns that
	 * dialog's message. A modal dialog shown from another thread can miss an answer given at once.
	 */
	static String answerDialog( final Object answer, Runnable action ) throws Exception
	{
		final String[] message = new String[ 1 ];
		// Every 100 ms the timer, firing on the event thread while the modal dialog pumps events,
		// finds any showing dialog, records its message and sets the answer, which closes the
		// dialog and lets the action return.
		Timer timer = new Timer( 100, e -> {
			for ( Window w : Window.getWindows() )
			{
				if ( w instanceof JDialog && w.isShowing() )
				{
					// Takes the option pane to be the dialog's first content component, where
					// JOptionPane's own dialogs place it.
					JOptionPane pane = (JOptionPane)((JDialog)w).getContentPane().getComponent( 0 );
					message[ 0 ] = pane.getMessage().toString();
					pane.setValue( answer );
				}
			}
		} );
		timer.start();
		// invokeAndWait blocks this thread until the action, dialog included, has finished.
		SwingUtilities.invokeAndWait( action );
		timer.stop();
		// Null when no dialog appeared.
		return( message[ 0 ] );
	}

	static <T extends Frame> T newestShowing( Class<T> type )
	{
		T found = null;
		// Returns the last showing frame of the type in getFrames order, which the tests take as
		// the newest; disposed forms are skipped.
		for ( Frame f : Frame.getFrames() )
			if ( type.isInstance( f ) && f.isShowing() )
				found = type.cast( f );
		return( found );
	}

	/** A game of Ann, Bob and Cal (panels in that order) whose answer is Bob. */
	static PlayGameFrame gameAboutBob()
	{
		PlayGameFrame frame = new PlayGameFrame( new GameEngine( new Person[] { ANN, BOB, CAL } ) );
		// Sets the answer directly so the outcome doesn't depend on which person the engine chose.
		frame.gameEngine.answer = BOB;
		return( frame );
	}

	static String matches( PlayGameFrame frame )
	{
		String marks = "";
		for ( PersonPanel panel : frame.peoplePanels )
			marks += panel.isMatch ? "+" : "-";
		return( marks );
	}

	@Test
	public void startWithSettingsShowsBothButtons()
	{
		assertTrue( game.isShowing() );
		assertEquals( "Add people to game", game.addPeopleButton.getText() );
		assertEquals( "Play Game", game.playGameButton.getText() );
	}

	@Test
	public void addedPersonIsReadBackAndAnEmptyNameWritesNothing() throws Exception
	{
		// A fresh empty directory, so the file count after the blank-name save must be 0.
		game.personFilesDir = Files.createTempDirectory( "people" ).toString();
		game.addPeopleButton.doClick();
		final PersonInputFrame form = newestShowing( PersonInputFrame.class );
		// The form preselects the game's no-picture file.
		assertEquals( "nopic.gif", form.pictureCb.getSelectedItem() );
		String message = answerDialog( JOptionPane.OK_OPTION, () -> form.saveButton.doClick() );
		assertEquals( "Please enter a name.", message );
		assertEquals( 0, new File( game.personFilesDir ).list().length );

		form.nameField.setText( "Zoe" );
		form.genderCb.setSelectedItem( "female" );
		form.hairColorCb.setSelectedItem( "red" );
		form.eyeColorCb.setSelectedItem( "green" );
		form.earringsBox.setSelected( true );
		// The colon and equals sign check that the Properties file round-trips such characters.
		form.funFactField.setText( "I climb: 8 peaks = 1 year" );
		form.saveButton.doClick();
		// A successful save disposes the form.
		assertFalse( form.isDisplayable() );
		Person[] people = GuessWhoGame.readPersonFiles( game.personFilesDir );
		assertEquals( 1, people.length );
		Person zoe = people[ 0 ];
		assertEquals( Arrays.asList( "Zoe", "female", "red", "green", "I climb: 8 peaks = 1 year", "nopic.gif" ),
			Arrays.asList( zoe.getName(), zoe.getGender(), zoe.getHairColor(), zoe.getEyeColor(),
				zoe.getFunFact(), zoe.getPictureFile() ) );
		assertTrue( zoe.hasEarrings() );
	}

	@Test
	public void playGameShowsThePeopleFilesWithTheAnswersFunFact()
	{
		// Relative path, resolved against the working directory; the sample folder holds six
		// person files.
		game.personFilesDir = "guesswho/people";
		game.playGameButton.doClick();
		PlayGameFrame frame = newestShowing( PlayGameFrame.class );
		assertEquals( 6, frame.peoplePanels.length );
		// The label wraps the fact in html and may break it with <br> tags, which are removed
		// before comparing.
		assertEquals( "<html>" + frame.gameEngine.getAnswersFunFact() + "</html>",
			frame.funFactLabel.getText().replace( "<br>", "" ) );
	}

	@Test
	public void aGameOfMoreThanFifteenDrawsFifteenDistinctWithTheAnswer()
	{
		// Twenty people are more than the fifteen a game holds, so the engine must choose a
		// subset; the set size checks that no one is drawn twice.
		Person[] everyone = new Person[ 20 ];
		for ( int i = 0; i < everyone.length; i++ )
			everyone[ i ] = new Person( "P" + i, "male", "black", "brown", false, "fact " + i, "nopic.gif" );
		PlayGameFrame frame = new PlayGameFrame( new GameEngine( everyone ) );
		Person[] inGame = frame.gameEngine.getPeopleInCurGame();
		assertEquals( 15, new HashSet<Person>( Arrays.asList( inGame ) ).size() );
		assertTrue( Arrays.asList( inGame ).contains( frame.gameEngine.answer ) );
		assertEquals( 15, frame.peoplePanels.length );
	}

	@Test
	public void onlyFilterValuesThatFitTheAnswerBecomeCriteria()
	{
		PlayGameFrame frame = gameAboutBob();

		// A value the answer lacks only changes the result label and leaves every panel a match; a
		// value the answer has becomes a criterion. For example, male hides Ann, giving -++.
		frame.genderCb.setSelectedItem( "female" );
		assertEquals( "Answer's gender is not female", frame.filteringResultLabel.getText() );
		assertEquals( "+++", matches( frame ) );
		frame.genderCb.setSelectedItem( "male" );
		assertEquals( "-++", matches( frame ) );
		frame.genderCb.setSelectedItem( "all" );

		frame.hairColorCb.setSelectedItem( "brown" );
		assertEquals( "Answer's hair color is not brown", frame.filteringResultLabel.getText() );
		assertEquals( "+++", matches( frame ) );
		frame.hairColorCb.setSelectedItem( "black" );
		assertEquals( "-+-", matches( frame ) );
		frame.hairColorCb.setSelectedItem( "all" );

		// Green is not Bob's eye colour, so the marks stay +++; brown is, and it hides Ann and
		// Cal.
		frame.eyeColorCb.setSelectedItem( "green" );
		assertEquals( "+++", matches( frame ) );
		frame.eyeColorCb.setSelectedItem( "brown" );
		assertEquals( "Answer's eye color is brown", frame.filteringResultLabel.getText() );
		assertEquals( "-+-", matches( frame ) );
		frame.eyeColorCb.setSelectedItem( "all" );
		assertEquals( "+++", matches( frame ) );

		// Yes does not fit Bob, so answerHasEarrings stays null; no fits and hides both earring
		// wearers.
		frame.earringsCb.setSelectedItem( "yes" );
		assertEquals( "Answer does not have earrings", frame.filteringResultLabel.getText() );
		assertNull( frame.answerHasEarrings );
		assertEquals( "+++", matches( frame ) );
		frame.earringsCb.setSelectedItem( "no" );
		assertEquals( "Answer does not have earrings", frame.filteringResultLabel.getText() );
		assertEquals( "-+-", matches( frame ) );
	}

	/**
	 * Sends a click straight to the panel's listeners at (5, 5) on the event thread and returns
	 * the message of the dialog it opens.
	 */
	static String clickOn( final PersonPanel panel, Object answer ) throws Exception
	{
		return( answerDialog( answer, () -> panel.dispatchEvent( new MouseEvent( panel,
			MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false ) ) ) );
	}

	@Test
	public void aWrongGuessSaysSoAndARightOneOffersANewGame() throws Exception
	{
		PlayGameFrame frame = gameAboutBob();
		frame.genderCb.setSelectedItem( "male" );

		// A wrong guess only reports; the answer and the current criteria stay.
		assertEquals( "Cal is not the answer", clickOn( frame.peoplePanels[ 2 ], JOptionPane.OK_OPTION ) );
		assertEquals( BOB, frame.gameEngine.answer );
		assertEquals( "-++", matches( frame ) );

		// Answering yes starts a new game: criteria and filters reset to all, every panel matches,
		// and the fun fact label shows the new answer's fact.
		assertEquals( "Correct! Bob is the answer! Do you want to play again?",
			clickOn( frame.peoplePanels[ 1 ], JOptionPane.YES_OPTION ) );
		assertNull( frame.answerGender );
		assertEquals( "all", frame.genderCb.getSelectedItem() );
		assertEquals( "+++", matches( frame ) );
		assertNotNull( frame.gameEngine.answer );
		assertEquals( "<html>" + frame.gameEngine.getAnswersFunFact() + "</html>", frame.funFactLabel.getText() );
	}
}
