/*
 * Draws and steps a frame sprite whose look depends on an integer state, with sequences[state]
 * listing the frame numbers for that state. States 0 and 1 draw a cut part of frames[0], state 0
 * passes to state 2 when its sequence ends, state 2 cycles frames, and state 3 adds a marker image
 * that later blinks. setSequences must come before update or paint, which index it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class AnimatedSprite2 extends Sprite {

	private Image[]	frames;
	private int[][]	sequences;
	private int		state;
	private int		frameIndex;

	private int		holdTimer;
	private int		blinkTimer;
	private boolean blinking;

	public AnimatedSprite2(Image[] frames, int x, int y) {
		this.frames = frames;
		this.x = x;
		this.y = y;
	}

	public final int getHeight() {
		// An absent frame array reports height 0; otherwise the first frame sets the height.
		if (frames != null) return frames[0].getHeight();
		return 0;
	}

	public final int getState() {
		return state;
	}

	/**
	 * Each state change restarts at sequence position 0 and gives state 3 two updates of the held
	 * marker before blinking starts.
	 */
	public final void setState(int newState) {
		state = newState;
		frameIndex = 0;
		holdTimer = 2;
	}
	
	public final int[][] getSequences() {
		return sequences;
	}

	public final void setSequences(int[][] sequences) {
		this.sequences = sequences;
	}

	public final int getFrameIndex() {
		// Returns the entry of sequence 0 at the current position, not the position itself.
		return sequences[0][frameIndex];
	}

	public final void paint(Graphics g) {
		switch (state) {
			case 0:
				// Draws the top (frames[0] height / sequence value) rows, so a 60-pixel image with
				// value 3 shows its top 20 rows, anchored bottom-left at x, y.
				g.drawRegion(frames[0], 0, 0, frames[0].getWidth(), frames[0]
						.getHeight()
						/ sequences[0][frameIndex], 0, x, y, Graphics.BOTTOM
						| Graphics.LEFT);
				break;
			case 1:
				g.drawRegion(frames[0], 0, 0, frames[0].getWidth(), frames[0]
						.getHeight()
						/ sequences[1][frameIndex], 0, x, y, Graphics.BOTTOM
						| Graphics.LEFT);
				break;
			default:
				g.drawImage(frames[sequences[state][frameIndex]], x, y, Graphics.BOTTOM
						| Graphics.LEFT);
		}

		// The last three frames hold the state-3 marker: the third-last while holdTimer is above
		// zero, then the last two by turns.
		if (state == 3) {
			if (holdTimer > 0) {
				g.drawImage(frames[frames.length - 3], x + 20, y - 15,
						Graphics.HCENTER | Graphics.BOTTOM);
			} else {
				if (blinking)
					g.drawImage(frames[frames.length - 2], x + 25, y - 15,
							Graphics.HCENTER | Graphics.BOTTOM);
				else
					g.drawImage(frames[frames.length - 1], x + 25, y - 15,
							Graphics.HCENTER | Graphics.BOTTOM);
			}
		}
	}

	public final void update() {
		// Clamps to the last position so the sequence lookups stay in range.
		frameIndex++;
		if (frameIndex > sequences[state].length - 1)
			frameIndex = sequences[state].length - 1;

		switch (state) {
			case 0:
				if (frameIndex >= sequences[0].length - 1)
					setState(2);
				break;
			case 2:
				// Together with the increment above, this steps two positions per update: with
				// length 4, position 0 becomes 2, then 2 becomes 0.
				frameIndex = (frameIndex + 1) % sequences[state].length;
				break;
			case 3:
				holdTimer--;
				// The floor of -1 keeps the timer from counting down without end while the state
				// stays 3.
				if (holdTimer < -1) holdTimer = -1;
				if (blinkTimer > 0) {
					blinkTimer--;
					return;
				}
				// Reloading to 3 means the blink flag flips once every fourth update.
				blinkTimer = 3;
				blinking = !blinking;
				break;
		}
	}
}
