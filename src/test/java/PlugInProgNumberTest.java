/*
 * Checks that every execute() call on the plug-in opens a separate calculator window and that the
 * windows keep separate state, reusing ProgNumberTest's window lookup and field helpers and
 * disposing all calculator windows after each test.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Frame;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

public class PlugInProgNumberTest
{
  @After
  public void closeAll()
  {
    for(Frame f : ProgNumberTest.windows())
      f.dispose();
  }

  @Test
  public void eachExecuteOpensItsOwnCalculator()
  {
    PlugInI plugIn = new PlugInProgNumber();
    plugIn.execute();
    plugIn.execute();
    List<Frame> open = ProgNumberTest.windows();
    assertEquals(2, open.size());

    List<JTextField> first = ProgNumberTest.find(open.get(0), JTextField.class);
    first.get(0).setText("5");
    ProgNumberTest.find(open.get(0), JButton.class).get(0).doClick();
    ProgNumberTest.assertFields(first, "5", "99", "90");
    // The second window, left untouched, must still show the start values.
    ProgNumberTest.assertFields(ProgNumberTest.find(open.get(1), JTextField.class), "", "99", "");
  }
}
