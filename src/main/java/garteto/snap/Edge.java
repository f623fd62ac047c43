/*
 * Models the four sides of a rectangle as enum constants, each holding a mutable position. Because
 * enum constants are singletons, the four positions together form one rectangle shared by every
 * user of this enum. Methods on one edge read the other edges' positions directly. Snapping moves
 * an edge onto a Rect side, clamping keeps it at its bound or at least 40 from the opposite edge,
 * and the aspect-ratio methods derive one edge from the other three through AdStateHolder. Any
 * caller that changes one edge therefore changes the rectangle that all other code sees.
 */
package garteto.snap;

import android.graphics.Rect;

import garteto.state.AdStateHolder;

public enum Edge {
    LEFT, TOP, RIGHT, BOTTOM;
    /**
     * Shared per-constant coordinate; writes through any method here are visible everywhere the
     * constant is used.
     */
    public float position;

    /**
     * Sets the position to the matching side of to and returns new minus old, e.g. LEFT at 12
     * snapped to a rect whose left is 0 becomes 0 and returns -12.
     */
    public float snapToRect(Rect to) {
        final float offset = position;
        switch (this) {
            case TOP:
                position = to.top;
                break;
            case LEFT:
                position = to.left;
                break;
            case BOTTOM:
                position = to.bottom;
                break;
            case RIGHT:
                position = to.right;
                break;
        }
        return position - offset;
    }

    /**
     * True when any side lies beyond rect: top above its top, left before its left, or bottom or
     * right past theirs; note the argument order top, left, bottom, right, which canSnapTo
     * follows.
     */
    public final boolean isOutside(float top, float left, float bottom, float right, Rect rect) {

        return top < rect.top || left < rect.left
                || bottom > rect.bottom || right > rect.right;
    }

    // Snaps to the bound when within distanceToRef of it, otherwise keeps at least 40 from the opposite edge.
    public void clampPosition(float minValue, float maxValue, Rect maxRect,
                              float distanceToRef, float aspectRatio) {
        // LEFT and RIGHT read only minValue, and TOP and BOTTOM only maxValue. Away from the
        // bound, the result is the nearest of the candidate, a limit 40 from the opposite edge,
        // and a limit that keeps the span, divided or multiplied by aspectRatio, at 40 or more. An
        // infinity stands for a limit that does not apply, so min or max drops it.
        switch (this) {
            case LEFT: {
                float result = maxRect.left;
                // Example with maxRect.left 0, distanceToRef 10, RIGHT at 100 and aspectRatio 1:
                // minValue 5 snaps to 0; minValue 30 stays 30 because both limits are infinite;
                // minValue 80 meets limit 60 and (100-80)/1=20 ≤ 40 gives 60, so the result is 60.
                if (!(minValue - result < distanceToRef)) {
                    final float limit = RIGHT.position - 40;
                    final float edgeLimit = minValue >= limit ? limit : Float.POSITIVE_INFINITY;
                    final float refPoint = RIGHT.position;
                    result = Math.min(minValue, Math.min(edgeLimit,
                            (refPoint - minValue) / aspectRatio <= 40
                                    ? refPoint - aspectRatio * 40 : Float.POSITIVE_INFINITY));
                }
                position = result;
                break;
            }
            case TOP: {
                float result = maxRect.top;
                if (!(maxValue - result < distanceToRef)) {
                    final float limit = BOTTOM.position - 40;
                    final float edgeLimit = maxValue >= limit ? limit : Float.POSITIVE_INFINITY;
                    // Here the span is multiplied by aspectRatio, so with a positive ratio (BOTTOM
                    // − TOP) × aspectRatio stays at least 40.
                    final float refPoint = BOTTOM.position;
                    result = Math.min(maxValue, Math.min(edgeLimit,
                            (refPoint - maxValue) * aspectRatio <= 40
                                    ? refPoint - 40 / aspectRatio : Float.POSITIVE_INFINITY));
                }
                position = result;
                break;
            }
            case RIGHT: {
                float result = maxRect.right;
                // Mirror of LEFT, measured inward from maxRect.right; max replaces min so that the
                // edge stays at least 40 right of LEFT.
                if (!(result - minValue < distanceToRef)) {
                    final float limit = LEFT.position + 40;
                    final float edgeLimit = minValue <= limit ? limit : Float.NEGATIVE_INFINITY;
                    final float refPoint = LEFT.position;
                    result = Math.max(minValue, Math.max(edgeLimit,
                            (minValue - refPoint) / aspectRatio <= 40
                                    ? aspectRatio * 40 + refPoint : Float.NEGATIVE_INFINITY));
                }
                position = result;
                break;
            }
            case BOTTOM: {
                float result = maxRect.bottom;
                // Mirror of TOP, measured inward from maxRect.bottom; max keeps the edge at least
                // 40 below TOP.
                if (!(result - maxValue < distanceToRef)) {
                    final float limit = TOP.position + 40;
                    final float edgeLimit = maxValue <= limit ? limit : Float.NEGATIVE_INFINITY;
                    final float refPoint = TOP.position;
                    result = Math.max(maxValue, Math.max(
                            (maxValue - refPoint) * aspectRatio <= 40
                                    ? 40 / aspectRatio + refPoint : Float.NEGATIVE_INFINITY,
                            edgeLimit));
                }
                position = result;
                break;
            }
        }
    }

    /**
     * Measures the inward distance from the matching side of bound; an edge already past that side
     * gives a negative distance and so also counts as near. The default branch cannot be reached
     * with four constants, but the method needs it to return on every path.
     */
    public boolean isNearEdge(Rect bound, float distanceToRef) {
        switch (this) {
            case LEFT:
                return position - bound.left < distanceToRef;
            case RIGHT:
                return bound.right - position < distanceToRef;
            case TOP:
                return position - bound.top < distanceToRef;
            case BOTTOM:
                return bound.bottom - position < distanceToRef;
            default:
                return false;
        }
    }

    /**
     * Takes a snapshot of all four positions, then replaces only this edge's position with what
     * AdStateHolder computes from the other three and aspectRatio; this edge's old value is not
     * used.
     */
    public void computeFromEdges(float aspectRatio) {
        final float leftPos = LEFT.position;
        final float topPos = TOP.position;
        final float rightPos = RIGHT.position;
        final float bottomPos = BOTTOM.position;

        switch (this) {
            case LEFT:
                position = AdStateHolder.calculateLeft(topPos, rightPos, bottomPos, aspectRatio);
                break;
            case RIGHT:
                position = AdStateHolder.calculateRight(leftPos, topPos, bottomPos, aspectRatio);
                break;
            case BOTTOM:
                position = AdStateHolder.calculateBottom(leftPos, topPos, rightPos, aspectRatio);
                break;
            case TOP:
                position = AdStateHolder.calculateTop(leftPos, rightPos, bottomPos, aspectRatio);
                break;
        }
    }

    /**
     * Adds a signed amount, so a negative offset moves toward smaller coordinates.
     */
    public void offset(float offset) {
        position = position + offset;
    }

    // Moves edgeAfterSnap onto rect, derives this edge from the aspect ratio and
    // reports whether the result leaves rect; true for combinations not checked.
    public boolean canSnapTo(Edge edgeAfterSnap, Rect rect, final float aspectRatio) {
        final float after = edgeAfterSnap.position;
        // How far edgeAfterSnap would travel to reach its matching side of rect, e.g. TOP at 20
        // with rect.top 0 gives -20. No position is written anywhere in this method, so the snap
        // is only simulated.
        final float differences = (edgeAfterSnap == Edge.LEFT ? rect.left
                : edgeAfterSnap == Edge.TOP ? rect.top
                        : edgeAfterSnap == Edge.RIGHT ? rect.right
                                : edgeAfterSnap == Edge.BOTTOM ? rect.bottom : after)
                - after;

        // Each tested case pairs this edge with a perpendicular one. The edge opposite
        // edgeAfterSnap shifts the same amount in the other direction, this edge is derived
        // through AdStateHolder, and isOutside judges the result. Continuing the example, with
        // BOTTOM at 80 the simulated bottom is 100 and the top is 0.
        switch (this) {
            case LEFT: {
                if (edgeAfterSnap.equals(TOP)) {
                    final float top = rect.top;
                    final float bottom = BOTTOM.position - differences;
                    final float right = RIGHT.position;
                    return isOutside(top, AdStateHolder.calculateLeft(top, right, bottom, aspectRatio),
                            bottom, right, rect);
                }
                if (edgeAfterSnap.equals(BOTTOM)) {
                    final float bottom = rect.bottom;
                    final float top = TOP.position - differences;
                    final float right = RIGHT.position;
                    return isOutside(top, AdStateHolder.calculateLeft(top, right, bottom, aspectRatio),
                            bottom, right, rect);
                }
                break;
            }
            case TOP: {
                if (edgeAfterSnap.equals(LEFT)) {
                    final float left = rect.left;
                    final float right = RIGHT.position - differences;
                    final float bottom = BOTTOM.position;
                    return isOutside(AdStateHolder.calculateTop(left, right, bottom, aspectRatio),
                            left, bottom, right, rect);
                }
                if (edgeAfterSnap.equals(RIGHT)) {
                    final float right = rect.right;
                    final float left = LEFT.position - differences;
                    final float bottom = BOTTOM.position;
                    return isOutside(AdStateHolder.calculateTop(left, right, bottom, aspectRatio),
                            left, bottom, right, rect);
                }
                break;
            }
            case RIGHT: {
                if (edgeAfterSnap.equals(TOP)) {
                    final float top = rect.top;
                    final float bottom = BOTTOM.position - differences;
                    final float left = LEFT.position;
                    return isOutside(top, left, bottom,
                            AdStateHolder.calculateRight(left, top, bottom, aspectRatio), rect);
                }
                if (edgeAfterSnap.equals(BOTTOM)) {
                    final float bottom = rect.bottom;
                    final float top = TOP.position - differences;
                    final float left = LEFT.position;
                    return isOutside(top, left, bottom,
                            AdStateHolder.calculateRight(left, top, bottom, aspectRatio), rect);
                }
                break;
            }
            case BOTTOM: {
                if (edgeAfterSnap.equals(LEFT)) {
                    final float left = rect.left;
                    final float right = RIGHT.position - differences;
                    final float top = TOP.position;
                    return isOutside(top, left,
                            AdStateHolder.calculateBottom(left, top, right, aspectRatio), right, rect);
                }
                if (edgeAfterSnap.equals(RIGHT)) {
                    final float right = rect.right;
                    final float left = LEFT.position - differences;
                    final float top = TOP.position;
                    return isOutside(top, left,
                            AdStateHolder.calculateBottom(left, top, right, aspectRatio), right, rect);
                }
                break;
            }
        }
        return true;
    }

}
