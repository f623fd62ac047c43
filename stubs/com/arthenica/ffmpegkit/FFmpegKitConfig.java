/*
 * Stand-in for FFmpegKit's com.arthenica.ffmpegkit.FFmpegKitConfig and its native library, which
 * can't load on the JVM. Only the members the app calls: each session's argument list goes to
 * Debian's ffmpeg / ffprobe binaries (real work on real files). Progress comes from ffmpeg's own
 * -progress output, log lines from its stderr; the return code is the exit code, 255 on cancel;
 * cancel kills the process.
 */
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import garteto.command.CommandResult;
import garteto.command.CommandState;
import garteto.command.LogEntry;
import garteto.command.ProgressInfo;
import garteto.command.ReturnCode;
import garteto.ffmpeg.FFmpegCommand;
import garteto.probe.MediaInformationSession;

public class FFmpegKitConfig {
    public static final ExecutorService asyncExecutorService = Executors.newFixedThreadPool(10);
    public static final List<CommandResult> sessions = Collections.synchronizedList(new ArrayList<>());
    static final Map<Long, Process> running = new ConcurrentHashMap<>();
    static final Set<Long> cancelled = ConcurrentHashMap.newKeySet();

    /**
     * Sessions pile up here without limit and a duplicate is added again; FFmpegKit's own
     * addSession skips a session already added and keeps a bounded history (10 by default),
     * dropping the oldest.
     */
    public static void addSession(CommandResult session) {
        sessions.add(session);
    }

    /** Runs the session's arguments with ffmpeg and stores its return code. */
    public static void ffmpegExecute(FFmpegCommand session) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-hide_banner", "-nostats", "-progress", "pipe:1"));
        command.addAll(Arrays.asList(session.arguments));
        session.complete(new ReturnCode(run(session, command, true)));
    }

    /** Runs the session's arguments with ffprobe; its stdout becomes the session output. */
    public static void ffprobeExecute(MediaInformationSession session) {
        List<String> command = new ArrayList<>(Collections.singletonList("ffprobe"));
        command.addAll(Arrays.asList(session.arguments));
        session.complete(new ReturnCode(run(session, command, false)));
    }

    /** Cancels the given session, or every running one for id 0. */
    public static void nativeFFmpegCancel(long sessionId) {
        for (Map.Entry<Long, Process> entry : running.entrySet()) {
            if (sessionId == 0L || entry.getKey() == sessionId) {
                cancelled.add(entry.getKey());
                entry.getValue().destroy();
            }
        }
    }

    static int run(CommandResult session, List<String> command, boolean ffmpeg) {
        session.state = CommandState.RUNNING;
        Process process;
        try {
            process = new ProcessBuilder(command)
                    .redirectError(ffmpeg ? ProcessBuilder.Redirect.PIPE : ProcessBuilder.Redirect.DISCARD).start();
        } catch (IOException e) {
            session.output.append(e.getMessage());
            return 1;
        }
        running.put(session.sessionId, process);
        Thread stdoutReader = new Thread(() -> readStdout(session, process, ffmpeg));
        stdoutReader.start();
        try {
            if (ffmpeg) {
                BufferedReader err = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                for (String line; (line = err.readLine()) != null; ) {
                    session.output.append(line).append('\n');
                    FFmpegCommand ffmpegCommand = (FFmpegCommand) session;
                    if (ffmpegCommand.logListener != null) {
                        try {
                            ffmpegCommand.logListener.onStatusUpdate(new LogEntry(line));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            int exitCode = process.waitFor();
            stdoutReader.join();
            return cancelled.remove(session.sessionId) ? 255 : exitCode;
        } catch (IOException | InterruptedException e) {
            process.destroy();
            return 255;
        } finally {
            running.remove(session.sessionId);
        }
    }

    /** ffmpeg's -progress blocks become statistics; ffprobe's stdout is the session output. */
    static void readStdout(CommandResult session, Process process, boolean ffmpeg) {
        try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            long timeUs = 0;
            for (String line; (line = out.readLine()) != null; ) {
                if (!ffmpeg) {
                    session.output.append(line).append('\n');
                } else if (line.startsWith("out_time_us=")) {
                    timeUs = parse(line, timeUs);
                } else if (line.startsWith("progress=")) {
                    FFmpegCommand ffmpegCommand = (FFmpegCommand) session;
                    if (ffmpegCommand.progressListener != null) {
                        try {
                            ffmpegCommand.progressListener.onProgress(new ProgressInfo((int) (timeUs / 1000)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static long parse(String line, long previous) {
        try {
            return Long.parseLong(line.substring(line.indexOf('=') + 1).trim());
        } catch (NumberFormatException e) {
            return previous;
        }
    }
}
