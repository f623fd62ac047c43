/*
 * Runnable that sets ActivityHolder's ad type to 1 and then starts GameADzoneActivity from the
 * held activity.
 */
package garteto.ads2;

import android.content.Intent;

import com.sdk.gameadzone.GameADzoneActivity;

public class GameActivityLauncher implements Runnable {
    @Override
    public void run() {
        ActivityHolder.getInstance().adType = 1;
        Intent intent = new Intent(ActivityHolder.getInstance().activity, GameADzoneActivity.class);
        ActivityHolder.getInstance().activity.startActivity(intent);
    }
}
