/*
 * Sprite that shows one image per update from a table of frame sequences. update first lets the
 * subclass pick the animation, then moves frame along sequences[animation], wrapping when looping
 * and stopping on the last entry otherwise. paint draws frames[sequences[animation][frame]].
 * approachY moves the sprite vertically toward a target.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class AnimatedSprite extends Sprite
{
	protected Image[] frames;
	protected int animation;
	protected int frame;
	protected int[][] sequences;
	private boolean looping;
	private int tick;

	/**
	 * Steps y by speed toward targetY, snapping to it when it passes, and returns true once y
	 * equals it; e.g. y=10, target 4, speed 5 gives 5 (false), then 0, snapped to 4 (true).
	 */
	public final boolean approachY(int targetY, int speed)
	{
        boolean wasAbove = y > targetY;
        if (wasAbove)
        {
            y = y - speed;
        }
        else
        {
            y = y + speed;
        }

        // overshot the target: snap to it
        if (wasAbove != y > targetY) {
        	y = targetY;
        }
        
        if (y == targetY) 
        {
            return true;
        }
                
        return false;
	}
	
    public final void setSequences(int[][] seqs)
    {
        sequences = seqs;
    }

    public final void setLooping(boolean loop)
    {
        looping = loop;
    }

    public final void setAnimation(int animation)
    {
        this.animation = animation;
    }

    public final int getAnimation()
    {
        return animation;
    }

	
	public AnimatedSprite(Image[] frames, int x, int y)
	{
	    this.frames = frames;
	    this.x = x;
	    this.y = y;
	    // -1 means nothing to draw; the first update moves it to entry 0.
	    this.frame = -1;
	}
	
	public final void update()
	{
	    chooseAnimation();
	    ++tick;
	    if (tick < 0) {
	    	return;
	    }
	    if (sequences == null || sequences[animation] == null) {
	    	frame = -1;
	    } else if (looping) {
	    	// Wraps around the row; for a length of 3 the frames go -1, 0, 1, 2, 0.
	    	frame = (frame + 1) % sequences[animation].length;
	    } else {
	    	++frame;
	    	if (frame >= sequences[animation].length) {
	        	frame = sequences[animation].length - 1;
	        }
	    }
	    tick = 0;
	}

	public abstract void chooseAnimation();
	
	public void paint(Graphics g)
	{
		if (sequences != null && sequences[animation] != null) 
		{
			// The range check also covers a frame left over from a longer sequence, since
			// setAnimation does not reset frame.
			if (frame < sequences[animation].length && frame > -1) 
			{
			    g.drawImage(frames[sequences[animation][frame]], x, y, 0);
			}
		}
	}

}
