/* Stand-in for the cardiomood SpeedometerGauge, which no registry serves; keeps what it is given. */
package com.cardiomood.android.controls.gauge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The code only declares a field of this type; the view draws nothing. */
public class SpeedometerGauge extends View {
	public SpeedometerGauge(Context context) { super(context); }

	public SpeedometerGauge(Context context, AttributeSet attrs) { super(context, attrs); }
}
