/*
 * Stand-in for the ACM library's ConsoleProgram, which no package registry here serves. It holds
 * only what this project's stoplight programs call: a window with a console text area, regions
 * around it for added components, and the program as the listener of the buttons it adds.
 */
package acm.program;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ConsoleProgram extends JFrame implements ActionListener {

	public static final String SOUTH = BorderLayout.SOUTH;

	private JTextArea console = new JTextArea(10, 30);
	private List<Component> added = new ArrayList<Component>();

	public ConsoleProgram() {
		console.setEditable(false);
		getContentPane().add(new JScrollPane(console), BorderLayout.CENTER);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
	}

	/** Places the component in the region; components in one region sit side by side. */
	public void add(Component comp, String region) {
		BorderLayout layout = (BorderLayout) getContentPane().getLayout();
		JPanel bar = (JPanel) layout.getLayoutComponent(region);
		if (bar == null) {
			bar = new JPanel();
			getContentPane().add(bar, region);
		}
		bar.add(comp);
		added.add(comp);
	}

	/** Makes this program the listener of every button added so far. */
	public void addActionListeners() {
		for (Component comp : added) {
			if (comp instanceof AbstractButton) {
				((AbstractButton) comp).addActionListener(this);
			}
		}
	}

	public void actionPerformed(ActionEvent e) {
	}

	public void println(String line) {
		console.append(line + "\n");
	}

	public void start() {
		pack();
		setVisible(true);
	}
}
