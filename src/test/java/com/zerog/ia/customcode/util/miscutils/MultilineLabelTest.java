/*
 * Tests MultilineLabel, which shows text as one AWT Label per line, breaking at real newlines and
 * at a backslash followed by n. Tests read child texts through texts and check positions through
 * assertStacked; one fakes os.name to compare GridBagLayout insets, and one runs main on a thread
 * and finds its frame by title.
 */
package com.zerog.ia.customcode.util.miscutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class MultilineLabelTest {

  /**
   * The texts of the labels in a panel, top to bottom.
   */
  private static List<String> texts(Container panel) {
    List<String> texts = new ArrayList<String>();
    for (Component c : panel.getComponents()) {
      // Casts every child to Label, so any other component type fails here with
      // ClassCastException.
      texts.add(((Label) c).getText());
    }
    return texts;
  }

  /**
   * Lays the label out in a frame, as main does, and checks its lines stand one under another.
   */
  private static void assertStacked(MultilineLabel label) {
    Frame frame = new Frame();
    frame.add(label);
    // pack runs the layout manager; without it the children have not been given positions.
    frame.pack();
    Component[] labels = label.getComponents();
    for (int i = 1; i < labels.length; i++) {
      // Equal x keeps all lines in one left-aligned column; strictly larger y puts each line below
      // the previous one.
      assertEquals(labels[0].getX(), labels[i].getX());
      assertTrue(labels[i].getY() > labels[i - 1].getY());
    }
    frame.dispose();
  }

  @Test
  public void textConstructorShowsOneLabelPerLine() {
    // The literal holds an escaped backslash-n and a real newline, both counted as breaks; the
    // lone space line is kept, giving four labels.
    MultilineLabel label = new MultilineLabel("Main\\nline two\n \nend");
    assertEquals(Arrays.asList("Main", "line two", " ", "end"), texts(label));
    assertStacked(label);
    // Only a backslash directly before an n ends a line; a later n inside a word stays.
    assertEquals(Arrays.asList("abc inline"), texts(new MultilineLabel("a\\bc inline")));
  }

  @Test
  public void setTextReplacesTheLines() {
    MultilineLabel label = new MultilineLabel("old\nlines");
    label.setText("new\\nones");
    assertEquals(Arrays.asList("new", "ones"), texts(label));
    assertStacked(label);
    // Empty text leaves no child labels, not one empty label.
    label.setText("");
    assertEquals(0, label.getComponentCount());
  }

  @Test
  public void emptyConstructorThenSetTextStacksTheLines() {
    MultilineLabel label = new MultilineLabel();
    label.setText("First line\\nSecond line\nThird");
    assertEquals(3, label.getComponentCount());
    assertStacked(label);
  }

  @Test
  public void laterLinesSitCloserOnWindowsOnly() {
    String os = System.getProperty("os.name");
    try {
      for (String name : new String[] {"Windows 10", "Linux"}) {
        System.setProperty("os.name", name);
        MultilineLabel label = new MultilineLabel("a\nb\\nc");
        GridBagLayout layout = (GridBagLayout) label.getLayout();
        Component[] labels = label.getComponents();
        assertEquals(3, labels.length);
        for (int i = 0; i < labels.length; i++) {
          int top = i > 0 && name.startsWith("Win") ? -6 : 0;
          assertEquals(name + " line " + i, top, layout.getConstraints(labels[i]).insets.top);
        }
      }
    } finally {
      System.setProperty("os.name", os);
    }
  }

  @Test
  public void mainShowsTheSecondTextAfterTheFirst() throws Exception {
    Thread demo = new Thread(() -> MultilineLabel.main(new String[0]));
    demo.start();
    // join waits for main to return, so its frame exists before the search.
    demo.join();
    for (Frame frame : Frame.getFrames()) {
      if ("Test Frame".equals(frame.getTitle())) {
        assertEquals(Arrays.asList("Ok!", " ", "So, this is the new one.", " ",
            "And it's very interesting, because it's doing what it should be doing, so way cool!"),
            texts((Container) frame.getComponent(0)));
        frame.dispose();
        return;
      }
    }
    throw new AssertionError("no frame titled Test Frame");
  }
}
