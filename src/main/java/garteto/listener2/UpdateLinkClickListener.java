/*
 * Opens the update link from the splash screen's update dialog and closes the dialog. With a
 * non-empty link the view intent is started and the splash finishes; with an empty link only the
 * dialog closes. A failure to start the intent is logged, and the dialog still closes because the
 * inner catch comes before the dismiss.
 */
package garteto.listener2;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SplashScreen;

public class UpdateLinkClickListener implements View.OnClickListener
{
    public final String url;
    public final SplashScreen screen;
    public final AlertDialog dialog;

    public UpdateLinkClickListener(SplashScreen screen, String url, AlertDialog dialog)
    {
        this.screen = screen;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        try {
            try {
                if (!this.url.isEmpty()) {
                    Uri uri = Uri.parse(this.url);
                    this.screen.startActivity(new Intent("android.intent.action.VIEW", uri));
                    this.screen.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
