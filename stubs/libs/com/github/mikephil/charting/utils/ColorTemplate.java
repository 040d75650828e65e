/* Stand-in for MPAndroidChart's ColorTemplate, which no registry serves; keeps what it is given. */
package com.github.mikephil.charting.utils;

public class ColorTemplate {
	/** A few bright colours for bars. */
	public static final int[] COLORFUL_COLORS = { 0xffe53935, 0xfffb8c00, 0xfffdd835, 0xff43a047, 0xff1e88e5 };
}
