/*
 * Moves one helper edge and then keeps the box's width equal to height × n3 by spreading left and
 * right evenly about their center. If a widened side lands near rect and the helper cannot snap to
 * it, that side is snapped, the other shifts back, and the helper is derived again with n3.
 */
package garteto.guides;

import android.graphics.Rect;

import garteto.snap.Edge;

public class HorizontalSpreader extends GuideBase {
    
    public Edge helper;
    
    public HorizontalSpreader(final Edge helper) {
        super(helper, null);
        this.helper = helper;
    }
    
    @Override
    public void layout(final float n, final float n2, final float n3, final Rect rect, final float n4) {
        final Edge right = Edge.RIGHT;
        final Edge left = Edge.LEFT;
        this.helper.clampPosition(n, n2, rect, n4, n3);
        // Half the width shortfall. For example, height 100 with n3 = 1.5 wants width 150; a width
        // of 120 gives n5 = 15, so left moves −15 and right +15.
        final float n5 = ((Edge.BOTTOM.position - Edge.TOP.position) * n3 - (right.position - left.position)) / 2.0f;
        left.position -= n5;
        right.position += n5;
        if (left.isNearEdge(rect, n4) && !this.helper.canSnapTo(left, rect, n3)) {
            right.offset(-left.snapToRect(rect));
            this.helper.computeFromEdges(n3);
        }
        if (right.isNearEdge(rect, n4) && !this.helper.canSnapTo(right, rect, n3)) {
            left.offset(-right.snapToRect(rect));
            this.helper.computeFromEdges(n3);
        }
    }
}
