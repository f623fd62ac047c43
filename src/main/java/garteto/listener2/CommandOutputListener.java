package garteto.listener2;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SplitExecutionActivity;

import garteto.COM6.y;
import garteto.COM6.z;

/**
 * Receives each output log entry from the split command for this activity.
 */
public class CommandOutputListener implements z
{
    public final SplitExecutionActivity activity;

    public CommandOutputListener(SplitExecutionActivity ctx)
    {
        activity = ctx;
    }

    @Override
    public void do__2(y log) {
        String str = activity.TAG;
        log.toString();
    }
}
