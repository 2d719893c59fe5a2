package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import com.zendator.smsgame.main.Action;

public final class SmsSender implements Runnable {
	
	private String	address;
	private String	text;
	private Action	callback;

	public SmsSender(String txt, String addr, Action a) {
		text = txt;
		address = addr;
		callback = a;
		// Key state is reset when the sender is made, before run starts.
		GameView.resetKeys();
	}

	public final void run() {
		String addr = "sms://" + address;
		System.out.println(">>>>>>>>: " + addr);
		MessageConnection conn = null;
		try {
			conn = (MessageConnection) Connector.open(addr);
			TextMessage msg = (TextMessage) conn.newMessage("text");
			msg.setAddress(addr);
			System.out.println("Data gui di: |" + text + "|");
			System.out.println("Kich thuoc cua goi byte gui di la :"+text.length());
			msg.setPayloadText(text);
			conn.send(msg);
			// The callback runs only after send returns without error.
			if (callback != null) callback.run();
		} catch (Throwable e) {
			System.out.println("Send caught: ");
			e.printStackTrace();
			GameView.showMessage(LocalizedStrings.labelNotice[0], LocalizedStrings.labelCannotSend[0], LocalizedStrings.labelOk[0],
					new ErrorRetryAction(this), 1);
		}

		// Closing runs after both success and failure; a failed close is only printed.
		if (conn != null) {
			try {
				conn.close();
			} catch (IOException e) {
				System.out.println("Closing connection caught: ");
				e.printStackTrace();
			}
		}
	}
}
