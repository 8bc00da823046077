/*
 * Shows one person as a picture scaled to PICTURE_WIDTH with the name beneath it, drawing the
 * person's own picture when isMatch is set and the shared no-match image otherwise. Both image
 * sources come from static fields, so setNoMatchImageFile and setPersonImagesDir must be called
 * before the first panel is built. A click on the panel passes its person to the owning frame's
 * userGuessed.
 */
package edu.gatech.icegt.guesswho;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * One person on the board: the picture and name, or the no-match picture when the person does not
 * fit the current criteria. Clicking it is a guess.
 */
public class PersonPanel extends JPanel
{
	protected static final int PICTURE_WIDTH = 80;

	/**
	 * Shared by every panel; set through the static setters.
	 */
	protected static String noMatchImageFile;
	protected static String personImagesDir;

	protected PlayGameFrame frame;
	protected Person person;
	protected boolean isMatch;
	protected JLabel pictureLabel;

	public PersonPanel( PlayGameFrame frame, Person person, boolean isMatch )
	{
		this.frame = frame;
		this.person = person;
		this.isMatch = isMatch;

		pictureLabel = new JLabel();
		// Centred text below the icon places the name under the picture.
		pictureLabel.setHorizontalTextPosition( JLabel.CENTER );
		pictureLabel.setVerticalTextPosition( JLabel.BOTTOM );
		add( pictureLabel );
		showPerson();

		addMouseListener( new MouseAdapter()
		{
			public void mouseClicked( MouseEvent e )
			{
				// Uses the current person field, so after setPerson a click guesses the new
				// person.
				PersonPanel.this.frame.userGuessed( PersonPanel.this.person );
			}
		} );
	}

	public static void setNoMatchImageFile( String noMatchImageFile )
	{
		PersonPanel.noMatchImageFile = noMatchImageFile;
	}

	public static void setPersonImagesDir( String personImagesDir )
	{
		PersonPanel.personImagesDir = personImagesDir;
	}

	public Person getPerson()
	{
		return( person );
	}

	public void setPerson( Person person )
	{
		this.person = person;
		showPerson();
	}

	public void setIsMatch( boolean isMatch )
	{
		this.isMatch = isMatch;
		showPerson();
	}

	/**
	 * Runs after each change to person or isMatch so the label matches the current state; the name
	 * stays visible even when the picture is replaced.
	 */
	protected void showPerson()
	{
		String imageFile = isMatch ? person.getPictureFile() : noMatchImageFile;
		pictureLabel.setIcon( GuessWhoGame.getImageIconWithScaledImage(
			new File( personImagesDir, imageFile ), PICTURE_WIDTH, this ) );
		pictureLabel.setText( person.getName() );
	}
}
