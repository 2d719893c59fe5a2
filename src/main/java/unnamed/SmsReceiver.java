/*
 * Waits on a background thread until the game reaches the menu, then takes one SMS from the given
 * connection and passes its text to the listener. Text messages give their payload text, and
 * binary ones are turned into a String with the platform default charset. After that one message,
 * or after an I/O error, run returns.
 */
package unnamed;

import java.io.IOException;

import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SmsReceiver implements Runnable {

    private String address;
    private Message msg;
    private String str = "";
    private MessageConnection connection;

    private SmsListener listener;

    public SmsReceiver(SmsListener listener, MessageConnection smsconn) {
        this.connection = smsconn;
        this.listener = listener;
    }

    public final void run() {
        // Polls every 100 ms; interrupts are ignored, so only GameView.inMenu ends the wait.
        while (!GameView.inMenu) {
            try {
                Thread.sleep(100);
            } catch (Exception e) {
            }
        }
        try {
            // Blocks until a message arrives; a null result ends the thread with no callback.
            msg = connection.receive();
            if (msg == null)
                return;

            address = msg.getAddress();
            if (msg instanceof TextMessage) {
                str = ((TextMessage) msg).getPayloadText();

                System.out.println("recieve form " + address + ":");
                System.out.println(str);

                if (listener != null) {
                    listener.onMessageReceived(str);
                }

                // Returns here so the binary cast below only meets non-text messages.
                return;
            }

            // for binary message
            byte[] data = ((BinaryMessage) msg).getPayloadData();
            str = new String(data);

            // A null listener means the decoded text is dropped.
            if (listener == null)
                return;

            listener.onMessageReceived(str);
        } catch (IOException ioe) {
        }

    }
}
