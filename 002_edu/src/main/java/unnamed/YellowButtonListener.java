/*
 * Listener that prints "Yellow" to the StopLightConsole it was given each time it is fired.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class YellowButtonListener implements ActionListener {

    final StopLightConsole console;

    YellowButtonListener(StopLightConsole console) {
        this.console = console;
    }

    public void actionPerformed(ActionEvent e) {
        console.println("Yellow");
    }
}
