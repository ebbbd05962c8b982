/*
 * Groups the frame id arrays that sprites return from getStarType, one public array for each kind
 * of sprite.
 */
package com.raldario.neiy.sprite;

// Drawable resource ids of the frames shown after a collision
public final class StarType {
	public static final int[] Birdstar = { 2130837519,
										   2130837520,
										   2130837521 };
	
	public static final int[] Mammalstar = { 2130837656,
		   									 2130837657,
		   									 2130837658 };
	
	
	public static final int[] Dartstar = { 2130837547,
											2130837548,
											2130837549 };
	
	
	public static final int[] Badguystar = { 2130837507,
											 2130837508,
											 2130837509 };
	
	
	public static final int[] Balconystar = { 2130837511,
											  2130837512,
											  2130837513 };
	
	/**
	 * Boowstar has eight entries while every other array here has three, so code stepping through
	 * these frames should use the array length rather than a fixed count.
	 */
	public static final int[] Boowstar = { 2130837527,
											2130837528,
											2130837529,
											2130837530,
											2130837531,
											2130837532,
											2130837533,
											2130837534};
	public static final int[] Candystar = {2130837542, 
											2130837543,
											2130837544};
	
}
