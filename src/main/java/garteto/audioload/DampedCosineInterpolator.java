/*
 * An Interpolator returning 1 − e^(−t/decay)·cos(cycles·t): it is 0 at t = 0, then swings around 1
 * with ever smaller overshoots, like a damped spring.
 */
package garteto.audioload;

import android.view.animation.Interpolator;

public class DampedCosineInterpolator implements Interpolator {

    public double decay = 1.0;
    public double cycles = 10.0;

    public DampedCosineInterpolator(double decay, double cycles) {
        this.decay = decay;
        this.cycles = cycles;
    }

    @Override
    public float getInterpolation(float t) {

        return (float)(1.0 - (Math.pow(StrictMath.E,-t/this.decay)*
                Math.cos(this.cycles*t)));
    }
}
