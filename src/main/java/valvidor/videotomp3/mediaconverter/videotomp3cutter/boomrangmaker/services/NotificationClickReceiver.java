package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.BackgroundService;

import garteto.audioload.MediaUtils;

/**
 * Receives the buttons of BackgroundService's notification: play the finished output, delete it,
 * or cancel the running conversion and delete its output.
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (MediaUtils.openNotificationAction.equals(action)) {
            BackgroundService.openOutputFile();
        } else if (MediaUtils.deleteNotificationAction.equals(action)) {
            // updateProgress sleeps before its last update, so it runs off the main thread.
            new Thread(() -> BackgroundService.updateProgress(100, true, false)).start();
        } else if (MediaUtils.deleteWithFfmpegAction.equals(action)) {
            FFmpegKitConfig.nativeFFmpegCancel(0L);
            new Thread(() -> BackgroundService.updateProgress(0, true, true)).start();
        }
    }
}
