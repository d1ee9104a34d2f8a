/*
 * Drives the calculator through its Swing components. start() launches the program, takes the
 * first window with the calculator title and collects its text fields and buttons. Each test types
 * into the three fields, clicks buttons by index (0 computes, 1 clears) and checks the field
 * texts. closeAll() disposes every such window so that the next lookup finds only the fresh one.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ProgNumberTest
{
  /**
   * Windows are found only by this exact title, so it must match the title the program sets.
   */
  static final String TITLE = "Screen Number Calculator 1.0";

  /** The calculator windows that are open, in the order they were made. */
  static List<Frame> windows()
  {
    List<Frame> open = new ArrayList<>();
    // Frame.getFrames also returns frames that were disposed, so isDisplayable skips windows that
    // earlier tests closed.
    for(Frame f : Frame.getFrames())
      if(f.isDisplayable() && TITLE.equals(f.getTitle()))
        open.add(f);
    return open;
  }

  /** The components of a type inside a window, in layout order. */
  static <T> List<T> find(Container c, Class<T> type)
  {
    List<T> found = new ArrayList<>();
    // The search is depth first, so results follow each container's component order, and a
    // matching container is not searched inside.
    for(Component child : c.getComponents())
      if(type.isInstance(child))
        found.add(type.cast(child));
      else if(child instanceof Container)
        found.addAll(find((Container) child, type));
    return found;
  }

  static void assertFields(List<JTextField> tf, String... texts)
  {
    // Only the first texts.length fields are compared; any later fields are ignored.
    for(int i = 0; i < texts.length; i++)
      assertEquals(texts[i], tf.get(i).getText());
  }

  private Frame frame;
  private List<JTextField> tf;
  private List<JButton> buttons;

  @Before
  public void start()
  {
    ProgNumber.main(new String[0]);
    frame = windows().get(0);
    tf = find(frame, JTextField.class);
    buttons = find(frame, JButton.class);
  }

  @After
  public void closeAll()
  {
    for(Frame f : windows())
      f.dispose();
  }

  @Test
  public void startsCentredInTheStartState()
  {
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    assertEquals(new Dimension(400, 200), frame.getSize());
    // On a 1920x1080 screen the frame must sit at (760, 440).
    assertEquals(new Point((screen.width - 400) / 2, (screen.height - 200) / 2), frame.getLocation());
    assertFields(tf, "", "99", "");
  }

  @Test
  public void goGivesTheNumberOfProgenyRoundedUp()
  {
    tf.get(0).setText("5");
    buttons.get(0).doClick();
    assertFields(tf, "5", "99", "90");
    // ln(0.01)/ln(0.99) is about 458.2: 458 progeny would fall short of 99%.
    tf.get(0).setText("1");
    buttons.get(0).doClick();
    assertEquals("459", tf.get(2).getText());
  }

  @Test
  public void goShowsErrorForBlankNonNumericAndOutOfBoundsInput()
  {
    String[][] inputs = {{"", "99"}, {" ", "99"}, {"5", " "}, {"five", "99"},
        {"0", "99"}, {"5", "100"}, {"NaN", "99"}};
    for(String[] in : inputs)
    {
      tf.get(0).setText(in[0]);
      tf.get(1).setText(in[1]);
      // Clearing the result first stops an earlier value from passing for the error.
      tf.get(2).setText("");
      buttons.get(0).doClick();
      // The message names the failing pair, such as five/99.
      assertEquals(in[0] + "/" + in[1], "Error", tf.get(2).getText());
    }
  }

  @Test
  public void clearRestoresTheStartState()
  {
    tf.get(0).setText("5");
    buttons.get(0).doClick();
    buttons.get(1).doClick();
    assertFields(tf, "", "99", "");
  }

  @Test
  public void closingTheWindowDisposesIt()
  {
    frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
    // The frame must be disposed, not just hidden.
    assertFalse(frame.isDisplayable());
  }
}
