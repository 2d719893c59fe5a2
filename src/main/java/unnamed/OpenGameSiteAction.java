/*
 * Asks the platform to open the game portal address, waits one second, then ends the MIDlet; on
 * any exception it prints the trace and keeps running.
 */
package unnamed;

import com.zendator.smsgame.main.Action;
import com.zendator.smsgame.main.GameMIDlet;

final class OpenGameSiteAction extends Action {

	public final void run() {
		try {
			GameMIDlet.instance.platformRequest("http://game.portal.example");
			Thread.sleep(1000);
			GameMIDlet.instance.notifyDestroyed();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
