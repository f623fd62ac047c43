/*
 * Keeps the fast and stable mode flags of the trim dialog in step with its radio group.
 */
package garteto.audiotrim;

import android.widget.RadioGroup;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

public class ModeCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final VideoTrimDialog owner;

    public ModeCheckListener(VideoTrimDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Fast mode forces the first resolution, and the list is refreshed so its rows rebind
        // against selectedResolution 0; stable mode keeps the current resolution.
        if (checkedId == R.id.fast_radio) {
            owner.fastMode = true;
            owner.stableMode = false;
            owner.resolution = owner.resolutionList.get(0);
            owner.selectedResolution = 0;
            owner.recyResolution.getAdapter().notifyDataSetChanged();
        } else if (checkedId == R.id.stable_radio) {
            owner.fastMode = false;
            owner.stableMode = true;
        }
    }
}
