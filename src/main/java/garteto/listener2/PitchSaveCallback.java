package garteto.listener2;

import android.net.Uri;

import java.io.File;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioPitchActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.scopeFileHelper.SaveAudioFileHelper;

/**
 * Handles the result of saving an audio file
 * Updates internal state with the saved file information
 */
public class PitchSaveCallback implements SaveAudioFileHelper.AudioSaveListener {

    public final AudioPitchActivity activity;
    public final File outDir;

    public PitchSaveCallback(AudioPitchActivity activity, File outDir) {
        this.activity = activity;
        this.outDir = outDir;
    }

    @Override
    public void onResult(boolean shouldDisplayRewardInterstitial, String path, String filenameResult, Uri uri) {
        // Store saved output information in activity
        activity.outputUri1 = uri;
        activity.filePath1 = path;
        // This is the same temp.mp3 path the second track's callback builds.
        activity.tempOutputFile1 = outDir + "/" + "temp.mp3";
        activity.isAudioSpeed = true;
    }
}
