/*
 * Sets up ItemTouchHelper so rows can be dragged and, outside grid layouts, swiped, and forwards
 * each reorder to a MoveListener. Long-press drag is off, so a drag starts only when other code
 * calls startDrag. During a swipe, the row fades as it moves away. View holders that implement
 * SwipeActionListener are told when a gesture picks them up and when it ends; at the end, full
 * opacity is also restored.
 */
package garteto.audioload;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

public class SwipeMoveCallback extends ItemTouchHelper.Callback {
    public final MoveListener moveListener;

    public interface MoveListener {
        boolean onMove(int from, int to);
    }

    public interface SwipeActionListener {
        void onSelect();
        void onClear();
    }

    public SwipeMoveCallback(MoveListener moveListener) {

        this.moveListener = moveListener;
    }


    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Any layout manager that is not a GridLayoutManager, such as a linear one, falls through
        // to the list flags.
        if  (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // drag up, down, left and right; no swipe
            return 983055;
        }

        // drag up and down; swipe towards start and end
        return 208947;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Rows of different view types never trade places; returning false keeps the dragged row
        // from moving over that target.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        
        // The move is reported as done whatever the listener returns, so the listener is expected
        // to reorder its data and notify the adapter itself.
        moveListener.onMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // a swipe: fade the row out as it moves
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Example: on a row 400 px wide, a dX of -100 gives alpha 1 - 100/400 = 0.75, and
            // alpha reaches 0 at a full-width swipe.
            final float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            // Drags use the default drawing, which translates the row by dX and dY.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only a non-idle state, meaning a drag or swipe has begun, triggers onSelect; the end of
        // a gesture is handled in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof SwipeActionListener) {
            ((SwipeActionListener) viewHolder).onSelect();
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Restores full opacity, because onChildDraw leaves a swiped row's alpha reduced.
        viewHolder.itemView.setAlpha(1f);
        if (viewHolder instanceof SwipeActionListener) {
            ((SwipeActionListener) viewHolder).onClear();
        }
    }
}
