import java.awt.BorderLayout;

import javax.swing.JFrame;

/**
 * Example use of StepImagePanel: steps through step0.gif to step2.gif from the working directory.
 */
public class StepImageDemo extends JFrame
{
    public StepImageDemo()
    {
        super( "StepImageDemo" );
        getContentPane().add( new StepImagePanel( "step", 3 ), BorderLayout.CENTER );
        setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
    }

    public static void main( String argv[] )
    {
        StepImageDemo frame = new StepImageDemo();
        frame.pack();
        frame.setVisible( true );
    }
}
