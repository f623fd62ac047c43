/*
 * Moves a corner-like pair of shared edges to the point (n, n2). Whichever edge leads is clamped
 * by clampPosition, and the other is derived from the edges with ratio n3. If the derived edge
 * lands near rect, it is snapped and the leader is derived again. The chosen order is written into
 * edgePair, so later layoutEdges calls use it too.
 */
package garteto.guides;

import android.graphics.Rect;

import garteto.snap.Edge;

public class AxisChooser extends GuideBase {
    
    public AxisChooser(final Edge edge, final Edge edge2) {
        super(edge, edge2);
    }
    
    @Override
    public void layout(final float n, final float n2, final float n3, final Rect rect, final float n4) {
        final float position = (this.secondEdge == Edge.LEFT) ? n : Edge.LEFT.position;
        final float position2 = (this.firstEdge == Edge.TOP) ? n2 : Edge.TOP.position;
        final float position3 = (this.secondEdge == Edge.RIGHT) ? n : Edge.RIGHT.position;
        final float position4 = (this.firstEdge == Edge.BOTTOM) ? n2 : Edge.BOTTOM.position;
        // The box uses the pointer for the moving edges and the current positions for the rest. If
        // its width / height exceeds n3, the edge compared with LEFT/RIGHT leads. For example,
        // width 200 and height 100 with n3 = 1 gives 2 > 1.
        if ((position3 - position) / (position4 - position2) > n3) {
            this.edgePair.first = this.secondEdge;
            this.edgePair.second = this.firstEdge;
        }
        else {
            this.edgePair.first = this.firstEdge;
            this.edgePair.second = this.secondEdge;
        }
        final Edge first = this.edgePair.first;
        final Edge second = this.edgePair.second;
        first.clampPosition(n, n2, rect, n4, n3);
        second.computeFromEdges(n3);
        if (second.isNearEdge(rect, n4)) {
            second.snapToRect(rect);
            first.computeFromEdges(n3);
        }
    }
}
