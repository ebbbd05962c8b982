/*
 * Integer codes for the ninja's state, read by the switch in Ninja.calc and set by jump, fall and
 * transformation code.
 */
package com.raldario.neiy.sprite;

public final class NinjaStatus
{
	public static final int Climb = 1, Dispear = 2, Falldown = 3, Jump = 4,
			TransFireman = 5, TransStoneman = 6, TransWaterman = 7;
}
