/*
 * Stand-in for the Mobile Processing library's PMIDlet, written for this app from what hacktion.java
 * calls: a MIDlet that shows one Canvas, runs setup() once and then draw() frame after frame on a
 * thread of its own, drawing into an off-screen image that the Canvas paints. Key events are handed
 * to that thread, so a key handler may wait in textInput() while the emulator goes on. A key is
 * released on the Canvas only when it was pressed there, not on a TextBox that then closed.
 */
package processing.core;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public abstract class PMIDlet extends MIDlet implements Runnable {
  public int width;
  public int height;
  public int keyCode;

  public Canvas canvas;
  private Display display;
  private Image buffer;
  private Graphics g;
  private PFont textFont;
  private final Vector keys = new Vector();
  private final Vector held = new Vector();
  private volatile Thread thread;

  public abstract void setup();

  public abstract void draw();

  public void keyPressed() {
  }

  public void keyReleased() {
  }

  protected void startApp() {
    if (canvas != null) {
      display.setCurrent(canvas);
      return;
    }
    display = Display.getDisplay(this);
    canvas = new Canvas() {
      protected void paint(Graphics screen) {
        screen.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
      }

      protected void sizeChanged(int w, int h) {
        resize(w, h);
      }

      protected void keyPressed(int code) {
        queueKey(code, true);
      }

      protected void keyReleased(int code) {
        queueKey(code, false);
      }

      private void queueKey(int code, boolean pressed) {
        Integer key = new Integer(code);
        if (pressed) {
          held.addElement(key);
        } else if (!held.removeElement(key)) {
          return;
        }
        int action = getGameAction(code);
        synchronized (keys) {
          keys.addElement(new int[] { action != 0 ? action : code, pressed ? 1 : 0 });
        }
      }
    };
    resize(canvas.getWidth(), canvas.getHeight());
    display.setCurrent(canvas);
    thread = new Thread(this);
    thread.start();
  }

  protected void pauseApp() {
  }

  protected void destroyApp(boolean unconditional) {
    thread = null;
  }

  void resize(int w, int h) {
    width = w;
    height = h;
    buffer = Image.createImage(w, h);
    g = buffer.getGraphics();
  }

  public void run() {
    setup();
    while (thread == Thread.currentThread()) {
      int[] key = null;
      synchronized (keys) {
        if (!keys.isEmpty()) {
          key = (int[]) keys.elementAt(0);
          keys.removeElementAt(0);
        }
      }
      if (key != null) {
        keyCode = key[0];
        if (key[1] == 1) {
          keyPressed();
        } else {
          keyReleased();
        }
      }
      draw();
      canvas.repaint();
      canvas.serviceRepaints();
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        return;
      }
    }
  }

  public void image(PImage img, int x, int y) {
    g.drawImage(img.image, x, y, Graphics.TOP | Graphics.LEFT);
  }

  public void text(String s, int x, int y) {
    textFont.draw(g, s, x, y);
  }

  public PImage loadImage(String name) {
    try {
      return new PImage(Image.createImage("/" + name));
    } catch (IOException e) {
      throw new RuntimeException("cannot load " + name);
    }
  }

  public PFont loadFont(String name, int color) {
    return new PFont(name, color);
  }

  public void textFont(PFont font) {
    textFont = font;
  }

  public int color(int r, int g, int b) {
    return (r << 16) | (g << 8) | b;
  }

  public int constrain(int value, int min, int max) {
    return Math.min(Math.max(value, min), max);
  }

  public String textInput(String title, String text, int max) {
    TextBox box = new TextBox(title, text, max, TextField.ANY);
    box.addCommand(new Command("OK", Command.OK, 1));
    final boolean[] chosen = new boolean[1];
    box.setCommandListener(new CommandListener() {
      public void commandAction(Command c, Displayable d) {
        synchronized (chosen) {
          chosen[0] = true;
          chosen.notify();
        }
      }
    });
    display.setCurrent(box);
    synchronized (chosen) {
      while (!chosen[0]) {
        try {
          chosen.wait();
        } catch (InterruptedException e) {
          break;
        }
      }
    }
    display.setCurrent(canvas);
    return box.getString();
  }
}
