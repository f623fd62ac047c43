/*
 * Moves all four shared edges together so the box's center lands at (n, n2). On each axis it then
 * snaps to rect: the first edge is tried, and if it is not near, the opposite one is. The snapped
 * amount shifts the other edge on that axis. layout ignores n3 and has no edge pair of its own.
 */
package garteto.guides;

import android.graphics.Rect;

import garteto.snap.Edge;

public class EdgeSnapper extends GuideBase {

    public EdgeSnapper() {
        super(null, null);
    }

    @Override
    public void layout(final float n, final float n2, final float n3, final Rect rect, final float n4) {
        this.layoutEdges(n, n2, rect, n4);
    }
    
    @Override
    public void layoutEdges(final float n, final float n2, final Rect rect, final float n3) {
        final Edge left = Edge.LEFT;
        final Edge top = Edge.TOP;
        final Edge right = Edge.RIGHT;
        final Edge bottom = Edge.BOTTOM;
        final float n4 = (left.position + right.position) / 2.0f;
        final float n5 = (top.position + bottom.position) / 2.0f;
        // For example, left 0 and right 100 give center 50. A pointer at 70 gives offset 20, so
        // the edges become 20 and 120 and the width is kept.
        final float n6 = n - n4;
        final float n7 = n2 - n5;
        left.offset(n6);
        top.offset(n7);
        right.offset(n6);
        bottom.offset(n7);
        if (left.isNearEdge(rect, n3)) {
            right.offset(left.snapToRect(rect));
        }
        else if (right.isNearEdge(rect, n3)) {
            left.offset(right.snapToRect(rect));
        }
        if (top.isNearEdge(rect, n3)) {
            bottom.offset(top.snapToRect(rect));
        }
        else if (bottom.isNearEdge(rect, n3)) {
            top.offset(bottom.snapToRect(rect));
        }
    }
}
