/*
 * Hosts a VideoTrimView and sets it up for one editing tool, chosen by the boolean flags in the
 * launching intent's "bundle" extra. onCreate copies those flags and the video's name, path, size
 * and content Uri into static fields, then shows the controls for the first matching tool. Saving
 * starts from the options menu: before Android 10 the write permission is checked first, then
 * processVideoCut checks the selected range and the tool's own settings and gives a bundle to
 * VideoTrimDialog or ConvertNameDialog. A chosen audio track comes back through onActivityResult
 * and is passed to VideoTrimView's handler. Settings live in static fields here and on
 * VideoTrimView, and finish() puts VideoTrimView's back to defaults.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.scopeFileHelper.SaveVideoFileHelper;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.sticker.StickerView;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.trimmervideo.VideoTrimView;

import androidx.core.app.ActivityCompat;
import garteto.trimmer.StickerTextListener;
import garteto.trimmer.VoidAction;
import garteto.audioload.AdHelper;
import garteto.audioload.MediaPathResolver;
import garteto.audioload.MediaUtils;
import androidx.core.content.PermissionChecker;
import garteto.audiotrim.ConvertNameDialog;
import garteto.audiotrim.VideoTrimDialog;
import garteto.executor.DelayedExecutor;
import garteto.executor.JobExecutor;

public class VideoCutterActivity extends AppCompatActivity
        implements VoidAction, ConvertNameDialog.DismissListener,
        VideoTrimView.VideoSetErrorListener {
    /**
     * Static, like the mode flags below, so the value outlives this activity and is shared with
     * any code that reads it. onCreate overwrites it from the bundle with a default of false.
     */
    public static boolean isCompression = false;

    // Static fields
    public static VideoTrimView trimmerView;
    /**
     * The width and height arrive as strings and are parsed with Integer.parseInt in onCreate and
     * processVideoCut, so a missing or non-numeric value throws NumberFormatException there.
     */
    public static String videoPath, videoWidth, videoHeight;
    public static String audioFilePath;
    /**
     * Together with isMuteVideo, this picks the VideoTrimDialog branch in processVideoCut; neither
     * flag has its own layout branch in onCreate.
     */
    public static boolean isVideoCutter = false;
    /**
     * Set by processVideoCut in change-motion mode: true when VideoTrimView.scaleX is above 1, and
     * sent as "videoMotion".
     */
    public static boolean isVideoMotion = false;
    public static boolean isMuteVideo = false;
    /**
     * The counterpart of isVideoMotion: true when scaleX is below 1, and sent as "slowMotion".
     * When scaleX is exactly 1 neither flag is touched, so both keep their last values.
     */
    public static boolean isSlowMotion = false;
    /**
     * Speed mode: onCreate shows the speed slider and tick labels, and processVideoCut sends the
     * scale values.
     */
    public static boolean isChangeMotion = false;
    public static boolean isAddAudio = false;
    /**
     * Only onActivityResult sets this, to true, once a track comes back; processVideoCut refuses
     * an add-audio save while it is false. Nothing in this class sets it back to false.
     */
    public static boolean hasAudioFile = false; // Initial condition for add audio
    public static boolean isVideoToGif = false;
    public static boolean isBoomerang = false;
    public static boolean isMirror = false;
    public static boolean isResize = false;
    public static boolean isRotate = false;
    /**
     * Read from the bundle and handed on unchanged to VideoTrimDialog.
     */
    public static String resolution;
    /**
     * Filled from the display metrics in onCreate and copied into trimmerView.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * The "title" from the bundle; every save dialog receives it as "videoName".
     */
    public static String videoName;
    public static boolean isAddText = false;


    /**
     * True while the video is longer than the chosen audio, and sent as "isLongVideo". It stays
     * true until a track comes back through onActivityResult.
     */
    public boolean isLongVideo = true;

    // Instance fields
    public File outputDir;
    /**
     * The last options item other than home. It is kept so that a save paused for a permission
     * answer, or for a trip to app settings, can resume with the same item.
     */
    public MenuItem menuItem;
    /**
     * Taken from the "contentUri" extra. It is used to resolve the file path, play the video, read
     * its rotation and set up the save helpers.
     */
    public Uri contentUri;
    /**
     * Set only when the add-audio flag is on; otherwise it stays null when onActivityResult
     * converts it with MediaUtils.timeStringToSeconds.
     */
    public String duration; // Video duration, read for add audio

    /**
     * Runs whatever VoidAction VideoTrimView.trimVideoListener holds, if one is set, and then goes
     * back. Returning true tells the framework that up navigation was handled.
     */
    @Override
    public boolean onSupportNavigateUp() {

        VoidAction backAction = VideoTrimView.trimVideoListener;
        if (backAction != null) {
            backAction.execute();
        }
        onBackPressed();
        return true;

    }

    /**
     * Resets VideoTrimView's static settings to their starting values (speed scales 1.0, custom
     * size 0, resize and mirror mode 1, rotation 0, quality 2, default typeface). Those fields
     * outlive this screen, so without the reset the next opening would start with this session's
     * choices.
     */
    @Override
    public void finish() {
        super.finish();
        VideoTrimView.scaleX =1.0;
        VideoTrimView.scaleY = 1.0;
        VideoTrimView.customWidth = 0;
        VideoTrimView.customHeight = 0;
        VideoTrimView.savedDisplayHeight = 0;
        VideoTrimView.resizeMode= 1;
        VideoTrimView.rotationAngle = 0;
        VideoTrimView.qualityLevel = 2;
        VideoTrimView.mirrorMode = 1;
        VideoTrimView.typeface = Typeface.DEFAULT;
        // Drops the static reference to the video view, so the class no longer holds the view of
        // the finished activity.
        if(VideoTrimView.videoView != null)
        {
            try{
                VideoTrimView.videoView = null;
            }catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }

        // The player is released before its reference is cleared. The volume and path fields are
        // reset only inside this branch, so when no player exists they keep their last values.
        if (VideoTrimView.audioPlayer != null) {
            VideoTrimView.audioPlayer.release();
            VideoTrimView.audioPlayer = null;
            VideoTrimView.videoPath = null;
            VideoTrimView.originalVolume = 1.0f;
            VideoTrimView.addedVolume = 0.5f;
        }

        // Background and delayed jobs are cancelled only when trimmerView was set, which onCreate
        // does from the layout.
        if (trimmerView != null) {
            JobExecutor.cancelAll("", true);
            DelayedExecutor.cancelAll("");
        }

    }


    /**
     * VoidAction callback; onCreate registers this activity on the trim view through
     * setOnTrimVideoListener. It cancels pending jobs and then calls finish(), which repeats the
     * cancel and resets the shared state.
     */
    @Override
    public void execute() {

        if (trimmerView != null) {

            JobExecutor.cancelAll("", true);
            DelayedExecutor.cancelAll("");
        }
        finish();

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Every result that is not OK, including a cancelled audio pick, ends in this branch; only
        // request 111 gets any handling.
        if (resultCode != Activity.RESULT_OK) {
            // The app settings screen opened for request 111 does not return RESULT_OK, so the
            // return from it is handled on this branch. The permission is checked again, and asked
            // again only when the system will still show its dialog, and the save resumes with the
            // stored menuItem (none on a screen made anew meanwhile: the user saves again).
            if (requestCode == 111) {
                // Below Android 6 the permission is granted at install time, so the save can
                // resume directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int writePermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (writePermission != PackageManager.PERMISSION_GRANTED) {
                        // When the system would no longer show the permission dialog, nothing is
                        // requested here and the save waits for the user to tap save again.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            ActivityCompat.requestPermissions(VideoCutterActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 786);
                        }
                    } else {
                        processVideoCut(menuItem);
                    }
                } else {

                    processVideoCut(menuItem);
                }
                return;
            }
            return;
        }

        // Request 1212 returns the chosen audio file, its title, its length as a time string, the
        // trimmed start and end positions, and both volumes.
        if (requestCode == 1212) {

            audioFilePath = intent.getStringExtra("audioFile");
            String audioTitle = intent.getStringExtra("audioTitle");
            String audioDuration = intent.getStringExtra("audioDuration");
            int startPos = intent.getIntExtra("startPos", 0);
            int endPos = intent.getIntExtra("endPos", 0);

            // Looping depends on whole seconds. For example, a 45 s video with a 30 s track gives
            // 45 > 30, so the audio loops and the add-audio options are shown; equal lengths count
            // as not longer and turn looping off.
            if (audioDuration != null) {

                int videoDurationInSeconds = MediaUtils.timeStringToSeconds(duration);
                int audioDurationInSeconds = MediaUtils.timeStringToSeconds(audioDuration);

                if (videoDurationInSeconds > audioDurationInSeconds) {

                    VideoTrimView.isLoopMix = true;
                    isLongVideo = true;
                    VideoTrimView.addAudioOptions.setVisibility(View.VISIBLE);
                } else {

                    VideoTrimView.isLoopMix = false;
                    isLongVideo = false;
                    VideoTrimView.addAudioOptions.setVisibility(View.GONE);
                }
            }

            // When the extras are missing, the volumes fall back to 1 for the original sound and 0
            // for the added track.
            float originalVolume = intent.getFloatExtra("originalVolume", 1);
            float addedVolume = intent.getFloatExtra("addedVolume", 0);

            // Handler.sendMessage only queues the message, so the trim view applies the new track
            // after this method returns. The "temp" value 10011 is the key the bundle carries for
            // it.
            if (VideoTrimView.aHandler != null) {
                Message message = new Message();
                Bundle bundle = new Bundle();

                bundle.putInt("temp", 10011);
                bundle.putString("audioFile", audioFilePath);
                bundle.putString("audioTitle", audioTitle);
                bundle.putFloat("originalVolume", originalVolume);
                bundle.putFloat("addedVolume", addedVolume);
                bundle.putInt("startPosTrimmedAudio", startPos);
                bundle.putInt("endPosTrimmedAudio", endPos);

                message.setData(bundle);
                VideoTrimView.aHandler.sendMessage(message);
            }

            // Restores the video view height saved in VideoTrimView.savedDisplayHeight after
            // returning from the audio picker.
            VideoView videoView = VideoTrimView.videoView;
            if (videoView != null) {
                videoView.getLayoutParams().height = VideoTrimView.savedDisplayHeight;
            }
            // Set even when no duration came back, which unlocks the add-audio save in
            // processVideoCut.
            hasAudioFile = true;
        }
    }

    /**
     * Order matters here: the layout must be inflated before any findViewById, and the mode flags
     * must be read from the bundle before the controls and the title are chosen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_cutter);
        MediaUtils.setStatusBarColor(VideoCutterActivity.this, "#FAFAFA");

        // trimmerView is static, so this replaces any value left by an earlier instance, and the
        // null check below reflects only this layout.
        VideoCutterActivity.this.trimmerView = findViewById(R.id.trimmer_view);
        AdHelper.showBanner(this, findViewById(R.id.adFrameLayout));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // When the intent has no "bundle" extra, no view setup happens, and the title and the rest
        // of the screen use whatever the static flags still hold.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        contentUri = getIntent().getParcelableExtra("contentUri");

        if (bundle != null) {
            videoName = bundle.getString("title");
            videoPath = bundle.getString("path");
            // The "path" string from the bundle is replaced by the path resolved from contentUri;
            // when that resolves to null, the screen shows a toast and closes.
            videoPath = MediaPathResolver.resolvePath(VideoCutterActivity.this, contentUri); // Use resolved path
            resolution = bundle.getString("resolution");
            videoWidth = bundle.getString("width");
            videoHeight = bundle.getString("height");
            isVideoCutter = bundle.getBoolean("videoCutter", false);
            isMuteVideo = bundle.getBoolean("muteVideo", false);
            isChangeMotion = bundle.getBoolean("changeMotion", false);
            isAddAudio = bundle.getBoolean("addAudio", false);
            isVideoToGif = bundle.getBoolean("videoToGif", false);
            isBoomerang = bundle.getBoolean("isBoomerang", false);
            isMirror = bundle.getBoolean("isMirror", false);
            isResize = bundle.getBoolean("isResize", false);
            isRotate = bundle.getBoolean("isRotate", false);
            isAddText = bundle.getBoolean("isAddText", false);
            isCompression = bundle.getBoolean("isCompression", false);
            // Only add-audio mode reads the duration, because only onActivityResult's loop check
            // uses it.
            if (isAddAudio) {
                duration = bundle.getString("duration"); } // Retrieve duration
            if (videoPath != null) {
                // finish() does not end onCreate, so the title and output folder code below still
                // runs after this error.
                if (trimmerView == null) {
                    Toast.makeText(this, "Error Inflating View", Toast.LENGTH_SHORT).show();
                    finish();
                } else {



                    // The full display size in pixels, stored in the static fields and copied into
                    // the trim view for sizing.
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    screenWidth = displayMetrics.widthPixels;
                    screenHeight = displayMetrics.heightPixels;

                    // The trim view reports video loading errors back through this activity.
                    trimmerView.setOnVideoSetErrorListener(VideoCutterActivity.this);

                    // Attach the video to the trimmer view
                    trimmerView.activity = this;
                    trimmerView.videoUri = contentUri;
                    Uri.parse(videoPath);
                    // VideoTrimView.videoView is static. When it is missing, the registered error
                    // listener is cast to this activity class and finished.
                    VideoView videoView = VideoTrimView.videoView;
                    if (videoView != null) {
                        videoView.setVideoURI(trimmerView.videoUri);
                        try {
                            VideoTrimView.videoView.requestFocus();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        Toast.makeText(this, "Error Inflating Video", Toast.LENGTH_SHORT).show();
                        VideoTrimView.VideoSetErrorListener errorListener = trimmerView.errorListener;
                        if (errorListener != null) {
                            ((VideoCutterActivity) errorListener).finish();
                        }
                    }

                    // Set up the trimmer view for the selected feature
                    trimmerView.isLoadPending = isAddAudio;
                    VideoTrimView.isPreviewMode = isAddText;
                    // Both sizes start as the video's real size, and customWidth and customHeight
                    // start equal to them. processVideoCut relies on this: an unchanged size means
                    // "Please Resize Video", and compression sends these values as they are.
                    trimmerView.originalWidth = Integer.parseInt(videoWidth);
                    int originalHeight = Integer.parseInt(videoHeight);
                    trimmerView.originalHeight = originalHeight;
                    int originalWidth = VideoTrimView.customWidth = trimmerView.originalWidth;
                    VideoTrimView.customHeight = originalHeight;
                    trimmerView.currentWidth = originalWidth;
                    trimmerView.currentHeight = originalHeight;
                    trimmerView.screenHeight = screenHeight;
                    trimmerView.screenWidth = screenWidth;
                    // Shows the current size, for example "1920 x 1080" for a 1920 by 1080 video.
                    trimmerView.resolutionText.setText(trimmerView.currentWidth + " x " + trimmerView.currentHeight);
                    // Only the first true flag in this chain gets its controls; the cutter and
                    // mute modes have no branch and keep the default layout.
                    if (isChangeMotion) {
                        trimmerView.addAudioLayout.setVisibility(View.VISIBLE);
                        trimmerView.tickLabelsLayout.setVisibility(View.VISIBLE);
                        trimmerView.originalVolumeLayout.setVisibility(View.GONE);
                        trimmerView.tempLayout.setVisibility(View.GONE);
                        trimmerView.speedSlider.setVisibility(View.VISIBLE);
                    } else if (isAddAudio) {
                        trimmerView.rangeSeekBarContainer.setVisibility(View.GONE);
                        trimmerView.timelineLayout.setVisibility(View.GONE);
                        trimmerView.addAudioLayout.setVisibility(View.VISIBLE);
                        trimmerView.audioMixLayout.setVisibility(View.VISIBLE);
                        trimmerView.selectAudioButton.setVisibility(View.VISIBLE);
                        // The original-volume control is shown only when MediaUtils.hasAudioTrack
                        // finds an audio track; an IllegalArgumentException from that check is
                        // treated as no track.
                        try {
                            if (MediaUtils.hasAudioTrack(trimmerView.context, trimmerView.videoUri)) {
                                trimmerView.originalVolumeLayout.setVisibility(View.VISIBLE);
                            } else {
                                trimmerView.originalVolumeLayout.setVisibility(View.GONE);
                            }
                        } catch (IllegalArgumentException ex) {
                            trimmerView.originalVolumeLayout.setVisibility(View.GONE);
                        }
                        trimmerView.tempLayout.setVisibility(View.INVISIBLE);
                    } else if (isVideoToGif) {
                        trimmerView.qualityLayout.setVisibility(View.VISIBLE);
                        trimmerView.resolutionLayout.setVisibility(View.VISIBLE);
                        // The GIF size scale starts at full size, "100%".
                        trimmerView.seekResolutionText.setText("100%");
                    } else if (isBoomerang) {
                        trimmerView.qualityLayout.setVisibility(View.GONE);
                        trimmerView.resolutionLayout.setVisibility(View.GONE);
                    } else if (isMirror) {
                        trimmerView.mirrorGroupLayout.setVisibility(View.VISIBLE);
                    } else if (isResize) {
                        trimmerView.resolutionLayout.setVisibility(View.VISIBLE);
                        trimmerView.resizeLayout.setVisibility(View.VISIBLE);
                        // Resize mode starts with empty width and height fields, so custom values
                        // come only from what the user types.
                        trimmerView.widthEdit.setText("");
                        trimmerView.heightEdit.setText("");
                    } else if (isRotate) {
                        trimmerView.rotateLayout.setVisibility(View.VISIBLE);
                    } else if (isAddText) {
                        trimmerView.timelineLayout.setVisibility(View.GONE);
                        trimmerView.rangeSeekBarContainer.setVisibility(View.GONE);
                        trimmerView.addTextButton.setVisibility(View.VISIBLE);
                        // Text mode plays from the top button and hides the centred one;
                        // processVideoCut and onResume update whichever button the mode uses.
                        VideoTrimView.topPlayButton.setVisibility(View.VISIBLE);
                        VideoTrimView.playButton.setVisibility(View.GONE);
                        StickerView stickerView = VideoTrimView.stickerView;
                        // Stickers start without a border but with their control icons. invalidate
                        // redraws on this thread, and postInvalidate queues a redraw after the
                        // second change.
                        stickerView.showBorder = false;
                        stickerView.invalidate();
                        stickerView.showIcons = true;
                        stickerView.postInvalidate();
                        // The listener is given the trim view so that sticker text events can
                        // reach it.
                        VideoTrimView.stickerView.stickerListener = new StickerTextListener(trimmerView);
                    } else if (isCompression) {
                        trimmerView.timelineLayout.setVisibility(View.GONE);
                        trimmerView.rangeSeekBarContainer.setVisibility(View.GONE);
                    }

                    // Registers this activity as the VoidAction whose execute() cancels pending
                    // jobs and closes the screen.
                    trimmerView.setOnTrimVideoListener(this);
                }
            } else {
                // Reached when the path resolved from contentUri is null.
                Toast.makeText(this, "File is may be broken.", Toast.LENGTH_SHORT).show();
                finish();
            }


        }

        // The title names the tool the bundle's flags chose, so it is set once they are read.
        if (actionBar != null) {
            if (isVideoCutter) {
                actionBar.setTitle(MediaUtils.videoCutterTitle);
            } else if (isMuteVideo) {
                actionBar.setTitle(MediaUtils.muteVideoTitle);
            } else if (isChangeMotion) {
                actionBar.setTitle(MediaUtils.videoMotionTitle);
            } else if (isAddAudio) {
                actionBar.setTitle(MediaUtils.addAudioTitle);
            } else if (isVideoToGif) {
                actionBar.setTitle(MediaUtils.gifTitle);
            } else if (isBoomerang) {
                actionBar.setTitle(MediaUtils.boomerangTitle);
            } else if (isMirror) {
                actionBar.setTitle(MediaUtils.mirrorVideoTitle);
            } else if (isResize) {
                actionBar.setTitle(MediaUtils.resizeVideoTitle);
            } else if (isRotate) {
                actionBar.setTitle(MediaUtils.rotateVideoTitle);
            }else if (isAddText) {
                actionBar.setTitle(MediaUtils.addTextTitle);
            }
        }

        // Hidden folder for files made along the way. The result of mkdirs is not checked, so a
        // failure shows up only when a file is written there, as with the add-text PNG.
        outputDir = new File(MediaUtils.picturesHiddenDir);
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
    }

    /**
     * Returning true makes the menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.video_cutter_menu, menu);
        return true;
    }

    /**
     * No cleanup here; shared state is reset in finish().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns true for every item, even ones that processVideoCut ignores.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Stored before the permission check so the permission callbacks can resume the save with
        // the same item.
        menuItem = item;

        // From Android 10 the save goes ahead without asking for WRITE_EXTERNAL_STORAGE. On
        // Android 6 to 9 it is requested at runtime with code 786, which
        // onRequestPermissionsResult answers; below Android 6 it is granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            processVideoCut(item);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int writePermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (writePermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 786);
                } else {
                    processVideoCut(item);
                }
            } else {
                processVideoCut(item);
            }
        }

        return true;
    }

    /**
     * This acts only on the video_cut item, not on a null one (a screen made anew keeps none). It
     * pauses any playback, checks the selected range, builds the bundle for the current mode and
     * opens a dialog.
     */
    public final void processVideoCut(MenuItem item) {
        // Without a video view nothing is measured, and the user sees "Error getting video Frames"
        // instead.
        if (item != null && item.getItemId() == R.id.video_cut) {
            if (VideoTrimView.videoView != null) {
                if (VideoTrimView.videoView.isPlaying()) {
                    VideoTrimView.videoView.pause();
                    // Text mode uses the top play button, so only that button's icon is reset
                    // there.
                    if (!isAddText) {
                        VideoTrimView.playButton.setVisibility(View.VISIBLE);
                        VideoTrimView.playButton.setImageResource(R.drawable.ic_play_circle_filled);
                    } else {
                        VideoTrimView.topPlayButton.setImageResource(R.drawable.ic_play_arrow);
                    }
                }

                // The added audio track is stopped together with the video, so the preview does
                // not keep playing behind the dialog.
                if (VideoTrimView.audioPlayer != null && VideoTrimView.audioPlayer.isPlaying()) {
                    VideoTrimView.audioPlayer.stop();
                }

                // Both handles are in milliseconds, and durationSeconds is whole seconds, truncated.
                // For example, 2999 ms gives 2 and is refused by the three-second rule, and 4700 ms
                // is later sent on as a "duration" of 4000.
                long handleStartPos = VideoTrimView.getLeftProgress();
                long handleEndPos = VideoTrimView.getRightProgress();

                long duration_time = handleEndPos - handleStartPos;
                long durationSeconds = duration_time / 1000;

                // The three-second minimum is skipped for GIF and boomerang, which have upper
                // limits of their own below. For example, a boomerang range of 3999 ms truncates
                // to 3 and passes, while 4000 ms gives 4 and is refused.
                if ((durationSeconds < 3) && !isVideoToGif && !isBoomerang) {
                    Toast.makeText(this, getString(R.string.video_length_validation), Toast.LENGTH_LONG).show();
                } else {
                    // Cutting and muting go to VideoTrimDialog. It also receives the end handle,
                    // and the duration sent is the truncated seconds times 1000.
                    if (isVideoCutter || isMuteVideo) {
                        VideoTrimDialog dialog = new VideoTrimDialog();

                        Bundle bundle = new Bundle();
                        bundle.putString("videoName", videoName);
                        bundle.putString("videoPath", videoPath);
                        bundle.putString("resolution", resolution);
                        bundle.putInt("duration", (int) (durationSeconds * 1000));
                        bundle.putInt("width", Integer.parseInt(videoWidth));
                        bundle.putInt("height", Integer.parseInt(videoHeight));
                        bundle.putInt("final_startPosition", (int) handleStartPos);
                        bundle.putInt("final_endPosition", (int) handleEndPos);
                        bundle.putBoolean("videoCutter", isVideoCutter);
                        bundle.putBoolean("muteVideo", isMuteVideo);

                        dialog.documentUri = contentUri;
                        dialog.saveVideoFileHelper = new SaveVideoFileHelper(VideoCutterActivity.this);
                        dialog.setArguments(bundle);
                        dialog.show(getSupportFragmentManager(), "videoTrimOptions");
                    } else if (isChangeMotion || isVideoToGif || isBoomerang || isMirror || isResize || isRotate || isAddText || isCompression) {
                        ConvertNameDialog fileNameToExecutionDialog = new ConvertNameDialog();

                        Bundle bundle = new Bundle();
                        bundle.putString("videoName", videoName);
                        bundle.putString("videoPath", videoPath);

                        if (isChangeMotion) {
                            // Both scales equal to 1 means the speed was not changed. scaleX is
                            // sent as the audio speed and scaleY as the video speed.
                            if ((VideoTrimView.scaleX == 1) && (VideoTrimView.scaleY == 1)) {
                                Toast.makeText(this, "Please Change Video Speed", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                bundle.putDouble("audioSpeed", VideoTrimView.scaleX);
                                bundle.putDouble("videoSpeed", VideoTrimView.scaleY);

                                if (VideoTrimView.scaleX > 1) {
                                    isVideoMotion = true;
                                    isSlowMotion = false;
                                } else if (VideoTrimView.scaleX < 1) {
                                    isVideoMotion = false;
                                    isSlowMotion = true;
                                }
                                bundle.putBoolean("videoMotion", isVideoMotion);
                                bundle.putBoolean("slowMotion", isSlowMotion);
                            }
                        } else if (isVideoToGif) {

                            // Whole seconds are compared, so a 5999 ms range counts as 5 and is
                            // accepted as a GIF.
                            if (durationSeconds > 5) {
                                Toast.makeText(this, "Gif should not be longer than 5 Seconds", Toast.LENGTH_SHORT).show();
                                return;
                            } else {

                                // For a video stored with a 90 or 270 degree rotation, width and
                                // height are swapped so the GIF keeps the orientation it is shown
                                // in. For example, 1920 x 1080 becomes 1080 x 1920. The swap
                                // is made on copies, so the static VideoTrimView fields keep the
                                // stored size for the next save.
                                int rotation = MediaUtils.getVideoRotation(VideoCutterActivity.this, contentUri);
                                int gifWidth = VideoTrimView.customWidth, gifHeight = VideoTrimView.customHeight;
                                if (rotation == 90 || rotation == 270) {
                                    int temp = gifWidth;
                                    gifWidth = gifHeight;
                                    gifHeight = temp;
                                }





                                bundle.putInt("finalWidth", gifWidth);
                                bundle.putInt("finalHeight", gifHeight);
                                // The quality choice goes out as "resolutionPos"; finish() sets it
                                // back to 2.
                                bundle.putInt("resolutionPos", VideoTrimView.qualityLevel);
                                bundle.putBoolean("videoToGif", true);
                            }
                        } else if (isBoomerang) {
                            if (durationSeconds > 3) {
                                Toast.makeText(this, "Boomerang Video can not Longer than 3 Seconds", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            bundle.putBoolean("isBoomerang", true);

                        } else if (isMirror) {
                            bundle.putInt("mirrorPos", VideoTrimView.mirrorMode);
                            bundle.putBoolean("isMirror", true);
                        } else if (isResize) {
                            // The resize checks run in order: a size above the original is
                            // refused, an unchanged size is refused, then odd values are rounded
                            // down to even ones.
                            int originalwidth = Integer.parseInt(videoWidth);
                            int originalHeight = Integer.parseInt(videoHeight);

                            if (originalwidth < VideoTrimView.customWidth) {
                                Toast.makeText(VideoCutterActivity.this, "Desired Width is larger than Original Width", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (originalHeight < VideoTrimView.customHeight) {
                                Toast.makeText(VideoCutterActivity.this, "Desired Height is larger than Original Height", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (originalwidth == VideoTrimView.customWidth && originalHeight == VideoTrimView.customHeight) {
                                Toast.makeText(VideoCutterActivity.this, "Please Resize Video", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                // Ensure even dimensions
                                if (VideoTrimView.customWidth % 2 != 0) {
                                    VideoTrimView.customWidth -= 1;
                                }
                                // Rounding to even happens on the static fields, so it persists. A
                                // width of 1 becomes 0 and is refused; for example, 853 x 479 is
                                // sent as 852 x 478.
                                if (VideoTrimView.customWidth == 0) {
                                    Toast.makeText(VideoCutterActivity.this, "Width can not be Zero", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (VideoTrimView.customHeight % 2 != 0) {
                                    VideoTrimView.customHeight -= 1;
                                }
                                if (VideoTrimView.customHeight == 0) {
                                    Toast.makeText(VideoCutterActivity.this, "Height can not be Zero", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The original size is not sent; the dialog receives only the
                                // target size and the resize mode.
                                bundle.putInt("finalWidth", VideoTrimView.customWidth);
                                bundle.putInt("finalHeight", VideoTrimView.customHeight);
                                bundle.putInt("resizePos", VideoTrimView.resizeMode);
                                bundle.putBoolean("isResize", true);
                            }
                        } else if (isRotate) {
                            // An angle of 0 means the rotation was not changed. Only the flag goes
                            // into the bundle; the angle stays in VideoTrimView.rotationAngle.
                            if (VideoTrimView.rotationAngle == 0) {
                                Toast.makeText(VideoCutterActivity.this, "Change Video Rotation", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            bundle.putBoolean("isRotate", true);
                        }

                        else if (isAddText) {
                            // A text save needs at least one sticker, because the stickers become
                            // the overlay image.
                            if (VideoTrimView.stickerView.getStickerCount() == 0) {
                                Toast.makeText(VideoCutterActivity.this, "Add Some Text", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // The overlay PNG is named by the time to the second, so two saves
                            // within the same second write to the same file name.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
                            String timestamp = sdf.format(new Date());

                            String path = String.valueOf(outputDir);
                            // The PNG is written to the hidden outputDir folder made in onCreate.
                            File imageFile = new File(path + File.separator + timestamp + ".png");
                            FileOutputStream out;
                            try {
                                try {
                                    // The sticker layer is turned into a bitmap and saved as PNG
                                    // at quality 100. An IOException is only printed, and the path
                                    // is sent on either way.
                                    Bitmap bitmap = VideoTrimView.stickerView.createBitmap();
                                    try {
                                        out = new FileOutputStream(imageFile);
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                                        out.flush();
                                        out.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                } catch (IllegalArgumentException | IllegalStateException e) {
                                    // ignored; the dialog is still shown
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                Toast.makeText(this, "Error Saving Video", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The dialog gets the overlay path as a string, whether or not the
                            // write succeeded.
                            bundle.putString("imgFile", String.valueOf(imageFile));
                            bundle.putBoolean("isAddText", isAddText);

                        } else if (isCompression) {
                            // Compression sends customWidth and customHeight, which onCreate set
                            // to the video's own size.
                            bundle.putInt("finalWidth", VideoTrimView.customWidth);
                            bundle.putInt("finalHeight", VideoTrimView.customHeight);
                            bundle.putBoolean("isCompression", true);
                        }

                        // The range for these tools is sent as a start and a truncated duration;
                        // no end position is included.
                        bundle.putInt("duration", (int) (durationSeconds * 1000));
                        bundle.putInt("final_startPosition", (int) handleStartPos);

                        // The dialog is given this activity and the content Uri for its save
                        // helpers before it is shown.
                        fileNameToExecutionDialog.initSaveHelpers(VideoCutterActivity.this, contentUri);

                        fileNameToExecutionDialog.setArguments(bundle);
                        fileNameToExecutionDialog.show(getSupportFragmentManager(), "fileNameToExecutionDialog");
                    } else if (isAddAudio) {
                        // Add-audio is checked after the shared-dialog tools and is still subject
                        // to the three-second minimum above.
                        if (hasAudioFile) {

                            ConvertNameDialog fileNameToExecutionDialog = new ConvertNameDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("videoName", videoName);
                            bundle.putString("videoPath", videoPath);
                            bundle.putString("audioFile", audioFilePath);
                            bundle.putFloat("originalVolume", VideoTrimView.originalVolume);
                            bundle.putFloat("addedVolume", VideoTrimView.addedVolume);
                            bundle.putInt("duration", (int) (durationSeconds * 1000));
                            bundle.putInt("final_startPosition", (int) handleStartPos);
                            bundle.putInt("final_endPosition", (int) handleEndPos);
                            // The trimmed audio range comes from VideoTrimView.playStartPosition
                            // and loopPosition, which the trim view keeps.
                            bundle.putInt("startPos", VideoTrimView.playStartPosition);
                            bundle.putInt("endPos", VideoTrimView.loopPosition);
                            bundle.putBoolean("isLongVideo", isLongVideo);
                            bundle.putBoolean("addAudio", isAddAudio);
                            bundle.putBoolean("isLooping", VideoTrimView.isLoopMix);

                            fileNameToExecutionDialog.initSaveHelpers(this, contentUri);
                            fileNameToExecutionDialog.setArguments(bundle);
                            fileNameToExecutionDialog.show(getSupportFragmentManager(), "fileNameToExecutionDialog");
                        } else {

                            // Shown until a track has come back through onActivityResult.
                            Toast.makeText(this, "Please Select Audio File to Add/Replace", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            } else {
                Toast.makeText(this, "Error getting video Frames", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Handles code 786, which both onOptionsItemSelected and onActivityResult use when asking for
     * write permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 786) {
            // Granted: the save resumes with the stored menu item.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                processVideoCut(menuItem);
            } else {
                int writePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (writePermission != PackageManager.PERMISSION_GRANTED) {
                    // When the user has denied the permission and the system will no longer show
                    // its dialog, this app's settings page is opened with request 111, and
                    // onActivityResult handles the return.
                    if (permissions.length > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                        // The "package:" Uri names this app, so the settings screen opens on its
                        // details page.
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker"));
                        startActivityForResult(intent, 111);
                    } else {
                        // Otherwise the permission is asked for again straight away with the same
                        // code.
                        ActivityCompat.requestPermissions(VideoCutterActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                786);
                    }
                }
            }
        }
    }

    /**
     * Closing a dialog needs no action here.
     */
    @Override
    public void onDialogDismissed() {

    }



    /**
     * Playback was stopped in onPause, so the play controls are reset here to show the play icon.
     */
    @Override
    public void onResume() {
        super.onResume();
        // VideoTrimView.isPreviewMode was set from the add-text flag in onCreate, so here it is
        // true only when that flag was also on.
        if(isAddAudio) {
            if (VideoTrimView.isPreviewMode) {
                VideoTrimView.topPlayButton.setImageResource(R.drawable.ic_play_arrow);
            } else {
                VideoTrimView.playButton.setVisibility(View.VISIBLE);
                VideoTrimView.playButton.setImageResource(R.drawable.ic_play_circle_filled);
            }

            // The audio player is set up again only when a track path is stored, because finish()
            // and the trim view may have cleared it.
            if(VideoTrimView.videoPath !=null)
            {
                VideoTrimView.prepareAudioPlayer();
            }
        }

        else if(isAddText)
        {
            // Text mode gives focus back to the sticker view so editing can continue.
            if(VideoTrimView.stickerView !=null)
            {
                VideoTrimView.stickerView.requestFocus();
            }
        }




    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Video playback is stopped whenever the screen leaves the foreground, and the trim view is
     * flagged with setRestoreState(true).
     */
    @Override
    public void onPause() {
        super.onPause();
        // Both the trim view and the static video view must exist, because stopPlayback works on
        // the video.
        if (trimmerView != null) {
            if (VideoTrimView.videoView != null) {
                trimmerView.stopPlayback();
                trimmerView.setRestoreState(true);
            }
        }
    }
}
