/*
 * Drives the hacktion MIDlet end to end inside a headless MicroEmulator: each test starts a fresh
 * MIDlet, sends button presses through the emulator's J2SE input method and then polls the
 * MIDlet's public fields (mode, focus values, slideX, entered text) until they hold the expected
 * value. Key events reach the MIDlet's own thread and are handled one per frame there, so every
 * step waits for its effect instead of sleeping a fixed time. The helper type fills the TextBox
 * that textInput shows, and toUserPage, toHacktions and toWall replay the shared paths from the
 * start screen. Any wait that is still unmet after 15 seconds fails the test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEButton;
import org.microemu.device.j2se.J2SEInputMethod;

/** Each test starts hacktion in MicroEmulator as a phone does and presses the phone's buttons. */
public class hacktionTest {
  hacktion app;

  @Before
  public void start() throws Exception {
    // Set before the emulator starts so that it runs without a screen.
    System.setProperty("java.awt.headless", "true");
    // MIDletBridge still returns the previous test's MIDlet until the new one registers, so
    // waiting for a non-null MIDlet alone could hand back the old one.
    Object old = MIDletBridge.getCurrentMIDlet();
    // Record stores are kept in memory, and the MIDlet is loaded by the system class loader so
    // that the cast to hacktion below meets the same class the test was compiled against; another
    // loader would make it throw ClassCastException.
    Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "hacktion" });
    waitFor(() -> MIDletBridge.getCurrentMIDlet() != old && MIDletBridge.getCurrentMIDlet() != null);
    app = (hacktion) MIDletBridge.getCurrentMIDlet();
    // setup() and the splash run on the MIDlet's thread, so the start screen is only there once
    // mode reaches MODE_START.
    waitFor(() -> app.mode == app.MODE_START);
  }

  @Test
  public void startEndsTheSplashOnTheStartScreen() {
    // width and height are the Canvas size that PMIDlet.resize stored, 176 by 220 on this device.
    assertEquals(200, app.moove);
    assertEquals(176, app.width);
    assertEquals(220, app.height);
    press("DOWN");
    waitFor(() -> app.startFocus == app.STARTFOCUS_SIGNUP);
    press("UP");
    waitFor(() -> app.startFocus == app.STARTFOCUS_LOGIN);
  }

  @Test
  public void logInTakesNicknameAndPasswordThenOpensTheUserPageAndForgotOpensTheEmptyPage() {
    // Both SOFT2 and SELECT open the login page from the start screen, and SOFT1 goes back.
    press("SOFT2");
    waitFor(() -> app.mode == app.MODE_LOGIN);
    press("SOFT1");
    waitFor(() -> app.mode == app.MODE_START);
    press("SELECT");
    waitFor(() -> app.mode == app.MODE_LOGIN);
    // SELECT on a field opens its TextBox; each wait checks the text and that the page stayed
    // MODE_LOGIN, so confirming a field does not submit the form.
    press("SELECT");
    type("ann");
    waitFor(() -> app.nickname.equals("ann") && app.mode == app.MODE_LOGIN);
    press("DOWN");
    press("SELECT");
    type("secret");
    waitFor(() -> app.password.equals("secret") && app.mode == app.MODE_LOGIN);
    press("SOFT2");
    waitFor(() -> app.mode == app.MODE_USER);
    press("SOFT1");
    waitFor(() -> app.mode == app.MODE_LOGIN);
    // Back from the user page, one DOWN and SELECT open MODE_TRE.
    press("DOWN");
    press("SELECT");
    waitFor(() -> app.mode == app.MODE_TRE);
  }

  @Test
  public void userPageSwitchesStatusAndMovesBetweenRows() {
    toUserPage();
    // SELECT on the first row flips the status each time: ON to OFF, then back to ON.
    press("SELECT");
    waitFor(() -> app.userStatus == app.STATUS_OFF);
    press("SELECT");
    waitFor(() -> app.userStatus == app.STATUS_ON);
    // From the first row, two DOWNs reach USERFOCUS_CAN and one UP from there gives
    // USERFOCUS_HACK, so HACK is the second row.
    press("DOWN");
    press("DOWN");
    waitFor(() -> app.userFocus == app.USERFOCUS_CAN);
    press("UP");
    waitFor(() -> app.userFocus == app.USERFOCUS_HACK);
    press("SOFT1");
    waitFor(() -> app.mode == app.MODE_LOGIN);
  }

  @Test
  public void browseHacktionsStepsNewOtherOldInTwoHalves() {
    toHacktions();
    // The step is split across press and release: while RIGHT is held the focus is IDEAFOCUS_NEOT,
    // and only the release settles it on IDEAFOCUS_OTHER.
    hold("RIGHT");
    waitFor(() -> app.hackFocus == app.IDEAFOCUS_NEOT);
    release("RIGHT");
    waitFor(() -> app.hackFocus == app.IDEAFOCUS_OTHER);
    press("RIGHT");
    waitFor(() -> app.hackFocus == app.IDEAFOCUS_OLD);
    // RIGHT from OLD wraps round to NEW, and LEFT from NEW wraps back to OLD.
    press("RIGHT");
    waitFor(() -> app.hackFocus == app.IDEAFOCUS_NEW);
    press("LEFT");
    waitFor(() -> app.hackFocus == app.IDEAFOCUS_OLD);
    press("SOFT1");
    waitFor(() -> app.mode == app.MODE_USER);
  }

  @Test
  public void newHacktionFillsItsFormAndDescriptionThenEndsOnTheUserPage() {
    toHacktions();
    press("SOFT2");
    waitFor(() -> app.mode == app.MODE_NEW);
    press("SELECT");
    type("party");
    press("DOWN");
    press("SELECT");
    type("roof");
    press("DOWN");
    press("SELECT");
    type("friday");
    // Key events are handled in order, so once the last field holds "friday" the first two are
    // already filled.
    waitFor(() -> app.when.equals("friday") && app.mode == app.MODE_NEW);
    assertEquals("party", app.title);
    assertEquals("roof", app.where);
    press("SOFT2");
    waitFor(() -> app.mode == app.MODE_NEWB);
    press("SELECT");
    type("bring music");
    waitFor(() -> app.description.equals("bring music") && app.mode == app.MODE_NEWB);
    // Going back to the form and forward again must keep the description; the second SOFT2 then
    // finishes on the user page.
    press("SOFT1");
    waitFor(() -> app.mode == app.MODE_NEW);
    press("SOFT2");
    press("SOFT2");
    waitFor(() -> app.mode == app.MODE_USER);
  }

  @Test
  public void wallScrollsWhileHeldAndOkAtTheStartOpensAStickerPage() {
    toWall();
    press("SOFT2");
    waitFor(() -> app.mode == app.MODE_STICKER);
    press("SOFT1");
    waitFor(() -> app.mode == app.MODE_WALL);
    hold("RIGHT");
    // Holding RIGHT keeps scrolling frame after frame until the release.
    waitFor(() -> app.slideX <= -445);
    release("RIGHT");
    waitFor(() -> app.wallFocus == app.WALLFOCUS_C);
    // The remainder is 0 only when slideX is -415 plus a multiple of 15, e.g. -445 or -460, so the
    // scroll must end on that grid.
    assertEquals(0, (app.slideX + 415) % 15);
    press("SOFT1");
    waitFor(() -> app.mode == app.MODE_USER);
  }

  @Test
  public void wallStopsAtBothEnds() {
    toWall();
    hold("RIGHT");
    // The right end is slideX = -624, written as 176 - 800, with 176 the screen width asserted in
    // the first test.
    waitFor(() -> app.slideX == 176 - 800);
    release("RIGHT");
    waitFor(() -> app.wallFocus == app.WALLFOCUS_C);
    hold("LEFT");
    waitFor(() -> app.slideX == 0);
    release("LEFT");
  }

  @Test
  public void okOnTheWallOpensPageBInItsWindowAndNothingOutsideTheWindows() {
    toWall();
    press("SOFT1");
    waitFor(() -> app.mode == app.MODE_USER);
    // slideX is set directly to land on exact positions; reopening the wall from the user page
    // keeps it.
    app.slideX = -430;
    press("SOFT2");
    press("SOFT2");
    waitFor(() -> app.mode == app.MODE_STICKERB);
    press("SOFT1");
    press("SOFT1");
    waitFor(() -> app.mode == app.MODE_USER);
    // At -400 and -450 the second SOFT2 must open nothing: had it opened a sticker page, SOFT1
    // would lead back to MODE_WALL and the wait for MODE_USER would time out.
    for (int x : new int[] { -400, -450 }) {
      app.slideX = x;
      press("SOFT2");
      waitFor(() -> app.mode == app.MODE_WALL);
      press("SOFT2");
      press("SOFT1");
      waitFor(() -> app.mode == app.MODE_USER);
    }
  }

  @Test
  public void smsSendsTheTextWrittenOnceAndGoesBackToTheWallThenTakesANewText() {
    toWall();
    press("SOFT2");
    waitFor(() -> app.mode == app.MODE_STICKER);
    press("SOFT2");
    waitFor(() -> app.mode == app.MODE_SMS);
    press("SELECT");
    type("meet at noon");
    press("SELECT");
    press("SOFT1");
    waitFor(() -> app.mode == app.MODE_STICKER);
    press("SOFT2");
    waitFor(() -> app.mode == app.MODE_SMS);
    // The stub Messenger prints each SMS as number and text, so standard output is captured only
    // around the sends. Autoflush puts each line in the buffer at once, and finally restores the
    // stream even after a timeout.
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try {
      press("SOFT2");
      waitFor(() -> app.mode == app.MODE_WALL);
      press("SOFT2");
      waitFor(() -> app.mode == app.MODE_STICKER);
      press("SOFT2");
      waitFor(() -> app.mode == app.MODE_SMS);
      press("SELECT");
      type("see you");
      press("SOFT2");
      waitFor(() -> app.mode == app.MODE_WALL);
    } finally {
      System.setOut(out);
    }
    // "meet at noon" was typed before the capture began, so it must survive leaving and reopening
    // the SMS page. Exactly two lines show that each send happens once and that the new text
    // replaces the old.
    assertEquals("00390000000000 meet at noon\n00390000000000 see you", printed.toString().trim());
  }

  @Test
  public void otherHacktionsWallOpensItsStickerPageAndStepsBack() {
    toHacktions();
    // A full press of RIGHT steps from NEW to OTHER in one go.
    press("RIGHT");
    waitFor(() -> app.hackFocus == app.IDEAFOCUS_OTHER);
    press("SOFT2");
    waitFor(() -> app.mode == app.MODE_WALLO);
    press("SOFT2");
    waitFor(() -> app.mode == app.MODE_STICKWALL);
    press("SOFT1");
    waitFor(() -> app.mode == app.MODE_WALLO);
    hold("LEFT");
    // The wait returns at once if slideX is already at or above -385.
    waitFor(() -> app.slideX >= -385);
    release("LEFT");
    press("SOFT1");
    waitFor(() -> app.mode == app.MODE_HACK);
  }

  /**
   * Logs in with empty nickname and password, which the app accepts.
   */
  void toUserPage() {
    press("SOFT2");
    waitFor(() -> app.mode == app.MODE_LOGIN);
    press("SOFT2");
    waitFor(() -> app.mode == app.MODE_USER);
  }

  void toHacktions() {
    toUserPage();
    press("DOWN");
    press("SOFT2");
    waitFor(() -> app.mode == app.MODE_HACK);
  }

  void toWall() {
    toUserPage();
    // Two DOWNs reach USERFOCUS_CAN, the row that opens the wall; one DOWN reaches USERFOCUS_HACK,
    // which opens the hacktions list.
    press("DOWN");
    press("DOWN");
    press("SOFT2");
    waitFor(() -> app.mode == app.MODE_WALL);
  }

  void type(String text) {
    // textInput shows the TextBox from the MIDlet's thread; settle then makes sure the display
    // switch has been handled before pasting into it.
    waitFor(() -> Display.getDisplay(app).getCurrent() instanceof TextBox);
    settle();
    input().clipboardPaste(text);
    // SOFT2 fires the TextBox's OK command, which wakes textInput.
    press("SOFT2");
    // The Canvas must be current and settled again, because the Canvas only passes on a key
    // release when the key was also pressed there.
    waitFor(() -> !(Display.getDisplay(app).getCurrent() instanceof TextBox));
    settle();
  }

  /** Waits until the display has handled what was queued before, such as the switch of screen. */
  void settle() {
    // callSerially runs the countdown only after the display events queued before it, so a zero
    // count means those have been handled.
    CountDownLatch done = new CountDownLatch(1);
    Display.getDisplay(app).callSerially(done::countDown);
    waitFor(() -> done.getCount() == 0);
  }

  void press(String name) {
    hold(name);
    release(name);
  }

  void hold(String name) {
    // No typed character goes with the button.
    input().buttonPressed(button(name), (char) 0);
  }

  /** The emulator hands a release on 50 ms later; a new millisecond keeps the releases in order. */
  void release(String name) {
    input().buttonReleased(button(name), (char) 0);
    long now = System.currentTimeMillis();
    waitFor(() -> System.currentTimeMillis() > now);
  }

  static J2SEInputMethod input() {
    // The J2SE input method is the one that has buttonPressed, buttonReleased and clipboardPaste.
    return (J2SEInputMethod) DeviceFactory.getDevice().getInputMethod();
  }

  static J2SEButton button(String name) {
    // Finds the button by its name in the device's button list; an unknown name throws at once
    // instead of letting a later wait time out.
    for (Object button : DeviceFactory.getDevice().getButtons()) {
      if (((J2SEButton) button).getName().equals(name)) {
        return (J2SEButton) button;
      }
    }
    throw new IllegalArgumentException(name);
  }

  static void waitFor(BooleanSupplier state) {
    // Polls every 10 ms for up to 15 seconds. An interrupt is turned into an AssertionError so
    // that the test fails instead of going on.
    long end = System.currentTimeMillis() + 15000;
    while (!state.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }
}
