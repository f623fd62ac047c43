package garteto.probe;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import garteto.command.CommandListener;

/**
 * Probes a media file with FFprobe on the async executor and hands the session, with its media
 * information, to the listener.
 */
public class VideoProber {
    public static MediaInformationSession probe(String path, CommandListener listener) {
        MediaInformationSession session = new MediaInformationSession(new String[]{"-v", "error", "-hide_banner",
                "-print_format", "json", "-show_format", "-show_streams", "-i", path}, listener);
        FFmpegKitConfig.addSession(session);
        FFmpegKitConfig.asyncExecutorService.submit(() -> {
            FFmpegKitConfig.ffprobeExecute(session);
            if (session.getReturnCode().isSuccess()) {
                try {
                    session.mediaInformation = MediaInformation.from(session.getOutput());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (listener != null) {
                listener.onCommandComplete(session);
            }
        });
        return session;
    }
}
