/*
 * Reacts when a split command finishes. The result's state and return code are read on the calling
 * thread, and the UI work then runs on the activity's main thread. Success hands over to
 * SplitExecutionActivity.onSplitComplete, and return code 255 shows a cancel toast. Any other
 * failure deletes both temporary output files if they exist, hides the two wait texts and shows a
 * failure toast.
 */
package garteto.listener2;

import android.view.View;
import android.widget.Toast;

import java.io.File;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.SplitExecutionActivity;

import garteto.command.ReturnCode;
import garteto.command.CommandResult;
import garteto.command.CommandState;
import garteto.command.CommandListener;

public class CommandResultListener implements CommandListener
{
    public final SplitExecutionActivity activity;

    public CommandResultListener(SplitExecutionActivity ctx)
    {
        activity = ctx;
    }

    @Override
    public void onCommandComplete(final CommandResult completedExecution) {
        final CommandState rcs = completedExecution.getState();
        final ReturnCode rc = completedExecution.getReturnCode();

        // Toasts and view changes must run on the UI thread, while the command callback may arrive
        // on another thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rc.isSuccess()) {
                    SplitExecutionActivity.onSplitComplete(activity);
                } else if (rc.value == 255) {
                    // 255 is the return code of a cancelled command
                    Toast.makeText(activity, "Command execution cancelled", Toast.LENGTH_SHORT).show();
                    String.format("Command failed with state %s and rc %s.%s", rcs, rc, completedExecution.getOutput());
                } else {
                    String.format("Command failed with state %s and rc %s.%s", completedExecution.getState(), completedExecution.getReturnCode(), completedExecution.getOutput());
                    // Temporary files are removed only on a real failure; a cancelled run leaves
                    // them and the wait texts as they are.
                    if (activity.tempOutputFile1 != null) {
                        File tmpFile1 = new File(activity.tempOutputFile1);
                        if (tmpFile1.exists()) {
                            tmpFile1.delete();
                        }
                    }
                    if (activity.tempOutputFile2 != null) {
                        File tmpFile2 = new File(activity.tempOutputFile2);
                        if (tmpFile2.exists()) {
                            tmpFile2.delete();
                        }
                    }
                    // Hiding both wait texts returns the screen to its idle look before the
                    // failure toast appears.
                    activity.waitText1.setVisibility(View.GONE);
                    activity.waitText2.setVisibility(View.GONE);
                    Toast.makeText(activity, "Audio Splitting Failed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
