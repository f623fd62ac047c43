/*
 * Previews a video and starts its compression. From the menu it opens ConvertNameDialog with the
 * name, path, bitrate, resolution and duration. onCreate reads a content Uri and a bundle of
 * title, width and height from the intent. It resolves a file path, probes that path through
 * VideoProber and loads the Uri into the VideoView. One runnable, reposted every 100 ms through
 * handler, moves the seek bar and position text; pausing, seeking, onPause and onDestroy remove
 * it. Before Android Q, saving first passes a write-storage permission flow. That flow uses
 * request code 786 and a round trip through app settings with code 111 before startExecution runs.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import androidx.appcompat.app.ActionBar;
import garteto.audioload.MediaPathResolver;
import garteto.audioload.MediaUtils;
import garteto.audiotrim.ConvertNameDialog;
import garteto.listener2.VideoCompletionListener;
import garteto.listener2.VideoPreparedListener;
import garteto.listener2.VideoProbeCallback;
import androidx.core.content.PermissionChecker;
import androidx.core.app.ActivityCompat;
import garteto.probe.VideoProber;

public class VideoCompressActivity extends AppCompatActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, ConvertNameDialog.DismissListener {
    public float selectedRatio;
    public final ArrayList<Float> bitrateValues = new ArrayList<>();
    public final float[] bitrateOptions = {0.66F, 1.0F, 2.5F, 4.44F, 5.55f, 7.6f, 9.5f, 12.0f, 15.0f, 16.0f, 21.0f, 35.0f};
    /**
     * This is the contentUri intent extra. It is used for playback and also given to the dialog's
     * save helpers.
     */
    public Uri bufferUri;
    /**
     * The Handler is created with the activity, so the progress runnable runs on that thread's
     * looper.
     */
    public final Handler handler = new Handler();
    public boolean isCompressing = false;
    public final int[] resolutionWidths = {240, 360, 480, 640, 800, 1024, 1280, 1600, 1920, 2048, 2560, 4096};
    public final int[] resolutionArray = {240, 360, 480, 640, 800, 1024, 1280, 1600, 1920, 2048, 2560, 4096};
    public final ArrayList<Integer> resolutionHeights = new ArrayList<>();
    public final ArrayList<Integer> bitrateIndexes = new ArrayList<>();
    public final ArrayList<String> resolutionLabels = new ArrayList<>();
    // Updates the position text and seek bar while the video plays
    public final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Each run does work only while videoView is non-null and reposts itself 100 ms
                // later. The loop therefore continues until removeCallbacks is called.
                if (VideoCompressActivity.this.videoView != null) {
                    VideoCompressActivity.this.txtStartPosition.setText(MediaUtils.formatDurationShort(VideoCompressActivity.this.videoView.getCurrentPosition())
                            + " | ");
                    // Progress is set to the raw position from getCurrentPosition, which is in
                    // milliseconds.
                    VideoCompressActivity.this.videoseek.setProgress(VideoCompressActivity.this.videoView.getCurrentPosition());
                    VideoCompressActivity.this.scheduleProgressUpdate();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * This value is passed to the dialog as selected_bitrate and starts at 2.5.
     */
    public float selectedBitrate = 2.5F;
    public String selectedResolution = "";
    /**
     * Holds the last menu item picked other than home. The permission callbacks use it to resume
     * the save after a grant.
     */
    public MenuItem selectedVolumeMenuItem;
    public TextView txtStartPosition;
    public TextView txtVideoDuration;
    public ImageView videoPlay;
    public ConstraintLayout videoSeekLayout;
    public VideoView videoView;
    public SeekBar videoseek;
    public String video_name;
    public String video_path;
    public String video_height;
    public String video_width;
    public RecyclerView resolutionList;

    public static void resetPlayback(VideoCompressActivity activity) {
        // A progress update is posted before the rewind, so the position text follows the jump
        // back to 0. The play icon is restored because playback has ended.
        activity.scheduleProgressUpdate();
        activity.videoView.seekTo(0);
        activity.videoseek.setProgress(0);
        activity.videoPlay.setImageResource(R.drawable.ic_play_arrow);
    }

    @Override
    public void onDialogDismissed() {
    }

    /**
     * Only the video_cut item acts; any other item, or none (a screen made anew keeps none), does
     * nothing. Playback is paused first so it doesn't continue under the dialog.
     */
    public final void startExecution(MenuItem item) {
        if (item != null && item.getItemId() == R.id.video_cut) {
            // With no video view, an error toast is shown instead of the dialog.
            if (this.videoView != null) {
                if (this.videoView.isPlaying()) {
                    this.videoView.pause();
                    this.handler.removeCallbacks(this.runnable);
                    this.videoPlay.setImageResource(R.drawable.ic_play_arrow);
                }
                ConvertNameDialog dialog = new ConvertNameDialog();
                Bundle bundle = new Bundle();
                bundle.putString("videoName", this.video_name);
                bundle.putString("videoPath", this.video_path);
                bundle.putFloat("selected_bitrate", this.selectedBitrate);
                bundle.putString("selected_resolution", this.selectedResolution);
                // VideoView reports -1 when the video is not in a playable state, so the dialog
                // receives -1 in that case.
                bundle.putInt("duration", this.videoView.getDuration());
                bundle.putBoolean("isCompression", true);
                // The save helpers get this activity and the content Uri before the arguments are
                // set and the dialog is shown.
                dialog.initSaveHelpers(this, this.bufferUri);
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), "fileNameToExecutionDialog");
            } else {
                Toast.makeText(this, "Error Saving Video", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Every call adds another pending run. removeCallbacks clears all of them at once.
     */
    public final void scheduleProgressUpdate() {
        this.handler.postDelayed(this.runnable, 100);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 111 is handled: the return from the app settings page opened by
        // onRequestPermissionsResult.
        if (requestCode != 111) {
            return;
        }
        // Before Android M, permissions are granted at install, so the save goes ahead directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionChecker.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // Still denied after returning from settings, so the permission is requested again
                // with code 786, when the system will still show its dialog.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 786);
                }
            } else {
                startExecution(this.selectedVolumeMenuItem);
            }
        } else {
            startExecution(this.selectedVolumeMenuItem);
        }
    }

    @Override
    public void onClick(View v) {
        // Toggles between playing and paused. Starting from a seek bar at 0 resets the position
        // text to 00:00 before the updates resume.
        if (v == this.videoPlay && this.videoView != null) {
            if (this.videoView.isPlaying()) {
                this.videoView.pause();
                this.handler.removeCallbacks(this.runnable);
                this.videoPlay.setImageResource(R.drawable.ic_play_arrow);
            } else {
                this.videoView.start();
                this.videoPlay.setImageResource(R.drawable.ic_pause_black);
                if (this.videoseek.getProgress() == 0) {
                    this.txtStartPosition.setText("00:00 | ");
                }
                scheduleProgressUpdate();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_compress);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_video_compress));
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setDisplayShowTitleEnabled(true);
            bar.setTitle(MediaUtils.compressVideoTitle);
        }
        this.resolutionList = findViewById(R.id.recyclerView_compress);
        this.videoView = findViewById(R.id.video_view_compression);
        this.videoPlay = findViewById(R.id.compress_video_playPause);
        this.videoseek = findViewById(R.id.compress_seekBar_video);
        this.txtStartPosition = findViewById(R.id.compress_txt_videoPosition);
        this.txtVideoDuration = findViewById(R.id.compress_txt_videoDuration);
        this.videoSeekLayout = findViewById(R.id.constraint_video_layout);
        this.videoPlay.setOnClickListener(this);
        this.videoseek.setOnSeekBarChangeListener(this);
        // The Uri comes from the contentUri extra. Its presence is checked only when the bundle
        // extra exists.
        this.bufferUri = (Uri) getIntent().getParcelableExtra("contentUri");
        Bundle extraBundle = getIntent().getBundleExtra("bundle");
        // If the bundle extra is missing, none of the loading below runs.
        if (extraBundle != null) {
            if (this.bufferUri != null) {
                this.video_name = extraBundle.getString("title");
                this.video_width = extraBundle.getString("width");
                this.video_height = extraBundle.getString("height");
                // The content Uri is resolved to a file path. The probe and the dialog use that
                // path, while playback uses the Uri itself.
                this.video_path = MediaPathResolver.resolvePath(this, this.bufferUri);
                VideoProber.probe(this.video_path, new VideoProbeCallback(this));
                if (this.videoView != null) {
                    try {
                        this.videoView.setVideoURI(this.bufferUri);
                        this.videoView.requestFocus();
                        // VideoPreparedListener and VideoCompletionListener receive this activity,
                        // so they can reach its views and fields when the video is ready or ends.
                        this.videoView.setOnPreparedListener(new VideoPreparedListener(this));
                        this.videoView.setOnCompletionListener(new VideoCompletionListener(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Error Inflating Video", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Error Inflating Video", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                Toast.makeText(this, "File is may be broken", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.video_cutter_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.videoView != null) {
            try {
                this.videoView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Pending progress posts are removed so that no update runs after the activity is
        // destroyed.
        this.handler.removeCallbacks(this.runnable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        this.selectedVolumeMenuItem = item;
        // From Android Q on, no storage permission is asked for. Before M, or once the permission
        // is granted, the save goes ahead. Otherwise the permission is requested with code 786,
        // and onRequestPermissionsResult resumes the flow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startExecution(item);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionChecker.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            startExecution(this.selectedVolumeMenuItem);
        } else {
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 786);
        }
        // Every item is reported as handled, including ones startExecution ignores.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses and rewinds the video and stops the updates. Coming back
        // therefore shows a paused video at 00:00.
        if (this.videoView != null) {
            this.videoView.pause();
            this.videoView.seekTo(0);
            this.videoseek.setProgress(0);
            this.txtStartPosition.setText("00:00 | ");
            this.handler.removeCallbacks(this.runnable);
            this.videoPlay.setImageResource(R.drawable.ic_play_arrow);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (this.videoView != null) {
            // Updates stop while the thumb is dragged, so the runnable does not overwrite the
            // user's position.
            this.handler.removeCallbacks(this.runnable);
            int position = seekBar.getProgress();
            this.videoView.seekTo(position);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (this.videoView != null) {
            this.handler.removeCallbacks(this.runnable);
            int progress = seekBar.getProgress();
            this.videoView.seekTo(progress);
            // Updates resume whether or not the video is playing, because the runnable only checks
            // that videoView is non-null.
            scheduleProgressUpdate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request made with code 786 is handled here.
        if (requestCode != 786) {
            return;
        }
        // An empty result means the request was cancelled, so it is treated the same as a denial.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // When the system will no longer show a rationale, for example after the user
                // chose not to be asked again, the app's settings page opens with code 111.
                // Otherwise the permission is requested again.
                if (permissions.length > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker")), 111);
                    return;
                }
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 786);
            }
        } else {
            // A grant resumes the save with the menu item picked before the request.
            startExecution(this.selectedVolumeMenuItem);
        }
    }

}
