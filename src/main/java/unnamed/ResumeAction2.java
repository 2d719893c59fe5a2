/*
 * Returns to the menu when run.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class ResumeAction2 extends Action {

	ResumeAction2(MenuInitAction action) {
	}

	public final void run() {
		GameView.openMenu();
	}
}
