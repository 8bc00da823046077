/*
 * Launch window for a Guess Who game. It loads a properties file for file and directory locations,
 * passes the image settings to PersonPanel and shows two buttons. One button opens
 * PersonInputFrame so people can be added. The other reads every person file from the configured
 * directory, builds a GameEngine from them and opens PlayGameFrame.
 */
package edu.gatech.icegt.guesswho;

import java.awt.Container;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.ImageObserver;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Properties;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;

public class GuessWhoGame extends JFrame implements ActionListener,
	GuessWhoGameConstants
{
	protected JButton addPeopleButton;
	protected JButton playGameButton;
	protected String noPicFile;
	protected String personFilesDir;
	protected String personImagesDir;

	protected static class GuessWhoFilenameFilter implements FilenameFilter
	{
		/**
		 * Judges a file only by the ending of its name, so any name that ends in the person file
		 * extension passes, whatever the directory.
		 */
		public boolean accept( File dir, String name )
		{
			return( name.endsWith( PERSON_FILE_EXT ) );
		}
	}

	public static Person[] readPersonFiles( String personFilesDir )
	{
		File directory = new File( personFilesDir );
		File[] personFiles = directory.listFiles( new GuessWhoFilenameFilter() );
		// A file that fails to read leaves a null in its slot after its stack trace is printed, so
		// the array length always equals the number of matching files.
		Person[] people = new Person[ personFiles.length ];

		for ( int i = 0; i < people.length; i++ )
		{
			try
			{
				people[ i ] = Person.readFromFile( personFiles[ i ] );
			}
			catch ( IOException ioe )
			{
				// TODO handle this properly...
				ioe.printStackTrace();
			}
		}

		return( people );
	}

	protected static ImageIcon getImageIconWithScaledImage( File imageFile,
		int scaledWidth, ImageObserver observer )
	{
		return( getImageIconWithScaledImage( imageFile.getAbsoluteFile().toString(),
			scaledWidth, observer ) );
	}

	protected static ImageIcon getImageIconWithScaledImage( String imageFile,
		int scaledWidth, ImageObserver observer )
	{
        ImageIcon icon = new ImageIcon( imageFile );
        Image image = icon.getImage();

		int width = image.getWidth( observer );
		int height = image.getHeight( observer );
        
		/* Now scale the image to fit and yet keep its aspect ratio. Do this by
		   scaling both x and y by the same factor. Use this factor to
		   compute both scaled heights and widths.*/
        double scaleFactor = (double)scaledWidth / width;
        // Both sides use the same factor, so the aspect ratio holds; a 400x300 image scaled to
        // width 100 uses 0.25 and becomes 100x75.
        int newWidth = (int)Math.round( width * scaleFactor );
        int newHeight = (int)Math.round( height * scaleFactor );

        Image scaledImage = image.getScaledInstance( newWidth, newHeight,
			Image.SCALE_DEFAULT );
        icon.setImage( scaledImage );
		
		return( icon );
	}

	public GuessWhoGame()
	{
		Properties applicationProps = new Properties();
        File propFile = new File( PROP_FILE_LOCATION );
		boolean success = false;

        try ( FileInputStream propFileIn = new FileInputStream( propFile ) )
        {
            applicationProps.load( propFileIn );
			success = true;
        }
        catch ( IOException ioe )
        {
            ioe.printStackTrace();
        }

		// If the properties file cannot be read, no fields are set and no window is shown.
		if ( success )
		{
			noPicFile = applicationProps.getProperty( NO_PIC_FILE_PROP );
			personFilesDir = applicationProps.getProperty( PERSON_FILES_DIR );
			personImagesDir = applicationProps.getProperty( PERSON_IMAGES_DIR );
			String noMatchFile = applicationProps.getProperty( NO_MATCH_FILE );
			// PersonPanel keeps these locations in static state, and they are set here before
			// either button can be clicked.
			PersonPanel.setNoMatchImageFile( noMatchFile );	
			PersonPanel.setPersonImagesDir( personImagesDir );
			
			Container c = getContentPane();
			c.setLayout( new BoxLayout( c, BoxLayout.Y_AXIS ) );

			addPeopleButton = new JButton( "Add people to game" );
			addPeopleButton.addActionListener( this );
			c.add( addPeopleButton );

			playGameButton = new JButton( "Play Game" );
			playGameButton.addActionListener( this );
			c.add( playGameButton );

			setTitle( "Guess Who Game" );  
			setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );  
			pack();
			show();
		}
	}

    public static void main( String[] args )
    {
        new GuessWhoGame();        
	}

	public void actionPerformed( ActionEvent e )
	{
		Object source = e.getSource(); 

		if ( source == addPeopleButton )
		{
			PersonInputFrame pif = new PersonInputFrame( noPicFile, personFilesDir,
				personImagesDir );
			pif.pack();
			pif.show();
		}
		else if ( source == playGameButton )
		{
			// The person files are read again on each click, so people added since the last game
			// are included.
			Person[] people = readPersonFiles( personFilesDir );
			GameEngine gameEngine = new GameEngine( people );
			new PlayGameFrame( gameEngine );
		}
	}
}
