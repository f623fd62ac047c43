/*
 * Opens the app's store page from the rating prompt on ExecutionActivity and then closes that
 * prompt. The shown flag is saved first with commit, so the prompt counts as handled even if
 * nothing opens. The market scheme is tried first; if starting it throws, the web page is tried,
 * and a second failure is only logged.
 */
package garteto.listener2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.App;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.ExecutionActivity;

public class RateAppClickListener implements View.OnClickListener
{
    public final ExecutionActivity activity;

    public RateAppClickListener(ExecutionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        App.preferencesEditor.putBoolean("ratepopupshown", true).commit();
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker")));
        } catch (Exception e2) {
            e2.printStackTrace();
            try {
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("" + "http://play.google.com/store/apps/details?id=valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker")));
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        // The prompt is dismissed whichever link opened, but only while it is still showing.
        if (this.activity.reviewDialog != null && this.activity.reviewDialog.isShowing()) {
            this.activity.reviewDialog.dismiss();
        }
    }
}
