package garteto.ffmpeg;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

/**
 * Runs one FFmpeg session on the executor thread, then hands it to its complete listener.
 */
public class FFmpegRunnable implements Runnable {
    public final FFmpegCommand command;

    public FFmpegRunnable(FFmpegCommand command) {
        this.command = command;
    }

    @Override
    public void run() {
        FFmpegKitConfig.ffmpegExecute(command);
        if (command.completeListener != null) {
            try {
                command.completeListener.onCommandComplete(command);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
