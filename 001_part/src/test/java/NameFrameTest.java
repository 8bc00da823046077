/*
 * Drives one NameFrame, started once through its main method, the way a user would: it types into
 * the name field, clicks the graph, clear and search buttons, and reads the graph panel's private
 * entries list by reflection to see what was graphed. Before each test the graph and the field are
 * emptied, so the tests don't depend on each other's order even though they share the one frame.
 * The search test captures standard output to compare the printed lines.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class NameFrameTest {
	static NameFrame frame;

	@BeforeClass
	public static void startWithNamesData() throws Exception {
		NameFrame.main(new String[0]);
		// If main queues the frame's creation on the event thread, this empty task runs only after
		// it, so the frame exists before the frame list is searched.
		SwingUtilities.invokeAndWait(() -> {});
		// The last NameFrame found is kept; if none is open, frame stays null and every test fails
		// on its first use.
		for (Frame f : Frame.getFrames())
			if (f instanceof NameFrame)
				frame = (NameFrame) f;
	}

	@Before
	public void emptyGraph() {
		frame.graph.clear();
		frame.nameField.setText("");
	}

	/**
	 * Reads GraphPanel's private entries field by reflection; the tests compare its toString, so
	 * the order of the list matters.
	 */
	private List graphed() throws Exception {
		Field entries = GraphPanel.class.getDeclaredField("entries");
		entries.setAccessible(true);
		return (List) entries.get(frame.graph);
	}

	/**
	 * Graphs a name as a user would: type it, then press the graph button.
	 */
	private void graph(String name) {
		frame.nameField.setText(name);
		frame.graphButton.doClick();
	}

	@Test
	public void startLoadsEveryLineOfNamesData() {
		assertEquals(12, frame.entries.size());
		NameEntry maria = frame.findEntry("Maria");
		assertNotNull(maria);
		assertEquals(31, maria.getRank(0));
		assertEquals(67, maria.getRank(10));
	}

	@Test
	public void graphByButtonOrEnterTakesTheExactNameInAnyCase() throws Exception {
		// Name lookup ignores case: DANIEL and hannah are graphed as Daniel and Hannah, and a
		// successful graph empties the field.
		graph("DANIEL");
		frame.nameField.setText("hannah");
		frame.nameField.postActionEvent();
		assertEquals("[Daniel, Hannah]", graphed().toString());
		assertEquals("", frame.nameField.getText());
	}

	@Test
	public void unknownNameIsNotGraphedAndStaysInTheField() throws Exception {
		graph("Dan");
		assertEquals(0, graphed().size());
		assertEquals("Dan", frame.nameField.getText());
	}

	@Test
	public void clearOneRemovesTheOldestAndClearAllEmpties() throws Exception {
		graph("Anna");
		graph("Ian");
		graph("Joan");
		frame.clearOneButton.doClick();
		assertEquals("[Ian, Joan]", graphed().toString());
		frame.clearAllButton.doClick();
		assertEquals(0, graphed().size());
	}

	@Test
	public void searchPrintsEachContainingNameWithItsBestDecade() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			frame.nameField.setText("AN");
			frame.searchButton.doClick();
		} finally {
			System.setOut(out);
		}
		// Expected output is one line for each name that contains AN in any case, in the entries'
		// order, each with the decade of its best rank.
		assertEquals("Anna 1900\nBrian 1970\nDaniel 1980\nFrank 1910\nHannah 1990\nIan 2000\n"
				+ "Joan 1930\nLana 2000\n", printed.toString());
	}
}
