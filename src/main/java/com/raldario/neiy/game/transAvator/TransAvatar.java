/*
 * Contract for an avatar transformation: init starts it at a position, calc advances one step, and
 * setXY writes the position to the ninja.
 */
package com.raldario.neiy.game.transAvator;

public interface TransAvatar {
	public void calc();

	public void setXY();
	
	public void init(boolean isLeft,float x,float y);
}
