package garteto.ads2;

import android.app.Activity;
import android.provider.Settings;

/**
 * Starts the house-ad SDK on the ad activity: reads the device id sent with every ad request and
 * keeps the activity's root view, which marks the SDK as set up. No house-ad server is configured,
 * so every format keeps its "NoUrl" state and loads nothing.
 */
public class WebViewLoader implements Runnable {
    @Override
    public void run() {
        Activity activity = ActivityHolder.getInstance().activity;
        DeviceInfo.deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        ActivityHolder.getInstance().rootView = activity.getWindow().getDecorView();
    }
}
