package garteto.listener2;

import java.math.BigDecimal;
import java.math.RoundingMode;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SplitExecutionActivity;

import garteto.command.ProgressInfo;
import garteto.command.ProgressListener;

/**
 * Receives progress statistics of the split command.
 */
public class CommandProgressListener implements ProgressListener
{
    public final SplitExecutionActivity activity;

    public CommandProgressListener(SplitExecutionActivity ctx)
    {
        activity = ctx;
    }

    @Override
    public void onProgress(ProgressInfo stat) {
        // Whole percent of the track's duration processed, rounded half up: 45000 ms of 180 s
        // gives 25. A zero duration throws ArithmeticException.
        new BigDecimal(stat.processedTime).multiply(new BigDecimal(100)).divide(new BigDecimal(activity.duration * 1000L), 0, RoundingMode.HALF_UP).toString();
        String str = activity.TAG;
    }
}
