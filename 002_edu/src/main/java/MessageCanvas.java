/*
 * Paints one text string at a fixed point on an AWT canvas, and main shows a default canvas inside
 * a frame.
 */
import java.awt.Canvas;
import java.awt.Frame;
import java.awt.Graphics;

public class MessageCanvas extends Canvas
{
  private String message = "Hello World";
  private int x = 5, y = 50, width = 200, height = 100;

  public MessageCanvas()
  {
    resize(width, height);
  }

  public MessageCanvas(String message)
  {
    this.message = message;
    resize(width, height);
  }

  public static void main(String[] args)
  {
    Frame mc = new Frame();
    mc.add(new MessageCanvas());
    // pack sizes the frame around the 200 by 100 size the canvas set with resize.
    mc.pack();
    mc.show();
  }

  public void paint(Graphics g)
  {
    g.drawString(message, x, y);
  }
}
