/*
 * Shows an image with an optional animated sprite behind it and a number drawn below it, passing
 * updates through to that sprite.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BadgeSprite extends ImageSprite2 {

	private AnimatedSprite2	sprite;
	private int				value;

	public BadgeSprite(Image image, int x, int y) {
		super(image, x, y);
	}

	public final AnimatedSprite2 getSprite() {
		return sprite;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	public final void update() {
		if (sprite != null)	sprite.update();
	}

	public final void paint(Graphics g) {
		// The sprite is drawn first so the badge image covers it, then the value text goes 25
		// pixels right of and 50 below the badge origin.
		if (sprite != null) sprite.paint(g);
		super.paint(g);
		TextLayout.menu.drawText(g, value + "", x + 25, y + 50, Graphics.HCENTER);
	}

	public final void setSprite(AnimatedSprite2 sprite) {
		this.sprite = sprite;
	}
}
