/*
 * Stand-in for com.etiennelawlor.discreteslider.library.ui.DiscreteSlider (lawloretienne
 * discreteslider 0.0.9, served only as a pre-AndroidX support-library build): a slider with
 * tickMarkCount positions that reports the chosen position. Only the members the app calls.
 */
package com.etiennelawlor.discreteslider.library.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class DiscreteSlider extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    public interface OnDiscreteSliderChangeListener {
        void onPositionChanged(int position);
    }

    private int tickMarkCount;
    private float tickMarkRadius;
    private OnDiscreteSliderChangeListener listener;

    public DiscreteSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is fixed at 8 dp and no layout attributes are read; the library takes tick
        // count, radius and position from the layout.
        tickMarkRadius = 8 * context.getResources().getDisplayMetrics().density;
        setOnSeekBarChangeListener(this);
    }

    public void setOnDiscreteSliderChangeListener(OnDiscreteSliderChangeListener listener) {
        this.listener = listener;
    }

    public void setTickMarkCount(int tickMarkCount) {
        this.tickMarkCount = tickMarkCount;
        setMax(tickMarkCount - 1);
    }

    public int getTickMarkCount() {
        return tickMarkCount;
    }

    public float getTickMarkRadius() {
        return tickMarkRadius;
    }

    public void setPosition(int position) {
        setProgress(position);
    }

    public int getPosition() {
        return getProgress();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (listener != null) {
            listener.onPositionChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
