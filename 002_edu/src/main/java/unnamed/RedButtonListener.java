/*
 * Listener that prints "Red" to the StopLightConsole it was given each time it is fired.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RedButtonListener implements ActionListener {

    final StopLightConsole console;

    RedButtonListener(StopLightConsole console) {
        this.console = console;
    }

    public void actionPerformed(ActionEvent e) {
        console.println("Red");
    }
}
