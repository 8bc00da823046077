/*
 * Builds the window: a text field and four buttons all report to actionPerformed, which looks
 * names up in the entries list and adds them to the GraphPanel, trims it or clears it. main shows
 * the frame first and then queues loadData on the event thread, which fills entries with one
 * NameEntry per line of the data file. Graphing and searching read entries, so they depend on that
 * load having run. If an IOException occurs, it is printed, and entries keeps the lines read
 * before it.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

class NameFrame extends JFrame implements ActionListener {
	GraphPanel graph;
	JTextField nameField;
	JButton graphButton;
	JButton clearAllButton;
	JButton clearOneButton;
	JButton searchButton;

	ArrayList entries;

	private void loadData(String filename) {
		/**
		 * load data into array from file
		 * 
		 * @param filename
		 */
		entries = new ArrayList();

		try {
			BufferedReader reader = new BufferedReader(new FileReader(filename));
			String line;
			while ((line = reader.readLine()) != null) {
				entries.add(new NameEntry(line));
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
	}

	public final void searchNames(String name) {
		for (int i = 0; i < entries.size(); i++) {
			NameEntry entry = (NameEntry) entries.get(i);
			// This is a case-insensitive substring match, so an empty field prints every entry
			// with its best decade to standard output.
			if (entry.getName().toLowerCase().indexOf(name.toLowerCase()) != -1) {
				System.out.println(entry.getName() + " " + entry.getBestYear());
			}
		}
	}

	public NameFrame() {
		/** constructor */
		super("NameSurfer");
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout(4, 4));
		graph = new GraphPanel();
		contentPane.add(graph, BorderLayout.CENTER);

		JPanel panel = new JPanel();
		nameField = new JTextField(10);
		nameField.addActionListener(this);
		panel.add(nameField);

		graphButton = new JButton("Graph");
		graphButton.addActionListener(this);
		panel.add(graphButton);

		clearAllButton = new JButton("Clear All");
		clearAllButton.addActionListener(this);
		panel.add(clearAllButton);

		clearOneButton = new JButton("Clear One");
		clearOneButton.addActionListener(this);
		panel.add(clearOneButton);

		searchButton = new JButton("Search");
		searchButton.addActionListener(this);
		panel.add(searchButton);

		contentPane.add(panel, BorderLayout.SOUTH);

		setDefaultCloseOperation(EXIT_ON_CLOSE);
		// pack sizes the frame to the graph's preferred 600 by 600 plus the button row before it
		// is shown.
		pack();
		setVisible(true);
	}

	public final NameEntry findEntry(String name) {
		for (int i = 0; i < entries.size(); i++) {
			NameEntry entry = (NameEntry) entries.get(i);
			// This is an exact case-insensitive match where the first match in file order wins;
			// null means no entry, which actionPerformed answers with a beep.
			if (entry.getName().equalsIgnoreCase(name))
				return entry;
		}
		return null;
	}

	public static void main(String args[]) {
		/** main entry point of application */

		NameFrame frame = new NameFrame();
		String filename = "names-data.txt";
		// The frame is already visible, so loading runs on the event thread that handles the
		// clicks, and none of them sees the list while it is filled.
		SwingUtilities.invokeLater(() -> frame.loadData(filename));
	}

	public final void actionPerformed(ActionEvent e) {
		// methods were invoked depending on the action
		if (e.getSource().equals(clearAllButton)) {
			graph.clear();
		} else if (e.getSource().equals(clearOneButton)) {
			// Removes the entry added earliest, since addEntry appends to the end of the list.
			graph.removeOldest();
		} else if (e.getSource().equals(searchButton)) {
			searchNames(nameField.getText());
		} else if (e.getSource().equals(nameField)
				|| e.getSource().equals(graphButton)) {
			// Pressing Enter in the field and clicking Graph both land here; the field is cleared
			// only after a successful add, so a misspelled name stays for editing.
			String name = nameField.getText();
			NameEntry entry = findEntry(name);
			if (entry != null) {
				graph.addEntry(entry);
				nameField.setText("");
			} else {
				Toolkit.getDefaultToolkit().beep();
			}
		}
	}
}
