/*
 * Stand-in for the Mobile Processing library's PImage: the width and height of a MIDP Image.
 */
package processing.core;

import javax.microedition.lcdui.Image;

public class PImage {
  public int width;
  public int height;
  Image image;

  PImage(Image image) {
    this.image = image;
    width = image.getWidth();
    height = image.getHeight();
  }
}
