package garteto.listener2;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.ImageSelectionActivity;

import garteto.audiotrim.SlideShowAudioDialog;

/**
 * Checks the selection and opens the audio dialog that starts the slideshow.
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
        // These checks read the counter label, not the list, so the label must match
        // selectedCount.
        if (activity.selectedCountText.getText().equals("0")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_images), Toast.LENGTH_SHORT).show();
        } else if (activity.maxImageCount == 1) {
            Toast.makeText(activity, "Only One Image Found,will not be Composite", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else if (activity.selectedCountText.getText().equals("1")) {
            Toast.makeText(activity, "Select more Images", Toast.LENGTH_SHORT).show();
        } else if (activity.selectedPaths != null && activity.selectedPaths.size() > 0) {
            try {
                SlideShowAudioDialog toAudioDialogFragment = new SlideShowAudioDialog();
                Bundle args = new Bundle();
                args.putStringArrayList("imgList", activity.selectedPaths);
                // three seconds per image, in milliseconds
                args.putInt("duration", activity.selectedPaths.size() * 3 * 1000);
                args.putInt("animDuration", 2);
                args.putBoolean("slideShowVideo", true);
                toAudioDialogFragment.activity = activity;
                toAudioDialogFragment.n(args);
                toAudioDialogFragment.z(activity.import_(), "pickAudioOrConvertDialog");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity, "Error getting Image List", Toast.LENGTH_LONG).show();
        }
    }
}
