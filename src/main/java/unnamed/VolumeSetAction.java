/*
 * Stores the volume chosen on the volume screen in Settings and returns to the menu.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class VolumeSetAction extends Action {

	private VolumeScreen screen;

	VolumeSetAction(VolumeScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		Settings.volume = VolumeScreen.getVolume(screen);
		GameView.openMenu();
	}
}
