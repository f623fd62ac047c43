package garteto.listener2;

import android.view.View;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioCutterActivity;

import garteto.audioload.MediaUtils;

/**
 * On tap, stores the chosen format label, its file extension and its index, then notifies the
 * parent's listener.
 */
public class FormatClickListener implements View.OnClickListener {
    public final int index;
    public final AudioCutterActivity.FormatParent parent;

    public FormatClickListener(AudioCutterActivity.FormatParent parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        parent.activity.selectedFormatLabel = MediaUtils.formatNames[index];
        // Names are tested by substring in this order, so a label containing two names gets the
        // first match. If no name matches, outputExtension keeps its previous value.
        if (MediaUtils.formatNames[index].contains("MP3")) {
            parent.activity.outputExtension = "mp3";
        } else if (MediaUtils.formatNames[index].contains("AAC")) {
            parent.activity.outputExtension = "m4a";
        } else if (MediaUtils.formatNames[index].contains("WAV")) {
            parent.activity.outputExtension = "wav";
        } else if (MediaUtils.formatNames[index].contains("OGG")) {
            parent.activity.outputExtension = "ogg";
        } else if (MediaUtils.formatNames[index].contains("WMA")) {
            parent.activity.outputExtension = "wma";
        } else if (MediaUtils.formatNames[index].contains("FLAC")) {
            parent.activity.outputExtension = "flac";
        }
        parent.activity.selectedFormatIndex = index;
        parent.listener.notifyChanged();
    }
}
