/*
 * Turns sound off and swaps the volume screen's right soft key for the button that turns it on.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class SoundOffAction extends Action {

	private VolumeScreen v;

	SoundOffAction(VolumeScreen v) {
		this.v = v;
	}

	public final void run() {
		Settings.soundOn = false;
		v.rightKey = VolumeScreen.getOnButton(v); 	
	}
}
