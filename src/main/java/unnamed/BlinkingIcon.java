package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Image that alternates between two frames above a fixed third one.
 */
public final class BlinkingIcon extends ImageSprite {

	/** Hide or visible */
	private boolean visible;

	/** Ticks until the next toggle */
	private int blinkCounter;
	
	/** Frames to draw */
	private Image[] frames;

	public BlinkingIcon(Image[] frames, int x, int y) {
		super(null, x, y);
		
		this.frames = frames;
	}

	public final void paint(Graphics g) {
		if (this.frames != null) {
			if (this.visible) {
				// The visible frame is drawn one pixel left of the hidden one.
				g.drawImage(this.frames[0],	this.x - 1, this.y,	0);
			} else {
				g.drawImage(this.frames[1],	this.x, this.y, 0);
			}
			
			// Third frame below the first one
			g.drawImage(this.frames[2],	this.x, this.y + this.frames[0].getHeight(),
					0);
		}
	}

	public final void update() {
		// Toggle the frame when the counter runs out
		if (this.blinkCounter > 0) {
			--this.blinkCounter;
		} else {
			// Each state lasts 11 updates: the counter runs from 10 down to 0 before toggling.
			this.blinkCounter = 10;
			this.visible = !this.visible;
		}
	}
}
