package garteto.listener2;

import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.CompositeActivity;


public class CompositeSwipeCallback extends ItemTouchHelper.Callback {

    public final CompositeActivity activity;

    public CompositeSwipeCallback(CompositeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int fromPos = from.getAdapterPosition();
        int toPos = to.getAdapterPosition();

        // Both positions are checked against imagePaths. If either is out of range, a toast is
        // shown and the move is rejected.
        if (fromPos < 0 || fromPos >= activity.imagePaths.size() ||
            toPos < 0 || toPos >= activity.imagePaths.size()) {

            Toast.makeText(activity, "Error Swapping Videos", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The entry is moved the way notifyItemMoved moves the grid's cell (the cells between
        // shift by one), before the adapter listener is told.
        activity.imagePaths.add(toPos, activity.imagePaths.remove(fromPos));
        activity.adapter.notifyItemMoved(fromPos, toPos);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {}

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags up, down, start and end; no swipe
        return 3342336;
    }
}
