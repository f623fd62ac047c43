package garteto.listener2;

import java.io.PrintStream;
import java.math.BigDecimal;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.ExecutionActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.BackgroundService;

import garteto.command.ProgressInfo;
import garteto.command.ProgressListener;

/**
 * Converts processed time into a whole percentage of the activity's duration and shows it on the
 * progress bar.
 */
public class ProgressUpdater implements ProgressListener {
    public final ExecutionActivity activity;

    public ProgressUpdater(ExecutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(ProgressInfo info) {
        int progressInSecond = info.processedTime;

        BigDecimal bigDecimal = new BigDecimal(progressInSecond);
        BigDecimal bigDecimal1 = new BigDecimal(100);

        // This rounds half up to a whole number. For example, 4500 processed of a 9000 duration
        // gives 50. A zero duration makes divide throw ArithmeticException.
        final String percent = bigDecimal.multiply(bigDecimal1).divide(new BigDecimal(activity.duration), 0, BigDecimal.ROUND_HALF_UP).toString();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Above 100, processed time has passed the expected duration, and below 0 (FFmpeg
                // reports a negative time while a stream copy starts before the cut), so the bar
                // is left alone and a wait message is shown instead.
                if (Integer.parseInt(percent) >= 0 && Integer.parseInt(percent) <= 100) {
                    PrintStream out = System.out;
                    activity.progressBar.setProgress(Integer.parseInt(percent));
                    // A conversion handed to BackgroundService shows the same value in its
                    // notification; nothing happens while the service has not started.
                    BackgroundService.updateProgress(Integer.parseInt(percent), false, false);
                } else {
                    activity.remainingTimeView.setText("Please wait till finish");
                }

            }
        });
    }
}
