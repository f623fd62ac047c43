package garteto.listener2;

import java.math.BigDecimal;
import java.math.RoundingMode;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SplitExecutionActivity;

import garteto.COM6.i0;
import garteto.COM6.j0;

/**
 * Receives progress statistics of the split command.
 */
public class CommandProgressListener implements j0
{
    public final SplitExecutionActivity activity;

    public CommandProgressListener(SplitExecutionActivity ctx)
    {
        activity = ctx;
    }

    @Override
    public void do__2(i0 stat) {
        // Whole percent, rounded half up: 512 of 2048 gives 25. A zero audioSize1 throws
        // ArithmeticException.
        new BigDecimal(stat.case_).multiply(new BigDecimal(100)).divide(new BigDecimal(activity.audioSize1), 0, RoundingMode.HALF_UP).toString();
        String str = activity.TAG;
    }
}
