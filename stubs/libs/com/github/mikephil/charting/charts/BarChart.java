/* Stand-in for MPAndroidChart's BarChart, which no registry serves; keeps what it is given. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** Shows its data as text: one line per data set, "label: x=value, ...". */
public class BarChart extends TextView {
	private BarData data;

	public BarChart(Context context) { super(context); }

	public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

	/**
	 * A null BarData throws NullPointerException here, while the library's setData returns quietly
	 * on null.
	 */
	public void setData(BarData data) {
		this.data = data;
		StringBuilder s = new StringBuilder();
		for (BarDataSet set : data.getDataSets()) {
			if (s.length() > 0) s.append('\n');
			s.append(set.getLabel()).append(':');
			for (BarEntry e : set.getEntries()) {
				int i = e.getXIndex();
				String x = i >= 0 && i < data.getXVals().size() ? data.getXVals().get(i) : String.valueOf(i);
				s.append(' ').append(x).append('=').append(e.getVal());
			}
		}
		setText(s);
	}

	public BarData getData() { return data; }

	/** No animation here: the data shows at once. */
	public void animateXY(int durationX, int durationY) { }
}
