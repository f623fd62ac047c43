/*
 * Lets the user preview two previously selected audio tracks side by side and set up a mix of
 * them. onCreate takes the selection list shared with AudioListActivity and shows the first two
 * titles. It also creates one MediaPlayer per track and gives the prepared, completion and
 * seek-bar listeners this activity. Pressing mix pauses both players, records the shortest or
 * longest mode and its duration, and opens a dialog whose spinners write bitrate and sample-rate
 * positions back into fields through onItemSelected. saveMixedAudio passes a timestamped mp3 name
 * and cache folder to the save helper, while the lifecycle methods pause, resume and release the
 * two players.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.util.ArrayList;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.App;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.scopeFileHelper.SaveAudioFileHelper;

import garteto.model.AudioItem;
import androidx.appcompat.app.ActionBar;
import garteto.audioload.MediaUtils;
import garteto.listener2.MixAudioSaveCallback;
import garteto.listener2.MixButtonSetter;
import garteto.listener2.MixCompletionListener;
import garteto.listener2.MixDismissListener;
import garteto.listener2.MixFormatTitleUpdater;
import garteto.listener2.MixListTitleUpdater;
import garteto.listener2.MixPreparedListener;
import garteto.listener2.MixSecondaryCompletionListener;
import garteto.listener2.MixSecondaryPreparedListener;
import garteto.listener2.MixSecondarySeekBarListener;
import garteto.listener2.MixSeekBarListener;

public class SelectedMixAudioListActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    public TextView track1Text;
    public TextView track2Text;
    public SeekBar track1SeekBar;
    public SeekBar track2SeekBar;
    public Button mixButton;
    public Button cancelButton;
    public RadioButton shortestRadio;
    public RadioButton longestRadio;
    /**
     * Set to "longest" or "shortest" each time the mix dialog opens; it stays null until the first
     * mix press.
     */
    public String mixMode;
    /**
     * Length in milliseconds for the chosen mix mode, narrowed from long to int; it stays 0 until
     * the mix dialog is first opened.
     */
    public int mixDuration = 0;
    public MediaPlayer player1;
    public MediaPlayer player2;
    public SaveAudioFileHelper audioFileHelper;
    public Spinner bitrateSpinner;
    public Spinner sampleRateSpinner;
    public Dialog mixDialog;

    /**
     * Positions in the dialog's bitrate and sample-rate arrays. They are -1 until the dialog
     * opens, and each opening resets them to 4 and 8, the last entries.
     */
    public int sampleRateIndex = -1,bitrateIndex = -1;

        /**
         * onCreate replaces this with the list held in AudioListActivity.selectedItems, so both
         * activities refer to the same list object; only indexes 0 and 1 are read here.
         */
        public ArrayList<AudioItem> selectedAudios = new ArrayList<>();
        public float track1Volume = 0.5f;
        public float track2Volume = 0.5f;

    /**
     * Builds the base name "audio_mix_" plus a timestamp and creates the Audio folder under the
     * external cache path if it is absent. It then passes the base name, the "mp3" extension and
     * the "mpeg" type to the helper, with a callback that carries the folder, the base name and
     * the name ending in ".mp3". audioFileHelper must already exist; onCreate sets it as its last
     * step.
     */
    public static void saveMixedAudio(SelectedMixAudioListActivity activity ) {
        String fileName = "audio_mix_" + MediaUtils.currentTimeStamp();
        String audioFormat = ".mp3";
        String mergedFileName = fileName + audioFormat;
        String cachePath = App.externalCachePath + "/Audio";
        File cacheDir = new File(cachePath);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        activity.audioFileHelper.saveAudio(fileName, "mp3", "mpeg",MediaUtils.audioMixTitle,new garteto.listener2.MixAudioSaveCallback(activity,cacheDir, fileName, mergedFileName));
    }
    /**
     * Converts the duration strings of the first two selected items to milliseconds and returns
     * the larger one when longest is true, otherwise the smaller. For example, 180000 and 270000
     * give 270000 for longest and 180000 for shortest. Needs at least two items in the list.
     */
    public final long computeMixDuration(boolean longest) {
        long duration1 = MediaUtils.timeStringToMillis(selectedAudios.get(0).duration);
        long duration2 = MediaUtils.timeStringToMillis(selectedAudios.get(1).duration);
        return longest ? Math.max(duration1, duration2) : Math.min(duration1, duration2);
    }

    /**
     * Each player is paused, released and then nulled, so onPause, onResume and onDestroy skip it,
     * before the activity navigates back.
     */
    public final void stopPlayersAndGoBack() {
        if (player1 != null) {
            player1.pause();
            player1.release();
            player1 = null;
        }
        if (player2 != null) {
            player2.pause();
            player2.release();
            player2 = null;
        }
        onBackPressed();
    }
    @Override
    public boolean onSupportNavigateUp() {
        stopPlayersAndGoBack();
        return true;
    }
    /**
     * Cancel tears down both players and leaves; mix pauses playback, without releasing it, and
     * builds the settings dialog.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            stopPlayersAndGoBack();
        } else if (v.getId() == R.id.btn_mix) {
            if (player1 != null) {
                player1.pause();
            }
            if (player2 != null) {
                player2.pause();
            }

            // Every mix press builds a fresh dialog, and this field then points to the new one.
            mixDialog = new Dialog(this);
            mixDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mixDialog.setContentView(R.layout.audio_operations_to_execution);
            mixDialog.setCancelable(true);
            // The window attributes are copied and widened to full width here, but they are
            // applied only after show() further down.
            WindowManager.LayoutParams dialogLayoutParams = new WindowManager.LayoutParams();
            if (mixDialog.getWindow() != null) {
                dialogLayoutParams.copyFrom(mixDialog.getWindow().getAttributes());
            }
            dialogLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            TextView titleTextView = mixDialog.findViewById(R.id.txt_type_header);
            // Header and format labels are filled by runnables posted to the views, so they run on
            // the UI thread after the current work finishes.
            titleTextView.post(new MixListTitleUpdater(this,titleTextView));
            TextView formatTextView = mixDialog.findViewById(R.id.txt_audioType_name);
            formatTextView.post(new MixFormatTitleUpdater(this,formatTextView));
            // Anything other than the longest radio being checked counts as shortest mode.
            if (longestRadio.isChecked()) {
                mixMode = "longest";
                long longestDuration = computeMixDuration(true);
                // The int cast keeps durations exact only up to Integer.MAX_VALUE milliseconds,
                // about 24.8 days.
                mixDuration = (int) longestDuration;
            } else {
                mixMode = "shortest";
                long shortestDuration = computeMixDuration(false);
                mixDuration = (int) shortestDuration;
            }
            bitrateSpinner = mixDialog.findViewById(R.id.spinnerBitrateMix);
            sampleRateSpinner = mixDialog.findViewById(R.id.spinnerSampleRateMix);
            String[] bitrateValues = new String[]{"90 kbps", "128 kbps", "192 kbps", "256 kbps", "320 kbps"};
            String[] sampleRateValues = new String[]{"8000 Hz", "11025 Hz", "12000 Hz", "16000 Hz", "22050 Hz", "24000 Hz", "32000 Hz", "44100 Hz", "48000 Hz"};
            // These defaults match the setSelection calls below: 320 kbps and 48000 Hz, the last
            // entry of each array.
            bitrateIndex = 4;
            sampleRateIndex = 8;
            ArrayAdapter<String> bitrateAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, bitrateValues);
            ArrayAdapter<String> sampleRateAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, sampleRateValues);
            bitrateAdapter.setDropDownViewResource(R.layout.spinner_item);
            sampleRateAdapter.setDropDownViewResource(R.layout.spinner_item);
            bitrateSpinner.getBackground().setColorFilter(getResources().getColor(R.color.grey_700), PorterDuff.Mode.SRC_ATOP);
            sampleRateSpinner.getBackground().setColorFilter(getResources().getColor(R.color.grey_700), PorterDuff.Mode.SRC_ATOP);
            bitrateSpinner.setAdapter(bitrateAdapter);
            sampleRateSpinner.setAdapter(sampleRateAdapter);
            bitrateSpinner.setSelection(4);
            sampleRateSpinner.setSelection(8);
            // Both spinners share this activity's onItemSelected, which tells them apart by view
            // id.
            bitrateSpinner.setOnItemSelectedListener(this);
            sampleRateSpinner.setOnItemSelectedListener(this);
            TextView mixButtonTextView = mixDialog.findViewById(R.id.btn_mix_audios);
            mixButtonTextView.post(new MixButtonSetter(this, mixButtonTextView));
            mixDialog.setOnDismissListener(new MixDismissListener(this));

            // The dialog is shown only while the activity is not finishing, so no window is
            // attached to an activity that is going away.
            if (!isFinishing()) {
                mixDialog.show();
                if (mixDialog.getWindow() != null) {
                    mixDialog.getWindow().setAttributes(dialogLayoutParams);
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_mix_audio_list);
        shortestRadio = findViewById(R.id.radio_shortest);
        longestRadio = findViewById(R.id.radio_longest);
        track1SeekBar = findViewById(R.id.seekBar_audio_track_1);
        track2SeekBar = findViewById(R.id.seekBar_audio_track_2);
        track1Text = findViewById(R.id.txt_track1);
        track2Text = findViewById(R.id.txt_track2);
        cancelButton = findViewById(R.id.btn_cancel);
        mixButton = findViewById(R.id.btn_mix);
        Toolbar toolbar = findViewById(R.id.toolbar_mix_selected);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(MediaUtils.audioMixTitle);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black);
            actionBar.setDisplayShowTitleEnabled(true);
        }

        // If the list is null, no players are created; otherwise it must hold at least two items
        // or the get calls below throw.
        selectedAudios = AudioListActivity.selectedItems;

        if (selectedAudios != null) {
            Uri uri1 = selectedAudios.get(0).uri;
            Uri uri2 = selectedAudios.get(1).uri;
            track1Text.setText(selectedAudios.get(0).title);
            track2Text.setText(selectedAudios.get(1).title);

            // MediaPlayer.create returns null when the source can't be prepared, so listeners are
            // attached only after a successful create.
            if (uri1 != null && player1 == null) {
                player1 = MediaPlayer.create(this, uri1);
                if (player1 != null) {
                    player1.setOnPreparedListener(new MixPreparedListener(this));
                    player1.setOnCompletionListener(new MixCompletionListener(this));
                }
            }
            if (uri2 != null && player2 == null) {
                player2 = MediaPlayer.create(this, uri2);
                if (player2 != null) {
                    player2.setOnPreparedListener(new MixSecondaryPreparedListener(this));
                    player2.setOnCompletionListener(new MixSecondaryCompletionListener(this));
                }
            }
        }
        cancelButton.setOnClickListener(this);
        mixButton.setOnClickListener(this);
        // Each track's seek bar gets its own listener, and each listener is given this activity.
        track1SeekBar.setOnSeekBarChangeListener(new MixSeekBarListener(this));
        track2SeekBar.setOnSeekBarChangeListener(new MixSecondarySeekBarListener(this));
        // Created last; saveMixedAudio relies on this field.
        audioFileHelper = new SaveAudioFileHelper(this);
    }


    /**
     * Stores the chosen position as an index into the matching array built in onClick; for
     * example, picking "192 kbps" sets bitrateIndex to 2.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.spinnerBitrateMix) {
            bitrateIndex = position;
        } else if (parent.getId() == R.id.spinnerSampleRateMix) {
            sampleRateIndex = position;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }


    /**
     * Playback is paused but the players are kept, so onResume can continue from the same
     * position.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (player1 != null) {
            player1.pause();
        }
        if (player2 != null) {
            player2.pause();
        }
    }

    /**
     * Starts every player that exists, including on the first resume after onCreate, so the two
     * tracks begin playing together as soon as the screen appears.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (player1 != null) {
            player1.start();
        }
        if (player2 != null) {
            player2.start();
        }
    }

    /**
     * Releases any player still held; players already released by stopPlayersAndGoBack are null
     * and skipped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player1 != null) {
            player1.release();
            player1 = null;
        }
        if (player2 != null) {
            player2.release();
            player2 = null;
        }
    }
}
