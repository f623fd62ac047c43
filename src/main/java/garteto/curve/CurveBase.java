/*
 * An abstract Interpolator subclass with three public float fields that its own code never reads.
 * Subclasses implement onCurve. Two static helpers add a 45-degree correction to a tension value.
 */
package garteto.curve;

import garteto.interpolation.Interpolator;

public abstract class CurveBase extends Interpolator {

    /**
     * Math.cos of 45 degrees is about 0.7071, so the factor 1 - cos45 used below is about 0.2929.
     */
    public static final double cos45 = Math.cos(Math.toRadians(45.0d));
    public float startX;
    public float endX;
    public float tension;

    protected CurveBase() {
        super(null);
    }

    public abstract void onCurve(float y, float factor);

    // Adds the part of the offset that a 45 degree arc leaves uncovered when activated.
    public static float applyCurve(float tension, float offset, boolean activated) {
        if (!activated) {
            return tension;
        }
        // For example, tension 10 and offset 20 give 20 * 0.2929 + 10, about 15.86.
        return (float) (((1.0d - cos45) * ((double) offset)) + ((double) tension));
    }

    public static float applyScaledCurve(float tension, float offset, boolean activated) {
        if (!activated) {
            // Both branches scale tension by 1.5 first. Tension 10 with offset 20 gives 15 + 5.86,
            // about 20.86 when activated, or 15 when not.
            return tension * 1.5f;
        }
        return (float) (((1.0d - cos45) * ((double) offset)) + ((double) (tension * 1.5f)));
    }
}
