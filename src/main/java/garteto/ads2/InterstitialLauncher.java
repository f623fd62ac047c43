/*
 * Runnable that sets ActivityHolder's ad type to 2 and then starts GameADzoneActivity from the
 * held activity.
 */
package garteto.ads2;

import android.content.Intent;

import com.sdk.gameadzone.GameADzoneActivity;

public class InterstitialLauncher implements Runnable {
    public InterstitialLauncher(InterstitialAdLoader interstitialAdLoader) {
    }

    @Override
    public void run() {
        ActivityHolder.getInstance().adType = 2;
        Intent intent = new Intent(ActivityHolder.getInstance().activity, GameADzoneActivity.class);
        ActivityHolder.getInstance().activity.startActivity(intent);
    }
}
