/*
 * Stand-in for the Mobile Processing library's Messenger. Sending an SMS needs the phone's network,
 * so send() only prints the number and the text on one line to standard output.
 */
package processing.messaging;

import processing.core.PMIDlet;

public class Messenger {
  public Messenger(PMIDlet midlet) {
  }

  public void send(String number, String text) {
    System.out.println(number + " " + text);
  }
}
