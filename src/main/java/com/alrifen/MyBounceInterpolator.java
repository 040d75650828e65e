/*
 * Maps animation progress to a damped oscillation that starts at 0 and settles on 1; amplitude
 * controls how fast it settles, frequency how fast it swings.
 */
package com.alrifen;

import android.view.animation.Interpolator;

class  MyBounceInterpolator implements Interpolator {
    double mAmplitude = 1;
    double mFrequency = 10;

    MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    /**
     * Example: amplitude 0.2, frequency 20 give 0 at x 0 and about 0.997 at x 1.
     */
    @Override
    public float getInterpolation(float x) {
        // Damped oscillation: 1 - e^(-x / amplitude) * cos(frequency * x)
        return (float)(-1.0 * Math.pow(Math.E, -x/mAmplitude) * Math.cos(mFrequency * x) + 1);

    }





}
