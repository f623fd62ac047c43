/*
 * Removes one image from the selected strip in the image picker and lowers the selection count
 * shown by one. The row position is fixed when the listener is built.
 */
package garteto.listener2;

import android.annotation.SuppressLint;
import android.view.View;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.ImageSelectionActivity;

public class RemoveImageClickListener implements View.OnClickListener
{
    public final ImageSelectionActivity.SelectedImageAdapter adapter;
    public final int position;

    public RemoveImageClickListener(ImageSelectionActivity.SelectedImageAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View v) {
        if (adapter.selectedPaths != null && adapter.selectedPaths.size() > 0) {
            // A stale position from an earlier binding is ignored unless it still falls inside the
            // list's current size.
            if (position > -1 && position < adapter.selectedPaths.size()) {
                adapter.selectedPaths.remove(position);
                adapter.notifyItemRemoved(position);
                // Rows after the removed one shift down by one, so their positions are rebound.
                adapter.notifyItemRangeChanged(position, adapter.getItemCount());
                ImageSelectionActivity activity = (ImageSelectionActivity) adapter.context;
                // The count is lowered apart from the list, for example from 3 selected to 2, and
                // the label then reads 2.
                int i = activity.selectedCount - 1;
                activity.selectedCount = i;
                activity.selectedCountText.setText(String.format("%d", i));
            }
        }
    }
}
