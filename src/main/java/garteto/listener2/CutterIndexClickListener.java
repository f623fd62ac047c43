package garteto.listener2;

import android.view.View;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioCutterActivity;

/**
 * Stores the tapped row index in the activity and notifies the parent's listener of the change.
 */
public class CutterIndexClickListener implements View.OnClickListener {
    public final int index;
    public final AudioCutterActivity.SelectionParent parent;

    public CutterIndexClickListener(AudioCutterActivity.SelectionParent parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        parent.activity.selectedIndex = index;
        parent.listener.notifyChanged();
    }
}
