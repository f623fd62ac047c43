/*
 * Runs as a posted task that turns the given text view into the apply button: it shows the
 * apply-pitch label, and from then on each tap calls the activity's save routine. Running it again
 * replaces the listener rather than adding a second one, so one tap still triggers one save.
 */
package garteto.listener2;

import android.view.View;
import android.widget.TextView;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioPitchActivity;

/**
 * Sets the apply-pitch button text and click listener.
 */
public class PitchApplyRunnable implements Runnable {

    public final AudioPitchActivity activity;
    public final TextView textView;

    public PitchApplyRunnable(AudioPitchActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void run() {
        // Set the apply-pitch button label
        textView.setText(activity.getResources().getString(R.string.str_apply_pitch));

        // Attach click listener to save audio
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioPitchActivity.saveAudio(activity);
            }
        });
    }
}
