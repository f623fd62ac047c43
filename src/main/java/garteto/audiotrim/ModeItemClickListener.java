/*
 * Handles a tap on one resolution row of the trim dialog, storing the chosen resolution and its
 * index.
 */
package garteto.audiotrim;

import android.view.View;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

public class ModeItemClickListener implements View.OnClickListener {
    public final VideoTrimDialog.ResolutionAdapter outer;
    public final int position;

    public ModeItemClickListener(VideoTrimDialog.ResolutionAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Row 0 keeps whichever mode is active. Any other row switches the radio group and the
        // flags to stable mode, since fast mode always uses row 0.
        if (position == 0) {
            outer.dialog.resolution = outer.dialog.resolutionList.get(position);
        } else {
            outer.dialog.radioGroup.check(R.id.stable_radio);
            outer.dialog.fastMode = false;
            outer.dialog.stableMode = true;
            outer.dialog.resolution = outer.dialog.resolutionList.get(position);
        }

        outer.dialog.selectedResolution = position;
        outer.notifyDataSetChanged();

    }

}
