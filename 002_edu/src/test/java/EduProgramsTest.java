/*
 * Checks several small teaching programs from outside. It paints MessageCanvas into an image,
 * captures what Person.main prints, starts programs in separate JVMs in a folder without their
 * data, clicks through PersonFrame's submit and reset, and inspects TableDemo, StepImageDemo and
 * two console stoplight programs. find walks component trees to reach controls that the classes
 * don't expose. run keeps programs that exit the process or read files from the working directory
 * apart from the test JVM.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.Test;

import acm.program.ConsoleProgram;

public class EduProgramsTest {

	/** The first component of the type under the container, with the text if one is given. */
	static <T extends Component> T find(Container root, Class<T> type, String text) {
		for (Component c : root.getComponents()) {
			// The text check casts to AbstractButton, so a text may be given only when the type is
			// a button type; with a null text any component of the type matches.
			if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText())))
				return type.cast(c);
			// The search is depth first, so the first match in component order, counting nested
			// containers, is returned.
			if (c instanceof Container) {
				T found = find((Container) c, type, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** Runs the program's main in its own JVM from the folder; returns exit status and output. */
	static String run(File dir, String mainClass) throws Exception {
		// The child JVM uses this test's class path and the given folder as its working directory;
		// standard error is merged so exception text appears in the result.
		Process p = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), mainClass)
				.directory(dir).redirectErrorStream(true).start();
		// A program still running after 60 seconds fails the test instead of hanging it.
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		// Result is status, colon, output: for example 1:Error in reading person objects followed
		// by a newline.
		return p.exitValue() + ":" + new String(p.getInputStream().readAllBytes());
	}

	@Test
	public void messageCanvasWindowPaintsHelloWorld() {
		MessageCanvas.main(new String[0]);
		MessageCanvas canvas = null;
		// The canvas is taken from a frame whose first component is a MessageCanvas.
		for (Frame f : Frame.getFrames())
			if (f.getComponentCount() > 0 && f.getComponent(0) instanceof MessageCanvas)
				canvas = (MessageCanvas) f.getComponent(0);
		BufferedImage painted = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		BufferedImage expected = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		Graphics g = painted.getGraphics();
		// Both images start black; the test passes only if paint produces the same pixels as
		// drawing Hello World at (5, 50) in white with the default font.
		g.setColor(Color.WHITE);
		canvas.paint(g);
		g = expected.getGraphics();
		g.setColor(Color.WHITE);
		g.drawString("Hello World", 5, 50);
		assertArrayEquals(expected.getRGB(0, 0, 200, 100, null, 0, 200),
				painted.getRGB(0, 0, 200, 100, null, 0, 200));
	}

	@Test
	public void personMainPrintsEachPersonInPersonTxt() {
		// System.out is restored in finally so a failure in main doesn't leave later tests writing
		// into the buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Person.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("Id: 1\nName: Ms. Ada K. Lindqvist\nPhone Number: 555-0101\n"
				+ "E-mail Address: ada@example.com\nId: 2\nName: Mr. Tomas J. Okafor\n"
				+ "Phone Number: 555-0177\nId: 3\nName: Dr. Priya R. Menon\n", printed.toString());
	}

	@Test
	public void startsWithoutTheirDataFiles() throws Exception {
		File dir = Files.createTempDirectory("nodata").toFile();
		// A Person.txt holding text that is not person objects makes Person's reading fail; it
		// reports this and exits with status 1.
		Files.write(new File(dir, "Person.txt").toPath(), "not objects".getBytes());
		assertEquals("1:Error in reading person objects\n", run(dir, "Person"));
		// Without its settings the game reports the missing file and opens no window, so it ends.
		String game = run(dir, "edu.gatech.icegt.guesswho.GuessWhoGame");
		assertTrue(game.startsWith("0:java.io.FileNotFoundException: ./guesswhoapp.properties"));
	}

	@Test
	public void personFrameSubmitWritesOneValueALineJoiningItems() {
		PersonFrame frame = new PersonFrame();
		frame.firstNameField.setText("Ada");
		frame.lastNameField.setText("Lind");
		frame.ageGroupComboBox.setSelectedIndex(2);
		frame.colorList.setSelectedIndex(1);
		frame.femaleButton.setSelected(true);
		String[] items = { "", "TV", "VCR", "TV, VCR", "Cell Phone", "TV, Cell Phone",
				"VCR, Cell Phone", "TV, VCR, Cell Phone" };
		// owned runs 0 to 7 and its three bits select TV, VCR and Cell Phone, covering every
		// combination; items is indexed the same way, so owned 5 sets bits 1 and 4 and expects TV,
		// Cell Phone.
		for (int owned = 0; owned < 8; owned++) {
			frame.tvBox.setSelected((owned & 1) != 0);
			frame.vcrBox.setSelected((owned & 2) != 0);
			frame.cellPhoneBox.setSelected((owned & 4) != 0);
			frame.submitButton.doClick();
			// Expected lines: full name, age group at index 2, colour at index 1, gender, then the
			// chosen items joined by comma and space, an empty last line when none is chosen.
			assertEquals("Ada Lind\n26 to 45\nGreen\nFemale\n" + items[owned], frame.outputArea.getText());
		}
	}

	@Test
	public void personFrameResetRestoresTheStartState() {
		PersonFrame frame = new PersonFrame();
		frame.firstNameField.setText("Ada");
		frame.ageGroupComboBox.setSelectedIndex(3);
		frame.colorList.setSelectedIndex(2);
		frame.femaleButton.setSelected(true);
		frame.vcrBox.setSelected(true);
		// Reset is a menu item and is clicked like a button.
		frame.resetItem.doClick();
		assertEquals("", frame.firstNameField.getText());
		assertEquals(0, frame.ageGroupComboBox.getSelectedIndex());
		assertNull(frame.colorList.getSelectedValue());
		assertTrue(frame.maleButton.isSelected());
		assertFalse(frame.vcrBox.isSelected());
	}

	@Test
	public void tableDemoShowsFourReadOnlyRows() {
		// TableDemo is built but never shown; find searches its content pane for the table.
		JTable table = find(new TableDemo().getContentPane(), JTable.class, null);
		assertEquals(4, table.getRowCount());
		assertEquals("# Children", table.getColumnName(2));
		assertEquals("Gazo", table.getValueAt(2, 0));
		assertEquals(Boolean.class, table.getColumnClass(3));
		assertFalse(table.isCellEditable(0, 0));
	}

	@Test
	public void stepImagePanelWrapsAtBothEnds() {
		StepImageDemo demo = new StepImageDemo();
		StepImagePanel panel = find(demo.getContentPane(), StepImagePanel.class, null);
		// Images are read from the working directory, so the third one must be there and 120
		// pixels wide.
		assertEquals(120, panel.iconArray[2].getIconWidth());
		// From the first image, Previous wraps to the last, index 2; Next from the last wraps to
		// index 0, then moves on to 1.
		find(panel, AbstractButton.class, "Previous").doClick();
		assertSame(panel.iconArray[2], panel.imageLabel.getIcon());
		AbstractButton next = find(panel, AbstractButton.class, "Next");
		next.doClick();
		assertSame(panel.iconArray[0], panel.imageLabel.getIcon());
		next.doClick();
		assertSame(panel.iconArray[1], panel.imageLabel.getIcon());
	}

	@Test
	public void stoplightButtonsPrintTheirColourOnTheConsole() {
		// Both stoplight programs get the same checks: each button click prints the button's label
		// as one console line.
		for (ConsoleProgram program : new ConsoleProgram[] { new StoplightConsole(),
				new unnamed.StopLightConsole() }) {
			find(program.getContentPane(), AbstractButton.class, "Red").doClick();
			find(program.getContentPane(), AbstractButton.class, "Green").doClick();
			// The console is the first JTextArea found, inside its scroll pane.
			assertEquals("Red\nGreen\n", find(program.getContentPane(), JTextArea.class, null).getText());
		}
	}
}
