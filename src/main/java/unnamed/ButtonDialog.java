/*
 * Builds a TextPanel whose soft keys come from parallel label and action arrays, taken in the
 * order left, right, center.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

public final class ButtonDialog extends TextPanel {
	public ButtonDialog(String s, String s1, String as[], Action action[],
			int j) {
		super(s, s1, 1);
		// Each label index needs a matching action entry.
		if (as != null && as.length > 0) leftKey = new RecordHolder(as[0], action[0]);
		if (as != null && as.length > 1) rightKey = new RecordHolder(as[1], action[1]);
		if (as != null && as.length > 2) centerKey = new RecordHolder(as[2], action[2]);
	}
}
