package garteto.listener2;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.CompositeActivity;

import garteto.itemtouch.DragItemTouchHelper;

public class CompositeSwipeCallback extends DragItemTouchHelper.ItemTouchCallback {

    public final CompositeActivity activity;

    public CompositeSwipeCallback(CompositeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.e from, RecyclerView.e to) {
        int fromPos = from.goto_();
        int toPos = to.goto_();

        // Both positions are checked against imagePaths. If either is out of range, a toast is
        // shown and the move is rejected.
        if (fromPos < 0 || fromPos >= activity.imagePaths.size() ||
            toPos < 0 || toPos >= activity.imagePaths.size()) {

            Toast.makeText(activity, "Error Swapping Videos", Toast.LENGTH_SHORT).show();
            return false;
        }

        Collections.swap(activity.imagePaths, fromPos, toPos);
        // The list is swapped before the adapter listener is told, so it works from data that is
        // already reordered.
        activity.adapter.listener.onItemMoved(fromPos, toPos);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.e viewHolder, int direction) {}

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.e viewHolder) {
        // Drag flags up, down, start and end; no swipe
        return 3342336;
    }
}
