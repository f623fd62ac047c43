/*
 * Lists the device's videos in a three-column grid to pick from, with the tool chosen by the
 * caller passed in as boolean intent extras. Loading waits for read-storage permission:
 * startLoading shows a blocking dialog, and loadVideos queues a VideoQueryTask on the MediaLibrary
 * executor. VideoListCallback stores the result in videoList, and VideoListUpdateRunnable builds
 * or refreshes videoAdapter on the UI thread and closes the dialog. The sort menu reruns the query
 * with another MediaStore order, and the search view filters the adapter. In merge mode a count
 * bar tracks selections, and onResume re-toggles selections handed back in the static lists on
 * VideoCropToMp3View.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

import java.util.ArrayList;
import java.util.List;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.trimmervideo.VideoCropToMp3View;

import garteto.adapter.VideoPickerAdapter;
import garteto.adapter.VideoFilter;
import garteto.audioload.AdHelper;
import garteto.audioload.MediaLibrary;
import garteto.audioload.MediaUtils;
import garteto.audioload.VideoQueryTask;
import garteto.listener2.VideoListMergeClickListener;
import garteto.model.VideoItem;

public class VideoListActivity extends AppCompatActivity {

    /**
     * Tool flags, each read from its own intent extra in onCreate and false when that extra is
     * absent. Only isVideoMerge is read in this class, where it turns on the selection count bar.
     */
    public boolean isCompression = false;

    public boolean isVideoToAudio = false;

    public boolean isVideoCutter = false;

    public boolean isMuteVideo = false;

    public boolean isVideoToGif = false;

    public boolean isChangeMotion = false;

    public boolean isAddAudio = false;

    public boolean isMirror = false;

    public boolean isResize = false;

    public boolean isRotate = false;

    public boolean isCrop = false;

    public boolean isVideoMerge = false;

    public boolean isBoomerang = false;

    public boolean isBlurMask = false;

    public boolean isAddText = false;

    public Button nextButton;

    public TextView countText;

    public FrameLayout countLayout;

    /**
     * Set to 0 in onDestroy; nothing in this class increments it.
     */
    public static int activeInstances;

    public SearchView searchView;

    public ProgressDialog progressDialog;

    public ActionBar actionBar;

    public Toolbar toolbar;


    /**
     * Static, so it outlives any one instance; finish() empties it so the next instance starts
     * without stale entries.
     */
    public static ArrayList<VideoItem> cachedVideos = new ArrayList<>();

    /** The videos picked in merge mode, in the order of the adapter's selected positions. */
    public static ArrayList<VideoItem> selectedVideos = new ArrayList<>();

    /** Duration in ms of the video tapped last. */
    public static int durationMs;


    /**
     * Set true when the first load begins and never cleared in this class, so once a load has
     * started, later startLoading calls do nothing.
     */
    public boolean isLoading = false;


    /**
     * The Up arrow first collapses an open search view and consumes the event; only when search is
     * already collapsed does it act as Back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return true;
        }
        onBackPressed();
        return true;
    }

    /**
     * The static cache is cleared only after the activity has been told to finish.
     */
    @Override
    public void finish() {
        super.finish();
        cachedVideos.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 111 is the code used when the app settings page is opened after a permanent denial. On
        // return the permission is checked again: still denied asks once more with 786 when the
        // system will still show its dialog, and granted starts loading.
        if (requestCode == 111) {

            // Check whether the read external storage granted or not
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // If the permission is still denied and the system would no longer show its
                // dialog, neither branch runs and nothing is loaded.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 786);
                    }
                } else {
                    startLoading();
                }
            } else {
                startLoading();
            }

        }
    }

    // Load all available videos
    public final void startLoading() {

        // Replaced on every call, even when no load follows. loadVideos reads this field, so it
        // must be assigned before loadVideos runs.
        mediaLibrary = new MediaLibrary(VideoListActivity.this);

        if (!isLoading) {

            // A null adapter means no non-empty result has arrived yet, so a query is needed.
            // Otherwise the existing rows are only redrawn, and only if there are rows to redraw.
            if (videoAdapter == null) {

                isLoading = true;

                // Create progressDialog
                progressDialog = new ProgressDialog(VideoListActivity.this);
                progressDialog.setMessage("Please wait a little");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // Not cancelable, so the user waits for the result; VideoListUpdateRunnable dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.show();

                // Load videos
                loadVideos(null, false);

            } else {

                if (videoList != null) {
                    if (videoList.size() > 0) {
                        videoAdapter.notifyDataSetChanged();
                    }
                }

            }

        }

    }

    // Load videos by sort type
    public final void loadVideos(@Nullable String sortOrder, boolean refresh) {

        // With no order given, the newest-modified videos come first, for example "date_modified
        // DESC".
        if (sortOrder == null) {
            sortOrder = MediaStore.MediaColumns.DATE_MODIFIED + " DESC";
        }

        MediaLibrary library = mediaLibrary;

        // The refresh flag travels to VideoListUpdateRunnable. False builds the grid and a new
        // adapter; true swaps the lists inside the existing adapter.
        MediaLibrary.MediaResultCallback callback = new VideoListCallback(this, refresh);

        // The query runs on the library's executor rather than the UI thread; the callback returns
        // to the UI thread with runOnUiThread.
        library.executor.execute(new VideoQueryTask(library, sortOrder, callback));

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        MediaUtils.setStatusBarColor(this, "#FAFAFA");
        AdHelper.showBanner(this, findViewById(R.id.adFrameLayout));

        toolbar = findViewById(R.id.common_toolbar_constraint);

        emptyText = findViewById(R.id.txt_no_video);

        recyclerView = findViewById(R.id.videos_recyclerView);

        nextButton = findViewById(R.id.btn_next);
        countText = findViewById(R.id.txt_count);
        countLayout = findViewById(R.id.frame_list_count);

        // The Next button only takes effect in merge mode, where updateCountText enables it.
        nextButton.setOnClickListener(new VideoListMergeClickListener(this));

        // The key names are not uniform, some with an "is" prefix and some without. Each must
        // match exactly what the caller puts in the extras, or its flag stays false.
        if (getIntent().getExtras() != null) {
            isCompression = getIntent().getExtras().getBoolean("isCompression", false);
            isVideoToAudio = getIntent().getExtras().getBoolean("videoToAudio", false);
            isVideoCutter = getIntent().getExtras().getBoolean("videoCutter", false);
            isMuteVideo = getIntent().getExtras().getBoolean("muteVideo", false);
            isVideoToGif = getIntent().getExtras().getBoolean("videoToGif", false);
            isBoomerang = getIntent().getExtras().getBoolean("isBoomerang", false);
            isMirror = getIntent().getExtras().getBoolean("isMirror", false);
            isResize = getIntent().getExtras().getBoolean("isResize", false);
            isRotate = getIntent().getExtras().getBoolean("isRotate", false);
            isCrop = getIntent().getExtras().getBoolean("isCrop", false);
            isVideoMerge = getIntent().getExtras().getBoolean("isVideoMerge", false);
            isBlurMask = getIntent().getExtras().getBoolean("isBlurMask", false);
            isAddText = getIntent().getExtras().getBoolean("isAddText", false);
            isChangeMotion = getIntent().getExtras().getBoolean("changeMotion", false);
            isAddAudio = getIntent().getExtras().getBoolean("addAudio", false);

        }

        // Check whether the read external storage granted or not
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later, loading always goes through onRequestPermissionsResult with
            // code 786, because a request for a permission already granted is answered with a
            // granted result. Below API 23 the permission is granted at install, so loading starts
            // at once.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 786);
        } else {
            startLoading();
        }

        // Initialize the toolbar
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("Videos");
        }

        // Merge mode shows the count bar with its empty-state text. The Next button's state is set
        // in updateCountText, which runs from onResume once the adapter exists.
        if (isVideoMerge) {
            countLayout.setVisibility(View.VISIBLE);
            countText.setText("No File Selected");
        }

    }

    public RecyclerView recyclerView;

    /**
     * Assigned by VideoListCallback before it posts VideoListUpdateRunnable, which reads it back.
     */
    public List<VideoItem> videoList;
    /**
     * Null until the first non-empty result arrives. startLoading, the sort items, search and
     * onResume all treat null as "not loaded yet".
     */
    public VideoPickerAdapter videoAdapter;

    public MediaLibrary mediaLibrary;
    public TextView emptyText;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.video_list_menu, menu);
        super.onCreateOptionsMenu(menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.video_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Typing and submitting run the same filter through a fresh VideoFilter over the adapter.
        // Before the first result arrives the query is ignored. Returning false leaves the
        // SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {

                if (videoAdapter != null && query != null) {
                    new VideoFilter(videoAdapter).filter(query);
                }

                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {

                if (videoAdapter != null && query != null) {
                    new VideoFilter(videoAdapter).filter(query);
                }

                return false;
            }
        });

        return true;
    }

    @Override
    public void onDestroy() {
        // activeInstances is reset here.
        super.onDestroy();
        activeInstances = 0;
        // The dialog is dismissed so its window does not outlive a destroyed activity mid-load.
        // Setting it to null makes VideoListUpdateRunnable skip it if a result still arrives.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The search item's action view handles itself, so the click is consumed with no extra
            // work.
            case R.id.video_search:

                break;
            // Each sort case needs a loaded, non-empty list, otherwise it shows a toast. The query
            // reruns with refresh=true, so the existing adapter's lists are replaced instead of
            // the grid being rebuilt.
            case R.id.sortAtoZ:

                if (videoAdapter != null) {
                    if (videoList != null) {
                        if (videoList.size() > 0) {
                            loadVideos(MediaStore.MediaColumns.DISPLAY_NAME + " ASC", true);
                        } else {
                            Toast.makeText(this, "No data to sort", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "No data to sort", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "No data to sort", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.sortZtoA:

                if (videoAdapter != null) {
                    if (videoList != null) {
                        if (videoList.size() > 0) {
                            loadVideos(MediaStore.MediaColumns.DISPLAY_NAME + " DESC", true);
                        } else {
                            Toast.makeText(this, "No data to sort", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "No data to sort", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "No data to sort", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.sortDateAsc:

                if (videoAdapter != null) {
                    if (videoList != null) {
                        if (videoList.size() > 0) {
                            loadVideos(MediaStore.MediaColumns.DATE_MODIFIED + " ASC", true);
                        } else {
                            Toast.makeText(this, "No data to sort", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "No data to sort", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "No data to sort", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.sortDateDesc:

                if (videoAdapter != null) {
                    if (videoList != null) {
                        if (videoList.size() > 0) {
                            loadVideos(MediaStore.MediaColumns.DATE_MODIFIED + " DESC", true);
                        } else {
                            Toast.makeText(this, "No data to sort", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "No data to sort", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "No data to sort", Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A granted result starts loading. If the permission is still missing and the system would
        // no longer show its dialog, the app's settings page opens, and the return is handled in
        // onActivityResult under code 111. Otherwise the permission is requested again at once.
        if (requestCode == 786) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission was granted, load the videos
                startLoading();
            } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (permissions.length > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    // The request can't be shown again, open the app settings instead
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker"));
                    startActivityForResult(intent, 111);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 786);
                }
            }

        }

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();

        // Nothing is re-selected before the first result has built the adapter.
        if (videoAdapter != null) {

            // Select the videos handed back through VideoCropToMp3View
            ArrayList<VideoItem> _videoList = VideoCropToMp3View.videoList;

            // videoList takes priority; deletedVideos is consulted only when videoList is null or
            // empty.
            if (_videoList != null && _videoList.size() > 0) {

                VideoPickerAdapter video_adapter = videoAdapter;

                ArrayList<VideoItem> data = VideoCropToMp3View.videoList;

                if (video_adapter.filteredItems != null) {

                    if (video_adapter.filteredItems.size() > 0) {

                        // Matching is by file path against filteredItems, so positions refer to
                        // the list as currently filtered. Every position whose path matches a
                        // returned video is toggled.
                        for (int i = 0; i < data.size(); i++) {
                            for (int j = 0; j < video_adapter.filteredItems.size(); j++) {
                                if (data.get(i).path.equals(video_adapter.filteredItems.get(j).path)) {
                                    video_adapter.toggleSelection(j);
                                }
                            }
                        }

                    }

                }

                // Cleared so the same list is not applied again on the next resume.
                VideoCropToMp3View.videoList = null;

            } else {

                _videoList = VideoCropToMp3View.deletedVideos;

                if (_videoList != null) {

                    if (_videoList.size() > 0) {

                        VideoPickerAdapter video_adapter = videoAdapter;

                        ArrayList<VideoItem> data = VideoCropToMp3View.deletedVideos;

                        if (video_adapter.filteredItems != null) {

                            if (video_adapter.filteredItems.size() > 0) {

                                for (int i = 0; i < data.size(); i++) {
                                    for (int j = 0; j < video_adapter.filteredItems.size(); j++) {
                                        if (data.get(i).path.equals(video_adapter.filteredItems.get(j).path)) {
                                            video_adapter.toggleSelection(j);
                                        }
                                    }
                                }

                            }

                        }

                        // Cleared for the same reason, so a later resume does not toggle these
                        // rows again.
                        VideoCropToMp3View.deletedVideos = null;

                    }

                }

            }

            // Runs whenever the adapter exists, outside merge mode too, because videoAdapter must
            // not be null when updateCountText is called.
            updateCountText();

            videoAdapter.notifyDataSetChanged();

        }

    }

    @SuppressLint("SetTextI18n")
    public final void updateCountText() {

        int selectedCount = videoAdapter.selectedItems.size();

        if (selectedCount > 1) {
            nextButton.setEnabled(true);
            countText.setText(selectedCount + " Files Selected");
        } else {
            nextButton.setEnabled(false);
            countText.setText(selectedCount + " File Selected");
        }

    }

}
