package unnamed;

import com.zendator.smsgame.main.Action;

final class ShowLevelAction extends Action {

	public final void run() {
		// Replaces the current dialog with the "sent, waiting for the reply" notice.
		GameView.closeDialog();
		GameView.showNotice(LocalizedStrings.labelNotice[0], LocalizedStrings.smsSentWaiting[0], true);
	}
}
