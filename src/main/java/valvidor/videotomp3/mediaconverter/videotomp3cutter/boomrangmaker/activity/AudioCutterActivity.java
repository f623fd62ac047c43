/*
 * Lets the user pick a start and end point on an audio file's waveform, preview that range with a
 * MediaPlayer, and hand an ffmpeg-style argument list to ExecutionActivity to export the cut.
 * onCreate resolves the path from the intent's content Uri and uses the file extension to choose
 * the waveform: CustomWaveformView with FormatChecker data, or WaveformRegular with SoundData
 * data. It then starts the background loader and player threads and builds the views. Frame
 * indices double as horizontal pixel offsets at the current zoom, and the active waveform view
 * converts them to seconds or milliseconds. refreshDisplay redraws the view, animates scrolling
 * and positions the markers, while updateRunnable copies the marker times into the text fields
 * every 100 ms. Saving runs saveTrimmedAudio, then SaveAudioFileHelper, then launchExecution.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.rallelio.waveformandroid.waveform.view.MarkerView;

import java.io.File;
import java.io.FileInputStream;
import java.util.LinkedList;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.App;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.scopeFileHelper.SaveAudioFileHelper;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.waveClasses.CustomWaveformView;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.waveClasses.WaveformRegular;

import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.ActionBar;
import garteto.util.StringUtils;
import garteto.audioload.AdHelper;
import garteto.audioload.MediaPathResolver;
import garteto.audioload.MediaUtils;
import garteto.audio.SoundData;
import androidx.core.content.PermissionChecker;
import garteto.soundfile.FormatChecker;
import garteto.listener2.AudioCutterCallback;
import garteto.listener2.AudioDataLoadThread;
import garteto.listener2.AudioPlayerPreparer;
import garteto.listener2.CutterIndexClickListener;
import garteto.listener2.CutterProgressListener;
import garteto.listener2.FormatClickListener;
import garteto.listener2.ProgressCancelListener;
import garteto.audiotrim.AdvancedTrimFragment;

/**
 * Receives callbacks from both waveform view types, from the two MarkerViews and from the advanced
 * trim dialog. Only one waveform field is in use at a time, chosen by useCustomWaveform, and every
 * frame conversion goes through that view.
 */
public class AudioCutterActivity extends AppCompatActivity implements CustomWaveformView.Listener, MarkerView.MarkerListener, AdvancedTrimFragment.OnAdvancedTrimListener, WaveformRegular.Listener {

    /**
     * Last frames that updateRunnable wrote into the start and end text fields. Setting them to -1
     * forces a rewrite on the next tick, because a frame is never negative.
     */
    public int lastStartValue;
    public int lastEndValue;
    /**
     * File built from audioPath, used when the preview player reloads its data source.
     */
    public File audioFile;
    public AlertDialog dialog;

    public EditText fileNameEdit;
    /**
     * Index into MediaUtils.formatNames that FormatAdapter highlights.
     */
    public int selectedFormat;
    /**
     * Length of the selection in milliseconds, computed in saveTrimmedAudio and sent to the export
     * screen as "duration".
     */
    public int selectedDuration;
    /**
     * While true, refreshDisplay does no fling or ease scrolling and setScrollTarget ignores new
     * targets.
     */
    public boolean isDragging;
    /**
     * Finger x and scroll offset at drag start. onDragMove measures the finger displacement from
     * these to compute the new scroll offset.
     */
    public float dragStartX;
    public int dragStartOffset;
    /**
     * Time the drag began. onDragEnd treats a touch shorter than 300 ms as a tap.
     */
    public long dragStartTime;
    /**
     * Fling speed. Each refreshDisplay call scrolls by a thirtieth of it and then moves it 80
     * closer to zero.
     */
    public int flingVelocity;
    public RecyclerView bitrateList;
    /**
     * Selection bounds in whole seconds, truncated from the frames. They become the -ss and -to
     * values of the export command.
     */
    public int startPosition;
    public int endPosition;
    /**
     * Self-reposting poll that mirrors startFrame and endFrame into the text fields every 100 ms,
     * until onDestroy removes it from the handler.
     */
    public Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            // A field that has focus is skipped so the user's typing is not overwritten. The
            // unfocused case also keeps these setText calls from feeding back through textWatcher,
            // which only reads a focused field.
            if (startFrame != lastStartValue && !startTimeText.hasFocus()) {
                String frameTime = formatFrameTime(startFrame);
                startTimeText.setText(frameTime);
                lastStartValue = startFrame;
            }
            if (endFrame != lastEndValue && !endTimeText.hasFocus()) {
                String frameTimeEnd = formatFrameTime(endFrame);
                endTimeText.setText(frameTimeEnd);
                lastEndValue = endFrame;
            }
            // Reposting at the end keeps the loop alive even when neither field changed.
            handler.postDelayed(updateRunnable, 100);
        }
    };
    /**
     * Set true just before loading starts and cleared first thing in onDestroy.
     */
    public boolean isActive;
    public String audioPath;
    public String title;
    public String artist;
    /**
     * Gain from the advanced dialog. launchExecution sends 0 as 1.0.
     */
    public float volume;
    public String extension;
    /**
     * Preview state as this class tracks it. playFromPosition sets it and stopPlayback clears it,
     * and it decides whether a play press starts or stops playback.
     */
    public boolean isPlaying;
    /**
     * Format name taken from MediaUtils.formatNames. It picks the MIME subtype in saveTrimmedAudio
     * and the codec in launchExecution.
     */
    public String outputFormat;
    public ProgressDialog loadingDialog;
    public long loadStartTime;
    /**
     * When true, updateViewWidth skips the refresh that lets scrollOffset catch up with
     * targetScroll.
     */
    public boolean needsScroll;
    /**
     * Marker times in seconds, written by MarkerView while a marker is dragged.
     */
    public double startTime, endTime;
    /**
     * Null until a player is assigned. playFromPosition returns at once while it is null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * startFrame and endFrame are the selection in frames. startMillis and endMillis bound the
     * current preview segment on the file's timeline.
     */
    public int startFrame, endFrame, startMillis, endMillis;
    /**
     * Milliseconds to add to the player's position to get the position in the whole file. It is
     * nonzero only when the player was loaded with a byte range that begins at startMillis.
     */
    public int playbackOffset;
    /**
     * Background threads that onDestroy joins before it releases the player and the data.
     */
    public Thread loadThread;
    public Handler handler;
    public Thread decodeThread;
    public CustomWaveformView customWaveform;
    public WaveformRegular regularWaveform;
    /**
     * Measured width of the waveform view. Its half is subtracted so that a frame lands in the
     * middle of the screen.
     */
    public int viewWidth;
    /**
     * Index into MediaUtils.bitrateLabels and qualityValues, default 2. Indices up to 5 export
     * with -b:a and higher ones with -q:a.
     */
    public int selectedBitrate;
    /**
     * Track the markers' current alpha so refreshDisplay hides or re-shows each marker only on a
     * change.
     */
    public boolean startMarkerVisible;
    public boolean endMarkerVisible;
    public MarkerView startMarker, endMarker;
    /**
     * Decoded data for WaveformRegular. customSoundFile holds the data for CustomWaveformView, and
     * at most one of them is expected to be set.
     */
    public SoundData soundFile;
    public FormatChecker customSoundFile;
    /**
     * Set in onCreate from the file extension. It picks the layout, the waveform class and the
     * conversion calls everywhere.
     */
    public boolean useCustomWaveform;
    public TextView startTimeText, endTimeText, infoText;
    /**
     * The fade positions round-trip through the advanced dialog. The half widths are pixel offsets
     * (11 dp and 12 dp) that align each marker's graphic with its frame.
     */
    public int fadeInPosition, fadeOutPosition, touchStartPos, touchEndPos,
            startMarkerHalfWidth, endMarkerHalfWidth;
    public float density;
    public boolean cancelled;
    public int volumeProgress;
    public int fadeInDuration;
    public int fadeOutDuration;
    public Thread finishThread;
    public ImageView advancedButton;
    public ActionBar actionBarHelper;
    public Toolbar toolbar;
    public LinearLayout rootLayout;
    /**
     * Text of the info row. It is kept in a field so that setupLayout can put it back after a
     * rebuild.
     */
    public String infoString;
    /**
     * Frame count at the current zoom. It is the upper bound for clampFrame, setScrollTarget and
     * fling scrolling, and it stays 0 until data is attached.
     */
    public int totalFrames;
    /**
     * scrollOffset is the frame at the left edge of the view. targetScroll is where the ease
     * animation in refreshDisplay is heading.
     */
    public int scrollOffset;
    public int targetScroll;
    public ImageButton playButton, rewindButton, forwardButton;
    public SaveAudioFileHelper saveHelper;
    public Uri contentUri;
    public RecyclerView formatList;

    /**
     * Defaults before onCreate: full volume (100), no fades, and bitrate index 2.
     */
    public AudioCutterActivity() {
        infoString = "";
        useCustomWaveform = false;
        selectedBitrate = 2;
        volumeProgress = 100;
        fadeInPosition = 0;
        fadeOutPosition = 0;
    }

    /**
     * Inflates the layout for the chosen waveform type, looks up every view and wires its
     * listeners. It runs from onCreate and again from onConfigurationChanged, so all state it
     * needs must live in fields and not in the old views.
     */
    public final void setupLayout() {
        if (useCustomWaveform) {
            setContentView(R.layout.activity_audio_trimmer_custom);
        } else {
            setContentView(R.layout.activity_audio_trimmer);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Marker offsets scale with density. At density 2 the half widths become 22 and 24 pixels.
        density = displayMetrics.density;
        startMarkerHalfWidth = (int) (11 * density);
        endMarkerHalfWidth = (int) (12 * density);
        startTimeText = findViewById(R.id.starttext);
        // Both fields share one watcher, which decides by focus which marker an edit moves.
        startTimeText.addTextChangedListener(textWatcher);
        endTimeText = findViewById(R.id.endtext);
        endTimeText.addTextChangedListener(textWatcher);

        FrameLayout ad_container = findViewById(R.id.adFrameLayout);
        AdHelper.showBanner(this, ad_container);

        advancedButton = findViewById(R.id.btn_audio_trim_advanced);
        advancedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback is paused first so audio does not keep running behind the dialog.
                MediaPlayer player = mediaPlayer;
                if (player != null && player.isPlaying()) {
                    mediaPlayer.pause();
                    stopPlayback();
                }
                AdvancedTrimFragment fragment = new AdvancedTrimFragment();
                Bundle dialogArguments = new Bundle();
                // The dialog opens with the current fades and volume. Confirmed values come back
                // through onAdvancedTrimConfirmed.
                fragment.setArguments(dialogArguments);
                dialogArguments.putInt("fadeInPos", fadeInPosition);
                dialogArguments.putInt("fadeOutPos", fadeOutPosition);
                dialogArguments.putInt("volumeProgress", volumeProgress);
                fragment.show(getSupportFragmentManager(), "audioTrimAdvanceDialog");
            }
        });

        playButton = findViewById(R.id.play);
        playButton.setOnClickListener(playClickListener);
        rewindButton = findViewById(R.id.rew);
        rewindButton.setOnClickListener(rewindClickListener);
        forwardButton = findViewById(R.id.ffwd);
        forwardButton.setOnClickListener(forwardClickListener);

        TextView markStartButton = findViewById(R.id.mark_start);
        markStartButton.setOnClickListener(markStartClickListener);
        TextView markEndButton = findViewById(R.id.mark_end);
        markEndButton.setOnClickListener(markEndClickListener);

        // Called only after playButton is found, because updatePlayButton changes its icon.
        updatePlayButton();
        if (useCustomWaveform) {
            customWaveform = findViewById(R.id.waveform);
            customWaveform.setListener(this);
            customWaveform.setSegments(null);
        } else {
            regularWaveform = findViewById(R.id.waveform);
            regularWaveform.setListener(this);
            regularWaveform.setSegments(null);

        }
        infoText = findViewById(R.id.info);
        infoText.setText(infoString);

        // Reset before data is re-attached. The -1 values make updateRunnable rewrite both fields
        // against the new views.
        totalFrames = 0;
        lastStartValue = -1;
        lastEndValue = -1;
        // After a rebuild, for example on a configuration change, data that was already decoded is
        // attached to the new view. totalFrames is then read back from that view.
        if (customSoundFile != null && !(customWaveform.soundFile != null)) {
            customWaveform.setSoundFile(customSoundFile);
            customWaveform.setDensity(density);
            totalFrames = customWaveform.getNumFrames();
        } else if (soundFile != null && !(regularWaveform.soundFile != null)) {
            regularWaveform.setSoundFile(soundFile);
            regularWaveform.setDensity(density);
            totalFrames = regularWaveform.getNumFrames();
        }

        startMarker = findViewById(R.id.startmarker);
        startMarker.setListener(this);
        startMarker.setImageAlpha(255);
        startMarker.setFocusable(true);
        startMarker.setFocusableInTouchMode(true);
        startMarkerVisible = true;

        endMarker = findViewById(R.id.endmarker);
        endMarker.setListener(this);
        startMarker.setImageAlpha(255);
        endMarker.setFocusable(true);
        endMarker.setFocusableInTouchMode(true);
        endMarkerVisible = true;
        // Places the markers for the current frames and scroll, because the new views start
        // without layout params.
        refreshDisplay();
    }

    public View.OnClickListener playClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Toggles the preview: when playing it stops, otherwise it plays from the start
            // marker.
            playFromPosition(startFrame);
        }
    };

    public View.OnClickListener rewindClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // During playback, jumps back 5 s on the file timeline, but not before startMillis,
            // then converts back to the player timeline. Example: player at 12000, offset 0, start
            // 10000 gives 7000, clamped to 10000.
            if (isPlaying) {
                int pos = mediaPlayer.getCurrentPosition() + playbackOffset - 5000;
                if (pos < startMillis) {
                    pos = startMillis;
                }
                mediaPlayer.seekTo(pos - playbackOffset);
                return;
            }
            // When not playing, moves the start marker back by getSeekStep seconds, clamped to 0.
            // For a four-minute file that is 5 s.
            if (useCustomWaveform) {
                startFrame = clampFrame(startFrame - customWaveform.secondsToFrames(getSeekStep()));
            } else {
                startFrame = clampFrame(startFrame - regularWaveform.secondsToFrames(getSeekStep()));
            }
            refreshDisplay();
            // Focuses the start marker and scrolls so that it is centred after the move.
            startMarker.requestFocus();
            focusMarker(startMarker);
        }
    };

    public View.OnClickListener forwardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (isPlaying) {
                // Forward counterpart of rewind: 5 s ahead, capped at endMillis.
                int pos = mediaPlayer.getCurrentPosition() + playbackOffset + 5000;
                if (pos > endMillis) {
                    pos = endMillis;
                }
                mediaPlayer.seekTo(pos - playbackOffset);
                return;
            }
            if (useCustomWaveform) {
                // Moves the start marker, not the end marker, forward by the seek step, clamped to
                // totalFrames.
                startFrame = clampFrame(startFrame + customWaveform.secondsToFrames(getSeekStep()));
            } else {
                startFrame = clampFrame(startFrame + regularWaveform.secondsToFrames(getSeekStep()));
            }
            refreshDisplay();
            startMarker.requestFocus();
            focusMarker(startMarker);
        }
    };

    public View.OnClickListener markStartClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Acts only during playback and sets the start marker to the current position on the
            // file timeline.
            if (isPlaying) {
                if (useCustomWaveform) {
                    startFrame = customWaveform.millisToFrames(mediaPlayer.getCurrentPosition() + playbackOffset);
                } else {
                    startFrame = regularWaveform.millisToFrames(mediaPlayer.getCurrentPosition() + playbackOffset);
                }
                refreshDisplay();
            }
        }
    };

    public View.OnClickListener markEndClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Sets the end marker at the playing position and then stops the preview.
            if (isPlaying) {
                if (useCustomWaveform) {
                    endFrame = customWaveform.millisToFrames(mediaPlayer.getCurrentPosition() + playbackOffset);
                } else {
                    endFrame = regularWaveform.millisToFrames(mediaPlayer.getCurrentPosition() + playbackOffset);
                }
                refreshDisplay();
                stopPlayback();
            }
        }
    };
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only a focused field counts as user input. Text is parsed as decimal seconds and
            // converted to frames.
            if (startTimeText.hasFocus()) {
                // The fields display formatTime's whole:hundredths form, which parseDouble
                // rejects. Only a plain decimal the user types, such as 12.5, moves a marker;
                // anything that fails to parse, including an empty field, keeps the previous
                // frame.
                try {
                    if (useCustomWaveform) {
                        startFrame = customWaveform.secondsToFrames(Double.parseDouble(startTimeText.getText().toString()));
                    } else {
                        startFrame = regularWaveform.secondsToFrames(Double.parseDouble(startTimeText.getText().toString()));
                    }
                    refreshDisplay();
                } catch (NumberFormatException numberFormatException) {
                }
            }
            if (endTimeText.hasFocus()) {
                try {
                    if (useCustomWaveform) {
                        endFrame = customWaveform.secondsToFrames(Double.parseDouble(endTimeText.getText().toString()));
                    } else {
                        endFrame = regularWaveform.secondsToFrames(Double.parseDouble(endTimeText.getText().toString()));
                    }
                    refreshDisplay();
                } catch (NumberFormatException numberFormatException) {
                }
            }

        }
    };

    /**
     * Synchronized with stopPlayback and refreshDisplay because playback state is also changed
     * from completion callbacks and posted refreshes. A call while playing only stops playback.
     */
    public synchronized void playFromPosition(int pos) {
        if (isPlaying) {
            stopPlayback();
            return;
        }

        if (mediaPlayer == null) {
            return;
        }

        try {
            // The segment starts at pos, and its end depends on where pos lies. Before the
            // selection it plays up to the start marker, after it to the end of the file, inside
            // it to the end marker. With start 100 and end 400, a tap at 50 plays frames 50 to
            // 100.
            if (useCustomWaveform) {
                startMillis = customWaveform.framesToMillis(pos);

                if (pos < startFrame) {
                    endMillis = customWaveform.framesToMillis(startFrame);
                } else if (pos > endFrame) {
                    endMillis = customWaveform.framesToMillis(totalFrames);
                } else {
                    endMillis = customWaveform.framesToMillis(endFrame);
                }
            } else {
                startMillis = regularWaveform.framesToMillis(pos);

                if (pos < startFrame) {
                    endMillis = regularWaveform.framesToMillis(startFrame);
                } else if (pos > endFrame) {
                    endMillis = regularWaveform.framesToMillis(totalFrames);
                } else {
                    endMillis = regularWaveform.framesToMillis(endFrame);
                }
            }

            // Zero means the player timeline equals the file timeline. It is raised only if the
            // byte-range reload below succeeds.
            playbackOffset = 0;
            if (useCustomWaveform) {
                customWaveform.setPlaybackSeconds(startMillis * 0.001d);
                customWaveform.setPlaybackSeconds(endMillis * 0.001d);
            } else {
                regularWaveform.setPlaybackSeconds(startMillis * 0.001d);
                regularWaveform.setPlaybackSeconds(endMillis * 0.001d);
            }

            // Byte range handed to the player; only set when no sound file is loaded
            int fileSize;
            int fi = -1;
            if (soundFile != null) {
                fileSize = -1;
            } else if (customSoundFile == null) {
                fileSize = 0;
                fi = 0;
            } else {
                fileSize = -1;
            }

            // Taken only when neither sound data object is set.
            if (fi >= 0 && fileSize >= 0) {
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    FileInputStream inputstream = new FileInputStream(audioFile.getAbsolutePath());
                    try {
                        mediaPlayer.setDataSource(inputstream.getFD(), (long) fi, (long) (fileSize - fi));
                        mediaPlayer.prepare();
                    } finally {
                        inputstream.close();
                    }
                    // The ranged source begins at startMillis, so that time is added back to
                    // player positions.
                    playbackOffset = startMillis;
                } catch (Exception e) {
                    // If the ranged load fails, the whole file is loaded and the offset is
                    // cleared.
                    mediaPlayer.reset();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDataSource(audioFile.getAbsolutePath());
                    mediaPlayer.prepare();
                    playbackOffset = 0;
                }
            }

            // When the player reaches the end of its data, the preview state and play button are
            // reset.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    onPlaybackCompleted(AudioCutterActivity.this);
                }
            });

            isPlaying = true;
            // A player holding the whole file must be moved to the segment start. A ranged player
            // already begins there.
            if (playbackOffset == 0) {
                mediaPlayer.seekTo(startMillis);
            }
            mediaPlayer.start();
            refreshDisplay();
            updatePlayButton();
        } catch (Exception ex) {
        }
    }

    /**
     * Static forwarders used from callbacks and posted runnables.
     */
    public static void onPlaybackCompleted(AudioCutterActivity audioCutterEditor) {
        audioCutterEditor.stopPlayback();
    }

    public static void refreshDisplayAsync(AudioCutterActivity audioCutterEditor) {
        audioCutterEditor.refreshDisplay();
    }

    /**
     * Blocks the calling thread until the given thread ends. Null or finished threads are skipped,
     * and an interrupt simply ends the wait.
     */
    public final void joinThread(Thread thread) {
        if (thread != null && thread.isAlive()) {
            try {
                thread.join();
            } catch (InterruptedException ex) {
            }
        }
    }

    /**
     * Default selection: from 0 to 15 s when the file is longer than 14 s, else the whole file.
     * For a 14.5 s file the 15 s frame lies past totalFrames, so callers clamp endFrame
     * afterwards.
     */
    public final void resetRange() {
        if (useCustomWaveform) {
            startFrame = customWaveform.secondsToFrames(0.0d);
            if (customWaveform.framesToSeconds(totalFrames) > 14.0d) {
                endFrame = customWaveform.secondsToFrames(15.0d);
            } else {
                endFrame = totalFrames;
            }
        } else {
            startFrame = regularWaveform.secondsToFrames(0.0d);
            if (regularWaveform.framesToSeconds(totalFrames) > 14.0d) {
                endFrame = regularWaveform.secondsToFrames(15.0d);
            } else {
                endFrame = totalFrames;
            }
        }
    }


    /**
     * Converts the selection to milliseconds and to whole seconds. Truncation means a selection
     * inside one second, such as 3.2 s to 3.9 s, gives 3 and 3 and is rejected with a toast.
     */
    public final void saveTrimmedAudio() {
        if (useCustomWaveform) {
            try {
                selectedDuration = customWaveform.framesToMillis(endFrame - startFrame);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Audio can not be Trim", Toast.LENGTH_SHORT).show();
                return;
            }

            startPosition = (int) customWaveform.framesToSeconds(startFrame);
            endPosition = (int) customWaveform.framesToSeconds(endFrame);
        } else {
            try {
                selectedDuration = regularWaveform.framesToMillis(endFrame - startFrame);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Audio can not be Trim", Toast.LENGTH_SHORT).show();
                return;
            }
            startPosition = (int) regularWaveform.framesToSeconds(startFrame);
            endPosition = (int) regularWaveform.framesToSeconds(endFrame);
        }
        if (startPosition < endPosition){
        // Time-stamped base name, reused for the MediaStore entry and the display name.
        String filename = StringUtils.buildFileName("audio_cutter_", MediaUtils.currentTimeStamp());
        String mimeType;
        // MIME subtype passed to the save helper; anything unrecognised falls to aac.
        if (outputFormat.equalsIgnoreCase("MP3") || outputFormat.equalsIgnoreCase("wav")) {
            mimeType = "mpeg";
        } else if (outputFormat.equalsIgnoreCase("ogg")) {
            mimeType = "ogg";
        } else if (outputFormat.equalsIgnoreCase("flac")) {
            mimeType = "flac";
        } else {
            mimeType = "aac";
        }
        String album = MediaUtils.audioCutterTitle;
        String fileName = StringUtils.newBuilder(filename, ".").append(extension).toString();
        // Working directory in the app's external cache. The export command writes
        // temp.<extension> there.
        File output = new File(StringUtils.appendAll(new StringBuilder(), App.externalCachePath, "/Audio"));
        if (!output.exists()) {
            output.mkdirs();
        }
        // The export starts only after the helper reports success and returns the destination Uri
        // and path.
        saveHelper.saveAudio(filename,extension, mimeType, album, (success, tempFilePath, videoName, outputUri) -> {
            if (success) {
                launchExecution(output + "/temp." + extension, outputUri, tempFilePath, filename, fileName);
            }
        });
    } else {
            Toast.makeText(this, "Start and End position can not be same",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Sets the scroll target that centres the marker, then refreshes after 100 ms so the ease
     * animation can start.
     */
    public void focusMarker(MarkerView marker) {
        needsScroll = false;
        if (marker == startMarker) {
            setScrollTarget(startFrame - (viewWidth / 2));
        } else {
            setScrollTarget(endFrame - (viewWidth / 2));
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshDisplayAsync(AudioCutterActivity.this);
            }
        }, 100);
    }

    /**
     * Centres the view on the start marker and redraws.
     */
    public final void centerOnStart() {
        setScrollTarget(startFrame - (viewWidth / 2));
        refreshDisplay();
    }


    /**
     * Centres the view on the end marker and redraws.
     */
    public final void centerOnEnd() {
        setScrollTarget(endFrame - (viewWidth / 2));
        refreshDisplay();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.audio_cutter_menu, menu);
        return true;
    }

    /**
     * Stores the dialog's choices. launchExecution builds the filter from them, and the next
     * dialog is prefilled with them.
     */
    @Override
    public void onAdvancedTrimConfirmed(int fadeInDuration, int fadeOutDuration, int fadeInPosition, int fadeOutPosition, float volume, int volumeProgress) {
        // Store the received values
        this.fadeInDuration = fadeInDuration;
        this.fadeOutDuration = fadeOutDuration;
        this.fadeInPosition = fadeInPosition;
        this.fadeOutPosition = fadeOutPosition;
        this.volume = volume;
        this.volumeProgress = volumeProgress;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate so vector resources inflate through the compat path.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        super.onCreate(savedInstanceState);
        saveHelper = new SaveAudioFileHelper(this);
        mediaPlayer = null;
        isPlaying = false;
        dialog = null;
        loadingDialog = null;
        loadThread = null;
        decodeThread = null;
        finishThread = null;

        // When a bundle is present, the path read from it is replaced by the one resolved from
        // contentUri, so the resolved path is the one used.
        if (getIntent().getBundleExtra("bundle") != null) {
            contentUri = (Uri) getIntent().getParcelableExtra("contentUri");
            Bundle bundleExtra = getIntent().getBundleExtra("bundle");
            if (bundleExtra != null) {
                audioPath = bundleExtra.getString("path");
                title = bundleExtra.getString("title");
                artist = bundleExtra.getString("artist");
            }
            audioPath = MediaPathResolver.resolvePath(this, contentUri);
        }
        // Without a path there is nothing to load, so the screen closes.
        if (audioPath==null){
            Toast.makeText(this, "Error Getting Audio Path", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Text after the last dot. A path with no dot yields the whole path, which matches no
        // format.
        String fileExtension = audioPath.substring(audioPath.lastIndexOf(".") + 1);
        // These extensions use CustomWaveformView and FormatChecker; every other extension uses
        // WaveformRegular and SoundData.
        useCustomWaveform = (fileExtension.equalsIgnoreCase("flac") || fileExtension.equalsIgnoreCase("ogg") || fileExtension.equalsIgnoreCase("oga") || fileExtension.equalsIgnoreCase("wav")) || fileExtension.equalsIgnoreCase("aac");
        soundFile = null;
        customSoundFile = null;
        needsScroll = false;
        handler = new Handler();
        if (soundFile != null && customSoundFile != null) {
            reloadAudio();
        } else if (audioPath == null) {
            Toast.makeText(this, "Error getting Audio", Toast.LENGTH_SHORT).show();
            finish();
            return;
        } else {
            // Main load path: set the title, show a cancelable progress dialog, and start two
            // threads. One prepares the player and one decodes the audio, reporting through the
            // listener or the callback that suits the chosen waveform type; the other is null.
            audioFile = new File(audioPath);
            String artistName;
            String artistNameWithDash = title;
            artistName = artist;
            // The title becomes "title - artist" only when an artist is present.
            if (artistName != null && artistName.length() > 0) {
                artistNameWithDash = StringUtils.newBuilder(artistNameWithDash, " - ").append(artist).toString();
            }
            setTitle(artistNameWithDash);
            loadStartTime = System.currentTimeMillis();
            isActive = true;
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            loadingDialog.setTitle(R.string.progress_dialog_loading);
            loadingDialog.setCancelable(true);
            loadingDialog.setOnCancelListener(new ProgressCancelListener(this));
            loadingDialog.show();
            AudioCutterCallback audioCutterCallback = null;
            CutterProgressListener audioCutterProgressListener = null;
            if (useCustomWaveform) {
                audioCutterCallback = new AudioCutterCallback(this);
            } else {
                audioCutterProgressListener = new CutterProgressListener(this);
            }
            final CutterProgressListener listener = audioCutterProgressListener;
            final AudioCutterCallback callback = audioCutterCallback;
            new AudioPlayerPreparer(AudioCutterActivity.this).start();
            new AudioDataLoadThread(AudioCutterActivity.this, listener, callback).start();
        }
        // Runs before loading ends, so the views start empty and the frame count is 0.
        setupLayout();
        toolbar = findViewById(R.id.toolbar_audio_trim);
        setSupportActionBar(toolbar);
        actionBarHelper = getSupportActionBar();
        if (actionBarHelper != null) {
            actionBarHelper.setDisplayHomeAsUpEnabled(true);
            actionBarHelper.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black);
            actionBarHelper.setDisplayShowTitleEnabled(true);
            actionBarHelper.setTitle(MediaUtils.audioCutterTitle);
        }

        rootLayout = findViewById(R.id.linear_root);
        fileNameEdit = findViewById(R.id.et_audio_cutter_Name);
        formatList = findViewById(R.id.recy_format);
        bitrateList = findViewById(R.id.recy_bitrate);

        // Posted so that it runs after the field is attached, filling in a time-stamped default
        // name.
        fileNameEdit.post(new Runnable() {
            @Override
            public void run() {
                String timestamp = MediaUtils.currentTimeStamp();
                String filename = StringUtils.buildFileName("audio_cutter_", timestamp);
                fileNameEdit.setText(filename);
            }
        });

        // Defaults match index 0 of formatNames ("mp3") and bitrate index 2.
        selectedFormat = 0;
        extension = "mp3";
        outputFormat = MediaUtils.formatNames[0];
        StringUtils.setupLayoutManager(RecyclerView.HORIZONTAL, false, formatList);
        formatList.setAdapter(new FormatAdapter());
        selectedBitrate = 2;
        StringUtils.setupLayoutManager(RecyclerView.HORIZONTAL, false, bitrateList);
        bitrateList.setAdapter(new BitrateAdapter());
        // Starts the text-field polling loop.
        handler.postDelayed(updateRunnable, 100);
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the app settings screen: ask again if the permission is still missing and the
        // system will still show its dialog, otherwise save.
        if (requestCode == 111) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionChecker.checkSelfPermission(this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            786);
                }
            } else {
                saveTrimmedAudio();
            }
        }
    }

    // Rebuild the views for the new configuration and restore the zoom level
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // The zoom level is read before setupLayout replaces the waveform view reference, then
        // applied to the new view in the delayed runnable.
        int zoomLevel = useCustomWaveform ? customWaveform.getZoomLevel() : regularWaveform.getZoomLevel();
        super.onConfigurationChanged(configuration);
        setupLayout();
        // After 500 ms the start marker is refocused and centred, and the saved zoom and density
        // are restored on the rebuilt view.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startMarker.requestFocus();
                focusMarker(startMarker);
                if (useCustomWaveform) {
                    customWaveform.setZoomLevel(zoomLevel);
                    customWaveform.setDensity(density);
                } else {
                    regularWaveform.setZoomLevel(zoomLevel);
                    regularWaveform.setDensity(density);
                }
                refreshDisplay();
            }
        }, 500);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The space key toggles the preview from the start marker, like the play button.
        if (keyCode == KeyEvent.KEYCODE_SPACE) {
            playFromPosition(startFrame);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_reset:
                // Reset needs decoded data. It restores the default range, clamps the end, and
                // scrolls back toward the start.
                if (soundFile == null && customSoundFile == null) {
                    Toast.makeText(this, "Error Resetting audio Data", Toast.LENGTH_SHORT).show();
                } else {
                    resetRange();
                    if (endFrame > totalFrames) {
                        endFrame = totalFrames;
                    }
                    targetScroll = 0;
                    refreshDisplay();
                }
                return true;
            case R.id.action_save:
                // The preview is paused first so that it does not play during export.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                // From Q on, saving needs no storage permission. M to P ask for
                // WRITE_EXTERNAL_STORAGE with request code 786, and older versions grant it at
                // install.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveTrimmedAudio();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (PermissionChecker.checkSelfPermission(this,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(
                                new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                786);
                    } else {
                        saveTrimmedAudio();
                    }
                } else {
                    saveTrimmedAudio();
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a grant, saving starts.
        if (requestCode == 786) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveTrimmedAudio();
                return;
            }
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // If the system will still show its dialog, the request is repeated. Otherwise the
                // app's settings screen is opened with request code 111, and onActivityResult
                // re-checks on return.
                if (permissions.length <= 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            786);
                } else {
                    startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.parse("package:valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker")), 111);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.action_save).setVisible(true);
        menu.findItem(R.id.action_reset).setVisible(true);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stops the poll, waits on the UI thread for the worker threads, dismisses the dialogs,
     * releases the player and drops the data and views.
     */
    @Override
    public void onDestroy() {
        isActive = false;
        if (handler != null) {
            handler.removeCallbacks(updateRunnable);
        }
        joinThread(loadThread);
        joinThread(decodeThread);
        joinThread(finishThread);
        loadThread = null;
        decodeThread = null;
        finishThread = null;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        soundFile = null;
        customSoundFile = null;
        customWaveform = null;
        regularWaveform = null;
        super.onDestroy();
    }

    /**
     * Shows pause while playing and play otherwise, with a matching content description.
     */
    public final void updatePlayButton() {
        if (isPlaying) {
            playButton.setImageResource(android.R.drawable.ic_media_pause);
            playButton.setContentDescription(
                    getResources().getText(R.string.stop));
        } else {
            playButton.setImageResource(android.R.drawable.ic_media_play);
            playButton.setContentDescription(
                    getResources().getText(R.string.play));
        }
    }

    /**
     * Pauses instead of stopping, so the prepared player can resume with seekTo and start. A
     * playback value of -1 removes the cursor from the waveform.
     */
    public final synchronized void stopPlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        if (useCustomWaveform) {
            if (customWaveform != null) {
                customWaveform.setPlayback(-1);
            }
        } else if (regularWaveform != null) {
            regularWaveform.setPlayback(-1);
        }
        isPlaying = false;
        updatePlayButton();
    }

    /**
     * Attaches decoded data to the matching view, clears the drag, scroll and fling state, applies
     * the default range, fills the info row and closes the loading dialog.
     */
    public final void reloadAudio() {
        if (customSoundFile != null) {
            customWaveform.setSoundFile(customSoundFile);
            customWaveform.setDensity(density);
            totalFrames = customWaveform.getNumFrames();
        } else if (soundFile != null) {
            regularWaveform.setSoundFile(soundFile);
            regularWaveform.setDensity(density);
            totalFrames = regularWaveform.getNumFrames();
        }
        lastStartValue = -1;
        lastEndValue = -1;
        isDragging = false;
        scrollOffset = 0;
        targetScroll = 0;
        flingVelocity = 0;
        resetRange();
        if (endFrame > totalFrames) {
            endFrame = totalFrames;
        }

        if (useCustomWaveform) {
            try {
                // Describes the format, sample rate, bitrate and length. The length uses
                // formatTime, so 183.25 s reads 183:25.
                infoString = customSoundFile.format + ", "
                        + customSoundFile.sampleRate + " Hz, "
                        + customSoundFile.bitrate + " kbps, "
                        + formatFrameTime(totalFrames) + " "
                        + getResources().getString(R.string.time_seconds);
            } catch (Exception e) {
                // On failure the info row is hidden and infoString keeps its previous value.
                infoText.setVisibility(View.GONE);
            }

        } else {
            try {
                infoString = soundFile.getCodecName() + ", "
                        + soundFile.getSampleRate() + " Hz, "
                        + soundFile.getBitrate() + " kbps, "
                        + formatFrameTime(totalFrames) + " "
                        + getResources().getString(R.string.time_seconds);
            } catch (Exception e) {
                infoText.setVisibility(View.GONE);
            }
        }
        infoText.setText(infoString);

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        refreshDisplay();
    }

    /**
     * Central redraw. It moves the playback cursor, advances the fling or ease scroll one step,
     * pushes the state into the waveform and lays out both markers, doing nothing until a waveform
     * view exists.
     */
    public final synchronized void refreshDisplay() {
        int currentPosition = 0;
        if (customWaveform == null && regularWaveform == null) {
            return;
        }
        // The cursor follows the player and the view keeps it centred. Reaching endMillis stops
        // the preview, which is how playback ends at the end marker when the player holds the
        // whole file.
        if (isPlaying) {
            int posdelay = mediaPlayer.getCurrentPosition() + playbackOffset;
            if (useCustomWaveform) {
                if (customWaveform != null) {
                    currentPosition = customWaveform.millisToFrames(posdelay);
                    customWaveform.setPlayback(currentPosition);
                }
            } else if (regularWaveform != null) {
                currentPosition = regularWaveform.millisToFrames(posdelay);
                regularWaveform.setPlayback(currentPosition);

            }
            setScrollTarget(currentPosition - (viewWidth / 2));
            if (posdelay >= endMillis) {
                stopPlayback();
            }
        }
        if (!isDragging) {
            // Fling step: with velocity 400, calls move 13, 10, 8, 5 and 2 frames while the
            // velocity drops 320, 240, 160, 80, 0.
            if (flingVelocity != 0) {
                int offsetDelta = flingVelocity / 30;
                if (flingVelocity > 80) {
                    flingVelocity -= 80;
                } else if (flingVelocity < -80) {
                    flingVelocity += 80;
                } else {
                    flingVelocity = 0;
                }
                scrollOffset += offsetDelta;
                // Clamps scrollOffset to the range 0 to totalFrames minus half the width, and a
                // fling that hits either bound stops.
                if (scrollOffset + (viewWidth / 2) > totalFrames) {
                    scrollOffset = totalFrames - (viewWidth / 2);
                    flingVelocity = 0;
                }
                if (scrollOffset < 0) {
                    scrollOffset = 0;
                    flingVelocity = 0;
                }
                targetScroll = scrollOffset;
            } else {
                // Eases toward targetScroll by a tenth of the gap, then by single frames within
                // 10. A gap of 55 moves 5, leaving 50; a gap of -55 moves -5.
                int delta = targetScroll - scrollOffset;

                int offsetVelocity;
                if (delta > 10) {
                    offsetVelocity = delta / 10;
                } else if (delta > 0) {
                    offsetVelocity = 1;
                } else if (delta < -10) {
                    offsetVelocity = delta / 10;
                } else if (delta < 0) {
                    offsetVelocity = -1;
                } else {
                    offsetVelocity = 0;
                }

                scrollOffset += offsetVelocity;
            }
        }

        // The view draws from these copied fields, so they must be set before invalidate.
        if (useCustomWaveform) {
            if (customWaveform != null) {
                customWaveform.startFrame = startFrame;
                customWaveform.endFrame = endFrame;
                customWaveform.scrollOffset = scrollOffset;
                customWaveform.invalidate();
            }
        } else {
            try {
                if (regularWaveform != null) {
                    regularWaveform.startFrame = startFrame;
                    regularWaveform.endFrame = endFrame;
                    regularWaveform.scrollOffset = scrollOffset;
                    regularWaveform.invalidate();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Spoken descriptions carry the marker times.
        startMarker.setContentDescription(getResources().getText(R.string.start_marker) + " " + formatFrameTime(startFrame));
        endMarker.setContentDescription(getResources().getText(R.string.end_marker) + " " + formatFrameTime(endFrame));
        // Centres the start marker graphic on its frame. A marker scrolled fully off the left edge
        // is hidden and pinned at x 0.
        int startMarkerX = (startFrame - scrollOffset) - startMarkerHalfWidth;
        if (startMarkerX + startMarker.getWidth() < 0) {
            if (startMarkerVisible) {
                startMarker.setImageAlpha(0);
                startMarkerVisible = false;
            }
            startMarkerX = 0;
        } else {
            if (!startMarkerVisible) {
                // Re-showing is posted to the handler rather than done during layout.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startMarkerVisible = true;
                        startMarker.setImageAlpha(255);
                    }
                }, 0);
            }
        }
        // The end marker's x reuses currentPosition and drops to 0 while the marker is off the
        // left edge.
        int endMarkerX = ((endFrame - scrollOffset) - endMarker.getWidth()) + endMarkerHalfWidth;
        if (endMarkerX + endMarker.getWidth() < 0) {
            if (endMarkerVisible) {
                endMarker.setImageAlpha(0);
                endMarkerVisible = false;
            }
            currentPosition = 0;
        } else {
            if (!endMarkerVisible) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        endMarkerVisible = true;
                        endMarker.setImageAlpha(255);
                    }
                }, 0);
            }
            currentPosition = endMarkerX;
        }
        // Both markers are 35 dp squares. The start marker sits 30 dp from the top, and the end
        // marker sits near the bottom of the waveform view.
        startMarker.setLayoutParams(
                new AbsoluteLayout.LayoutParams(
                        (int) (35 * density),
                        (int) (35 * density),
                        startMarkerX,
                        (int) (30 * density)));

        if (!useCustomWaveform) {
            endMarker.setLayoutParams(
                    new AbsoluteLayout.LayoutParams(
                            (int) (35 * density),
                            (int) (35 * density),
                            currentPosition,
                            this.regularWaveform.getMeasuredHeight() - ((int) (30 * density))));
        } else {
            // The custom layout also subtracts the marker's own height.
            endMarker.setLayoutParams(
                    new AbsoluteLayout.LayoutParams(
                            (int) (35 * density),
                            (int) (35 * density),
                            currentPosition,
                            (this.customWaveform.getMeasuredHeight() - endMarker.getHeight()) - ((int) (density * 30))));
        }
    }

    /**
     * Formats seconds as whole:hundredths, rounding to the nearest hundredth. 3.456 gives "3:46"
     * and 2.996 rounds up to "3:00".
     */
    public final String formatTime(double pixels) {
        int whole = (int) pixels;
        int frac = (int) (((pixels - ((double) whole)) * 100) + 0.5d);
        if (frac >= 100) {
            whole++;
            frac -= 100;
            if (frac < 10) {
                frac *= 10;
            }
        }
        if (frac < 10) {
            return whole + ":0" + frac;
        }
        return whole + ":" + frac;
    }

    /**
     * Records the waveform's width, then refreshes only while something is moving: scroll catching
     * up (unless needsScroll), playback, or a fling. Each call advances one animation step.
     */
    public void updateViewWidth() {
        if (useCustomWaveform) {
            viewWidth = customWaveform.getMeasuredWidth();
        } else {
            viewWidth = regularWaveform.getMeasuredWidth();
        }
        if (targetScroll != scrollOffset && !needsScroll) {
            refreshDisplay();
        } else if (isPlaying) {
            refreshDisplay();
        } else if (flingVelocity != 0) {
            refreshDisplay();
        }
    }

    public void zoomIn() {
        if (useCustomWaveform) {
            customWaveform.zoomIn();
            startFrame = customWaveform.getStart();
            endFrame = customWaveform.getEnd();
            totalFrames = customWaveform.getNumFrames();
            scrollOffset = customWaveform.getOffset();
        } else {
            // At the highest level nothing changes, but the frames are still re-read below.
            if (regularWaveform.zoomLevel < regularWaveform.zoomLevels - 1) {
                regularWaveform.zoomLevel = regularWaveform.zoomLevel + 1;

                // Rescales the frames by the ratio of zoom lengths. With ratio 2, scroll 100 and
                // width 400 the new scroll is (100 + 200) × 2 − 200 = 400.
                float ratio = ((float) regularWaveform.zoomLengths[regularWaveform.zoomLevel]) /
                        ((float) regularWaveform.zoomLengths[regularWaveform.zoomLevel - 1]);

                regularWaveform.startFrame = (int) (regularWaveform.startFrame * ratio);
                regularWaveform.endFrame = (int) (regularWaveform.endFrame * ratio);
                regularWaveform.scrollOffset = ((int) ((regularWaveform.scrollOffset + (int) (regularWaveform.getMeasuredWidth() / ratio)) * ratio)) - ((int) (regularWaveform.getMeasuredWidth() / ratio));
                if (regularWaveform.scrollOffset < 0) {
                    regularWaveform.scrollOffset = 0;
                }
                regularWaveform.invalidate();
            }
            // The activity copies its frame fields from the view so that both agree after zooming.
            startFrame = regularWaveform.getStart();
            endFrame = regularWaveform.getEnd();
            totalFrames = regularWaveform.getNumFrames();
            scrollOffset = regularWaveform.getOffset();
        }

        targetScroll = scrollOffset;
        refreshDisplay();
    }

    public void zoomOut() {
        if (useCustomWaveform) {
            customWaveform.zoomOut();
            startFrame = customWaveform.getStart();
            endFrame = customWaveform.getEnd();
            totalFrames = customWaveform.getNumFrames();
            scrollOffset = customWaveform.getOffset();
        } else {
            if (regularWaveform.zoomLevel > 0) {
                regularWaveform.zoomLevel = regularWaveform.zoomLevel - 1;
                // The inverse of zoomIn: with ratio 2, scroll 400 and width 400 it gives (400 +
                // 200) / 2 − 200 = 100, which restores the earlier value.
                float ratio = ((float) regularWaveform.zoomLengths[regularWaveform.zoomLevel + 1]) / ((float) regularWaveform.zoomLengths[regularWaveform.zoomLevel]);
                regularWaveform.startFrame = (int) (((float) regularWaveform.startFrame) / ratio);
                regularWaveform.endFrame = (int) (((float) regularWaveform.endFrame) / ratio);
                regularWaveform.scrollOffset = ((int) (((int) (((float) regularWaveform.scrollOffset) + (((float) regularWaveform.getMeasuredWidth()) / ratio))) / ratio)) - ((int) (((float) regularWaveform.getMeasuredWidth()) / ratio));
                if (regularWaveform.scrollOffset < 0) {
                    regularWaveform.scrollOffset = 0;
                }
                regularWaveform.invalidate();
            }
            startFrame = regularWaveform.getStart();
            endFrame = regularWaveform.getEnd();
            totalFrames = regularWaveform.getNumFrames();
            scrollOffset = regularWaveform.getOffset();
        }
        targetScroll = scrollOffset;
        refreshDisplay();
    }

    /**
     * Seek step from the file length: 600 s from one hour, 300 s from 30 min, 60 s from 5 min,
     * otherwise 5 s. A 45 min file (2700 s) gives 300.
     */
    public int getSeekStep() {
        double r;
        if (useCustomWaveform) {
            r = customWaveform.framesToSeconds(customWaveform.getNumFrames());
        } else {
            r = regularWaveform.framesToSeconds(regularWaveform.getNumFrames());
        }
        int seekStep;
        int seconds = (int) r;
        if (seconds / 3600 > 0) {
            seekStep = 600;
        } else if (seconds / 1800 > 0) {
            seekStep = 300;
        } else if (seconds / 300 > 0) {
            seekStep = 60;
        } else {
            seekStep = 5;
        }
        return seekStep;
    }

    /**
     * Returns an empty string until the active view reports that its data is loaded.
     */
    public final String formatFrameTime(int frames) {
        if (useCustomWaveform) {
            if (customWaveform != null && customWaveform.isLoaded) {
                return formatTime(customWaveform.framesToSeconds(frames));
            }
            return "";
        }
        if (regularWaveform != null && regularWaveform.isLoaded) {
            return formatTime(regularWaveform.framesToSeconds(frames));
        }
        return "";
    }

    /**
     * Limits a frame to the range 0 to totalFrames; while no data is attached every frame becomes
     * 0.
     */
    public final int clampFrame(int frame) {
        if (frame < 0) {
            return 0;
        }
        if (frame > totalFrames) {
            return totalFrames;
        }
        return frame;
    }

    /**
     * Anchors the drag and cancels any fling in progress.
     */
    public void onDragStart(float x) {
        isDragging = true;
        dragStartX = x;
        dragStartOffset = scrollOffset;
        flingVelocity = 0;
        dragStartTime = System.currentTimeMillis();
    }

    public void onDragMove(float x) {
        // Dragging left scrolls right. Starting at x 300 with offset 50, a finger at 200 gives
        // 150, clamped to 0 through totalFrames.
        scrollOffset = clampFrame((int) ((dragStartX - x) + dragStartOffset));
        refreshDisplay();
    }

    public void onDragEnd() {
        isDragging = false;
        targetScroll = scrollOffset;
        // A touch under 300 ms counts as a tap on frame dragStartX + scrollOffset.
        if (System.currentTimeMillis() - dragStartTime < 300) {
            int pos;
            if (isPlaying) {
                if (useCustomWaveform) {
                    pos = customWaveform.framesToMillis((int) (dragStartX + ((float) scrollOffset)));
                } else {
                    pos = regularWaveform.framesToMillis((int) (dragStartX + ((float) scrollOffset)));
                }
                // While playing, a tap inside the segment seeks there and a tap outside it stops
                // playback. When idle, a tap starts playback from the tapped frame.
                if (pos < startMillis || pos >= endMillis) {
                    stopPlayback();
                    return;
                } else {
                    mediaPlayer.seekTo(pos - playbackOffset);
                    return;
                }
            }
            playFromPosition((int) (dragStartX + ((float) scrollOffset)));
        }
    }

    /**
     * Ignored during a drag. The lower bound is applied last, so a file narrower than half the
     * view gets a target of 0.
     */
    public final void setScrollTarget(int target) {
        if (!isDragging) {
            targetScroll = target;
            if (targetScroll + (viewWidth / 2) > totalFrames) {
                targetScroll = totalFrames - (viewWidth / 2);
            }
            if (targetScroll < 0) {
                targetScroll = 0;
            }
        }
    }

    /**
     * Builds the export command. Input seek from startPosition to endPosition, resampling to 44.1
     * kHz stereo, the volume and fade filter, the codec and quality, then the output path.
     */
    public final void launchExecution(String outputFile, Uri outputUri, String tempOutputFile, String filename, String fileName) {
        // A volume of 0, which is also the value before the dialog is ever confirmed, is sent as
        // 1.0.
        if (this.volume == 0.0f) {
            this.volume = 1.0f;
        }
        String audioStartPosition = MediaUtils.formatDurationShort(this.startPosition * 1000);
        String audioEndPosition = MediaUtils.formatDurationShort(this.endPosition * 1000);
        LinkedList<String> cmd = new LinkedList<>();
        cmd.add("-ss");
        cmd.add(audioStartPosition);
        cmd.add("-to");
        cmd.add(audioEndPosition);
        cmd.add("-y");
        cmd.add("-i");
        cmd.add(this.audioPath);
        cmd.add("-ar");
        cmd.add(String.valueOf(44100));
        cmd.add("-ac");
        cmd.add(String.valueOf(2));
        cmd.add("-af");
        // One filter chain (ffmpeg keeps only the last -af): the volume, then each fade that is
        // chosen. The output starts at 0 (-ss before -i), so the fade out starts fadeOutDuration
        // seconds before its end: a cut from 10 to 30 with a 3-second fade gives st=17.
        String filter = "volume=" + this.volume;
        if (this.fadeInDuration > 0) {
            filter += ",afade=t=in:st=0:d=" + this.fadeInDuration;
        }
        if (this.fadeOutDuration > 0) {
            filter += ",afade=t=out:st=" + (this.endPosition - this.startPosition - this.fadeOutDuration) + ":d=" + this.fadeOutDuration;
        }
        cmd.add(filter);
        cmd.add("-hide_banner");
        // Keeps only the input's audio streams and copies its global metadata.
        StringUtils.addAll(cmd, "-map", "0:a", "-map_metadata", "0:g");
        cmd.add("-acodec");
        // Codec by format. WAV uses unsigned 8-bit PCM, and names not listed fall back to aac.
        if (this.outputFormat.equalsIgnoreCase("mp3")) {
            cmd.add("mp3");
        } else if (this.outputFormat.equalsIgnoreCase("wav")) {
            cmd.add("pcm_u8");
        } else if (this.outputFormat.equalsIgnoreCase("ogg")) {
            cmd.add("libvorbis");
        } else if (this.outputFormat.equalsIgnoreCase("wma")) {
            cmd.add("wmav2");
        } else if (this.outputFormat.equalsIgnoreCase("flac")) {
            cmd.add("flac");
        } else {
            cmd.add("aac");
        }
        // The first quality entries are bitrates, the rest are VBR quality levels
        if (this.selectedBitrate <= 5) {
            cmd.add("-b:a");
            cmd.add(MediaUtils.qualityValues[this.selectedBitrate] + "k");
        } else {
            cmd.add("-q:a");
            cmd.add(MediaUtils.qualityValues[this.selectedBitrate]);
        }
        cmd.add("-preset");
        cmd.add("ultrafast");
        cmd.add(outputFile);
        // The command, the temp output path, the destination Uri and path, and the cut times are
        // handed to ExecutionActivity.
        Intent intent = new Intent(this, ExecutionActivity.class).putExtra("outputUri", outputUri).putExtra("contentUri", contentUri).putExtra("tempOutputFile", outputFile).putExtra("filepath", tempOutputFile).putExtra("titleForConvert", filename).putExtra("command", cmd.toArray(new String[0])).putExtra("final_startPosition", MediaUtils.formatDurationShort(this.startPosition * 1000)).putExtra("final_endPosition", MediaUtils.formatDurationShort(this.endPosition * 1000)).putExtra("extension", this.extension).putExtra("new_videoName", fileName).putExtra("duration", this.selectedDuration).putExtra("isAudio", true).putExtra("isAudioTrimming", true);
        startActivity(intent);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Horizontal list of output formats. The selected index gets the highlighted background, and
     * taps go to FormatClickListener with the row's position.
     */
    public class FormatAdapter extends RecyclerView.Adapter {
        public LayoutInflater inflater = LayoutInflater.from(AudioCutterActivity.this);
        public AudioCutterActivity activity = AudioCutterActivity.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FormatHolder(this.inflater.inflate(R.layout.item_resolution, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FormatHolder formatHolder = (FormatHolder) holder;
            formatHolder.label.setText(MediaUtils.formatNames[position]);
            formatHolder.label.setBackgroundResource(selectedFormat == position ? R.drawable.round_select_bg1 : R.drawable.round_select_bg);
            formatHolder.label.setOnClickListener(new FormatClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return MediaUtils.formatNames.length;
        }

        public class FormatHolder extends RecyclerView.ViewHolder {
            public TextView label;

            public FormatHolder(View itemView) {
                super(itemView);
                label = itemView.findViewById(R.id.txt);
            }
        }
    }

    /**
     * Horizontal list of quality choices from MediaUtils.bitrateLabels, highlighted by
     * selectedBitrate. Taps go to CutterIndexClickListener with the row's position.
     */
    public class BitrateAdapter extends RecyclerView.Adapter {
        public final LayoutInflater inflater;
        public AudioCutterActivity activity = AudioCutterActivity.this;

        public BitrateAdapter() {
            this.inflater = LayoutInflater.from(AudioCutterActivity.this);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BitrateHolder(this.inflater.inflate(R.layout.item_resolution, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BitrateHolder bitrateHolder = (BitrateHolder) holder;
            bitrateHolder.label.setText(MediaUtils.bitrateLabels[position]);
            bitrateHolder.label.setBackgroundResource(selectedBitrate == position ? R.drawable.round_select_bg1 : R.drawable.round_select_bg);
            bitrateHolder.label.setOnClickListener(new CutterIndexClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return MediaUtils.bitrateLabels.length;
        }

        public class BitrateHolder extends RecyclerView.ViewHolder {
            public TextView label;

            public BitrateHolder(View itemView) {
                super(itemView);
                label = itemView.findViewById(R.id.txt);
            }
        }
    }

}
