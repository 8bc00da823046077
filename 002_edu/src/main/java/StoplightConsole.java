/*
 * Puts Green, Yellow and Red buttons along the bottom of an ACM console window and prints the
 * label of each clicked button to the console.
 */
import acm.program.ConsoleProgram;

import java.awt.event.ActionEvent;

import javax.swing.JButton;

public class StoplightConsole extends ConsoleProgram{
	
	/** Applet attributes */
	public static final int APPLICATION_WIDTH = 350;
	public static final int APPLICATION_HEIGHT = 250;
	
	public StoplightConsole(){
		add(new JButton("Green"), SOUTH);
		add(new JButton("Yellow"), SOUTH);
		add(new JButton("Red"), SOUTH);
		// Registers the program as the listener for the buttons, and each button's action command
		// is its label.
		addActionListeners();
	}
	
	public void actionPerformed(ActionEvent e){
		println(e.getActionCommand());
	}

	public static void main(String[] args){
		new StoplightConsole().start();
	}
}
