/* Stand-in for MPAndroidChart's BarEntry, which no registry serves; keeps what it is given. */
package com.github.mikephil.charting.data;

public class BarEntry {
	private final float val;
	private final int xIndex;

	public BarEntry(float val, int xIndex) {
		this.val = val;
		this.xIndex = xIndex;
	}

	public float getVal() { return val; }

	public int getXIndex() { return xIndex; }
}
