/*
 * Lists the device's audio files so the user can preview, trim and pick them, with boolean mode
 * flags read from the launching intent's extras. Loading waits for storage read permission.
 * loadAudios shows a blocking progress dialog, and loadAudioList queues a MediaQueryTask on the
 * loader's executor. Its LoadCallback stores audioItems and posts a LoadRunnable to the UI thread,
 * which builds or refreshes the adapter. Two separate MediaPlayers are kept: previewPlayer plays a
 * whole file from the list, and trimPlayer plays inside a bottom-sheet dialog between the range
 * seek bar's thumbs, polled every 200 ms by progressRunnable through the shared handler. Static
 * helpers that take the activity let listener classes drive these players, the search view and the
 * trim sheet.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.innovattic.rangeseekbar.RangeSeekBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.scopeFileHelper.SaveAudioFileHelper;

import garteto.adapter.AudioAdapter;
import garteto.audioload.AdHelper;
import garteto.audioload.AudioFileLoader;
import garteto.audioload.MediaQueryTask;
import garteto.audioload.MediaUtils;
import garteto.adapter.AudioFilter;
import garteto.audiotrim.ConvertNameDialog;
import garteto.soundfile.FormatChecker;
import garteto.listener2.AudioListClickListener;
import garteto.listener2.AudioListDismissListener;
import garteto.listener2.AudioListRangeSeekBarListener;
import garteto.listener2.AudioSelectClickListener;
import garteto.model.AudioItem;

public class AudioListActivity extends AppCompatActivity implements View.OnClickListener,
        ConvertNameDialog.DismissListener, AdapterView.OnItemSelectedListener {

    public AudioFileLoader audioLoader;
    public List<AudioItem> audioItems;

    public BottomSheetDialog trimDialog;

    public ProgressDialog progressDialog;

    public Toolbar toolbar;
    public TextView startPosText;
    public TextView currentPosText;
    public TextView endPosText;
    public RangeSeekBar rangeSeekBar;
    public Button doneTrimButton;
    public ImageView playPauseImage;
    public SearchView searchView;

    /**
     * onItemSelected maps the format spinner's position straight into this array, so position 0
     * gives "mp3" and any position above 3 would throw ArrayIndexOutOfBoundsException.
     */
    public final String[] supportedFormats = {
            "mp3", "wav", "aac", "flac"
    };

    /**
     * Set when loadAudios starts the first query; while it is true, loadAudios returns without
     * doing anything.
     */
    public boolean loading = false;
    /**
     * Mode flags default to false and are only overwritten from intent extras in onCreate. The
     * trim, pitch, bitrate, format, split, add-audio and slideshow flags are handed to the
     * AudioAdapter, while merge and mix decide where the Next button leads.
     */
    public boolean audioTrimMode = false;
    public boolean audioMergeMode = false;
    public boolean audioMixMode = false;
    public boolean audioPitchMode = false;
    public boolean audioBitrateMode = false;
    public boolean audioFormatMode = false;
    public boolean audioSplitMode = false;
    public boolean addAudioMode = false;
    public boolean slideShowMode = false;

    /**
     * Static, so the list outlives this activity and is shared by every instance; onClick only
     * checks it for null before acting.
     */
    public static ArrayList<AudioItem> selectedItems = new ArrayList<>();

    /**
     * Read by onClick in mix mode, where a count above 2 blocks moving on to the mix screen.
     */
    public int selectedCount = 0;

    public String selectedFormat = "mp3";
    /**
     * Both stay -1 until the matching spinner reports a selection through onItemSelected.
     */
    public int bitrateIndex = -1;
    public int sampleRateIndex = -1;

    public Dialog dialog;
    public Spinner bitrateSpinner;
    public Spinner sampleRateSpinner;
    public Spinner formatSpinner;

    /**
     * Static flag that is true from a successful preview start until stopPreview clears it.
     */
    public static boolean previewPlaying;
    /**
     * previewPlayer plays a whole file from the list; trimPlayer plays inside the trim sheet and
     * is bounded by the range seek bar. Each is null whenever no file is loaded into it.
     */
    public MediaPlayer previewPlayer;
    public MediaPlayer trimPlayer;

    public Bundle slideShowArgs;
    public String previewPath;
    public ActionBar actionBarHelper;
    public View bottomSheetView;
    /**
     * A no-argument Handler binds to the looper of the thread that creates the activity, which is
     * the main thread, so progressRunnable can touch views directly.
     */
    public Handler handler = new Handler();
    /**
     * Each run shows the trim player's position and reposts itself 200 ms later. Once playback
     * passes the right thumb, the runnable releases the player, resets the icon and stops the
     * chain. For example, with the right thumb at 30000 ms and the position at 30150 ms, playback
     * ends there.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {

            // If either the player or the seek bar is null, the chain ends quietly without
            // reposting.
            if (trimPlayer != null && rangeSeekBar != null) {
                if (trimPlayer.getCurrentPosition() > rangeSeekBar.getMaxThumbValue()) {
                    releaseTrimPlayer();
                    playPauseImage.setImageResource(R.drawable.ic_play_arrow_white);
                    handler.removeCallbacks(progressRunnable);
                    return;
                }
                currentPosText.setText(MediaUtils.formatDurationShort(trimPlayer.getCurrentPosition()));
                handler.postDelayed(progressRunnable, 200);
            }
        }
    };

    public Button nextButton;
    public TextView countText;
    public BottomSheetBehavior bottomSheetBehavior;
    public RecyclerView audioRecyclerView;
    public AudioAdapter audioAdapter;
    public TextView selectedAudioText;
    public TextView noAudioText;
    public FrameLayout listCountFrame;
    /**
     * Boxed Floats that stay null unless the activity was opened in add-audio mode.
     */
    public Float originalVolume;
    public Float addedVolume;
    public String defaultFormat = "mp3";

    public SaveAudioFileHelper saveFileHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_list);
        // Created before anything else so the helper exists for any later callback.
        saveFileHelper = new SaveAudioFileHelper(this);
        MediaUtils.setStatusBarColor(this, "#FAFAFA");

        AdHelper.showBanner(this, (FrameLayout) findViewById(R.id.adFrameLayout));

        toolbar = findViewById(R.id.common_toolbar_constraint);
        nextButton = findViewById(R.id.btn_next);
        countText = findViewById(R.id.txt_count);
        noAudioText = findViewById(R.id.txt_no_audio);
        listCountFrame = findViewById(R.id.frame_list_count);
        audioRecyclerView = findViewById(R.id.audios_recyclerView);
        nextButton.setOnClickListener(this);
        bottomSheetView = findViewById(R.id.bottom_sheet);
        // The main screen's bottom sheet; showTrimSheet collapses it before opening the trim
        // dialog.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);


        // From API 23 on, loading waits for the answer to request code 786 in
        // onRequestPermissionsResult; older versions grant the permission at install, so loading
        // starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 786);
        } else {
            loadAudios();
        }
        setSupportActionBar(toolbar);
        actionBarHelper = getSupportActionBar();
        if (actionBarHelper != null) {
            actionBarHelper.setDisplayHomeAsUpEnabled(true);
            actionBarHelper.setDisplayShowHomeEnabled(true);
            actionBarHelper.setTitle("Audios");
        }

        // Any extra that is absent keeps its flag false, so with no extras at all the screen runs
        // as a plain list.
        if (getIntent().getExtras() != null) {
            audioTrimMode = getIntent().getExtras().getBoolean("audioTrim", false);
            audioMergeMode = getIntent().getExtras().getBoolean("audioMerge", false);
            audioMixMode = getIntent().getExtras().getBoolean("audioMix", false);
            audioPitchMode = getIntent().getExtras().getBoolean("isAudioPitch", false);
            audioBitrateMode = getIntent().getExtras().getBoolean("isAudioBitrate", false);
            audioFormatMode = getIntent().getExtras().getBoolean("isAudioFormat", false);
            audioSplitMode = getIntent().getExtras().getBoolean("isAudioSplit", false);
            addAudioMode = getIntent().getExtras().getBoolean("audioSelectorForAddAudio", false);
            // In add-audio mode the two volumes are kept and the selection count bar is hidden,
            // since only one file is picked.
            if (addAudioMode) {
                originalVolume = getIntent().getExtras().getFloat("originalVolume");
                addedVolume = getIntent().getExtras().getFloat("addedVolume");
                getIntent().getExtras().getInt("videoDuration");
                listCountFrame.setVisibility(View.GONE);
            }

            // The slideshow parameters are copied into slideShowArgs whenever this bundle is
            // present, even if slideShowMode is false. showTrimSheet later adds path, title and
            // artist to it.
            Bundle bundle = getIntent().getBundleExtra("slideShowBundle");
            if (bundle != null) {
                slideShowMode = bundle.getBoolean("audioSelectorForSlideShow", false);
                if (slideShowMode) {
                    listCountFrame.setVisibility(View.GONE);
                }
                ArrayList<String> imgList = bundle.getStringArrayList("imgList");
                int duration = bundle.getInt("duration");
                int animDuration = bundle.getInt("animDuration");
                boolean slideShowVideo = bundle.getBoolean("slideShowVideo");
                slideShowArgs = new Bundle();
                slideShowArgs.putStringArrayList("imgList", imgList);
                slideShowArgs.putInt("duration", duration);
                slideShowArgs.putInt("animDuration", animDuration);
                slideShowArgs.putBoolean("slideShowVideo", slideShowVideo);
            }
        }

    }

    /**
     * The first call builds a non-cancelable spinner dialog and starts an unsorted load: a null
     * order means newest-modified first, and false means a new adapter. LoadRunnable dismisses the
     * dialog when the results arrive.
     */
    public final void loadAudios() {
        if (!loading) {
            if (audioAdapter == null) {
                loading = true;
                progressDialog = new ProgressDialog(AudioListActivity.this);
                progressDialog.setMessage("Please wait a little");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(false);
                progressDialog.show();
                loadAudioList(null, false);
            } else {
                if (audioItems != null && audioItems.size() > 0) {
                    audioAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the request code used when onRequestPermissionsResult sends the user to the app's
        // settings page. On return, the permission is checked again rather than trusting
        // resultCode.
        if (requestCode == 111) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(AudioListActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Asked again only when the system will still show its dialog.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(AudioListActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(AudioListActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                786);
                    }
                } else {
                    loadAudios();
                }
            } else {
                loadAudios();
            }
        }
    }

    /**
     * The sort argument becomes LoadCallback.reuseAdapter: true swaps the new list into the
     * existing adapter, false builds a new adapter. sortOrder is a MediaStore ORDER BY string.
     */
    public final void loadAudioList(String sortOrder, boolean sort) {

        // With no order given, the list comes newest-modified first.
        if (sortOrder == null) {
            sortOrder = MediaStore.Video.Media.DATE_MODIFIED + " DESC";
        }
        // A new loader is made for every call, so each sort or reload runs its own query.
        audioLoader = new AudioFileLoader(this);
        // Load the audio files asynchronously on the loader's executor
        audioLoader.executor.execute(new MediaQueryTask(audioLoader, sortOrder, new LoadCallback(this, sort)));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the Next button is handled. Merge mode opens SelectedAudioListActivity and mix mode
        // opens SelectedMixAudioListActivity. Other modes launch nothing and only collapse the
        // search field.
        switch (v.getId()) {
            case R.id.btn_next:
                if (selectedItems != null) {
                    if (audioMergeMode) {
                        startActivity(new Intent(AudioListActivity.this, SelectedAudioListActivity.class));
                    } else if (audioMixMode) {
                        // With 3 selected, the toast shows and nothing opens; with 2, the mix
                        // screen opens.
                        if (selectedCount > 2) {
                            Toast.makeText(this, "Only Two Audios are Allowed", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        startActivity(new Intent(AudioListActivity.this, SelectedMixAudioListActivity.class));
                    }
                    // Collapses an open search field after the next screen has been started.
                    if (searchView != null && !searchView.isIconified()) {
                        searchView.setIconified(true);
                    }
                    break;
                }
        }
    }

    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    @Override
    public void onResume() {
        super.onResume();
        if (audioAdapter != null) {
            // With no adapter yet, or nothing pending, resume changes nothing in the list.
            if (SelectedAudioListActivity.pendingAudios != null && SelectedAudioListActivity.pendingAudios.size() > 0) {
                ArrayList<AudioItem> pendingAudios = SelectedAudioListActivity.pendingAudios;
                List<AudioItem> visibleItems = audioAdapter.visibleItems;
                if (visibleItems != null && visibleItems.size() > 0 && pendingAudios != null && pendingAudios.size() > 0) {
                    // Deselect every listed item that is already in the pending selection
                    for (int i = 0; i < pendingAudios.size(); i++) {
                        for (int j = 0; j < audioAdapter.visibleItems.size(); j++) {
                            if (pendingAudios.get(i).uri.equals(audioAdapter.visibleItems.get(j).uri)) {
                                audioAdapter.deselectItem(j);
                            }
                        }
                    }
                }

                // Uses the size of the adapter's checkedStates as the selection count. For
                // example, 1 gives "1 Files Selected" with Next disabled, while 2 or more leaves
                // both untouched.
                int selectedSize = audioAdapter.checkedStates.size();
                if (selectedSize < 2) {
                    nextButton.setEnabled(false);
                    countText.setText(selectedSize + " Files Selected");
                }
                audioAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onDestroy() {
        // Releases both players and removes any pending poll so nothing keeps running after the
        // activity is gone. It also dismisses a still-showing progress dialog, which would
        // otherwise outlive its window.
        super.onDestroy();

        if (previewPlayer != null) {
            stopPreview();
        }

        if (trimPlayer != null) {
            releaseTrimPlayer();
        }

        if (handler != null && progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each query change or submit runs a new AudioFilter over the adapter. Returning false
        // lets SearchView carry on with its own default handling. While the first load is still
        // running, the adapter is null and typing has no effect.
        getMenuInflater().inflate(R.menu.video_list_menu, menu);
        super.onCreateOptionsMenu(menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.video_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Lets the expanded search field take the whole toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                {
                    if (audioAdapter != null && query != null) {
                        new AudioFilter(audioAdapter).filter(query);
                    }
                    return false;
                }
            }

            @Override
            public boolean onQueryTextSubmit(String query) {

                if (audioAdapter != null && query != null) {
                    new AudioFilter(audioAdapter).filter(query);
                }
                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return true;
        } else {
            onBackPressed();
        }
        return true;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.video_search:
                return true;
            // For example, A to Z orders by DISPLAY_NAME followed by " ASC", and the date items
            // use DATE_MODIFIED with DESC or ASC.
            case R.id.sortAtoZ:
                if (audioAdapter != null && audioItems != null && audioItems.size() > 0) {
                    loadAudioList(MediaStore.Audio.Media.DISPLAY_NAME + " ASC", true);
                } else {
                    Toast.makeText(this, "No data to sort", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.sortZtoA:
                if (audioAdapter != null && audioItems != null && audioItems.size() > 0) {
                    loadAudioList(MediaStore.Audio.Media.DISPLAY_NAME + " DESC", true);
                } else {
                    Toast.makeText(this, "No data to sort", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.sortDateDesc:
                if (audioAdapter != null && audioItems != null && audioItems.size() > 0) {
                    loadAudioList(MediaStore.Audio.Media.DATE_MODIFIED + " DESC", true);
                } else {
                    Toast.makeText(this, "No data to sort", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.sortDateAsc:
                if (audioAdapter != null && audioItems != null && audioItems.size() > 0) {
                    loadAudioList(MediaStore.Audio.Media.DATE_MODIFIED + " ASC", true);
                } else {
                    Toast.makeText(this, "No data to sort", Toast.LENGTH_SHORT).show();
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (previewPlayer != null && previewPlayer.isPlaying()) {
            stopPreview();
        }

        // Only a playing trim player gets its icon and polling reset; a paused one is already in
        // that state.
        if (trimPlayer != null && trimPlayer.isPlaying()) {
            trimPlayer.pause();
            playPauseImage.setImageResource(R.drawable.ic_play_arrow_white);
            handler.removeCallbacks(progressRunnable);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 786) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadAudios();
            } else {
                // Rechecks the live permission state rather than relying only on grantResults,
                // which can be empty when the request is interrupted.
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (permissions.length > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && !ActivityCompat.shouldShowRequestPermissionRationale(AudioListActivity.this,
                            permissions[0])) {
                        Intent intent = new Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker"));
                        startActivityForResult(intent, 111);
                    } else {
                        ActivityCompat.requestPermissions(AudioListActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                786);
                    }
                }
            }
        }
    }

    /**
     * Static entry points that let the separate listener classes drive this activity's players and
     * search view through the instance passed in.
     */
    public static void onPreviewCompleted(AudioListActivity activity) {
        activity.stopPreview();
    }

    public static void onTrimCompleted(AudioListActivity activity) {
        activity.releaseTrimPlayer();
    }

    public static void playAudioPreview(AudioListActivity activity, String audioPath) {
        activity.playPreview(audioPath);
    }

    public static void collapseSearch(AudioListActivity activity) {
        if (activity.searchView != null && !activity.searchView.isIconified()) {
            activity.searchView.setIconified(true);
        }
    }

    /**
     * Stops any preview and releases the previous trim player, so only one of the two players
     * sounds at a time. It then rejects unsupported formats with a toast, collapses the main
     * bottom sheet and inflates the trim sheet. Its views are bound into the activity's fields
     * before playback starts from the left thumb.
     */
    public static void showTrimSheet(AudioListActivity activity, AudioItem item) {

        if (activity.previewPlayer != null) {
            if (activity.previewPlayer.isPlaying()) {
                activity.previewPlayer.pause();
            }
            activity.stopPreview();
        }

        if (activity.trimPlayer != null) {
            activity.releaseTrimPlayer();
        }

        String audioPath = item.path;
        String audioTitle = item.title;
        String audioDuration = item.duration;
        String displayName = item.displayName;

        // slideShowMode can only be true when the slideshow bundle was present, so slideShowArgs
        // exists here.
        if (activity.slideShowMode) {
            activity.slideShowArgs.putString("path", audioPath);
            activity.slideShowArgs.putString("title", audioTitle);
            activity.slideShowArgs.putString("artist", null);
        }

        // The whole path is lower-cased before the check, so a name in capitals is judged the same
        // as one in lower case.
        boolean isSupported = FormatChecker.isSupportedFormat(audioPath.toLowerCase());
        if (!isSupported) {
            Toast.makeText(activity, "Audio Format Not Supported", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        LayoutInflater inflater = activity.getLayoutInflater();
        View sheetView = inflater.inflate(R.layout.bottom_sheet_audio_trim, null);
        activity.selectedAudioText = sheetView.findViewById(R.id.txtSelectedAudio);
        activity.startPosText = sheetView.findViewById(R.id.txt_startPos);
        activity.currentPosText = sheetView.findViewById(R.id.txt_currentPos);
        activity.endPosText = sheetView.findViewById(R.id.txt_endPos);
        activity.rangeSeekBar = sheetView.findViewById(R.id.rangeSeekBar);
        activity.playPauseImage = sheetView.findViewById(R.id.ivPlayPause);
        activity.doneTrimButton = sheetView.findViewById(R.id.ivDoneTrim);

        // startTrimPlayer reads rangeSeekBar and playPauseImage, so both must be bound above
        // first. It runs before the bar's range is set below, so its first seek uses the freshly
        // inflated bar's own min thumb value.
        activity.startTrimPlayer(audioPath);
        activity.doneTrimButton.setOnClickListener(new AudioSelectClickListener(activity, audioPath, audioDuration, displayName));
        activity.playPauseImage.setOnClickListener(new AudioListClickListener(activity, item));

        activity.selectedAudioText.setSelected(true);
        activity.selectedAudioText.setText(audioTitle);
        String reversedStartTime = "00:00";
        String reversedCurrentTime = "00:00";
        String reversedEndTime = MediaUtils.normalizeTimeString(audioDuration);
        activity.startPosText.setText(reversedStartTime);
        activity.currentPosText.setText(reversedCurrentTime);
        activity.endPosText.setText(reversedEndTime);
        // setMinRange keeps the two thumbs at least 6000 ms apart.
        int defaultGap = 6000; // 6000 Milliseconds
        activity.rangeSeekBar.setMinRange(defaultGap);
        // The max and the right thumb both come from the same duration. For example, if
        // timeStringToMillis gives 240000, the sheet opens with the whole 0 to 240000 ms range
        // selected.
        activity.rangeSeekBar.setMax((int) MediaUtils.timeStringToMillis(item.duration));
        activity.rangeSeekBar.setMinThumbValue(0);
        activity.rangeSeekBar.setMaxThumbValue((int) MediaUtils.timeStringToMillis(item.duration));
        activity.rangeSeekBar.setSeekBarChangeListener(new AudioListRangeSeekBarListener(activity));
        activity.trimDialog = new BottomSheetDialog(activity, 0);
        activity.trimDialog.setContentView(sheetView);
        if (activity.trimDialog.getWindow() != null) {
            activity.trimDialog.getWindow().addFlags(
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                }
                // Nothing is shown once the activity is finishing, because a dialog cannot attach
                // to a window that is going away.
                if (!activity.isFinishing()) {
                    if (activity.trimDialog.getWindow() != null) {
                        activity.trimDialog.getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    }
                    // FLAG_NOT_FOCUSABLE is set only for the duration of show() and cleared
                    // straight after. The dismiss listener is attached after showing.
                    activity.trimDialog.show();
                    activity.trimDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    activity.trimDialog.setOnDismissListener(new AudioListDismissListener(activity));
                }
    }

    /**
     * Toggles trim playback. When no player exists, one is created and started; otherwise play/pause
     * and the polling callback switch together.
     */
    public static void toggleTrimPlayback(AudioListActivity activity, String audioPath) {
        // A null path does nothing. A freshly created player seeks to the left thumb. Resuming
        // calls start() without seeking, so playback goes on from where it paused.
        if (audioPath != null) {
            if (activity.trimPlayer == null) {
                activity.startTrimPlayer(audioPath);
                return;
            }
            if (activity.trimPlayer != null) {

                if (activity.trimPlayer.isPlaying()) {
                    activity.trimPlayer.pause();
                    activity.playPauseImage.setImageResource(R.drawable.ic_play_arrow_white);
                    activity.handler.removeCallbacks(activity.progressRunnable);
                } else {
                    activity.trimPlayer.start();
                    activity.playPauseImage.setImageResource(R.drawable.ic_pause_white);
                    activity.handler.postDelayed(activity.progressRunnable, 200);
                }
            }
        }
    }

    /**
     * Works as a toggle. Tapping A plays A, and tapping A again stops it. Tapping B while A plays
     * stops A, and the recursive call then plays B with previewPlayer already null. A null path is
     * ignored.
     */
    public final void playPreview(String audioPath) {
        if (audioPath != null) {
            if (previewPlayer == null) {
                try {
                    File audio = new File(audioPath);
                    Uri uri = Uri.fromFile(audio);
                    previewPlayer = MediaPlayer.create(this, uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (previewPlayer != null) {
                    previewPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            onPreviewCompleted(AudioListActivity.this);
                        }
                    });
                    previewPlayer.start();
                    previewPlaying = true;
                } else {
                    Toast.makeText(this, "Error Playing Audio", Toast.LENGTH_SHORT).show();
                }
                // Recorded even when creation failed; with previewPlayer still null, the next tap
                // takes the create branch again.
                previewPath = audioPath;
            } else {
                // Reached only while a player exists, which is set together with previewPath
                // above.
                if (previewPath.equals(audioPath)) {
                    stopPreview();
                } else {
                    stopPreview();
                    playPreview(audioPath);
                }
            }
        }
    }


    /**
     * Does nothing if a trim player already exists. Otherwise it plays the file from the left
     * thumb, shows the pause icon and starts polling. When the file ends, the player is released
     * and the icon reset.
     */
    public final void startTrimPlayer(String audioPath) {
        if (trimPlayer == null) {
            try {
                File audio = new File(audioPath);
                Uri uri = Uri.fromFile(audio);
                trimPlayer = MediaPlayer.create(this, uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (trimPlayer != null) {
                trimPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        onTrimCompleted(AudioListActivity.this);
                        playPauseImage.setImageResource(R.drawable.ic_play_arrow_white);
                        handler.removeCallbacks(progressRunnable);
                    }
                });
                // Starts at the left thumb so playback matches the selected range rather than the
                // file's beginning.
                trimPlayer.seekTo(rangeSeekBar.getMinThumbValue());
                trimPlayer.start();
                playPauseImage.setImageResource(R.drawable.ic_pause_white);
                handler.postDelayed(progressRunnable, 200);
            } else {
                Toast.makeText(this, "Error Playing Audio", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Polling is stopped first in every case. The player is stopped if playing, then released and
     * nulled.
     */
    public final void releaseTrimPlayer() {
        // Removing the poll first means progressRunnable cannot run against a player that is being
        // torn down.
        handler.removeCallbacks(progressRunnable);
        if (trimPlayer != null) {
            try {
                if (trimPlayer.isPlaying()) {
                    trimPlayer.stop();
                }
                trimPlayer.reset();
                trimPlayer.release();
                trimPlayer = null;
            } catch (Exception e) {
                // If stop, reset or release throws, the exception is only printed and trimPlayer
                // keeps its reference.
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the static flag before releasing the player, then refreshes the adapter so rows are
     * redrawn with previewPlaying false. If audioAdapter is null at that point, the exception is
     * caught after the player has already been released and nulled.
     */
    public final void stopPreview() {
        if (previewPlayer != null) {
            try {
                previewPlaying = false;
                if (previewPlayer.isPlaying()) {
                    previewPlayer.stop();
                }
                previewPlayer.reset();
                previewPlayer.release();
                previewPlayer = null;

                audioAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Dispatches on the spinner's view id and records the chosen position. The bitrate and
     * sample-rate entries are stored only as indexes, while the format entry is turned into its
     * string.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterView.getId() == R.id.spinnerBitrateMix) {
            bitrateIndex = i;
        } else if (adapterView.getId() == R.id.spinnerSampleRateMix) {
            sampleRateIndex = i;
        } else if (adapterView.getId() == R.id.spinnerAudioFormat) {
            selectedFormat = supportedFormats[i];
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onDialogDismissed() {

    }


    /**
     * SRC_ATOP keeps the background drawable's shape and transparency but paints it in grey_700.
     */
    public final void tintSpinner(Spinner spinner) {
        spinner.getBackground().setColorFilter(getResources().getColor(R.color.grey_700), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Builds a spinner adapter that shows each string with the app's spinner_item layout.
     */
    public final ArrayAdapter<String> createSpinnerAdapter(String[] items) {
        return new ArrayAdapter<>(this,
                R.layout.spinner_item, items);
    }

}
