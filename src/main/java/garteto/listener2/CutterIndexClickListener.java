package garteto.listener2;

import android.view.View;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioCutterActivity;

/**
 * Stores the tapped row index in the activity and notifies the parent adapter of the change.
 */
public class CutterIndexClickListener implements View.OnClickListener {
    public final int index;
    public final AudioCutterActivity.BitrateAdapter parent;

    public CutterIndexClickListener(AudioCutterActivity.BitrateAdapter parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        parent.activity.selectedBitrate = index;
        parent.notifyDataSetChanged();
    }
}
