/*
 * Hosts a trimmer view that loads one video, either for converting it to audio or for the
 * video-merge flow, chosen by flags in the launching intent's bundle. Conversion options live in
 * public static fields: the advanced-options dialog writes them through onOptionsConfirmed, and
 * onDestroy puts most of them back to their starting values. The toolbar's cut item starts
 * VideoCropToMp3View.startConversion, gated by the storage permission below Android Q. That gate
 * runs through request code 786 for the runtime prompt and 111 for the app-settings screen, and
 * both paths end in the same startConversion call. Closing cancels the job executors and clears
 * static view references.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.trimmervideo.VideoCropToMp3View;

import androidx.core.app.ActivityCompat;
import garteto.trimmer.VoidAction;
import garteto.audioload.AdHelper;
import garteto.audioload.MediaPathResolver;
import garteto.audioload.MediaUtils;
import garteto.executor.DelayedExecutor;
import garteto.executor.JobExecutor;
import androidx.core.content.PermissionChecker;
import garteto.audiotrim.AdvancedOptionsFragment;
import garteto.audiotrim.ConvertNameDialog;

public class VideoConverterActivity extends AppCompatActivity implements AdvancedOptionsFragment.OnAdvancedOptionsListener, VoidAction, ConvertNameDialog.DismissListener, VideoCropToMp3View.VideoSetErrorListener {
    //options are stored here
    public static String outputFormat;
    public static String outputName;
    public static String outputPath;
    public static String outputDirectory;
    public static String outputTitle;
    /**
     * Starting values are bitrate "2", speed 1.0 and progress maximum 100; onDestroy restores
     * speed and progress but leaves bitrateOption and the output strings as last set.
     */
    public static String bitrateOption = "2";
    public static float playbackSpeed = 1.0f;
    public static int progressMax = 100;
    public static int fadeInOption;
    public static int fadeOutOption;
    /**
     * Starts at 3, and onDestroy sets it back to 3, so each new launch begins on the same tab as
     * the first.
     */
    public static int selectedTab = 3;
    public static int conversionMode;
    public static int trimStartMs;
    public static int trimEndMs;
    /**
     * Per-instance flags read from the intent bundle in onCreate; videoToAudio also picks the
     * toolbar title and whether the cut item pauses playback.
     */
    public boolean videoToAudio = false;
    public boolean isVideoMerge = false;
    public Uri contentUri;
    /**
     * Static, so these outlive the activity; onDestroy sets both nameLayout and optionsMenu to
     * null.
     */
    public static ConstraintLayout nameLayout;
    public VideoCropToMp3View trimmerView;
    public static Menu optionsMenu;

    @Override
    public boolean onBackPressedConfirmed() {
        // The trim listener, if one is set, runs before the normal back handling; the method
        // always reports the back press as handled.
        if (VideoCropToMp3View.trimListener != null) {
            VideoCropToMp3View.trimListener.execute();

        }
        onBackPressed();
        return true;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 111 is used only when the app-details settings screen is opened from
        // onRequestPermissionsResult; on return the grant is checked again, giving either a
        // conversion or a toast.
        if (requestCode == 111) {
            // Below Android M there is no runtime grant to check, so conversion starts directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PermissionChecker.checkSelfPermission(VideoConverterActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Storage permission is required", Toast.LENGTH_SHORT).show();
                } else {
                    VideoCropToMp3View.startConversion(VideoConverterActivity.this);
                }
            } else {
                VideoCropToMp3View.startConversion(VideoConverterActivity.this);
            }
        }
    }

    @Override
    public void execute() {
        // Both executors are cancelled only when the trimmer view was found; the activity finishes
        // either way.
        if (trimmerView != null) {
            JobExecutor.cancelAll("", true);
            DelayedExecutor.cancelAll("");
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_converter);
        MediaUtils.setStatusBarColor(this, "#FFFFFF");
        trimmerView = findViewById(R.id.trimmer_view);
        // The error listener is registered before any setVideo call, so failures while loading the
        // video reach this activity.
        trimmerView.setOnVideoSetErrorListener(this);
        nameLayout = findViewById(R.id.constraint_nameView);
        //show banner
        try {
            // A banner failure is caught and logged, so the converter screen still opens without
            // the ad.
            AdHelper.showBanner(this, findViewById(R.id.adFrameLayout));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //get data from previous activity
        contentUri = getIntent().getParcelableExtra("contentUri");
        // With no bundle, neither mode runs, no video is loaded, and the toolbar shows the
        // join-video title.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            videoToAudio = bundle.getBoolean("videoToAudio", false);
            isVideoMerge = bundle.getBoolean("isVideoMerge", false);
            //if videoToaudio conversion then convert to audio
            if (videoToAudio) {

                // The content URI is turned into a file path; a null result shows a toast and
                // closes the activity.
                String sourcePath = MediaPathResolver.resolvePath(this, contentUri);
                if (sourcePath != null) {
                    //set video first!
                    if (trimmerView != null) {
                        trimmerView.setOnTrimVideoListener(this);
                        // The third argument is true in video-to-audio mode and false in merge
                        // mode.
                        trimmerView.setVideo(sourcePath, contentUri, true);
                    } else {
                        Toast.makeText(this, "Error Inflating View", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                } else {
                    Toast.makeText(this, "File is may be broken", Toast.LENGTH_SHORT).show();
                    finish();
                }

            } else if (isVideoMerge) {
                if (trimmerView != null) {
                    // Merge mode loads only the first selected video; with a null or empty list
                    // nothing is loaded, but the activity stays open.
                    if (VideoListActivity.selectedVideos != null && VideoListActivity.selectedVideos.size() > 0) {
                        Uri source = VideoListActivity.selectedVideos.get(0).uri;
                        String sourcePath = MediaPathResolver.resolvePath(this, source);
                        trimmerView.setOnTrimVideoListener(this);
                        trimmerView.setVideo(sourcePath, source, false);
                    }
                } else {
                    Toast.makeText(this, "Error Inflating View", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }

        Toolbar toolbar = findViewById(R.id.toolbar_video_converter);
        setSupportActionBar(toolbar);
        // Get the support ActionBar
        ActionBar ab = getSupportActionBar();
        // Enable the Up button
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            if (videoToAudio) {
                ab.setTitle(MediaUtils.videoToAudioTitle);
            } else {
                ab.setTitle(MediaUtils.joinVideoTitle);
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.video_cutter_menu, menu);
        return true;

    }


    @Override
    public void onDestroy() {

        super.onDestroy();
        // These static options outlive the activity, so the dialog's positions and the volume and
        // fades they chose are reset to their initial values for the next launch. The sample rate
        // and channels are set again by the format chip the next screen checks.
        selectedTab = 3;
        conversionMode = 0;
        trimStartMs = 0;
        trimEndMs = 0;
        progressMax = 100;
        playbackSpeed = 1.0f;
        fadeInOption = 0;
        fadeOutOption = 0;
        nameLayout = null;
        optionsMenu = null;
        // Clears the static video view reference when one is set.
        if (VideoCropToMp3View.videoView != null) {
            try {
                VideoCropToMp3View.videoView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Removes any pending progress updates from the shared handler so they are not run after
        // this activity is gone.
        VideoCropToMp3View.mainHandler.removeCallbacks(VideoCropToMp3View.progressRunnable);
        if (trimmerView != null) {
            JobExecutor.cancelAll("", true);
            DelayedExecutor.cancelAll("");
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.video_cut) {
            if (videoToAudio) {
                // In video-to-audio mode playback is paused and the play icon restored before
                // converting.
                if (VideoCropToMp3View.videoView != null) {
                    VideoCropToMp3View.videoView.pause();
                    VideoCropToMp3View.isPlaying = false;
                    VideoCropToMp3View.playPauseButton.setImageResource(R.drawable.ic_play_arrow);
                }
                // A speed of 0.0 is replaced with 1.0 before conversion, but only in
                // video-to-audio mode.
                if (playbackSpeed == 0.0f) {
                    playbackSpeed = 1.0f;
                }
            }
            // Android Q and later start without the storage check; M through P without the grant
            // ask with code 786; older versions, or an existing grant, start directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                VideoCropToMp3View.startConversion(this);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionChecker.checkSelfPermission(VideoConverterActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                VideoConverterActivity.this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 786);
            } else {

                VideoCropToMp3View.startConversion(this);
            }


            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //stop video and set value to prevent play when app open
    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when both the trimmer and the static video view exist; the restore flag is
        // set in the same case.
        if (trimmerView != null && VideoCropToMp3View.videoView != null) {
            trimmerView.pausePlayback();
            trimmerView.setRestoreState(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A grant starts conversion; a refusal with no rationale to show opens the app settings
        // under code 111, otherwise the permission is asked for again with 786.
        if (requestCode == 786) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                VideoCropToMp3View.startConversion(VideoConverterActivity.this);
            } else if (VideoConverterActivity.this.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The length check guards the permissions[0] read, since an empty permissions
                // array is possible.
                if (permissions.length > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !ActivityCompat.shouldShowRequestPermissionRationale(VideoConverterActivity.this, permissions[0])) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker"));

                    startActivityForResult(intent, 111);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 786);
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDialogDismissed() {

    }

    /**
     * Dialog values are copied into the static options as given, with no range checks; for example
     * a speed of 0.0 is stored unchanged here.
     */
    @Override
    public void onOptionsConfirmed(String name, String bitrate, float speed, int fadein, int fadeout, int tab, int conversion, int trim_start, int trim_end, int progress) {
        outputTitle = name;
        bitrateOption = bitrate;
        playbackSpeed = speed;
        fadeInOption = fadein;
        fadeOutOption = fadeout;
        selectedTab = tab;
        conversionMode = conversion;
        trimStartMs = trim_start;
        trimEndMs = trim_end;
        progressMax = progress;
    }


}
