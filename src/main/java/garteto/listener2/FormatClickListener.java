package garteto.listener2;

import android.view.View;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioCutterActivity;

import garteto.audioload.MediaUtils;

/**
 * On tap, stores the chosen format label, its file extension and its index, then notifies the
 * parent adapter.
 */
public class FormatClickListener implements View.OnClickListener {
    public final int index;
    public final AudioCutterActivity.FormatAdapter parent;

    public FormatClickListener(AudioCutterActivity.FormatAdapter parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        parent.activity.outputFormat = MediaUtils.formatNames[index];
        // Names are tested by substring in this order, so a label containing two names gets the
        // first match. If no name matches, extension keeps its previous value.
        if (MediaUtils.formatNames[index].contains("MP3")) {
            parent.activity.extension = "mp3";
        } else if (MediaUtils.formatNames[index].contains("AAC")) {
            parent.activity.extension = "m4a";
        } else if (MediaUtils.formatNames[index].contains("WAV")) {
            parent.activity.extension = "wav";
        } else if (MediaUtils.formatNames[index].contains("OGG")) {
            parent.activity.extension = "ogg";
        } else if (MediaUtils.formatNames[index].contains("WMA")) {
            parent.activity.extension = "wma";
        } else if (MediaUtils.formatNames[index].contains("FLAC")) {
            parent.activity.extension = "flac";
        }
        parent.activity.selectedFormat = index;
        parent.notifyDataSetChanged();
    }
}
