/*
 * Stand-in for the Mobile Processing library's Phone: fullscreen() puts the app's Canvas in
 * full-screen mode.
 */
package processing.phone;

import processing.core.PMIDlet;

public class Phone {
  private final PMIDlet midlet;

  public Phone(PMIDlet midlet) {
    this.midlet = midlet;
  }

  public void fullscreen() {
    midlet.canvas.setFullScreenMode(true);
  }
}
