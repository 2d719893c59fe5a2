/*
 * Base for drawable objects with an integer position: subclasses supply update and paint, and
 * callers move them through the x and y accessors.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Sprite
{
	protected int x;
	protected int y;
	
	public abstract void update();
	
	public abstract void paint(Graphics g);
	
	/**
	 * Height is 0 unless a subclass measures its frames.
	 */
	public int getHeight() 
	{
		return 0;
	}
	
	public final int getX() 
	{
		return x;
	}
	
	public final void setX(int x) 
	{
		this.x = x;
	}
	
	public final int getY() 
	{
		return y;
	}
	
	public final void setY(int y) 
	{
		this.y = y;
	}
}
