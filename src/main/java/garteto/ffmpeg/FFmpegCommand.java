package garteto.ffmpeg;

import garteto.command.CommandListener;
import garteto.command.CommandResult;
import garteto.command.ProgressListener;
import garteto.command.StatusLogListener;

/**
 * An FFmpeg session: the argument list and the listeners for its end, its log lines and its
 * progress.
 */
public class FFmpegCommand extends CommandResult {
    public final StatusLogListener logListener;
    public final ProgressListener progressListener;

    public FFmpegCommand(String[] arguments, CommandListener completeListener, StatusLogListener logListener,
                         ProgressListener progressListener) {
        super(arguments, completeListener);
        this.logListener = logListener;
        this.progressListener = progressListener;
    }
}
