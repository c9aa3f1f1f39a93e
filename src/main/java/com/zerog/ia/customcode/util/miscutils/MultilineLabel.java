package com.zerog.ia.customcode.util.miscutils;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.util.StringTokenizer;

public class MultilineLabel extends Panel {

  private static final String DELIMITER = "\\n\n";

  private String labelsAsString = "";


  /**
   * Constructor that accepts a string of words to display.
   */
  public MultilineLabel(String text) {
    setLayout(new GridBagLayout());
    setText(text);
  }

  /**
   * Empty constructor.
   */
  public MultilineLabel() { setLayout(new GridBagLayout()); }

  /**
   * Sets the text to display in this panel.
   */
  public void setText(String text) {
    labelsAsString = text;
    // Old labels are dropped first so lines don't pile up; the caller still has to lay out again,
    // as main does with pack.
    removeAll();
    performLayout();
  }

  /**
   * Splits the text on "\n" (literal or escaped) and adds one Label per line.
   */
  private void performLayout() {
    // Every backslash, 'n' and newline comes back as its own token, so a plain 'n' inside a word
    // has to be rejoined; "Main" arrives as "Mai" and "n".
    StringTokenizer tokenizer = new StringTokenizer(labelsAsString, DELIMITER, true);
    String token = null;
    String sentence = "";
    boolean running = true;
    boolean windows = System.getProperty("os.name").toLowerCase().indexOf("win") > -1;
    boolean shouldClearLine = false;
    int topInsets = 0;
    boolean lookingForN = false;

    // Empty text gives no tokens and no labels.
    running = tokenizer.hasMoreTokens();
    while (running) {
      if (tokenizer.hasMoreTokens()) {
        token = tokenizer.nextToken();
        //If we're at the end, set running to false; the last line
        //is cleared out after the loop.
        if (!tokenizer.hasMoreTokens()) {
          // The last token is still handled in this pass.
          running = false;
        }//end if
      }//end if

      //If it's a backslash, enable looking for the n.
      if (token.equals("\\")) {
        // The backslash itself is never added to the text; "Hello\\nWorld." yields the labels
        // "Hello" and "World.".
        lookingForN = true;
        continue;
      }//end if

      //If it's an n, and we're not lookingForN, then just add it as a
      //character.
      else if (token.equals("n") && (!lookingForN)) {
        sentence = sentence + "n";
        continue;
      }//end else if

      //If it's an n, and we're looking for n, shut off looking for n.
      else if (token.equals("n") && lookingForN) {
        //Tell the line to be cleared of characters.
        shouldClearLine = true;

        //Tell the lookingForN whatever to end.
        lookingForN = false;
      }//end else if

      //In case somebody wants unix style.
      if (token.equals("\n")) {
        lookingForN = false;
        shouldClearLine = true;
      }//end if

      if (shouldClearLine) {
        //clear out shouldClearLine
        shouldClearLine = false;

        // A REMAINDER gridwidth makes each label end its row, and the RELATIVE gridy puts the
        // next one below it.
        add(new Label(sentence),
            gbc(0,
                GridBagConstraints.RELATIVE,
                GridBagConstraints.REMAINDER,
                1,
                GridBagConstraints.NONE,
                GridBagConstraints.SOUTHWEST,
                0,
                0,
                0,
                0,
                topInsets,
                0,
                0,
                0));

        if (windows && topInsets == 0) {
          // Set only after the first label on Windows, so each later line sits 6 pixels closer to
          // the one above while the first keeps a zero inset.
          topInsets = -6;
        }

        sentence = "";
      }//end if
      else { //It should be a valid token!
        sentence = sentence + token;
        //A backslash counts only directly before the n.
        lookingForN = false;
      }//end else
    }//end while

    //Clear out the last line.
    if (sentence.length() > 0) {
      add(new Label(sentence),
          gbc(0, GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
              GridBagConstraints.NONE, GridBagConstraints.SOUTHWEST,
              0, 0, 0, 0, topInsets, 0, 0, 0));
    }
  }

  /**
   * Easier way to deal with setting up GridBagConstraints.
   */
  private GridBagConstraints gbc(int gridx, int gridy, int gridwidth, int gridheight, int fill, int anchor, double weightx, double weighty, int ipadx, int ipady, int top, int left, int right, int bottom) {
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridx=gridx; constraints.gridy=gridy;
    constraints.gridwidth=gridwidth; constraints.gridheight=gridheight;
    constraints.fill=fill; constraints.anchor=anchor;
    constraints.weightx=weightx; constraints.weighty=weighty;
    constraints.ipadx=ipadx; constraints.ipady=ipady;
    constraints.insets.top=top; constraints.insets.left=left;
    constraints.insets.right=right;
    constraints.insets.bottom=bottom;
    return constraints;
  }

  public static void main(String[] args) {
    Frame frame = new Frame("Test Frame");
    frame.setLayout(new BorderLayout());
    MultilineLabel testLabel = new MultilineLabel("Hello\\nWorld.\n \nThis is line 2! And it's cool, cause it's working the way I want!");
    frame.add(BorderLayout.CENTER, testLabel);
    frame.pack();
    frame.show();

    try {
      Thread.sleep(5000);
    }catch (Exception e) { }

    testLabel.setText("Ok!\n \nSo, this is the new one.\n \nAnd it's very interesting, because it's doing what it should be doing, so way cool!");
    frame.pack();


  }
}
