/*
 * Static sprite that draws one image with its top-left corner at x, y. A null image draws nothing,
 * and update does nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ImageSprite2 extends Sprite {
    private Image image;

    public ImageSprite2(Image image, int x, int y) {
        this.x = x;
        this.y = y;
        this.image = image;
    }

    public void paint(Graphics g) {
        if (image != null) {
            g.drawImage(image, x, y, 0);
        }
    }

    public void update() {

    }
}
