/*
 * Links the SMS message connection to the game. setConnection stores the connection and registers
 * the single SmsService instance as its listener, whose handler comes from SmsCommandHandler. Each
 * incoming-message notification starts a new thread that runs an SmsReceiver, and sendSms starts a
 * thread that runs an SmsSender. Moving the work off the notification callback keeps that callback
 * short, as the messaging API expects.
 */
package unnamed;

import java.io.IOException;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;

import com.zendator.smsgame.main.Action;

public final class SmsService implements MessageListener
{
    private SmsListener listener;
    private static SmsSender sender;
    private static MessageConnection connection;
    private static SmsReceiver receiver;
    private static SmsService instance;

    protected SmsService()
    {
        listener = SmsCommandHandler.getInstance();
    }

    private static SmsService getInstance()
    {
        if (instance == null)
        {
            instance = new SmsService();
        }

        return instance;
    }

    public final void notifyIncomingMessage(MessageConnection mc)
    {
        System.out.println("There r a message comming.....................................!");
        // The receiver field holds only the most recent receiver; each message gets its own
        // thread.
        new Thread(receiver = new SmsReceiver(listener, mc)).start();
    }

    public static void setConnection(MessageConnection mc)
    {
        SmsService service = getInstance();
        connection = mc;
        // A failed listener registration is printed and otherwise ignored, and the connection
        // stays stored.
        try
        {
            connection.setMessageListener(service);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public static void sendSms(String message, String number, Action callback)
    {
        getInstance();
        new Thread(sender = new SmsSender(message, number, callback)).start();
    }
}
