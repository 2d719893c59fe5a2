/*
 * Shows a panel offering the messenger download, with Download opening the descriptor link and
 * Cancel returning to the menu.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class MenuInitAction extends Action {
	
	public final void run() {
			TextPanel scene = new TextPanel(LocalizedStrings.labelOlaMessenger[0], LocalizedStrings.descChat[0]);
			scene.rightKey = new RecordHolder(LocalizedStrings.labelCancel[0], new ResumeAction2(this));
			scene.leftKey  = new RecordHolder(LocalizedStrings.labelDownload[0], new OpenJadAction(this));
			GameView.setScene(scene);						
	}
}
