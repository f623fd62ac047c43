/*
 * Empties the image picker's selection. It clears the shared selected paths, refreshes both the
 * selected strip and the image grid, and resets the count label to 0. When nothing is selected, it
 * only shows a toast.
 */
package garteto.listener2;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.ImageSelectionActivity;

public class ClearImagesClickListener implements View.OnClickListener
{
    public final ImageSelectionActivity activity;

    public ClearImagesClickListener(ImageSelectionActivity activity)
    {
        this.activity = activity;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View v)
    {
        if (activity.selectedPaths != null && activity.selectedPaths.size() > 0) {
            activity.selectedPaths.clear();
            activity.selectedAdapter.notifyDataSetChanged();
            // Relies on gridAdapter being set, which AlbumClickListener does once an album with
            // images is opened.
            activity.gridAdapter.notifyDataSetChanged();
            // The count is kept apart from the list size, so it is reset by hand to match the
            // empty list.
            activity.selectedCount = 0;
            activity.selectedCountText.setText(String.format("%d", activity.selectedCount));
            return;
        }
        Toast.makeText(activity, activity.getResources().getString(R.string.no_img_clear), Toast.LENGTH_LONG).show();
    }
}
