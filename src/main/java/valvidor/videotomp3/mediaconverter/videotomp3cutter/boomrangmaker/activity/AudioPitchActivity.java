/*
 * Plays a chosen audio file in a looping ExoPlayer and prepares one of three jobs, picked by
 * intent flags: a speed and pitch change, a bitrate change, or a split into two files. onCreate
 * reads the extras, resolves the content Uri to a file path, shows only the panel for the chosen
 * job, builds the player, and hands seek bars and buttons to listener objects that each receive
 * this activity. Pressing apply pauses playback. In split mode it starts two file saves; in the
 * other modes it opens an options dialog with bitrate and sample-rate spinners. The static helpers
 * take the activity as a parameter, so code outside it can start the save, start the split screen
 * or pause playback.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.App;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.scopeFileHelper.SaveAudioFileHelper;

import garteto.audioload.MediaPathResolver;
import garteto.audioload.MediaUtils;
import garteto.listener2.HideLayoutRunnable;
import garteto.listener2.SetPitchLabelRunnable;
import garteto.listener2.PitchBitrateLabelUpdater;
import garteto.listener2.PitchSaveListener;
import garteto.listener2.PitchSeekListener;
import garteto.listener2.TempoSeekListener;
import garteto.listener2.BitrateSeekListener;
import garteto.listener2.PitchSeekBarListener;
import garteto.listener2.PitchApplyRunnable;
import garteto.listener2.PitchSaveCallback;
import garteto.listener2.PitchSaveDelayedCallback;
import garteto.listener2.AudioPitchPlayerListener;
import garteto.listener2.BitrateProbeCallback;

/**
 * Implements both click and spinner-selection callbacks, so the apply and time buttons and both
 * dialog spinners all report to this one object.
 */
public class AudioPitchActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * These fields are public because the listener and runnable objects built in onCreate and
     * onClick are given this activity rather than single values.
     */
    public TextView speedText, pitchText, audioPitchNameText, newBitrateText, maxBitrateText,
            minBitrateText, oldBitrateText, splitPointText;
    /**
     * Stays null when the audio path cannot be resolved, and every use of the player checks for
     * null first.
     */
    public SimpleExoPlayer player;
    public String filePath1, filePath2;
    public String audioPath, tempOutputFile1, tempOutputFile2, title, duration, newAudioName1, newAudioName2, title1, title2;
    public SeekBar speedSeekBar, pitchSeekBar, bitrateSeekBar, splitSeekBar;
    public PlaybackParameters playbackParameters;
    public Spinner spinnerBitrate, spinnerSampleRate;
    /**
     * The flags are tested in the order pitch, bitrate, split, so if more than one is set, only
     * the first true one chooses the panel.
     */
    public boolean isAudioPitch, isAudioSpeed = false, isAudioBitrate, isAudioSplit;
    public LinearLayout speedLayout, pitchLayout, bitrateLayout, splitLayout;
    public Button applyButton;
    public ImageButton decreaseTimeButton, increaseTimeButton;
    /**
     * Both start at 1.0, meaning normal playback, and the texts below show them as " 1.0".
     */
    public float speed = 1.0f, pitch = 1.0f;
    /**
     * Both indexes are -1 until the options dialog opens and sets them to 4 and 8, the last
     * entries of its arrays.
     */
    public int spinner_bitRate_index = -1, spinner_sampleRate_index = -1, unusedIndex = 0;
    public Dialog dialog;
    public Uri contentUri;
    public Uri outputUri1;
    public Uri outputUri2;

    /**
     * Splitting uses one helper per output file; the pitch and bitrate save goes through
     * saveFileHelper1 only.
     */
    public SaveAudioFileHelper saveFileHelper1;
    public SaveAudioFileHelper saveFileHelper2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_pitch);
        // Neutral parameters: speed 1 and pitch 1 leave playback unchanged.
        playbackParameters = new PlaybackParameters(1f, 1f);
        saveFileHelper1 = new SaveAudioFileHelper(this);
        saveFileHelper2 = new SaveAudioFileHelper(this);

        applyButton = findViewById(R.id.btn_apply_pitch);
        speedLayout = findViewById(R.id.linear_audio_speed);
        pitchLayout = findViewById(R.id.linear_audio_pitch);
        bitrateLayout = findViewById(R.id.linear_audio_bitrate);
        splitLayout = findViewById(R.id.linear_audio_split);
        decreaseTimeButton = findViewById(R.id.ib_decrease_time);
        increaseTimeButton = findViewById(R.id.ib_increase_time);
        splitPointText = findViewById(R.id.txt_split_point);
        splitSeekBar = findViewById(R.id.seek_audio_split);
        audioPitchNameText = findViewById(R.id.txt_audio_pitch_name);
        bitrateSeekBar = findViewById(R.id.seek_audio_bitrate);
        minBitrateText = findViewById(R.id.txt_min_bitrate);
        maxBitrateText = findViewById(R.id.txt_max_bitrate);
        oldBitrateText = findViewById(R.id.txt_audio_old_bitrate);
        newBitrateText = findViewById(R.id.txt_audio_new_bitrate);
        speedText = findViewById(R.id.txt_audio_speed);
        pitchText = findViewById(R.id.txt_audio_pitch);
        speedSeekBar = findViewById(R.id.seek_audio_speed);
        pitchSeekBar = findViewById(R.id.seek_audio_pitch);
        String text = " " + speed;
        speedText.setText(text);
        String text2 = " " + pitch;
        pitchText.setText(text2);

        title = getIntent().getStringExtra("title");
        duration = getIntent().getStringExtra("duration");
        isAudioPitch = getIntent().getBooleanExtra("isAudioPitch", false);
        isAudioBitrate = getIntent().getBooleanExtra("isAudioBitrate", false);
        isAudioSplit = getIntent().getBooleanExtra("isAudioSplit", false);

        // The player is built from this Uri, while the probe and the split command use the
        // resolved path.
        contentUri = getIntent().getParcelableExtra("contentUri");
        audioPath = MediaPathResolver.resolvePath(this,contentUri);

        if (isAudioPitch) {
            speedLayout.setVisibility(View.VISIBLE);
            pitchLayout.setVisibility(View.VISIBLE);
            bitrateLayout.setVisibility(View.GONE);
            splitLayout.setVisibility(View.GONE);
        } else if(isAudioBitrate){
            speedLayout.setVisibility(View.GONE);
            pitchLayout.setVisibility(View.GONE);
            splitLayout.setVisibility(View.GONE);
            bitrateLayout.setVisibility(View.VISIBLE);
            // The probe result goes to BitrateProbeCallback, which receives this activity.
            garteto.probe.VideoProber.probe(audioPath, new BitrateProbeCallback(this));
        }else if (isAudioSplit){
            speedLayout.setVisibility(View.GONE);
            pitchLayout.setVisibility(View.GONE);
            bitrateLayout.setVisibility(View.GONE);
            splitLayout.setVisibility(View.VISIBLE);
            // The seek bar works in milliseconds: a 180000 ms file gives a maximum of 180000 and a
            // starting split point of 90000, the middle.
            int durationMillis = (int) MediaUtils.timeStringToMillis(duration);
            splitSeekBar.setMax(durationMillis);
            splitSeekBar.setProgress(durationMillis/2);
            String progressDuration = MediaUtils.formatDurationShort(splitSeekBar.getProgress());
            splitPointText.setText(progressDuration);
        }

        // With no path, no player is built, so onClick ignores every button and pausePlayer does
        // nothing.
        if (audioPath == null) {
            Toast.makeText(AudioPitchActivity.this, "Error Getting Audio Path", Toast.LENGTH_SHORT).show();
        } else {
            audioPitchNameText.setText(title);
            audioPitchNameText.setSelected(true);

            StyledPlayerView playerView = findViewById(R.id.playerView);
            player = new SimpleExoPlayer.Builder(AudioPitchActivity.this).build();
            // The second argument lets ExoPlayer handle audio focus by itself, so playback pauses
            // or ducks when another app takes focus.
            player.setAudioAttributes(AudioAttributes.DEFAULT, true);
            playerView.setPlayer(player);
            playerView.setUseController(false);

            // The bandwidth meter, together with the user-agent string, is passed to the data
            // source factory below.
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();

            // If the package lookup fails, the version part of the user agent stays "?".
            String appVersion = "?";
            try {
                String pkgName = getPackageName();
                appVersion = getPackageManager().getPackageInfo(pkgName, 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // the version stays "?"
            }

            String systemOs = Build.VERSION.RELEASE;
            String userAgent = "exoplayer2example/" + appVersion + " (Linux;Android " + systemOs + ") " +
                    "ExoPlayerLib/2.14.1";
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent, bandwidthMeter);
            // Constant-bitrate seeking lets ExoPlayer seek in streams that have no seek index,
            // such as some MP3s, by treating the bitrate as fixed.
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true);
            MediaSource audioMediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                    .createMediaSource(MediaItem.fromUri(contentUri));
            // The controller stays on screen: it is shown at once, never times out (0) and does
            // not hide on touch.
            playerView.setUseController(true);
            playerView.showController();
            playerView.setControllerShowTimeoutMs(0);
            playerView.setControllerHideOnTouch(false);

            player.setMediaSource(audioMediaSource);
            player.prepare();
            // REPEAT_MODE_ONE loops the single item, so the preview plays until it is paused.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            player.addListener(new AudioPitchPlayerListener(this));
        }

        ActionBar actionBar;
        // The toolbar has to become the support action bar before getSupportActionBar returns it.
        setSupportActionBar(findViewById(R.id.toolbar_audio_pitch));
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (isAudioPitch) {
                actionBar.setTitle(MediaUtils.audioPitchTitle);
            } else if (isAudioBitrate) {
                actionBar.setTitle(MediaUtils.audioBitrateTitle);
            } else {
                actionBar.setTitle(MediaUtils.audioSplitTitle);
            }
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black);
            actionBar.setDisplayShowTitleEnabled(true);
        }

        decreaseTimeButton.setOnClickListener(this);
        increaseTimeButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        // The seek-bar-to-listener pairs are wired as written here: the speed bar to
        // PitchSeekListener and the pitch bar to TempoSeekListener.
        speedSeekBar.setOnSeekBarChangeListener(new PitchSeekListener(this));
        pitchSeekBar.setOnSeekBarChangeListener(new TempoSeekListener(this));
        bitrateSeekBar.setOnSeekBarChangeListener(new BitrateSeekListener(this));
        splitSeekBar.setOnSeekBarChangeListener(new PitchSeekBarListener(this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onClick(View view) {
        // No player means no usable audio, so every click is ignored.
        if (player != null) {
            if (view.getId() == R.id.btn_apply_pitch) {
                // Playback is paused before the save starts or the dialog opens.
                pausePlayer();

                if (isAudioSplit){
                    // Both names share one timestamp, so the pair matches, and they differ only in
                    // the endings _1 and _2.
                    String suffix = MediaUtils.currentTimeStamp();
                    String prefixToConvert = MediaUtils.audioSplitTitle;
                    title1 = "audio_split_" + suffix + "_1";
                    title2 = "audio_split_" + suffix + "_2";
                    newAudioName1 = title1  + ".mp3";
                    newAudioName2 = title2  + ".mp3";
                    // Both parts go into an Audio folder under App.externalCachePath; the result
                    // of mkdirs is not checked.
                    File outputFolder = new File(App.externalCachePath + "/" + "Audio");
                    if (!outputFolder.exists()) {
                        outputFolder.mkdirs(); // Create directory if it doesn't exist
                    }
                    // The two saves are started one after the other; only the second callback gets
                    // the timestamp suffix, which startSplitActivity takes as well.
                    saveFileHelper1.saveAudio(title1 ,"mp3", "mpeg", prefixToConvert,
                            new PitchSaveCallback(this, outputFolder));
                    saveFileHelper2.saveAudio(title2 ,"mp3", "mpeg", prefixToConvert,
                        new PitchSaveDelayedCallback(this, outputFolder, suffix));
                } else{
                    dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.audio_operations_to_execution);
                    dialog.setCancelable(true);
                    // The dialog window's attributes are copied so that only the width and height
                    // change; they are applied after show().
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    if (dialog.getWindow() != null) {
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    }
                    int width = ViewGroup.LayoutParams.MATCH_PARENT;
                    int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = width;
                    layoutParams.height = height;

                    // In bitrate mode a posted runnable receives the dialog's bitrate spinner row,
                    // and posting runs it after the current message.
                    if (isAudioBitrate) {
                        RelativeLayout relativeSpinner = dialog.findViewById(R.id.relative_spinner_bitrate);
                        relativeSpinner.post(new HideLayoutRunnable(this, relativeSpinner));
                    }

                    TextView headerTextView = dialog.findViewById(R.id.txt_type_header);
                    headerTextView.post(new SetPitchLabelRunnable(this, headerTextView));

                    TextView audioNameTextView = dialog.findViewById(R.id.txt_audioType_name);
                    audioNameTextView.post(new PitchBitrateLabelUpdater(this, audioNameTextView));

                    spinnerBitrate = dialog.findViewById(R.id.spinnerBitrateMix);
                    spinnerSampleRate = dialog.findViewById(R.id.spinnerSampleRateMix);

                    String[] bitrateValues = {"90 kbps", "128 kbps", "192 kbps", "256 kbps", "320 kbps"};
                    String[] sampleRateValues = {"8000 Hz", "11025 Hz", "12000 Hz", "16000 Hz", "22050 Hz", "24000 Hz", "32000 Hz", "44100 Hz", "48000 Hz"};
                    // The stored indexes match the setSelection calls below (320 kbps and 48000
                    // Hz), so they hold valid values before any selection callback arrives.
                    spinner_bitRate_index = 4;
                    spinner_sampleRate_index = 8;
                    ArrayAdapter<String> adapterStringBitRate = new ArrayAdapter<>(this, R.layout.spinner_item, bitrateValues);
                    ArrayAdapter<String> adapterStringSampleRate = new ArrayAdapter<>(this, R.layout.spinner_item, sampleRateValues);
                    adapterStringBitRate.setDropDownViewResource(R.layout.spinner_item);
                    adapterStringSampleRate.setDropDownViewResource(R.layout.spinner_item);
                    // A grey_700 tint is drawn over each spinner's background with SRC_ATOP.
                    spinnerBitrate.getBackground().setColorFilter(getResources().getColor(R.color.grey_700), PorterDuff.Mode.SRC_ATOP);
                    spinnerSampleRate.getBackground().setColorFilter(getResources().getColor(R.color.grey_700), PorterDuff.Mode.SRC_ATOP);
                    spinnerBitrate.setAdapter(adapterStringBitRate);
                    spinnerSampleRate.setAdapter(adapterStringSampleRate);
                    spinnerBitrate.setSelection(4);
                    spinnerSampleRate.setSelection(8);
                    spinnerBitrate.setOnItemSelectedListener(this);
                    spinnerSampleRate.setOnItemSelectedListener(this);

                    TextView applyBtn = dialog.findViewById(R.id.btn_mix_audios);
                    // The dialog's apply button is set up by PitchApplyRunnable once the posted
                    // message runs.
                    applyBtn.post(new PitchApplyRunnable(this, applyBtn));

                    // Showing a dialog while the activity is finishing can throw a window token
                    // error, so the dialog is only shown while the activity is alive.
                    if (!this.isFinishing()) {
                        dialog.show();
                        if (dialog.getWindow() != null) {
                            dialog.getWindow().setAttributes(layoutParams);
                        }
                    }
                }
            } else if (view.getId() == R.id.ib_decrease_time) {
                // One press moves the split point by 1000 ms; SeekBar clamps the value, so 500
                // minus 1000 becomes 0 and the value never passes the duration maximum.
                splitSeekBar.setProgress(splitSeekBar.getProgress() - 1000);
            } else if (view.getId() == R.id.ib_increase_time) {
                splitSeekBar.setProgress(splitSeekBar.getProgress() + 1000);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the player frees its codecs and audio focus; it is skipped when the player was
        // never built.
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Both spinners share this listener, so the view id decides which index is stored; i is
        // the position in the arrays built in onClick.
        if (adapterView.getId() == R.id.spinnerBitrateMix) {
            spinner_bitRate_index = i;
        } else if (adapterView.getId() == R.id.spinnerSampleRateMix) {
            spinner_sampleRate_index = i;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void pausePlayer() {
        // setPlayWhenReady(false) is only called while audio is playing, so a paused or unprepared
        // player is left untouched.
        if (player != null) {
            // Player is initialized, continue with pausing it
            if (player.isPlaying()) {
                // Player is currently playing, pause it
                player.setPlayWhenReady(false);
            }
        }
    }

    /**
     * Builds a timestamped mp3 name in the Audio folder of the external cache, creating the folder
     * if needed. It then starts the save through saveFileHelper1, with PitchSaveListener
     * handling the result.
     */
    public static void saveAudio(AudioPitchActivity activity) {
        String fileName;
        String convertedTitle;
        // The timestamp makes each output name unique, for example audio_pitch_<stamp>.mp3.
        String suffix = MediaUtils.currentTimeStamp();
        String prefixToConvert;
        // Any mode other than pitch is treated as bitrate here, both for the title prefix and for
        // the file name.
        if (activity.isAudioPitch){
            prefixToConvert = MediaUtils.audioPitchTitle;
            convertedTitle = "audio_pitch_"+suffix;
            fileName = convertedTitle + ".mp3";
        }else {
            prefixToConvert = MediaUtils.audioBitrateTitle;
            convertedTitle = "audio_bitrate_"+suffix;
            fileName = convertedTitle + ".mp3";
        }
        // This is the same Audio cache folder that split mode uses.
        File outputFolder = new File(App.externalCachePath + "/" + "Audio");
        if (!outputFolder.exists()) {
            outputFolder.mkdirs(); // Create directory if it doesn't exist
        }

        // PitchSaveListener gets the folder and both names, so it can handle the saved result
        // without rebuilding them.
        activity.saveFileHelper1.saveAudio(convertedTitle,"mp3", "mpeg",
                prefixToConvert, new PitchSaveListener(activity, outputFolder, convertedTitle, fileName));
    }

    /**
     * Builds the split command from the seek bar position and the activity's paths and names, then
     * starts SplitExecutionActivity with the command and all output details as extras.
     */
    public static void startSplitActivity(AudioPitchActivity activity, String suffix, File outputFolder) {
        // Progress is in milliseconds, so integer division cuts the split point down to whole
        // seconds; with progress 75500 this gives 75.
        int splitStartTime = activity.splitSeekBar.getProgress()/1000;
        // Command to split the audio file
        List<String> command = new LinkedList<>();
        // -y overwrites existing outputs, -c copy copies the streams without re-encoding, and the
        // segment muxer cuts the input at the given times.
        command.add("-y");
        command.add("-i");
        command.add(activity.audioPath);
        command.add("-c");
        command.add("copy");
        command.add("-f");
        command.add("segment");
        command.add("-segment_times");
        // The one cut point is the chosen split second, so the second part runs to the end.
        command.add(String.valueOf(splitStartTime));
        command.add("-preset");
        command.add("ultrafast");

        // The segment muxer numbers its outputs from 0 through %d, so the temp files end in _0 and
        // _1, while the titles built in onClick end in _1 and _2.
        activity.tempOutputFile1 = outputFolder.getPath() + "/audio_split_" + suffix + "_0.mp3";
        activity.tempOutputFile2 = outputFolder.getPath() + "/audio_split_" + suffix + "_1.mp3";
        String split_files =  "/audio_split_" + suffix + "_%d.mp3";
        // The output pattern must come last in the argument list, after all the options.
        command.add(outputFolder.getPath() + split_files);

        command.toString();

        Intent mainIntent = new Intent(activity, SplitExecutionActivity.class);
        // The Uris and file paths sent here are fields that the save callbacks are expected to
        // have set; if they have not, null values are passed on.
        mainIntent.putExtra("outputUri1", activity.outputUri1);
        mainIntent.putExtra("outputUri2", activity.outputUri2);
        mainIntent.putExtra("tempOutputFile1", activity.tempOutputFile1);
        mainIntent.putExtra("tempOutputFile2", activity.tempOutputFile2);
        mainIntent.putExtra("titleForConvert1", activity.title1);
        mainIntent.putExtra("titleForConvert2", activity.title2);
        mainIntent.putExtra("filepath1", activity.filePath1);
        mainIntent.putExtra("filepath2", activity.filePath2);
        mainIntent.putExtra("command", command.toArray(new String[0]));
        // Times are sent in milliseconds except "duration", which is in seconds: with a total of
        // 180 s and a split at 75 s, duration1 is 75000 and duration2 is 105000.
        int totalDurationSeconds = MediaUtils.timeStringToSeconds(activity.duration);
        int time1 = splitStartTime*1000;
        int time2 = (totalDurationSeconds - splitStartTime)*1000;
        mainIntent.putExtra("duration", totalDurationSeconds);
        mainIntent.putExtra("duration1", time1);
        mainIntent.putExtra("duration2", time2);
        mainIntent.putExtra("new_audioName1", activity.newAudioName1);
        mainIntent.putExtra("new_audioName2", activity.newAudioName2);
        mainIntent.putExtra("isAudioSplit", activity.isAudioSplit);

        activity.startActivity(mainIntent);
    }

    /**
     * Static wrapper so that code holding only the activity reference can pause playback.
     */
    public static void pausePlayerOf(AudioPitchActivity activity) {
        activity.pausePlayer();
    }
}
