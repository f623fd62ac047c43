/*
 * Lists the audio files picked on AudioListActivity so the user can preview, reorder and remove
 * them before merging. onCreate takes that picked list, wires four listener objects into the
 * adapter and attaches a drag and swipe helper. If no list exists, it closes the screen. playAudio
 * and stopPlayback keep at most one MediaPlayer alive and toggle it by file path. The merge button
 * stops any preview and gets write permission where needed (Android 6 to 9), through request code
 * 786 and the settings return code 111. It then opens MergeAudioDialog with the list, the count
 * and a SaveAudioFileHelper.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.scopeFileHelper.SaveAudioFileHelper;

import garteto.model.AudioItem;
import garteto.audiotrim.MergeAudioDialog;
import garteto.audioload.SwipeMoveCallback;
import garteto.listener2.SelectedAudioListener;
import garteto.listener2.SelectedAudioMergeListener;
import garteto.listener2.SelectedAudioReorderListener;
import garteto.listener2.SelectedAudioRemoveListener;
import garteto.adapter.AudioMergeAdapter;

public class SelectedAudioListActivity extends AppCompatActivity implements View.OnClickListener {

    public Toolbar toolbar;
    public ActionBar supportActionBar;
    public RecyclerView recyclerView;
    public AudioMergeAdapter adapter;

    public Button addFilesButton, mergeButton;

    public String currentFilePath;
    public MediaPlayer mediaPlayer;
    /**
     * Read once in onCreate from the size of the picked list, then used in the toolbar title and
     * in the dialog's arguments.
     */
    public int selectedCount;

    /**
     * Static and public. onCreate points it at the same list object as
     * AudioListActivity.selectedItems rather than a copy, so changes through either name affect
     * both.
     */
    public static ArrayList<AudioItem> selectedAudios = new ArrayList<>();
    /**
     * Replaced by a new empty list on each onCreate that has data, and not read elsewhere in this
     * class.
     */
    public static ArrayList<AudioItem> pendingAudios = new ArrayList<>();
    /**
     * Set to true in playAudio when it starts a preview, and to false in stopPlayback.
     */
    public static boolean isPreviewPlaying;
    public ItemTouchHelper itemTouchHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_audio_list);

        toolbar = findViewById(R.id.common_toolbar_constraint);
        recyclerView = findViewById(R.id.selected_audios_recyclerView);
        addFilesButton = findViewById(R.id.btn_add_files);
        mergeButton = findViewById(R.id.btn_merge);
        addFilesButton.setOnClickListener(this);
        mergeButton.setOnClickListener(this);

        if (AudioListActivity.selectedItems != null) {
            selectedCount = AudioListActivity.selectedItems.size();
            // With fewer than two files, for example one picked file, merging is disabled, and
            // nothing in this class enables it again.
            if (selectedCount < 2) {
                mergeButton.setEnabled(false);
            }
            selectedAudios = AudioListActivity.selectedItems;
            pendingAudios = new ArrayList<>();

            // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the list is not
            // reversed.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new AudioMergeAdapter(this, selectedAudios);
            recyclerView.setAdapter(adapter);


            adapter.listener = new SelectedAudioListener(this);
            adapter.mergeListener = new SelectedAudioMergeListener(this);
            adapter.reorderListener = new SelectedAudioReorderListener(this);
            adapter.removeListener = new SelectedAudioRemoveListener(this);

            SwipeMoveCallback callback = new SwipeMoveCallback(adapter);

            // The ItemTouchHelper turns drag and swipe gestures on the list into calls on the
            // SwipeMoveCallback, which holds the adapter.
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
        } else {
            // finish() does not end this method, so the toast still shows and the toolbar is still
            // set up, titled with a count of 0.
            finish();
            Toast.makeText(this, "Error Setting Data", Toast.LENGTH_SHORT).show();
        }

        setSupportActionBar(toolbar);
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle("Merge " + selectedCount + " Files");
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 111 means the user has returned from the app settings page. Write access is checked
        // again before the dialog is shown, and asked for again only when the system will still show
        // its dialog.
        if (requestCode == 111) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(SelectedAudioListActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // If the system will no longer show its dialog, nothing happens, and the user
                    // must tap merge again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(SelectedAudioListActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(SelectedAudioListActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                786);
                    }
                } else {
                    showMergeDialog();
                }
            } else {
                showMergeDialog();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onPause already calls stopPlayback, so the player is usually null by now.
        if (mediaPlayer != null) {
            stopPlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen releases the preview player. stopPlayback does nothing when there is
        // no player.
        stopPlayback();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 786:
                // A grant opens the dialog. Otherwise, if write access is still missing, the user
                // is sent to settings (code 111) when the system will not ask again, or asked
                // again under 786. The length check covers the empty arrays of a cancelled
                // request.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showMergeDialog();
                } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Permanently denied: send the user to the app's settings page
                    if (permissions.length > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && !ActivityCompat.shouldShowRequestPermissionRationale(SelectedAudioListActivity.this, permissions[0])) {
                        startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.parse("package:valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker")), 111);
                    } else {
                        ActivityCompat.requestPermissions(SelectedAudioListActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 786);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_files:
                onBackPressed();
                break;

            case R.id.btn_merge:
                if (mediaPlayer != null) {
                    stopPlayback();
                }

                // From Android 10 on, no write permission is requested here, and the dialog opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    showMergeDialog();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(SelectedAudioListActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // The answer arrives in onRequestPermissionsResult under code 786.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                786);
                    } else {
                        showMergeDialog();
                    }
                } else {
                    showMergeDialog();
                }
                break;
        }

    }

    /**
     * Toggle logic: with no player, a player is created and started. The same path as the current
     * file stops playback. A different path stops playback and recurses, and that call finds
     * mediaPlayer null and starts the new file. For example, while a.mp3 plays, passing b.mp3
     * switches to b, and passing b.mp3 again stops it.
     */
    public final void playAudio(String audioPath) {
        if (audioPath != null) {
            if (mediaPlayer == null) {
                // MediaPlayer.create returns null when the file cannot be prepared, and start is
                // then skipped.
                mediaPlayer = MediaPlayer.create(this, Uri.fromFile(new File(audioPath)));

                if (mediaPlayer != null) {
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // The finished player is released, so the next playAudio call creates
                            // a fresh one.
                            stopPlayback();
                        }
                    });
                    mediaPlayer.start();
                }
                currentFilePath = audioPath;
                isPreviewPlaying = true;
            } else if (currentFilePath.equals(audioPath)) {
                stopPlayback();
            } else {
                stopPlayback();
                playAudio(audioPath);
            }
        }
    }

    public final void stopPlayback() {
        if (mediaPlayer != null) {
            try {
                isPreviewPlaying = false;
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                // The player is reset and then released, and the field is set to null so that
                // playAudio treats the next call as a new start. If any step throws, the exception
                // is printed and swallowed, and the field may keep the old player.
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The count and the whole list go into the dialog's arguments, with the list passed as a
     * Serializable ArrayList. saveHelper is set as a plain field instead, so it is not part of
     * those arguments.
     */
    public final void showMergeDialog() {
        MergeAudioDialog mergeAudioDialog = new MergeAudioDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("count", selectedCount);
        bundle.putSerializable("selectedAudioList", selectedAudios);
        mergeAudioDialog.saveHelper = new SaveAudioFileHelper(this);
        mergeAudioDialog.setArguments(bundle);
        mergeAudioDialog.show(getSupportFragmentManager(), "audioMergeConfirmDialog");
    }

}
