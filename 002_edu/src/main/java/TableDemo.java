/*
 * Shows a fixed, read-only table of four people in a scrolling frame. The inner model supplies the
 * cell values, column titles and column classes to the JTable, and closing the window ends the
 * program.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class TableDemo extends JFrame 
{
    public TableDemo()
    {
        super( "TableDemo" );

		SimpleTableModel model = new SimpleTableModel();
		JTable table = new JTable( model );
		// The preferred viewport size sets how much of the table shows before the scroll pane
		// needs to scroll.
		table.setPreferredScrollableViewportSize( new Dimension( 500, 50 ) );
		JScrollPane scrollPane = new JScrollPane( table );
		getContentPane().add( scrollPane, BorderLayout.CENTER );

        addWindowListener( new WindowAdapter()
        {
            public void windowClosing( WindowEvent e )
            {
                // Ends the whole process instead of only hiding the frame.
                System.exit( 0 );
            }
        } );
	}
		
		
	class SimpleTableModel extends AbstractTableModel 
	{
		Object[][] data = {
			{"Wilma", "Flintstone", new Integer(1), new Boolean(true)},
			{"Betty", "Rubble", new Integer(2), new Boolean(true)},
			{"Gazo", "Gizmo", new Integer(5), new Boolean(false)},				
			{"Fred", "Flintstone", new Integer(1), new Boolean(true)}
		};
		
		String[] columnNames = {
			"First Name",
			"Last Name",
			"# Children",
			"US Citizen"
		};

		public int getRowCount() { return data.length; }

		public int getColumnCount() { return(columnNames.length); }

		public Object getValueAt( int rowIndex, int colIndex )
		{
			return( data[ rowIndex ][ colIndex ] );
		}

		public String getColumnName( int col )
		{
			return( columnNames[ col ] );
		}

		public boolean isCellEditable( int row, int col )
		{
			return( false );
		}
		
		/**	This method needs to return a class in order for the table to make
			use of a class specific renderer/editor (like JComboBox). */
		public Class getColumnClass( int columnIndex )
		{
			// The class is taken from the value in row 0, so every value in a column must share
			// one class and data must hold at least one row. Typed columns then get their default
			// renderers, such as a check box for Boolean.
			Object value = getValueAt( 0, columnIndex );
			return( value.getClass() );
		}
	}
		
	public static void main( String argv[] )
    {
        TableDemo frame = new TableDemo();
        frame.pack();
        frame.setVisible( true );
    }
}
