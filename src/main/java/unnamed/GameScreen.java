/*
 * Base class for full-screen scenes that draws a body, overlay and extras plus a 20-pixel soft-key
 * bar, and turns key and pointer input into soft-key callbacks. A press only arms a countdown;
 * update runs the callback two ticks later, so the pressed label is drawn one pixel lower in
 * between. update also drains the shared GameView key flags, creates key repeats, then calls
 * onUpdate. Subclasses override the draw hooks and the input and drag hooks.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class GameScreen {

    public int width = GameView.bufferWidth;
    public int height = GameView.bufferHeight;
    /**
     * Starts at 1 so the first render draws the whole scene; render sets it back to 0 after each
     * draw.
     */
    private int changed = 1;
    public RecordHolder leftKey;
    public RecordHolder rightKey;
    public RecordHolder centerKey;
    /**
     * Countdowns are 0 when idle and 3 right after a press.
     */
    protected int leftCountdown = 0;
    protected int rightCountdown = 0;
    protected int centerCountdown = 0;

    protected int tick = 0;

    /**
     * Last pointer y, the base for drag deltas.
     */
    private int oldY;

    /**
     * While GameView.fullRedraw every frame redraws fully; otherwise changed 1 means a full redraw
     * and 2 a partial one without the overlay.
     */
    public final void render(Graphics g) {
        if (GameView.fullRedraw)
            renderScene(g);
        else if (changed == 1) {
            renderScene(g);
            changed = 0;
        } else if (changed == 2) {
            drawBody(g);
            drawExtras(g);
            drawSoftKeys(g);
            changed = 0;
        }
    }

    private void renderScene(Graphics g) {
        // With a narrow buffer, drawing is clipped to the buffer size and the full-screen clip is
        // put back afterwards.
        if(GameView.narrowBuffer) g.setClip(0, 0, width, height);
        drawBody(g);
        drawOverlay(g);
        drawExtras(g);
        drawSoftKeys(g);

        if(GameView.narrowBuffer)
        {
            g.setClip(0,0,GameView.width,GameView.height);
        }
    }

    /**
     * A countdown of 3 drops to 2 and then 1, and the callback runs at 1, on the second update
     * after the press; the next update takes it to 0.
     */
    public final void update() {
        if (leftCountdown > 0)
            leftCountdown--;
        if (leftCountdown == 1)
            leftKey.callback.run();

        if (rightCountdown > 0)
            rightCountdown--;
        if (rightCountdown == 1)
            rightKey.callback.run();
        if (centerCountdown > 0)
            centerCountdown--;
        if (centerCountdown == 1) {
            centerKey.callback.run();
        }

        // Covers key slots 0 to 20; each pressed flag is cleared after handling so a press is seen
        // once.
        for (int i = 0; i < 21; i++) {
            if (GameView.keyPressedFlags[i]) {

                onKeyPressed(i);
                GameView.keyPressedFlags[i] = false;
            }
            // A held key's count grows by one per update; repeats fire when it is above 10 and
            // (count - 10) is even, so at 12, 14, 16 and so on.
            if (GameView.keyCounts[i] > 0) {
                GameView.keyCounts[i]++;
                if (GameView.keyCounts[i] > 10 && (GameView.keyCounts[i] - 10) % 2 == 0)
                    onKeyRepeated(i);
            }
        }
        tick++;
        onUpdate();
    }

    protected void onUpdate() {
    }

    protected void drawBody(Graphics g) {
    }

    public void drawOverlay(Graphics g) {
    }

    protected void drawExtras(Graphics g) {
    }

    /**
     * Paints a black bar over the bottom 20 pixels and centers each label in it, offset 3 pixels,
     * or 4 while its countdown runs to look pressed.
     */
    protected void drawSoftKeys(Graphics g) {


        g.setColor(0);
        g.fillRect(0, height - 20, width, 20);
        if (leftKey != null && leftKey.callback != null) {
            if (leftCountdown > 0)
                TextLayout.screen.drawText(g, leftKey.name, 2, height - 20 + (20 - TextLayout.screen.getHeight()) / 2 + 4, 0);
            else
                TextLayout.screen.drawText(g, leftKey.name, 2, height - 20 + (20 - TextLayout.screen.getHeight()) / 2 + 3, 0);
        }
        if (rightKey != null && rightKey.callback != null) {
            if (rightCountdown > 0)
                TextLayout.screen.drawText(g, rightKey.name,
                        width - 2,
                        height - 20 + (20 - TextLayout.screen.getHeight()) / 2 + 4,
                        2);
            else
                TextLayout.screen.drawText(g, rightKey.name,
                        width - 2,
                        height - 20 + (20 - TextLayout.screen.getHeight()) / 2 + 3,
                        2);
        }
        if (centerKey != null && centerKey.callback != null) {
            if (centerCountdown > 0) {
                TextLayout.screen.drawText(g, centerKey.name, width / 2, (height - 20 + (20 - TextLayout.screen.getHeight()) / 2) + 4, Graphics.HCENTER);
            } else {
                TextLayout.screen.drawText(g, centerKey.name, width / 2, (height - 20 + (20 - TextLayout.screen.getHeight()) / 2) + 3, Graphics.HCENTER);
            }
        }

    }

    public void dispose() {
    }

    /**
     * Key 17 arms the left key, 18 the right and 16 the center, and only when that key has a
     * callback.
     */
    public void onKeyPressed(int key) {

        if (leftKey != null && key == 17 && leftKey.callback != null) {
            leftCountdown = 3;
        }
        if (rightKey != null && key == 18 && rightKey.callback != null) {
            rightCountdown = 3;
        }
        if (centerKey != null && key == 16 && centerKey.callback != null) {
            centerCountdown = 3;

        }

    }

    public void onKeyRepeated(int key) {
        System.out.println("Keyrepeateddddddddddddddddddddddddddddddd");
        onKeyPressed(key);
    }

    /**
     * Stores y for drags, then checks taps in the bottom 20 pixels.
     */
    public void onPointerPressed(int x, int y) {
        oldY = y;
        // The checks below run only when a left or right key exists.
        if ((leftKey != null || rightKey != null)
                && y >= height - 20) {
            // Left needs x in the left half and within the label width plus 4; right needs x in
            // the right half and within label width plus 4 of the right edge; center needs x
            // inside the centered label.
            if (leftKey != null && x <= width / 2
                    && x < TextLayout.screen.stringWidth(leftKey.name) + 4
                    && leftKey.callback != null) {
                leftCountdown = 3;

            } else if (rightKey != null && x > width / 2
                    && x >= width - 4 - TextLayout.screen.stringWidth(rightKey.name)
                    && rightKey.callback != null) {
                rightCountdown = 3;
            } else if (centerKey != null && x > (width - TextLayout.screen.stringWidth(centerKey.name)) / 2
                    && x < (width + TextLayout.screen.stringWidth(centerKey.name)) / 2
                    && centerKey.callback != null) {
                centerCountdown = 3;
            }
        }
    }

    public final void onPointerDragged(int y) {
        // Subclasses get the change since the last press or drag, e.g. from y 100 to 112 gives 12.
        onDragDelta(y - oldY);
        oldY = y;
    }

    protected void onDragDelta(int i) {
    }


}
