import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * class sketches the inputed data
 * 
 */
public final class GraphPanel extends JComponent {
	public static int size = 600;
	public static final Color colors[] = { Color.BLACK, Color.RED, Color.BLUE,
			Color.DARK_GRAY, };
	private List entries;

	// create the graph
	public GraphPanel() {
		/** constructor */
		setPreferredSize(new Dimension(size, size));
		entries = new ArrayList();
	}

	// add a name entry to the graph
	public final void addEntry(NameEntry entry) {
		entries.add(entry);
		repaint();
	}

	public final void clear() {
		/** clear all entries in the data */
		entries.clear();
		repaint();
	}

	/** popup the oldest entry from the graph */
	public final void removeOldest() {
		if (entries.size() > 0) {
			entries.remove(0);
			repaint();
		}
	}

	public final void drawEntry(Graphics g, NameEntry entry) {

		/**
		 * draw entry
		 * 
		 * @param g
		 * @param entry
		 */
		int width = getWidth();
		int height = getHeight();

		int x0 = -1;
		int y0 = -1;

		int x = -1, y = -1;

		// Each entry needs at least 11 ranks, or getRank throws.
		for (int i = 0; i < 11; i++) {
			x0 = x;
			y0 = y;
			// There are eleven decade columns; multiplying before dividing keeps integer
			// precision, e.g. width 600 puts column 1 at 54.
			x = i * width / 11;
			int rank = entry.getRank(i);
			// Rank 0 or above 1000 sits on the bottom line; rank 1 maps to y 20 and rank 1000 to
			// height - 20, e.g. height 600 puts rank 500 at 299.
			if (rank == 0 || rank > 1000)
				y = height - 20;
			else
				y = 20 + (rank - 1) * (height - 40) / 999;
			if (i > 0)
				g.drawLine(x0, y0, x, y);
			// draw the labels
			g.drawString(entry.getName() + " " + rank, x + 2, y);
		}
	}

	public final void paintComponent(Graphics g) {
		/** paint the graph */
		int width = getWidth();
		int height = getHeight();

		int x = 0;

		// draw lines
		g.drawLine(0, 20, width, 20);
		g.drawLine(0, height - 20, width, height - 20);

		// draw decade lines and year labels
		for (int i = 0; i < 11; i++) {
			x = i * width / 11;
			g.drawLine(x, 0, x, height);
			g.drawString("" + (1900 + (i * 10)), x + 2, height - 2);
		}

		for (int i = 0; i < entries.size(); i++) {
			// Colors cycle every four entries, so the fifth entry is black again.
			g.setColor(colors[i % colors.length]);
			drawEntry(g, (NameEntry) entries.get(i));
		}
	}

}
