/*
 * Records the orientation chosen in a radio group on ConvertNameDialog. The vertical button sets
 * isPortrait to true and the horizontal button sets it to false; any other checked id leaves it
 * unchanged.
 */
package garteto.audiotrim;

import android.widget.RadioGroup;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

public class OrientationChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final ConvertNameDialog owner;

    public OrientationChangeListener(ConvertNameDialog owner1) {
        owner = owner1;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radioVertical) {
            owner.isPortrait = true;
        } else if (checkedId == R.id.radioHorizontal) {
            owner.isPortrait = false;
        }

    }
}
