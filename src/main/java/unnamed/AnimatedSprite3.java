/*
 * Falling sprite whose animation index acts as its state: 0 plays its frame sequence while
 * stepping toward stopY at speed, 1 shows one fixed frame while stepping toward dropY by 10, and 2
 * is finished and draws nothing. chooseAnimation must be called every tick to move the sprite and
 * change state, while paint only renders the current state. Reaching stopY in state 0 fires
 * onMiss.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class AnimatedSprite3 extends AnimatedSprite {
    private int stopY;
    private int dropY;
    private int speed;
    private Action onMiss;

    // The given position is ignored; the sprite always starts at the origin
    public AnimatedSprite3(Image[] frames, int x, int y) {
        super(frames, 0, 0);
    }

    // Getters & Setters
    public final void setDropY(int y) {
        dropY = y;
    }

    public final int getSpeed() {
        return speed;
    }

    public final void setOnMiss(Action action) {
        onMiss = action;
    }

    public final void setSpeed(int step) {
        speed = step;
    }

    public final int getStopY() {
        return stopY;
    }

    public final int getHeight() {
        if (frames != null) {
            // Reads the image of the current frame of the current animation. Only frames is
            // checked for null.
            return frames[sequences[animation][frame]].getHeight();
        }
        return 0;
    }

    public final void setStopY(int y) {
        stopY = y;
    }

    public final void chooseAnimation() {
        // State 2 is terminal, because no branch below leaves it.
        if (animation == 2) return;
        if (animation == 1) {
            if (approachY(dropY, 10)) {
                setAnimation(2);
            }
        } else if (animation == 0 && approachY(stopY, speed)) {
            setAnimation(2);
            if (onMiss != null) {
                onMiss.run();
            }
        }
    }

    public final void paint(Graphics g) {
        if (animation == 2) return;
        if (animation == 1) {
            // State 1 always draws the first frame of sequence 0, whatever its own sequence holds.
            g.drawImage(frames[sequences[0][0]], x, y,
                    Graphics.HCENTER | Graphics.TOP);
        } else if (sequences != null && sequences[animation] != null
                && frame < sequences[animation].length && frame > -1) {
            g.drawImage(frames[sequences[animation][frame]], x, y,
                    Graphics.HCENTER | Graphics.TOP);
        }
    }
}
