/*
 * Form that collects one person's attributes and saves them as a person file. The constructor
 * fills the gender box from a fixed pair, the colour boxes from Person's arrays and the picture
 * box from the sorted file names in the images directory, preselecting the no-picture file. It
 * lays each label and its control side by side on a two-column grid. Pressing Save runs
 * actionPerformed, which rejects a blank name, builds a Person from the current selections, writes
 * it to the person files directory as the name plus PERSON_FILE_EXT and then disposes the form.
 */
package edu.gatech.icegt.guesswho;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Form for a new person. Save writes the person file, named after the person, into the person
 * files directory and closes the form.
 */
public class PersonInputFrame extends JFrame implements ActionListener,
	GuessWhoGameConstants
{
	/**
	 * Target directory for saved person files, read at each save.
	 */
	protected String personFilesDir;
	protected JTextField nameField;
	protected JComboBox genderCb;
	protected JComboBox hairColorCb;
	protected JComboBox eyeColorCb;
	protected JCheckBox earringsBox;
	protected JTextField funFactField;
	protected JComboBox pictureCb;
	protected JButton saveButton;

	public PersonInputFrame( String noPicFile, String personFilesDir, String personImagesDir )
	{
		this.personFilesDir = personFilesDir;

		nameField = new JTextField( 20 );
		genderCb = new JComboBox( new String[] { "male", "female" } );
		hairColorCb = new JComboBox( Person.VALID_HAIR_COLORS );
		eyeColorCb = new JComboBox( Person.VALID_EYE_COLORS );
		earringsBox = new JCheckBox();
		funFactField = new JTextField( 20 );
		// The images directory must exist and be readable: otherwise list returns null and the
		// sort throws. Sorting gives an alphabetical picture list.
		String[] pictureFiles = new File( personImagesDir ).list();
		Arrays.sort( pictureFiles );
		pictureCb = new JComboBox( pictureFiles );
		// If noPicFile is not among the listed files, the selection stays on the first picture.
		pictureCb.setSelectedItem( noPicFile );
		saveButton = new JButton( "Save" );
		saveButton.addActionListener( this );

		Container c = getContentPane();
		// Zero rows with two columns lets the grid grow by one row for each label and control
		// pair; Save fills the left cell of the last row.
		c.setLayout( new GridLayout( 0, 2 ) );
		c.add( new JLabel( "name:" ) );
		c.add( nameField );
		c.add( new JLabel( "gender:" ) );
		c.add( genderCb );
		c.add( new JLabel( "hair color:" ) );
		c.add( hairColorCb );
		c.add( new JLabel( "eye color:" ) );
		c.add( eyeColorCb );
		c.add( new JLabel( "earrings?" ) );
		c.add( earringsBox );
		c.add( new JLabel( "fun fact:" ) );
		c.add( funFactField );
		c.add( new JLabel( "picture:" ) );
		c.add( pictureCb );
		c.add( saveButton );

		setTitle( "Guess Who: Add Person" );
	}

	public void actionPerformed( ActionEvent e )
	{
		// Trimming makes a name of only spaces count as empty; the trimmed name is also used as
		// the file name.
		String name = nameField.getText().trim();

		if ( name.length() == 0 )
		{
			JOptionPane.showMessageDialog( this, "Please enter a name.", "No name",
				JOptionPane.ERROR_MESSAGE );
			return;
		}

		// The fun fact is kept untrimmed, unlike the name.
		Person person = new Person( name, (String)genderCb.getSelectedItem(),
			(String)hairColorCb.getSelectedItem(), (String)eyeColorCb.getSelectedItem(),
			earringsBox.isSelected(), funFactField.getText(), (String)pictureCb.getSelectedItem() );
		try
		{
			// An existing file of the same name is overwritten. If writing fails, the form stays
			// open and the trace goes to standard error.
			person.writeToFile( new File( personFilesDir, name + PERSON_FILE_EXT ) );
			dispose();
		}
		catch ( IOException ioe )
		{
			ioe.printStackTrace();
		}
	}
}
