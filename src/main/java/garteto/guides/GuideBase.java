/*
 * Base for guides that reposition the shared static Edge values, so every guide moves the same
 * four edges. Each holds two possibly null edges and a mutable EdgePair. layout is each guide's
 * move, and the default layoutEdges clamps each non-null pair edge with ratio 1.
 */
package garteto.guides;

import android.graphics.Rect;

import garteto.snap.Edge;
import garteto.snap.EdgePair;

public abstract class GuideBase
{
    public Edge firstEdge;
    public Edge secondEdge;
    public EdgePair edgePair;
    
    public GuideBase(final Edge firstEdge, final Edge secondEdge) {
        this.firstEdge = firstEdge;
        this.secondEdge = secondEdge;
        this.edgePair = new EdgePair(firstEdge, secondEdge);
    }
    
    public abstract void layout(final float p0, final float p1, final float p2, final Rect p3, final float p4);
    
    public void layoutEdges(final float n, final float n2, final Rect rect, final float n3) {
        final Edge first = this.edgePair.first;
        final Edge second = this.edgePair.second;
        if (first != null) {
            first.clampPosition(n, n2, rect, n3, 1.0f);
        }
        if (second != null) {
            second.clampPosition(n, n2, rect, n3, 1.0f);
        }
    }
}
