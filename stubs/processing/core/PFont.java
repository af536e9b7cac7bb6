/*
 * Stand-in for the Mobile Processing library's bitmap-font renderer: it checks that the named font
 * resource is there, then draws with the device's default font in the font's colour.
 */
package processing.core;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class PFont {
  private final int color;

  PFont(String name, int color) {
    if (getClass().getResourceAsStream("/" + name) == null) {
      throw new RuntimeException("cannot load " + name);
    }
    this.color = color;
  }

  void draw(Graphics g, String s, int x, int y) {
    g.setColor(color);
    g.setFont(Font.getDefaultFont());
    g.drawString(s, x, y, Graphics.BASELINE | Graphics.LEFT);
  }
}
