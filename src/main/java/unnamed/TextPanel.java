/*
 * Scrollable text dialog: a white panel with a double orange border, an optional centered title
 * and word-wrapped body text clipped to the panel. layout sets the panel's top and bottom once, at
 * construction. In mode 0 the panel spans the full height above the 20-pixel soft-key bar; in mode
 * 1 it is sized to the wrapped line count and centered. drawBody records whether the text
 * overflows. onUpdate, keys and drags use that flag and scrollOffset to move the text, and after
 * 20 idle updates it scrolls on its own.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class TextPanel extends GameScreen {
    private int margin;
    private String text;
    private String title;
    private int panelTop;
    private int panelBottom;
    /**
     * Updates remaining before automatic scrolling starts. Every key press and tap resets it to
     * 20, and drags do the same.
     */
    private int idleTimer;
    private int scrollStep;
    /**
     * Vertical shift of the body text in pixels. It is 0 at rest and goes negative as the text
     * moves up.
     */
    private int scrollOffset;
    private boolean textOverflow;
    private int layoutMode;

    public TextPanel() {
        idleTimer = 20;
        scrollStep = 2;
        margin = 6;
        scrollOffset = 0;
        textOverflow = false;
        layoutMode = 0;
        layout();
    }

    public TextPanel(String titleText, String bodyText) {
        idleTimer = 20;
        scrollStep = 2;
        margin = 6;
        scrollOffset = 0;
        textOverflow = false;
        layoutMode = 0;
        title = titleText;
        text = bodyText;
        layoutMode = 0;
        layout();
    }

    public TextPanel(String titleText, String bodyText, int mode) {
        idleTimer = 20;
        scrollStep = 2;
        margin = 6;
        scrollOffset = 0;
        textOverflow = false;
        layoutMode = 0;
        title = titleText;
        text = bodyText;
        // Any mode argument selects layout mode 1, since the value itself is not read.
        layoutMode = 1;
        layout();
    }

    private void layout() {
        int contentHeight;
        if (layoutMode == 0) {
            panelTop = 0;
            panelBottom = GameView.bufferHeight - 20;
        } else {
            // Example: 4 wrapped lines in a 12-pixel font on a 320-high screen give contentHeight
            // (4+2)*12 = 72, panelTop (300-72)/2 = 114 and panelBottom (300+72)/2+12 = 198.
            int lineCount = TextLayout.wrapText(text, width - (margin << 1)).length;
            contentHeight = (lineCount + 2) * TextLayout.menu.getHeight();
            panelTop = (height - 20 - contentHeight) / 2;
            panelBottom = (height - 20 + contentHeight) / 2 + TextLayout.menu.getHeight();
            // These clamps keep the panel inside the buffer when the text is taller than the
            // screen.
            if (panelTop < 0) {
                panelTop = 0;
            }
            if (panelBottom > GameView.bufferHeight - 20) {
                panelBottom = GameView.bufferHeight - 20;
            }
        }
    }

    protected final void drawSoftKeys(Graphics g) {
        g.setColor(0xFFFFFF);
        // Repaints the soft-key bar white below its top pixel row before the labels are drawn.
        g.fillRect(0, height - 20 + 1, width, 19);
        if (leftKey != null && leftKey.callback != null) {
            // While a key's countdown is positive, its label sits one pixel lower than usual.
            if (leftCountdown > 0) {
                TextLayout.screen.drawText(g, leftKey.name, 2,
                        height - 20 + (20 - TextLayout.screen.getHeight()) / 2 + 2,
                        0);
            } else {
                TextLayout.screen.drawText(g, leftKey.name, 2,
                        height - 20 + (20 - TextLayout.screen.getHeight()) / 2 + 1,
                        0);
            }
        }
        if (rightKey != null && rightKey.callback != null) {
            if (rightCountdown > 0) {
                TextLayout.screen.drawText(g, rightKey.name, width - 2,
                        height - 20 + (20 - TextLayout.screen.getHeight()) / 2 + 2,
                        2);
            } else {
                TextLayout.screen.drawText(g, rightKey.name, width - 2,
                        height - 20 + (20 - TextLayout.screen.getHeight()) / 2 + 1,
                        2);
            }
        }
        if (centerKey != null && centerKey.callback != null) {
            if (centerCountdown > 0) {
                TextLayout.screen.drawText(g, centerKey.name, width / 2,
                        height - 20 + (20 - TextLayout.screen.getHeight()) / 2 + 2,
                        1);
            } else {
                TextLayout.screen.drawText(g, centerKey.name, width / 2,
                        height - 20 + (20 - TextLayout.screen.getHeight()) / 2 + 1,
                        1);
            }
        }
    }

    protected final void drawBody(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, panelTop, GameView.bufferWidth, panelBottom - panelTop);
        g.setColor(0xFDCD77);
        g.drawRect(0, panelTop, GameView.bufferWidth - 1, panelBottom - panelTop - 1);
        g.drawRect(2, panelTop + 2, GameView.bufferWidth - 5,
                panelBottom - panelTop - 5);
        margin = 6;
        // With a title, the body starts two menu-font lines below the panel top instead of one.
        if (title != null && title.length() > 0) {
            TextLayout.screen.drawText(g, title, width / 2,
                    panelTop + TextLayout.screen.getHeight() - 5,
                    1);
            TextLayout.setRenderer(TextLayout.menu);
            // The clip keeps text inside the panel. drawWrapped gets the same top shifted by
            // scrollOffset and a height grown by -scrollOffset, so scrolled text still fills the
            // panel down to its bottom edge.
            g.setClip(margin, panelTop + (TextLayout.menu.getHeight() << 1) - 5, width - (margin << 1),
                    panelBottom - panelTop - 2 * TextLayout.menu.getHeight());
            textOverflow = TextLayout.drawWrapped(g, text, margin,
                    panelTop + (TextLayout.menu.getHeight() << 1) - 5 + scrollOffset,
                    width - (margin << 1),
                    panelBottom - panelTop - 2 * TextLayout.menu.getHeight() + 5 - scrollOffset,
                    1);
        } else {
            TextLayout.setRenderer(TextLayout.menu);
            g.setClip(margin, panelTop + TextLayout.menu.getHeight() - 5,
                    width - (margin << 1), panelBottom - panelTop - TextLayout.menu.getHeight());
            textOverflow = TextLayout.drawWrapped(g, text, margin,
                    panelTop + TextLayout.menu.getHeight() - 5 + scrollOffset,
                    width - (margin << 1),
                    panelBottom - panelTop - TextLayout.menu.getHeight() + 5 - scrollOffset,
                    1);
        }
        // Restores a full-screen clip so that the drawing which follows is not cut off.
        g.setClip(0, 0, width, height);
    }

    public final void onUpdate() {
        if (idleTimer == 0 && textOverflow) {
            // Automatic scrolling moves the text one pixel per update (half of scrollStep), but
            // only while drawWrapped last reported overflow.
            scrollOffset -= scrollStep / 2;
        }
        if (idleTimer > 0) {
            idleTimer--;
        }
    }

    public final void setText(String newText) {
        // Does not rerun layout, so a mode 1 panel keeps the size computed for the previous text.
        this.text = newText;
    }

    public final void onKeyPressed(int keyCode) {
        if (keyCode == 12) {
            idleTimer = 20;
            // Key 12 moves the text back toward offset 0 only while the offset is negative. Key 13
            // moves it further only while overflow is reported.
            if (scrollOffset < 0) {
                scrollOffset += scrollStep;
            }
        } else if (keyCode == 13) {
            idleTimer = 20;
            if (textOverflow) {
                scrollOffset -= scrollStep;
            }
        }
        // The base handling runs after the scroll step, for every key.
        super.onKeyPressed(keyCode);
    }

    public final void onKeyRepeated(int keyCode) {
        // A held key repeats the same scroll step.
        onKeyPressed(keyCode);
    }

    public final void onPointerPressed(int x, int y) {
        idleTimer = 20;
        super.onPointerPressed(x, y);
    }

    protected final void onDragDelta(int deltaY) {
        idleTimer = 20;
        // Example: a deltaY of 3 at offset -4 adds 6, giving 2, which is clamped to 0. A negative
        // delta scrolls only while the text still overflows.
        if (deltaY > 0) {
            if (scrollOffset < 0) {
                scrollOffset += scrollStep * deltaY;
                if (scrollOffset > 0) {
                    scrollOffset = 0;
                }
            }
        } else if (textOverflow) {
            scrollOffset -= scrollStep * (-deltaY);
        }
    }

    public final void dispose() {
        super.dispose();
    }
}
