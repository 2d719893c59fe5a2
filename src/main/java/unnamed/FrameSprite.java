/*
 * Draws one frame picked through an index array, bottom-centered at the sprite position, and steps
 * through that array once.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class FrameSprite extends Sprite {

	private Image[]	frames;

	private int[]	frameIndices;
	private int		state;
	/**
	 * Position within frameIndices, not a frame number.
	 */
	private int		frameIdx;

	public FrameSprite(Image[] frames, int x, int y) {
		this.frames = frames;
		this.x = 0;
		this.y = y;
	}

	public final int[] getFrameIndices() {
		return frameIndices;
	}

	public final void setFrameIndices(int[] frameIndices) {
		this.frameIndices = frameIndices;
	}

	public final int getFrameIdx() {
		return frameIdx;
	}

	public final int getState() {
		return state;
	}

	/**
	 * Setting a state always restarts at position 0.
	 */
	public final void setState(int state) {
		this.state = state;
		frameIdx = 0;
	}

	public final void paint(Graphics g) {
		// State 1 hides the sprite; update also freezes it in that state.
		if (state == 1) return;
		
		// Needs frameIndices set whenever frames is present.
		if (frames != null) g.drawImage(frames[frameIndices[frameIdx]], x, y, Graphics.BOTTOM | Graphics.HCENTER);
	}

	public final void update() {
		
		if (state == 1) return;
		
		if (frameIndices != null) {
			frameIdx++;
			// Holds on the last entry instead of looping, so the animation plays once.
			if (frameIdx >= frameIndices.length) {
				
				frameIdx = frameIndices.length - 1;
			}
		}
	}
}
