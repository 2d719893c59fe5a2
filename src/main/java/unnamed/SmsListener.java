package unnamed;

/**
 * Receives the text of each incoming SMS.
 */
public interface SmsListener {

    /**
     * Receives only the message body, not the sender's address.
     */
    void onMessageReceived(String messageBody);
}
