/*
 * Asks the platform to open the messenger download descriptor, waits one second, then ends the
 * MIDlet; any exception is printed and the MIDlet keeps running.
 */
package unnamed;

import com.zendator.smsgame.main.Action;
import com.zendator.smsgame.main.GameMIDlet;

final class OpenJadAction extends Action {

	OpenJadAction(MenuInitAction action) {
	}

	public final void run() {
		try {
			GameMIDlet.instance.platformRequest("http://portal.example/messenger/Messenger.jad");
			Thread.sleep(1000);
			GameMIDlet.instance.notifyDestroyed();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
