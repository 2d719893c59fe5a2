/*
 * Screen that sets a volume level before play. It paints a label, a 100-pixel bar whose filled
 * width equals the volume, and minus and plus marks, and covers everything with a grid when sound
 * is off. Keys 14/4 and 13/8 lower the volume by 5 and keys 15/6 and 12/2 raise it, only while
 * sound is on. Taps on the marks set GameView key flags, and taps between them set the volume from
 * the tap position. Actions read its private state through static accessors.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class VolumeScreen extends GameScreen
{
    /**
     * Bar fill width in pixels, kept between 0 and 100; it starts at 90.
     */
    private int volume;
    private RecordHolder onButton;
    private RecordHolder offButton;

    public VolumeScreen()
    {
        volume = 90;
        centerKey = new RecordHolder(LocalizedStrings.labelSelect[0], new VolumeSetAction(this));
        offButton = new RecordHolder(GameStrings.offLabel[0], new SoundOffAction(this));
        onButton = new RecordHolder(GameStrings.onLabel[0], new SetFlagAction(this));
        // The right soft key starts as the off button.
        rightKey = offButton;
    }

    public final void drawOverlay(Graphics g)
    {
        g.setColor(0);
        g.fillRect(0, 0, width, height);
        TextLayout.menu.drawText(g, GameStrings.volumeLabel[0], width >> 1,
                          height >> 1, 1);
        // For a width of 176, barX is 38, the minus sign is right-aligned at 36 and the plus sign
        // is left-aligned at 141.
        int barY = height / 2 + 20;
        int barX = (width - 100) / 2;
        TextLayout.screen.drawText(g, "-", barX - 2, barY, 2);
        TextLayout.screen.drawText(g, "+", barX + 100 + 3, barY, 0);
        g.setColor(255);
        // The outline starts one pixel left of the fill and spans 102 pixels, so a full fill of
        // 100 sits inside it.
        g.drawRect(barX - 1, barY, 100 + 1, 10); //100  la width cua volume bar
        g.setColor(0xffff00);
        g.fillRect(barX, barY + 1, volume, 10 - 1); //10 la toan bo chieu cao cua volume bar
        if (!Settings.soundOn)
        {
            GameView.drawGrid(g, 0, 0, 0, width, height);
        }
    }

    public final void onKeyPressed(int key)
    {
        super.onKeyPressed(key);

        if (key == 14 || (key == 4))
        {
            // The > 4 and < 96 checks keep 5-step changes within 0..100; e.g. 5 goes to 0 and
            // stops, and 95 goes to 100 and stops.
            if (Settings.soundOn && volume > 4)
            {
                volume -= 5;
            }
        }
        else
        {
            if (key == 13 || (key == 8))
            {
                if (Settings.soundOn && volume > 4)
                {
                    volume -= 5;
                }
            }
            else
            {
                if (key == 15 || (key == 6))
                {
                    if (Settings.soundOn && volume < 96)
                    {
                        volume += 5;
                    }
                }
                else
                {
                    if (key == 12 || (key == 2))
                    {
                        if (Settings.soundOn && volume < 96)
                        {
                            volume += 5;
                        }
                    }
                }
            }
        }
    }

    public final void onPointerPressed(int x, int y)
    {
        super.onPointerPressed(x, y);
        // Tap band: for a height of 208, top is 119 and bottom is 137, so y from 120 to 136 is
        // accepted.
        final int top = height / 2 + 20 - 5;
        final int bottom = top + 10 + 8;
        // For a width of 176: minus accepts x 29..37, plus accepts 142..150, and the bar accepts
        // 39..140.
        int minusLeft = (width - 100) / 2 - 10;
        int minusRight = minusLeft + 10;

        if (y > top && y < bottom) //cho fan kich sau chieu cao
        {
            if (x > minusLeft && x < minusRight)
            {
                // Sets flag 14 or 15 instead of changing the volume directly; these are the same
                // numbers onKeyPressed uses to lower and raise it.
                GameView.keyPressedFlags[14] = true;
            }
            else if (x > minusLeft + 100 + 13 && x < minusRight + 100 + 13) // "+" button
            {
                GameView.keyPressedFlags[15] = true;
                System.out.println("kekek");
            }
            else
            {
                if (x > minusRight && x < minusLeft + 100 + 13)
                {
                    // Unlike the keys, a tap sets the volume whether or not sound is on; x 140
                    // gives 102, clamped to 100.
                    volume = x - minusRight;

                    if (volume > 100)
                    {
                        volume = 100;
                    }

                    if (volume < 0)
                    {
                        volume = 0;
                    }
                }
            }
        }
    }

    /**
     * Static accessors let action classes in the package read a screen's private fields.
     */
    static int getVolume(VolumeScreen screen)
    {
        return screen.volume;
    }

    static RecordHolder getOnButton(VolumeScreen screen)
    {
        return screen.onButton;
    }

    static RecordHolder getOffButton(VolumeScreen screen)
    {
        return screen.offButton;
    }
}
