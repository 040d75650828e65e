/* Stand-in for SpeedView's gauge (com.github.anastr.speedviewlib), which no registry serves; keeps what it is given. */
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Keeps its speed, scale and bands, and shows "speed / max unit" as text. */
public class SpeedView extends TextView {
	private float speed;
	private float maxSpeed = 100;
	private String unit = "";
	private int lowSpeedPercent;
	private int mediumSpeedPercent;
	private int mediumSpeedColor;

	public SpeedView(Context context) { super(context); show(); }

	public SpeedView(Context context, AttributeSet attrs) { super(context, attrs); show(); }

	public void setUnit(String unit) { this.unit = unit; show(); }

	/**
	 * These band settings are only stored and change nothing shown, whereas the library's gauge
	 * colours its speed sections by them.
	 */
	public void setLowSpeedPercent(int percent) { lowSpeedPercent = percent; }

	public void setMediumSpeedPercent(int percent) { mediumSpeedPercent = percent; }

	public void setMediumSpeedColor(int color) { mediumSpeedColor = color; }

	public void setMaxSpeed(float maxSpeed) { this.maxSpeed = maxSpeed; show(); }

	/** Moves the needle at once (no animation). */
	public void speedTo(float speed) { this.speed = speed; show(); }

	public float getSpeed() { return speed; }

	private void show() { setText(speed + " / " + maxSpeed + " " + unit); }
}
