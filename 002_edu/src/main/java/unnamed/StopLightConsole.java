/*
 * ACM console program with Green, Yellow and Red buttons along its south edge; it registers itself
 * as listener for them and prints each pressed button's action command.
 */
package unnamed;

import acm.program.ConsoleProgram;

import java.awt.event.ActionEvent;

import javax.swing.JButton;

@SuppressWarnings("serial")
public class StopLightConsole extends ConsoleProgram {

    private JButton redButton;
    private JButton greenButton;
    private JButton yellowButton;
    
    public StopLightConsole() {
        redButton = new JButton("Red");
        greenButton = new JButton("Green");
        yellowButton = new JButton("Yellow");
        
        add(greenButton, SOUTH);
        add(yellowButton, SOUTH);
        add(redButton, SOUTH);
        
        // Makes this program the listener for its buttons, so actionPerformed below handles all
        // three.
        addActionListeners();
        
        
    }
    
    public void actionPerformed(ActionEvent e) {
        // A JButton's action command defaults to its label, so pressing a button prints "Red",
        // "Green" or "Yellow".
        println(e.getActionCommand());
    }

    public static void main(String args[]) {
        StopLightConsole slc = new StopLightConsole();
        slc.start();
    }
}
