/*
 * When the loading dialog on AudioCutterActivity is cancelled, marks the activity inactive and
 * cancelled, closes the dialog if it is still showing and finishes the screen. The flags are set
 * before the finish.
 */
package garteto.listener2;

import android.content.DialogInterface;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioCutterActivity;

public class ProgressCancelListener implements DialogInterface.OnCancelListener
{
    public final AudioCutterActivity activity;

    public ProgressCancelListener(AudioCutterActivity activity)
    {
        this.activity = activity;
    }

	@Override
    public void onCancel(DialogInterface dialog) {
        activity.isActive = false;
        activity.cancelled = true;
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
            activity.loadingDialog.dismiss();
        activity.finish();
    }
}
