package unnamed;

import com.zendator.smsgame.main.Action;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class AnimatedSprite3 extends AnimatedSprite {
    private int touchY;
    private int touchX;
    private int hitRadius;
    private Action onHit;

    // The given position is ignored; the sprite always starts at the origin
    public AnimatedSprite3(Image[] frames, int x, int y) {
        super(frames, 0, 0);
    }

    // Getters & Setters
    public final void setTouchX(int tx) {
        touchX = tx;
    }

    public final int getHitRadius() {
        return hitRadius;
    }

    public final void setOnHit(Action action) {
        onHit = action;
    }

    public final void setHitRadius(int radius) {
        hitRadius = radius;
    }

    public final int getTouchY() {
        return touchY;
    }

    public final int getLayer() {
        if (frames != null) {
            return frames[sequences[animation][frame]].getHeight();
        }
        return 0;
    }

    public final void setTouchY(int ty) {
        touchY = ty;
    }

    public final void chooseAnimation() {
        if (animation == 2) return;
        if (animation == 1) {
            if (approachY(touchX, 10)) {
                setAnimation(2);
            }
        } else if (animation == 0 && approachY(touchY, hitRadius)) {
            setAnimation(2);
            if (onHit != null) {
                onHit.run();
            }
        }
    }

    public final void paint(Graphics g) {
        if (animation == 2) return;
        if (animation == 1) {
            g.drawImage(frames[sequences[0][0]], x, y,
                    Graphics.HCENTER | Graphics.TOP);
        } else if (sequences != null && sequences[animation] != null
                && frame < sequences[animation].length && frame > -1) {
            g.drawImage(frames[sequences[animation][frame]], x, y,
                    Graphics.HCENTER | Graphics.TOP);
        }
    }
}
