/*
 * Runs after the save helper reports where the result should go. It builds an FFmpeg-style
 * argument list that scales two selected tracks by their stored volumes, mixes them into one
 * stream and writes a temporary MP3, then opens the execution screen with those arguments. The
 * volumes, mix mode and format indices are read from the activity's fields when the callback
 * fires, so the values set earlier by the sliders and options are the ones used.
 */
package garteto.listener2;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.ExecutionActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SelectedMixAudioListActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.scopeFileHelper.SaveAudioFileHelper;

import garteto.audioload.MediaUtils;
import garteto.model.AudioItem;

public class MixAudioSaveCallback implements SaveAudioFileHelper.AudioSaveListener {

    public final SelectedMixAudioListActivity activity;
    public final File outputDir;
    public final String title;
    public final String videoName;

    public MixAudioSaveCallback(SelectedMixAudioListActivity activity,
                                File outputDir,
                                String title,
                                String videoName) {
        this.activity = activity;
        this.outputDir = outputDir;
        this.title = title;
        this.videoName = videoName;
    }

    @Override
    public void onResult(boolean shouldDisplayRewardInterstitial, String path, String filenameResult, Uri uri) {
        // Nothing happens unless the helper passes true: on false the method returns without
        // starting the execution screen or closing the mix dialog.
        if (!shouldDisplayRewardInterstitial) {
            return;
        }
        // The temporary output always has the same name inside the output directory, so each mix
        // writes over the last one; the -y flag below lets the tool overwrite it without asking.
        String outputFileTemp = outputDir + "/temp.mp3";

        buildLameFinalMix(
                activity,
                activity.selectedAudios,
                title,
                outputFileTemp,
                videoName,
                uri,
                path
        );

        // The dialog is closed only after the execution screen has been launched, and only while
        // the activity is not finishing and the dialog exists and is showing.
        if (!activity.isFinishing() && activity.mixDialog != null && activity.mixDialog.isShowing()) {
            activity.mixDialog.dismiss();
        }
    }

    private void buildLameFinalMix(SelectedMixAudioListActivity activity,
                                   ArrayList<AudioItem> audioList,
                                   String titleForConvert,
                                   String tempOutputFile,
                                   String videoName,
                                   Uri outputUri,
                                   String filePath) {

        // The list must hold at least two entries; with fewer, get(1) throws
        // IndexOutOfBoundsException. Entries after the second are ignored.
        String inputfile  = audioList.get(0).path;
        String inputfile1 = audioList.get(1).path;

        // The volumes are fractions stored by the seek bar listeners when a drag ends, for example
        // progress 75 becomes 0.75.
        float trackA = activity.track1Volume;
        float trackB = activity.track2Volume;
        String mixMode = activity.mixMode;
        int bitrateIndex = activity.bitrateIndex;
        int sampleIndex = activity.sampleRateIndex;

        List<String> commandList = new LinkedList<>();

        commandList.add("-y");

        // Inputs
        commandList.add("-i");
        commandList.add(inputfile);
        commandList.add("-i");
        commandList.add(inputfile1);

        // FILTER COMPLEX: volume + amix
        String filterTrack1 = "[0:a]volume=" + trackA + "[a0];";
        String filterTrack2 = "[1:a]volume=" + trackB + "[a1];";
        // Worked example: volumes 0.5 and 1.0 with mode longest give
        // [0:a]volume=0.5[a0];[1:a]volume=1.0[a1];[a0][a1]amix=inputs=2:duration=longest:dropout_transition=0[aout].
        String mixFilter = "[a0][a1]amix=inputs=2:duration=" + mixMode + ":dropout_transition=0[aout]";

        String fullFilter = filterTrack1 + filterTrack2 + mixFilter;

        commandList.add("-filter_complex");
        commandList.add(fullFilter);

        // Output audio mapping
        commandList.add("-map");
        // Mapping the labeled filter output makes the mixed stream the only audio written to the
        // file.
        commandList.add("[aout]");

        // Sample rate
        commandList.add("-ar");
        // Both indices select entries from shared choice arrays, so they must lie within those
        // arrays' bounds. The bitrate gets a k suffix, so an entry such as 128 becomes 128k.
        commandList.add(MediaUtils.sampleRates[sampleIndex]);

        // Bitrate
        commandList.add("-b:a");
        commandList.add(MediaUtils.bitrateChoices[bitrateIndex] + "k");

        // Preset
        commandList.add("-preset");
        commandList.add("ultrafast");

        commandList.add(tempOutputFile);

        Intent intent = new Intent(activity, ExecutionActivity.class);
        intent.putExtra("outputUri", outputUri);
        intent.putExtra("tempOutputFile", tempOutputFile);
        intent.putExtra("filepath", filePath);
        intent.putExtra("titleForConvert", titleForConvert);
        // The arguments travel as a String array, together with the temporary file and the uri and
        // path from the save helper; the two flags mark the run as an audio mix.
        intent.putExtra("command", commandList.toArray(new String[0]));
        intent.putExtra("duration", activity.mixDuration);
        intent.putExtra("new_videoName", videoName);
        intent.putExtra("isAudioMix", true);
        intent.putExtra("isAudio", true);

        activity.startActivity(intent);
    }
}
