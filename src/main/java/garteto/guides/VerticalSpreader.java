/*
 * Moves one helper edge and then keeps the box's height equal to width / n3 by spreading top and
 * bottom evenly about their center. If a stretched side lands near rect and the helper cannot snap
 * to it, that side is snapped, the other shifts back, and the helper is derived again with n3.
 */
package garteto.guides;

import android.graphics.Rect;

import garteto.snap.Edge;

public class VerticalSpreader extends GuideBase {
    
    public Edge helper;
    
    public VerticalSpreader(final Edge helper) {
        super(null, helper);
        this.helper = helper;
    }
    
    @Override
    public void layout(final float n, final float n2, final float n3, final Rect rect, final float n4) {
        final Edge bottom = Edge.BOTTOM;
        final Edge top = Edge.TOP;
        this.helper.clampPosition(n, n2, rect, n4, n3);
        // Half the height shortfall. For example, width 150 with n3 = 1.5 wants height 100; a
        // height of 80 gives n5 = 10, so top moves −10 and bottom +10.
        final float n5 = ((Edge.RIGHT.position - Edge.LEFT.position) / n3 - (bottom.position - top.position)) / 2.0f;
        top.position -= n5;
        bottom.position += n5;
        if (top.isNearEdge(rect, n4) && !this.helper.canSnapTo(top, rect, n3)) {
            bottom.offset(-top.snapToRect(rect));
            this.helper.computeFromEdges(n3);
        }
        if (bottom.isNearEdge(rect, n4) && !this.helper.canSnapTo(bottom, rect, n3)) {
            top.offset(-bottom.snapToRect(rect));
            this.helper.computeFromEdges(n3);
        }
    }
}
