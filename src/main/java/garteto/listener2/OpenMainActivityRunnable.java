/*
 * Starts MainActivity from the splash screen and then finishes the splash, so pressing back on the
 * main screen does not return to it.
 */
package garteto.listener2;

import android.content.Intent;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.MainActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SplashScreen;

public class OpenMainActivityRunnable implements Runnable
{
    public final SplashScreen screen;

    public OpenMainActivityRunnable(SplashScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public void run()
    {
        screen.startActivity(new Intent(screen, MainActivity.class));
        screen.finish();
    }
}
