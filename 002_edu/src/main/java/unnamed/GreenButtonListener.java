/*
 * Listener that prints "Green" to the StopLightConsole it was given each time it is fired.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GreenButtonListener implements ActionListener {

    final StopLightConsole console;

    GreenButtonListener(StopLightConsole console) {
        this.console = console;
    }

    public void actionPerformed(ActionEvent e) {
        console.println("Green");
    }
}
