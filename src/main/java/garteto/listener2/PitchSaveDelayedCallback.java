package garteto.listener2;

import android.net.Uri;
import android.os.Handler;

import java.io.File;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioPitchActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.scopeFileHelper.SaveAudioFileHelper;

/**
 * Handles the result of saving the second audio file
 * Starts the next step once the first result is stored, or after a delay
 */
public class PitchSaveDelayedCallback implements SaveAudioFileHelper.AudioSaveListener {

    public final AudioPitchActivity activity;
    public final File outDir;
    public final String title;

    public PitchSaveDelayedCallback(AudioPitchActivity activity, File outDir, String title) {
        this.activity = activity;
        this.outDir = outDir;
        this.title = title;
    }

    @Override
    public void onResult(boolean shouldDisplayRewardInterstitial, String path, String filenameResult, Uri uri) {
        // Store saved output for second track
        activity.outputUri2 = uri;
        activity.filePath2 = path;
        // Both save callbacks point at the same temp.mp3 under outDir.
        activity.tempOutputFile2 = outDir + "/" + "temp.mp3";

        // If the first result is already stored, continue immediately
        if (activity.isAudioSpeed) {
            AudioPitchActivity.startSplitActivity(activity, title, outDir);
        } else {
            // Otherwise, wait a short delay before continuing
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AudioPitchActivity.startSplitActivity(activity, title, outDir);
                }
            }, 1000L);
        }
    }
}
