/*
 * Shows one of a numbered series of GIF images in the panel's center, with Previous and Next
 * buttons below that step through them and wrap at both ends. The constructor stores the base name
 * and the count, then calls init, which loads every image into iconArray before it builds the
 * label and the buttons. The two button listeners share currImageIndex, iconArray and imageLabel
 * with the rest of the panel.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

public class StepImagePanel extends JPanel {

	int currImageIndex = 0;
	int numImages = 10;
	private String fileName = null;
	ImageIcon[] iconArray;
	JLabel imageLabel;
	
	private String prevFileName = "left.gif";
	private String nextFileName = "right.gif";
	private JButton nextButton;
	private JButton prevButton;

	
	/**
	 * numImages must be at least 1, because init reads iconArray[0] for the first picture.
	 */
	public StepImagePanel(String fileName, int numImages) {
		this.fileName = fileName;
		this.numImages = numImages;
		init();
	}

	private void createAndInitPrevButton() {
		ImageIcon prevIcon = new ImageIcon(prevFileName);
		prevButton = new JButton("Previous", prevIcon);
		prevButton.setToolTipText("Click to see previous image");
		prevButton.addActionListener(new ActionListener () {
			public void actionPerformed(ActionEvent e) {		
				// Stepping back from index 0 wraps to the last image, numImages - 1.
				currImageIndex = currImageIndex - 1;
				if(currImageIndex < 0) {
					currImageIndex = numImages - 1;
				}
				imageLabel.setIcon(iconArray[currImageIndex]);
				repaint();
			}
		});
	}

	private void createAndInitNextButton() {
		ImageIcon nextIcon = new ImageIcon(nextFileName);
		nextButton = new JButton("Next", nextIcon);
		nextButton.setToolTipText("Click to see next image");
		nextButton.addActionListener(new ActionListener () {
			public void actionPerformed(ActionEvent e) {		
				// Stepping past the last index wraps to 0, so with numImages 10, index 9 goes to
				// 0.
				currImageIndex = currImageIndex + 1;
				if(currImageIndex >= numImages) {
					currImageIndex = 0;
				}
				imageLabel.setIcon(iconArray[currImageIndex]);
				repaint();
			}
		});
	}

	private void createAndInitImageIconArray() {
        iconArray = new ImageIcon[numImages];
        for (int i = 0; i < numImages; i++) {
			// Each name is the base name plus the index, so base "pic" with 3 images gives
			// pic0.gif, pic1.gif and pic2.gif.
			String fullFileName = fileName + i + ".gif"; 
			
			iconArray[i] = new ImageIcon(fullFileName);
        }
	}

	private void init() {
		this.setLayout( new BorderLayout() );
		this.setBorder( BorderFactory.createBevelBorder( BevelBorder.RAISED ) );
		
		createAndInitImageIconArray();

        imageLabel = new JLabel( iconArray[0] );
		this.add( imageLabel, BorderLayout.CENTER );
	
		
		JPanel buttonPanel = new JPanel();

		createAndInitPrevButton();
		buttonPanel.add(prevButton);
		createAndInitNextButton();
		buttonPanel.add(nextButton);

		this.add(buttonPanel, BorderLayout.SOUTH);
	}

}
