package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Sprite
{
	protected int x;
	protected int y;
	
	public abstract void update();
	
	public abstract void paint(Graphics g);
	
	/**
	 * Base layer is 0, and subclasses may override it.
	 */
	public int getLayer() 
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
