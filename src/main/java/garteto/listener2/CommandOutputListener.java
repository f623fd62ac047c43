/*
 * Receives status log entries from a running split command on behalf of SplitExecutionActivity,
 * holding that activity so the callback can reach its tag.
 */
package garteto.listener2;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SplitExecutionActivity;

import garteto.command.LogEntry;
import garteto.command.StatusLogListener;

public class CommandOutputListener implements StatusLogListener
{
    public final SplitExecutionActivity activity;

    public CommandOutputListener(SplitExecutionActivity ctx)
    {
        activity = ctx;
    }

    @Override
    public void onStatusUpdate(LogEntry log) {
        String str = activity.TAG;
        log.toString();
    }
}
