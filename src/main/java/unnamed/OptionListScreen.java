/*
 * Main menu screen that lists labels and runs the matching actions. On construction it loads the
 * menu images through ImageCache. Each draw shows a blinking text image, two animated sparkles,
 * and the list with the selected entry in the screen font. Keys and taps move the selection with
 * wrap-around or run the selected action, after which GameView key state is reset. The constructor
 * fixes mode at 0, so the vertical list is used; mode 1 is a one-line carousel with arrows.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class OptionListScreen extends GameScreen {
    private Image backgroundImage;
    private Image blinkImage;
    private String[] items;
    private Action[] itemActions;
    private int selectedIndex;
    private int listY = 0;
    private int mode = 0;
    private int frameIndex;
    private int blinkTimer;
    private boolean blinkOn = true;
    /**
     * Each sparkle frame is held for two draws, so the four frames repeat every eight calls to
     * drawBody.
     */
    private int[] frameSequence = new int[] { 0, 0, 1, 1, 2, 2, 3, 3 };

    // Constructors
    public OptionListScreen(String[] labels, Action[] actions, int initialSelection) {
        this.items = labels;
        this.itemActions = actions;
        mode = 0;
        ImageCache.getInstance().loadMenuImages();
        backgroundImage = ImageCache.getInstance().menuBackground;
        blinkImage = ImageCache.getInstance().menuText;
        if (mode == 0) {
            // Places the list inside a 320-pixel-tall layout centered on the screen: at height 320
            // the list starts at y 110, and at height 400 at (400-320)/2+110 = 150.
            listY = (height - 320) / 2 + 110;
        } else if (mode == 1) {
            listY = (height - 20) / 2;
        }
        leftKey = new RecordHolder(LocalizedStrings.labelSelect[0], new ResumeAction(this));
        rightKey = new RecordHolder(LocalizedStrings.labelExit[0], new ConfirmDialogAction(this));
    }

    protected final void drawBody(Graphics g) {
        if (backgroundImage != null) {
            g.drawImage(backgroundImage, width >> 1, height >> 1, Graphics.HCENTER | Graphics.VCENTER);
            // Tracing from timer 0: the flag flips and the timer becomes 8, then eight draws count
            // it down, so each on and off phase lasts nine draws.
            if (blinkTimer > 0) {
                blinkTimer--;
            } else {
                blinkTimer = 8;
                blinkOn = !blinkOn;
            }
            if (blinkOn) {
                g.drawImage(blinkImage, width / 2, height / 2 - 101, Graphics.HCENTER | Graphics.TOP);
            }
        } else {
            g.setColor(0xFFFFFF);
            g.fillRect(0, 0, width, height);
        }
        // The index advances before use, so the first draw shows sequence position 1.
        frameIndex = (frameIndex + 1) % frameSequence.length;
        g.drawImage(ImageCache.getInstance().sparkleFrames[frameSequence[frameIndex]],
                width / 2 + 80, height / 2 + 3, Graphics.HCENTER | Graphics.VCENTER);
        g.drawImage(ImageCache.getInstance().sparkleFrames[frameSequence[frameIndex]],
                width / 2 + 16, height / 2 + 14, Graphics.HCENTER | Graphics.VCENTER);
    }

    protected final void drawSoftKeys(Graphics g) {
        if (leftKey != null && leftKey.callback != null) {
            // While a key's countdown is positive, its label is drawn in the screen font one pixel
            // lower; otherwise it uses the menu font. Both are centered in the 20-pixel bar using
            // the screen font's height.
            if (leftCountdown > 0) {
                TextLayout.screen.drawText(g, leftKey.name, 2,
                        height - 20 + (20 - TextLayout.screen.getHeight()) / 2 + 1,
                        0);
            } else {
                TextLayout.menu.drawText(g, leftKey.name, 2,
                        height - 20 + (20 - TextLayout.screen.getHeight()) / 2,
                        0);
            }
        }
        if (rightKey != null && rightKey.callback != null) {
            if (rightCountdown > 0) {
                TextLayout.screen.drawText(g, rightKey.name, width - 2,
                        height - 20 + (20 - TextLayout.screen.getHeight()) / 2 + 1,
                        2);
            } else {
                TextLayout.menu.drawText(g, rightKey.name, width - 2,
                        height - 20 + (20 - TextLayout.screen.getHeight()) / 2,
                        2);
            }
        }
        if (centerKey != null && centerKey.callback != null) {
            if (centerCountdown > 0) {
                TextLayout.screen.drawText(g, centerKey.name, width / 2,
                        height - 20 + (20 - TextLayout.screen.getHeight()) / 2 + 1,
                        1);
            } else {
                TextLayout.menu.drawText(g, centerKey.name, width / 2,
                        height - 20 + (20 - TextLayout.screen.getHeight()) / 2,
                        1);
            }
        }
    }

    protected final void drawExtras(Graphics g) {
        if (mode == 0) {
            for (int i = 0; i < items.length; i++) {
                if (i != selectedIndex) {
                    TextLayout.menu.drawText(g, items[i], width / 2, listY + i * 30,
                            1);
                } else {
                    int yPos = listY + i * 30;
                    TextLayout.screen.drawText(g, items[i], width / 2 + 2, yPos,
                            1);
                }
            }
        } else if (tick / 4 % 2 == 0) {
            TextLayout.menu.drawText(g, "< " + items[selectedIndex] + " >", width / 2, listY,
                    1);
        } else {
            TextLayout.menu.drawText(g, "<  " + items[selectedIndex] + "  >", width / 2, listY,
                    1);
        }
    }

    private void activateSelected() {
        if (itemActions[selectedIndex] != null) {
            itemActions[selectedIndex].run();
        }
        // Runs even when the selected entry has no action.
        GameView.resetKeys();
    }

    public final void onKeyPressed(int keyCode) {
        super.onKeyPressed(keyCode);
        switch (keyCode) {
            case 12:
            case 14:
            case 2:
                // Adding items.length before the modulo keeps the index non-negative: from 0 with
                // 3 items, (0-1+3)%3 = 2.
                selectedIndex = (selectedIndex - 1 + items.length) % items.length;
                break;
            case 13:
            case 15:
            case 6:
                selectedIndex = (selectedIndex + 1) % items.length;
                break;
            case 16:
            case 5:
                activateSelected();
                break;
        }
    }

    public final void onPointerPressed(int x, int y) {
        super.onPointerPressed(x, y);
        // Rows are 30 pixels tall and start just below listY, so a tap at listY+45 gives index 1.
        // Tapping the row that is already selected sets GameView flag 16 instead of running the
        // action here.
        if (mode == 0 && y > listY && y < listY + items.length * 30) {
            int index = (y - listY) / 30;
            if (index != selectedIndex) {
                selectedIndex = index;
            } else {
                GameView.keyPressedFlags[16] = true;
            }
        } else if (mode == 1 && y > listY && y < listY + 30) {
            // The label's width is measured in the screen font. A tap left of the centered label
            // acts as key 14 (previous), a tap right of it as key 15 (next), and a tap on it runs
            // the selection.
            if (x < (width - TextLayout.screen.stringWidth(items[selectedIndex])) / 2) {
                onKeyPressed(14);
            } else if (x > (width + TextLayout.screen.stringWidth(items[selectedIndex])) / 2) {
                onKeyPressed(15);
            } else {
                activateSelected();
            }
        }
    }

    /**
     * After this, items is null, so drawing or handling input would throw.
     */
    public final void dispose() {
        backgroundImage = null;
        items = null;
        itemActions = null;
        super.dispose();
    }

    /**
     * Static entry point that lets other classes in the package run the current selection.
     */
    static void triggerSelection(OptionListScreen screen) {
        screen.activateSelected();
    }
}
