/* Stand-in for MPAndroidChart's BarDataSet, which no registry serves; keeps what it is given. */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet {
	private final List<BarEntry> entries;
	private final String label;
	private int[] colors = { 0xff000000 };

	public BarDataSet(List<BarEntry> entries, String label) {
		this.entries = entries;
		this.label = label;
	}

	public List<BarEntry> getEntries() { return entries; }

	public String getLabel() { return label; }

	public void setColor(int color) { colors = new int[] { color }; }

	public void setColors(int[] colors) { this.colors = colors; }

	public int[] getColors() { return colors; }
}
