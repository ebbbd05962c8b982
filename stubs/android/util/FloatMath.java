/*
 * Stand-in for android.util.FloatMath, which Android removed in API 23; AttractedNinja still
 * calls it. The same float maths through java.lang.Math.
 */
package android.util;

public final class FloatMath {
	private FloatMath() {
	}

	public static float sqrt(float value) {
		return (float) Math.sqrt(value);
	}

	public static float sin(float angle) {
		return (float) Math.sin(angle);
	}

	public static float cos(float angle) {
		return (float) Math.cos(angle);
	}
}
