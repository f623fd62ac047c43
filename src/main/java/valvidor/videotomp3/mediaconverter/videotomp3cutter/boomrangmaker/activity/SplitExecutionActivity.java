/*
 * Runs an FFmpeg split command handed over in the launching Intent, then shows the two resulting
 * audio files with playback, share, open-with and set-as-tone actions. onCreate reads output Uris,
 * temporary file paths, titles, durations and the argument array from extras, and submits the
 * command to FFmpegKit's async executor. onSplitComplete is a static entry point that takes the
 * activity. It copies each temporary file into its output Uri, resolves a file path, reveals the
 * result views and prepares one MediaPlayer per file. Each player has its own Handler and Runnable
 * that refresh its seek bar every 100 ms while it plays. Setting a tone goes through
 * requestWriteSettings, which may defer the change until a permission result under request code
 * 122 returns.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import garteto.ffmpeg.FFmpegRunnable;
import garteto.ffmpeg.FFmpegCommand;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.ActionBar;
import garteto.util.StringUtils;
import garteto.audioload.MediaPathResolver;
import garteto.audioload.MediaUtils;
import garteto.audioload.MediaScanner;
import androidx.core.content.PermissionChecker;
import garteto.listener2.CommandResultListener;
import garteto.listener2.CommandOutputListener;
import garteto.listener2.CommandProgressListener;
import garteto.listener2.SplitExecutionSeekBarListener;
import garteto.listener2.SplitPlayerSeekBarListener;

/**
 * Serves as the click listener for both play buttons and all six action buttons, and onClick tells
 * them apart by view id.
 */
public class SplitExecutionActivity extends AppCompatActivity implements View.OnClickListener {

    public ConstraintLayout root1, root2, controls1, controls2;
    public TextView audioName1, audioName2, audioDuration1, audioDuration2, audioSize1, audioSize2, waitText1, waitText2;
    public View divider1, divider2, divider3, divider4;
    /**
     * Argument array from the "command" extra, wrapped in an FFmpegCommand in onCreate.
     */
    public String[] command;
    /**
     * tempOutputFile1 and tempOutputFile2 are read as the sources in onSplitComplete and are
     * copied into outputUri1 and outputUri2. filePath1 and filePath2 are then overwritten with
     * paths resolved from those Uris. The play, open and set-as actions use those resolved paths.
     */
    public String tempOutputFile1, tempOutputFile2, filePath1, filePath2, title1, title2;
    public Uri outputUri1, outputUri2;
    /**
     * A null field means there is no player. The stop methods set it to null, and the next play
     * tap then builds a fresh player.
     */
    public MediaPlayer player1, player2;
    public int duration1, duration2, duration;
    public TextView durationText1, positionText1, durationText2, positionText2;
    public SeekBar seekBar1, seekBar2;
    public ImageView playPauseButton1, playPauseButton2;
    public final String TAG = SplitExecutionActivity.class.getSimpleName();
    public FloatingActionButton openWithButton1, openWithButton2;
    public FloatingActionButton setAsButton1, setAsButton2;
    public FloatingActionButton shareButton1, shareButton2;
    public ActionBar actionBar;
    public Toolbar toolbar;
    public String mimeType = "audio/*";
    public String chooserTitle = "Share Audio Using";
    public String errorMessage = "Error Getting Audio Path";
    /**
     * Hold the tone Uri across the permission round trip, so onActivityResult or
     * onRequestPermissionsResult can apply it after requestWriteSettings has returned.
     */
    public Uri setAsRingtoneUri, setAsAlarmUri;
    /**
     * Record which dialog item is selected. The dialog always leaves exactly one of them true, and
     * requestWriteSettings and both permission callbacks read them to choose between ringtone and
     * alarm.
     */
    public boolean setAsRingtone = false;
    public boolean setAsAlarm = false;

    /**
     * A single success toast is built in onCreate with a custom view. setAsRingtone and setAsAlarm
     * change only its message text before showing it.
     */
    public Toast toast;

    public View toastView;

    /**
     * Both handlers are created with the no-argument constructor, so they post to the looper of
     * the thread that builds the activity, which is the main thread.
     */
    public final Handler handler1 = new Handler();
    public final Handler handler2 = new Handler();


    /**
     * Refreshes the first player's labels and seek bar. It then reposts itself 100 ms later, but
     * only while player1 is still playing. A pause or a completion therefore ends the loop at its
     * next run without removing the callback.
     */
    public final Runnable firstTickRunnable = new Runnable() {
        @Override
        public void run() {
            tickFirstPlayer(SplitExecutionActivity.this);
            MediaPlayer mp = player1;
            if (mp != null && mp.isPlaying()) {
                handler1.postDelayed(this, 100);

            }
        }
    };

    /**
     * Same 100 ms refresh loop for the second player. It stops itself once player2 is null or no
     * longer playing.
     */
    public final Runnable secondTickRunnable = new Runnable() {
        @Override
        public void run() {
            tickSecondPlayer(SplitExecutionActivity.this);
            MediaPlayer mp= player2;
            if (mp != null&& mp.isPlaying()) {
                handler2.postDelayed(this, 100);
            }
        }
    };

    /**
     * Social share of Audio
     *
     * @param title       unused
     * @param shareUri    Uri to send
     * @param mimeType    MIME type of content
     */
    public Intent createShareIntent(String title, Uri shareUri, String mimeType) {
        // The check is strictly greater than M, so only API 24 and up get the Uri as data with a
        // read grant. API 23 and below get only the MIME type. Both paths end with the Uri in
        // EXTRA_STREAM and a fixed subject and promotional text.
        Intent intentShare = new Intent(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            intentShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intentShare.setDataAndType(shareUri, mimeType);
            intentShare.putExtra(Intent.EXTRA_STREAM, shareUri);
        }
        else  {
            intentShare.setType(mimeType);
        }
        String subject = "Created by Video to mp3 Converter";
        String shareMessage = "Convert any Video to mp3, Merge and Split Audio and Much More Features Try Now!! https://play.google.com/store/apps/details?id=valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker";
        intentShare.putExtra(Intent.EXTRA_SUBJECT, subject);
        intentShare.putExtra(Intent.EXTRA_TEXT, shareMessage);
        intentShare.putExtra(Intent.EXTRA_STREAM, shareUri);
        return intentShare;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_execution);
        divider1 = findViewById(R.id.view_divider_split_1);
        divider2 = findViewById(R.id.view_divider_split_2);
        divider3 = findViewById(R.id.view_divider_split_3);
        divider4 = findViewById(R.id.view_divider_split_4);
        root1 = findViewById(R.id.root_split_1);
        root2 = findViewById(R.id.root_split_2);
        controls1 = findViewById(R.id.constraint_playerControl1);
        controls2 = findViewById(R.id.constraint_playerControl2);

        setAsButton1 = findViewById(R.id.fab_split_set_as_1);
        setAsButton2 = findViewById(R.id.fab_split_set_as_2);
        shareButton1 = findViewById(R.id.fab_split_share_1);
        shareButton2 = findViewById(R.id.fab_split_share_2);
        openWithButton1 = findViewById(R.id.fab_split_open_with_1);
        openWithButton2 = findViewById(R.id.fab_split_open_with_2);

        audioName1 = findViewById(R.id.txt_split_audio_name_1);
        audioName2 = findViewById(R.id.txt_split_audio_name_2);
        audioDuration1 = findViewById(R.id.txt_audio_duration_1);
        audioDuration2 = findViewById(R.id.txt_audio_duration_2);
        audioSize1 = findViewById(R.id.txt_audio_size_1);
        audioSize2 = findViewById(R.id.txt_audio_size_2);

        waitText1 = findViewById(R.id.txt_wait_split_1);
        waitText2 = findViewById(R.id.txt_wait_split_2);

        seekBar1 = findViewById(R.id.seekBar_audio1);
        seekBar2 = findViewById(R.id.seekBar_audio2);

        playPauseButton1 = findViewById(R.id.video_playPause1);
        playPauseButton2 = findViewById(R.id.video_playPause2);
        positionText1 = findViewById(R.id.txt_SeekBarPosition1);
        durationText1 = findViewById(R.id.txt_SeekBarDuration1);
        positionText2 = findViewById(R.id.txt_SeekBarPosition2);
        durationText2 = findViewById(R.id.txt_SeekBarDuration2);

        playPauseButton1.setOnClickListener(this);
        playPauseButton2.setOnClickListener(this);

        setAsButton1.setOnClickListener(this);
        setAsButton2.setOnClickListener(this);
        shareButton1.setOnClickListener(this);
        shareButton2.setOnClickListener(this);
        openWithButton1.setOnClickListener(this);
        openWithButton2.setOnClickListener(this);

        seekBar1.setOnSeekBarChangeListener(new SplitExecutionSeekBarListener(SplitExecutionActivity.this));
        seekBar2.setOnSeekBarChangeListener(new SplitPlayerSeekBarListener(SplitExecutionActivity.this));

        toolbar = findViewById(R.id.common_toolbar_constraint);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("Splitting..");
        }
        // Every value the screen and the split need comes from these extras. A missing string
        // extra leaves its field null, and a missing name leaves its label empty.
        if (getIntent() != null) {
            outputUri1 = getIntent().getParcelableExtra("outputUri1");
            outputUri2 = getIntent().getParcelableExtra("outputUri2");

            tempOutputFile1 = getIntent().getStringExtra("tempOutputFile1");
            tempOutputFile2 = getIntent().getStringExtra("tempOutputFile2");

            filePath1 = getIntent().getStringExtra("filepath1");
            filePath2 = getIntent().getStringExtra("filepath2");

            title1 = getIntent().getStringExtra("titleForConvert1");
            title2 = getIntent().getStringExtra("titleForConvert2");

            String audioNameText1 = getIntent().getStringExtra("new_audioName1");
            String audioNameText2 = getIntent().getStringExtra("new_audioName2");
            audioName1.setText(audioNameText1);
            audioName2.setText(audioNameText2);

            command = getIntent().getStringArrayExtra("command");

            // Missing duration extras default to 0. duration1 and duration2 fill the initial
            // duration labels in onSplitComplete.
            duration = getIntent().getIntExtra("duration", 0);
            duration1 = getIntent().getIntExtra("duration1", 0);
            duration2 = getIntent().getIntExtra("duration2", 0);
            try {
                // The FFmpegCommand ties the argument array to result, output and progress
                // listeners, each holding this activity. It is registered with FFmpegKitConfig and
                // then run on asyncExecutorService, so the split runs off the main thread while
                // onCreate returns. Any exception during setup is only printed.
                FFmpegCommand ffmpegCommand = new FFmpegCommand(
                        command,
                        new CommandResultListener(SplitExecutionActivity.this),
                        new CommandOutputListener(SplitExecutionActivity.this),
                        new CommandProgressListener(SplitExecutionActivity.this));
                FFmpegKitConfig.addSession(ffmpegCommand);

                FFmpegRunnable commandRunnable = new FFmpegRunnable(ffmpegCommand);
                FFmpegKitConfig.asyncExecutorService.submit(commandRunnable);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Builds the shared success toast once, with a done icon and a green card background. Only
        // the message text changes later.
        toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_LONG);
        toastView = getLayoutInflater().inflate(R.layout.toast_icon_text, null);

        ImageView icon = toastView.findViewById(R.id.icon);
        icon.setImageResource(R.drawable.ic_done_white);
        final CardView parent = toastView.findViewById(R.id.parent_view);
        parent.setCardBackgroundColor(getResources().getColor(R.color.green_500));
        toast.setView(toastView);
    }

   /**
    * This method touches views and shows a Toast, so it must run on the main thread, whoever calls
    * it.
    */
   public static void onSplitComplete(SplitExecutionActivity activity){
        // On API 29 and up, MediaUtils.clearMediaColumn is called with IS_PENDING on both output
        // Uris before any bytes are copied into them.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            MediaUtils.clearMediaColumn(activity.getContentResolver(),activity.outputUri1,MediaStore.Audio.Media.IS_PENDING);
            MediaUtils.clearMediaColumn(activity.getContentResolver(),activity.outputUri2,MediaStore.Audio.Media.IS_PENDING);
        }
        // The copies must come before path resolution and playback, because the players read from
        // the resolved output paths and not from the temporary files. A successful copy deletes
        // the temporary file.
        activity.copyToUri(new File(activity.tempOutputFile1),activity.outputUri1);
        activity.copyToUri(new File(activity.tempOutputFile2),activity.outputUri2);

        // A Uri that cannot be resolved leaves the path null. That file is then not scanned, and
        // its size label is not filled.
        activity.filePath1= MediaPathResolver.resolvePath(activity,activity.outputUri1);
        activity.filePath2= MediaPathResolver.resolvePath(activity,activity.outputUri2);

        if(activity.filePath1!=null){
            new MediaScanner(activity,new File(activity.filePath1));
        }
        if(activity.filePath2!=null){
            new MediaScanner(activity,new File(activity.filePath2));
        }
        if (activity.actionBar != null) {
            activity.actionBar.setTitle("Audio Splitted");
        }
        activity.divider1.setVisibility(View.VISIBLE);
        activity.divider2.setVisibility(View.VISIBLE);
        activity.divider3.setVisibility(View.VISIBLE);
        activity.divider4.setVisibility(View.VISIBLE);
        activity.root1.setVisibility(View.VISIBLE);
        activity.root2.setVisibility(View.VISIBLE);
        activity.controls1.setVisibility(View.VISIBLE);
        activity.controls2.setVisibility(View.VISIBLE);
        activity.waitText1.setVisibility(View.GONE);
        activity.waitText2.setVisibility(View.GONE);
        activity.audioName1.setVisibility(View.VISIBLE);
        activity.audioName2.setVisibility(View.VISIBLE);
        activity.audioDuration1.setVisibility(View.VISIBLE);
        activity.audioDuration2.setVisibility(View.VISIBLE);
        activity.audioSize1.setVisibility(View.VISIBLE);
        activity.audioSize2.setVisibility(View.VISIBLE);
        activity.root1.setVisibility(View.VISIBLE);
        activity.root2.setVisibility(View.VISIBLE);
        activity.positionText1.setText("00:00 | ");
        activity.durationText1.setText(MediaUtils.formatDurationShort(activity.duration1));
        activity.positionText2.setText("00:00 | ");
        activity.durationText2.setText(MediaUtils.formatDurationShort(activity.duration2));

        // A null path becomes an empty File, which fails exists(). The duration and size labels
        // for that file then keep their layout values.
        File audioFile1 = new File(activity.filePath1 != null ? activity.filePath1 : "");
        File audioFile2 = new File(activity.filePath2 != null ? activity.filePath2 : "");
        NumberFormat format;
        if (audioFile1.exists()) {
            activity.audioDuration1.setText(MediaUtils.formatDurationShort(activity.duration1));
            format= new DecimalFormat("0.00");
            long bytes = audioFile1.length();
            // bytes / 1024 is long division, so the fraction is dropped before the float
            // conversion. For example, 500,000 bytes gives 488, and 488.0KB is appended. 2,000,000
            // bytes gives 1953, and 1953 / 1024 = 1.907 is formatted as 1.91MB.
            final float sizeKB = Float.parseFloat(String.valueOf(bytes / 1024));
            // Sizes below 900 KB are shown in KB as a raw float. Sizes from 900 KB up are divided
            // again by 1024 and shown in MB with two decimals.
            if (sizeKB < 900) {
                StringBuilder sizeStrBuilder = StringUtils.createBuilder(" | ").append(sizeKB).append("KB");
                String sizeStr = sizeStrBuilder.toString();
                activity.audioSize1.setText(sizeStr);

            } else {
                String size = format.format(sizeKB / 1024).concat("MB");
                StringBuilder sizeStrBuilder = StringUtils.createBuilder(" | ").append(size);
                String sizeStr = sizeStrBuilder.toString();
                activity.audioSize1.setText(sizeStr);
            }
        }

            // Applies the same duration label and KB/MB size rule to the second file.
            if (audioFile2.exists()) {
                activity.audioDuration2.setText(MediaUtils.formatDurationShort(activity.duration2));
                format= new DecimalFormat("0.00");
                long bytes = audioFile2.length();
                final float sizeKB = Float.parseFloat(String.valueOf(bytes / 1024));
                if (sizeKB < 900) {
                    StringBuilder sizeStrBuilder = StringUtils.createBuilder(" | ").append(sizeKB).append("KB");
                    String sizeStr = sizeStrBuilder.toString();
                    activity.audioSize2.setText(sizeStr);

                } else {
                    String size = format.format(sizeKB / 1024).concat("MB");
                    StringBuilder sizeStrBuilder = StringUtils.createBuilder(" | ").append(size);
                    String sizeStr = sizeStrBuilder.toString();
                    activity.audioSize2.setText(sizeStr);
                }
            }
            // Both players are created and prepared synchronously on this thread. Completion calls
            // the matching stop method, which releases the player so the next play tap builds a
            // new one. An IOException during setup is only printed.
            activity.player1 = new MediaPlayer();
            activity.player2 = new MediaPlayer();
            try {
                activity.player1.setDataSource(activity, Uri.fromFile(audioFile1));
                activity.player1.prepare();
                activity.player1.setOnCompletionListener(mp -> activity.stopFirstPlayer());
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                activity.player2.setDataSource(activity, Uri.fromFile(audioFile2));
                activity.player2.prepare();
                activity.player2.setOnCompletionListener(mp -> activity.stopSecondPlayer());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Refills the time labels and seek bars from the prepared players rather than from the
            // duration extras.
            activity.updateFirstProgress();
            activity.updateSecondProgress();
            Toast.makeText(activity, "Execution Completed", Toast.LENGTH_SHORT).show();
        }


    @Override
    public void onPause() {
        super.onPause();
        if (player1 != null && player1.isPlaying()) {
            player1.pause();
            playPauseButton1.setImageResource(R.drawable.ic_play_grey);
        }
        if (player2 != null&&player2.isPlaying()) {
            player2.pause();
            playPauseButton2.setImageResource(R.drawable.ic_play_grey);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        stopFirstPlayer();
        stopSecondPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopFirstPlayer();
        stopSecondPlayer();
    }

    /**
     * Maps the play position onto 0..10000, the maximum that onClick gives the seek bar. For
     * example, 30,000 ms of 120,000 ms gives 2500. A zero duration makes 0/0, which is NaN, and
     * the int cast turns it into 0. Needs player1 to be non-null.
     */
    public final void updateFirstProgress() {
        long totalDuration = player1.getDuration();
        long currentDuration = player1.getCurrentPosition();
        positionText1.setText(MediaUtils.formatDurationShort(currentDuration) + " | ");
        durationText1.setText(MediaUtils.formatDurationShort(totalDuration));
        double value = (((double) currentDuration / totalDuration) * 10000);
        seekBar1.setProgress((int) value);
    }
    /**
     * Same 0..10000 mapping for player2, for example 45,000 of 90,000 ms gives 5000.
     */
    public final void updateSecondProgress() {
        long totalDuration = player2.getDuration();
        long currentDuration = player2.getCurrentPosition();
        positionText2.setText(MediaUtils.formatDurationShort(currentDuration) + " | ");
        durationText2.setText(MediaUtils.formatDurationShort(totalDuration));
        double value = (((double) currentDuration / totalDuration) * 10000);
        seekBar2.setProgress((int) value);
    }

    /**
     * Hands the file to another app as a FileProvider content Uri with a read grant, because a
     * plain file Uri is not used here. A null path becomes an empty File and fails the existence
     * check.
     */
    public final void openAudio(String filepath) {

        /* Check if source file exists or not. */
        File f = new File(filepath != null ? filepath : "");
        if(!f.exists()){  //File don't exists
            Toast.makeText(this, "The file has been removed", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            Intent intent = new Intent();
            intent.setAction(android.content.Intent.ACTION_VIEW);
            intent.setDataAndType(FileProvider.getUriForFile(this,
                    "valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker", f),"audio/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(intent);
        } catch (ActivityNotFoundException activityNotFoundException) {
            Toast.makeText(this, "No App found to perform this action", Toast.LENGTH_LONG).show();
            activityNotFoundException.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Set as Ringtone & Alarm Dialog
     *
     * @param filePath Audio (Song) Path
     */
    public final void showSetAsDialog(final String filePath, final String title) {

        CharSequence[] setAsChoices = {" Ringtone ", " Alarm "};
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Set as");
        // DATA and TITLE carry the file path and the title into the MediaStore row that is written
        // when Set is pressed.
        final ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DATA, filePath);
        contentValues.put(MediaStore.MediaColumns.TITLE, title);
        contentValues.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        contentValues.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        contentValues.put(MediaStore.Audio.Media.IS_ALARM, false);
        setAsRingtone = true;
        setAsAlarm = false;
        // contentValues and the two flags start as the preselected Ringtone item and are refilled here, when an item is tapped. Case 0
        // marks the entry as ringtone only and case 1 as alarm only, with notification false in
        // both.
        builder.setSingleChoiceItems(setAsChoices, 0, (dialog, which) -> {
            switch (which) {
                case 0:
                    contentValues.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                    contentValues.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                    contentValues.put(MediaStore.Audio.Media.IS_ALARM, false);
                    setAsRingtone = true;
                    setAsAlarm = false;
                    break;

                case 1:
                    contentValues.put(MediaStore.Audio.Media.IS_RINGTONE, false);
                    contentValues.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                    contentValues.put(MediaStore.Audio.Media.IS_ALARM, true);
                    setAsRingtone = false;
                    setAsAlarm = true;
                    break;

            }
        });
        // Logs the chosen flags as an analytics event, then writes the MediaStore row and applies
        // or requests the tone. The same Uri becomes this activity's result with RESULT_OK. Any
        // exception skips all of this and shows the rename toast instead.
        builder.setPositiveButton("Set", (dialog, arg1) -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("set_as_ringtone", setAsRingtone);
            bundle.putBoolean("set_as_alarm", setAsAlarm);
            MediaUtils.logAnalyticsEvent("activity_execution_set_as", bundle);

            // The file's own MediaStore row takes the newly chosen flags (a row is inserted only
            // where it has none); its Uri is then applied as ringtone or alarm.
            try {
                Uri uri = garteto.audioload.MediaShareHelper.toneRow(getContentResolver(), filePath, contentValues);
                requestWriteSettings(uri);
                Intent setDataIntent = new Intent();
                setDataIntent.setData(uri);
                setResult(RESULT_OK, setDataIntent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Incorrect name found,Please Rename file", Toast.LENGTH_SHORT).show();

            }
            dialog.dismiss();
        });
        builder.setNegativeButton("Cancel", (dialog, arg1) -> {
            dialog.dismiss();
        });

        builder.create().show();
    }

    /**
     * Nothing happens for a null Uri or a Uri without a path. A Uri whose file path cannot be
     * resolved shows errorMessage. Otherwise the resolved file is re-exposed through FileProvider
     * and sent through a chooser titled chooserTitle.
     */
    public final void shareAudio(Uri uri, String mimeType, String chooserTitle, String errorMessage) {
        Uri finalUri = null;
        try {
            if (uri != null && uri.getPath() != null) {
                String path = MediaPathResolver.resolvePath(SplitExecutionActivity.this, uri);
                if (path != null) {
                    File file = new File(path);
                    try {
                        finalUri = FileProvider.getUriForFile(
                                this,
                                "valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker",
                                file);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the first authority throws, the same file is retried under the
                        // ".provider" authority. An exception from that retry is caught by the
                        // outer handler and only printed.
                        finalUri = FileProvider.getUriForFile(
                                this,
                                "valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.provider",
                                file);
                    }

                    if (finalUri != null) {
                        startActivity(Intent.createChooser(createShareIntent(null,
                                finalUri, mimeType), chooserTitle));
                    }

                }
                else {
                    Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes the system default ringtone, which needs write-settings access. Within this activity
     * it is reached only after requestWriteSettings or a permission callback has confirmed that
     * access.
     */
    public final void setAsRingtone(Uri uri) {
        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, uri);

        ((TextView) toastView.findViewById(R.id.message)).setText("Successfully Set as Ringtone!");
        toast.show();

    }

    /**
     * Alarm counterpart of setAsRingtone. It reuses the same toast with alarm text.
     */
    public final void setAsAlarm(Uri uri) {
        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, uri);
        ((TextView) toastView.findViewById(R.id.message)).setText("Successfully Set as Alarm tone!");
        toast.show();


    }

    /**
     * Applies the Uri that requestWriteSettings stored before opening the settings screen. On API
     * 23 and up, any other outcome shows the permission error toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  //Only for API 23 or higher
            //Returning from Write Settings with the settings successfully modified
            if (requestCode == 122 && Settings.System.canWrite(this)) {
                if (setAsRingtone) {
                    setAsRingtone(setAsRingtoneUri);
                }
                else if (setAsAlarm) {
                    setAsAlarm(setAsAlarmUri);
                }
            }
            else {
                Toast.makeText(this, "Error Granting Permission to Modify Settings", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.video_playPause1) {
            if (filePath1 != null && new File(filePath1).exists()) {
                // 10000 matches the scale used by updateFirstProgress.
                seekBar1.setMax(10000);
                if (player1 != null) {
                    if (!player1.isPlaying()) {
                        player1.start();
                        playPauseButton1.setImageResource(R.drawable.ic_pause_grey);
                        handler1.post(firstTickRunnable);
                    }
                    else {
                        player1.pause();
                        playPauseButton1.setImageResource(R.drawable.ic_play_grey);
                    }
                }
                else {
                    // player1 is null after a stop or a completion. A new player is built,
                    // prepared from filePath1 and started, and the tick loop is posted.
                    try {
                        player1 = new MediaPlayer();
                        player1.setDataSource(SplitExecutionActivity.this, Uri.fromFile(new File(filePath1)));
                        player1.prepare();
                        player1.start();
                        playPauseButton1.setImageResource(R.drawable.ic_pause_grey);
                        handler1.post(firstTickRunnable);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            else {
                // A missing file closes the screen. finish also releases both players.
                Toast.makeText(SplitExecutionActivity.this, "The file has been removed", Toast.LENGTH_LONG).show();
                finish();
            }
        }
        else if (view.getId() == R.id.video_playPause2) {
            if (filePath2 != null && new File(filePath2).exists()) {
                // Same 0..10000 scale as updateSecondProgress.
                seekBar2.setMax(10000);
                if (player2 != null) {
                    if (!player2.isPlaying()) {
                        player2.start();
                        playPauseButton2.setImageResource(R.drawable.ic_pause_grey);
                        handler2.post(secondTickRunnable);
                    }
                    else {
                        player2.pause();
                        playPauseButton2.setImageResource(R.drawable.ic_play_grey);
                    }
                }
                else {
                    // Rebuilds player2 from filePath2 after a stop or completion, then starts it
                    // and the tick loop.
                    try {
                        player2 = new MediaPlayer();
                        player2.setDataSource(SplitExecutionActivity.this, Uri.fromFile(new File(filePath2)));
                        player2.prepare();
                        player2.start();
                        playPauseButton2.setImageResource(R.drawable.ic_pause_grey);
                        handler2.post(secondTickRunnable);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            else {
                Toast.makeText(SplitExecutionActivity.this, "The file has been removed", Toast.LENGTH_LONG).show();
                finish();
            }
        }

        else if (view.getId() == R.id.fab_split_set_as_1) {
            showSetAsDialog(filePath1,title1);
        }
        else if (view.getId() == R.id.fab_split_set_as_2) {
            showSetAsDialog(filePath2,title2);
        }
        else if (view.getId() == R.id.fab_split_share_1) {
            shareAudio(outputUri1, mimeType, chooserTitle, errorMessage);
        }
        else if (view.getId() == R.id.fab_split_share_2) {
            shareAudio(outputUri2, mimeType, chooserTitle, errorMessage);
        }
        else if (view.getId() == R.id.fab_split_open_with_1) {
            openAudio(filePath1);
        }
        else if (view.getId() == R.id.fab_split_open_with_2) {
            openAudio(filePath2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 122) { //Return from permission request
            /* If request is cancelled, the result arrays are empty.*/
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) //If Permission is Granted
            {
                if (setAsRingtone) {
                    setAsRingtone(setAsRingtoneUri);
                }
                else if (setAsAlarm) {
                    setAsAlarm(setAsAlarmUri);
                }
            }
        }
    }

    /**
     * To check if we can modify system settings -> Setting as ringtone or alarm
     *
     * @param setAsRingtoneUri Uri of ringtone or alarm tone
     */
    public final void requestWriteSettings(final Uri setAsRingtoneUri) {
        // The parameter named setAsRingtoneUri also carries the alarm Uri when the alarm item was
        // chosen.
        boolean writeSettings;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            writeSettings = Settings.System.canWrite(this);
        }
        else {
            int result = PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_SETTINGS);
            writeSettings = (result == PackageManager.PERMISSION_GRANTED);
        }

        // With access already granted, the Uri is stored and applied at once. Without it, the Uri
        // is only stored, and one of the callbacks under code 122 applies it later.
        if (writeSettings) {
            if (setAsRingtone) {
                this.setAsRingtoneUri = setAsRingtoneUri;
                setAsRingtone(setAsRingtoneUri);
            }
            else if (setAsAlarm) {
                this.setAsAlarmUri = setAsRingtoneUri;
                setAsAlarm(setAsRingtoneUri);
            }
        }
        else {
            // Kept for when the permission result comes back
            if (setAsRingtone) {
                this.setAsRingtoneUri = setAsRingtoneUri;
            }
            else if (setAsAlarm) {
                this.setAsAlarmUri = setAsRingtoneUri;
            }
            // API 23 and up use the system write-settings screen for this package, which returns
            // to onActivityResult. Lower levels use a runtime request, which returns to
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //API 23 or higher
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                StringBuilder stringBuilder = StringUtils.createBuilder("package:").append(this.getPackageName());
                intent.setData(Uri.parse(stringBuilder.toString()));
                startActivityForResult(intent, 122);
            }
            else {
                String[] permission = new String[]{Manifest.permission.WRITE_SETTINGS};
                ActivityCompat.requestPermissions(this, permission, 122);
            }
        }
    }

    /**
     * Can be called more than once: after the first call player1 is null and nothing runs. Pending
     * ticks are removed before release so none fires against a released player. Nulling the field
     * makes the next play tap build and prepare a fresh MediaPlayer. The seek bar and icon are
     * reset whenever a player is torn down.
     */
    public final void stopFirstPlayer() {
        if (player1 != null) {
            try {
                if (player1.isPlaying()) {
                    player1.stop();
                }
                seekBar1.setProgress(0);
                positionText1.setText("00:00 |");
                playPauseButton1.setImageResource(R.drawable.ic_play_grey);
                handler1.removeCallbacks(firstTickRunnable);
                player1.reset();
                player1.release();
                player1 = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same idempotent teardown as stopFirstPlayer, applied to player2, seekBar2, positionText2 and
     * handler2.
     */
    public final void stopSecondPlayer() {
        if (player2 != null) {
            try {
                if (player2.isPlaying()) {
                    player2.stop();
                }
                seekBar2.setProgress(0);
                positionText2.setText("00:00 |");
                playPauseButton2.setImageResource(R.drawable.ic_play_grey);
                handler2.removeCallbacks(secondTickRunnable);
                player2.reset();
                player2.release();
                player2 = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static bridges through which the tick Runnables refresh the matching player's progress.
     */
    public static void tickFirstPlayer(SplitExecutionActivity activity) {
        activity.updateFirstProgress();
    }

    public static void tickSecondPlayer(SplitExecutionActivity activity) {
        activity.updateSecondProgress();
    }

    /**
     * Streams the file in 1 KB chunks until read returns -1. The input file is deleted only after
     * every byte has been written. On an IOException it is kept and an error toast is shown. Both
     * streams are closed by try-with-resources.
     */
    public final void copyToUri(File inputFile,Uri outputUri){
        try(InputStream input = new FileInputStream(inputFile);OutputStream output=getContentResolver().openOutputStream(outputUri)){
            int len = 0;
            final byte[] buf = new byte[1024];
            while ((len = input.read(buf)) > 0) {
                output.write(buf, 0, len);
            }
            inputFile.delete();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error Copying File", Toast.LENGTH_SHORT).show();
        }

    }
}
