/*
 * When the trim dialog is dismissed, releases the activity's trim player if one exists and clears
 * the activity's dialog reference.
 */
package garteto.listener2;

import android.content.DialogInterface;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioListActivity;

public class AudioListDismissListener implements DialogInterface.OnDismissListener
{
    public final AudioListActivity activity;

    public AudioListDismissListener(AudioListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        if (activity.trimPlayer != null) {
            activity.releaseTrimPlayer();
        }
        // Cleared even when no player was made, so the activity never keeps a dismissed dialog.
        activity.trimDialog = null;
    }
}
