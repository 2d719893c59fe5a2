/*
 * When run, turns sound on and gives the owning VolumeScreen the right soft key returned by
 * VolumeScreen.getOffButton.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class SetFlagAction extends Action {
    private VolumeScreen owner;

    SetFlagAction(VolumeScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        Settings.soundOn = true;
        owner.rightKey = VolumeScreen.getOffButton(owner);
    }
}
