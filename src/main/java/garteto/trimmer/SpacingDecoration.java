package garteto.trimmer;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.com8 {
    public int spacing;
    public int spanCount;

    public SpacingDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void case_(Rect outRect, View view, RecyclerView parent, RecyclerView.b state) {
        // Stays -1 when the view has no holder, which falls through to zero offsets.
        int position = -1;
        RecyclerView.e viewHolder = RecyclerView.transient_(view);
        if (viewHolder != null) {
            position = viewHolder.else_();
        }

        // Only the first item gets leading space; middle items get none.
        if (position == 0) {
            outRect.left = spacing;
            outRect.right = 0;
        } else if (spanCount > 10 && position == spanCount - 1) {
            outRect.left = 0;
            outRect.right = spacing;
        } else {
            outRect.left = 0;
            outRect.right = 0;
        }
    }
}
