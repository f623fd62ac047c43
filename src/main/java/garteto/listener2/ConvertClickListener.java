/*
 * Checks the image picker's selection before the slideshow flow and packs the selected paths into
 * a bundle for CompositeActivity. The checks run in a fixed order and the first match wins: an
 * empty count, a gallery of only one image (which also closes the picker), a single selection, and
 * finally a non-empty path list.
 */
package garteto.listener2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.CompositeActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.ImageSelectionActivity;


/**
 * Checks the selection and opens the screen that puts the images in order for the slideshow.
 */
public class ConvertClickListener implements View.OnClickListener
{
    public final ImageSelectionActivity activity;

    public ConvertClickListener(ImageSelectionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The count is read from the label's text rather than from selectedCount, so the label
        // must be kept in step by the clear and remove listeners.
        if (activity.selectedCountText.getText().equals("0")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_images), Toast.LENGTH_SHORT).show();
        } else if (activity.maxImageCount == 1) {
            Toast.makeText(activity, "Only One Image Found,will not be Composite", Toast.LENGTH_SHORT).show();
            // With only one image available the picker closes, since a composite needs at least
            // two.
            activity.finish();
        } else if (activity.selectedCountText.getText().equals("1")) {
            Toast.makeText(activity, "Select more Images", Toast.LENGTH_SHORT).show();
        } else if (activity.selectedPaths != null && activity.selectedPaths.size() > 0) {
            try {
                Bundle args = new Bundle();
                // The receiving screen must read the list under "imgList" inside the Bundle stored
                // as the "bundle" extra.
                args.putStringArrayList("imgList", activity.selectedPaths);
                // The images are put in order in CompositeActivity, which then opens the audio
                // dialog that starts the slideshow.
                Intent intent = new Intent(activity, CompositeActivity.class);
                intent.putExtra("bundle", args);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Reached when the count text shows two or more but the path list is null or empty.
            Toast.makeText(activity, "Error getting Image List", Toast.LENGTH_LONG).show();
        }
    }
}
