/*
 * Closes the splash screen's dialog and continues to the main screen after the splash delay. The
 * delayed open is scheduled before the dismiss, and an exception from either is only logged.
 */
package garteto.listener2;

import android.app.AlertDialog;
import android.view.View;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SplashScreen;

public class DismissAndProceedClickListener implements View.OnClickListener
{
    public final AlertDialog dialog;
    public final SplashScreen screen;

    public DismissAndProceedClickListener(SplashScreen screen, AlertDialog dialog)
    {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        try {
            SplashScreen.openMainDelayed(this.screen);
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
