/*
 * Lets the user choose a time range and a crop rectangle on a video, then passes both to a naming
 * dialog that carries out the conversion. Once the player in CropVideoView is prepared,
 * setupTrimmer builds a range seek bar and a strip of extracted frames. Dragging the bar updates
 * the static startTime and endTime and seeks the player. During playback, a ValueAnimator moves a
 * position icon across the strip at pixelsPerMs, while playbackStateUpdater polls the player and
 * stops it at endTime. Saving first checks the storage permission on versions that need it,
 * possibly by way of the settings screen, before showConvertNameDialog packs the range and crop
 * rectangle into the dialog's arguments; the static CropVideoView.videoView is the player every
 * method reads, and finish clears it.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.cropViewClass.CropVideoView;

import garteto.audiotrim.ConvertNameDialog;
import garteto.audioload.MediaPathResolver;
import garteto.audioload.AdHelper;
import garteto.audioload.MediaUtils;
import garteto.util.StringUtils;
import garteto.trimmer.TrimRangeSeekBar;
import garteto.trimmer.ThumbAdapter;
import garteto.trimmer.ThumbExtractor;
import garteto.trimmer.SpacingDecoration;
import garteto.listener2.VideoCropPreparedListener;
import garteto.listener2.VideoCropCompletionListener;
import garteto.listener2.VideoCropClickListener;
import garteto.listener2.VideoCropFrameCallback;
import garteto.listener2.VideoCropAnimatorListener;

/**
 * The dialog's dismiss callback is implemented, but it does nothing here.
 */
public class VideoCropActivity extends AppCompatActivity implements ConvertNameDialog.DismissListener {
    public String videoTitle, videoPath, resolution, width, height;
    public ImageView positionIcon;
    public LinearLayout seekBarLayout;
    public Uri contentUri;
    public RecyclerView frameRecyclerView;
    public ValueAnimator positionAnimator;
    public ThumbAdapter thumbAdapter;
    public TextView startPosText, currentPosText, endPosText;
    /**
     * Selected range in milliseconds of video time. Static, so the static helpers below read the
     * same values as the instance methods.
     */
    public static long startTime, endTime;
    /**
     * videoDuration comes from the prepared player in setupTrimmer; frameCount is the number of
     * frames asked of ThumbExtractor.
     */
    public int videoDuration = 0, frameCount;
    public int videoRotation = 0;
    public boolean framesExtracted = false;
    public long currentTime = 0;
    /**
     * Cleared in setupTrimmer; nothing in this class sets it to true.
     */
    public boolean pendingSeek = false;
    /**
     * Set once, when the seek bar is first built, and used to turn times into x positions on the
     * frame strip.
     */
    public float pixelsPerMs;
    /**
     * Added to seek bar values to get video times. Nothing in this class changes it from 0.
     */
    public long offset = 0;
    public TrimRangeSeekBar rangeSeekBar;
    public AppCompatImageView playPauseButton;
    public Handler playbackHandler = new Handler();
    public boolean isCrop = false;
    public boolean isBlurMask = false;
    public CropVideoView cropVideoView;
    /**
     * Filled by showConvertNameDialog from the crop view; cropX and cropY keep the rectangle's
     * left and top.
     */
    public static Rect savedCropRect;
    public static int cropX, cropY;
    /**
     * Read from ThumbExtractor once, when the activity object is constructed.
     */
    public int trackWidth = ThumbExtractor.thumbAreaWidth;

    public Handler positionHandler = new Handler();
    public Runnable positionUpdater = new Runnable() {
        @Override
        public void run() {
            StringUtils.setTimeText(endTime - startTime, 1000, currentPosText);
            // Reposts itself with no delay, so it runs on every looper pass until togglePlayPause,
            // the selection end or onPause removes it.
            positionHandler.post(this);
        }
    };
    public final TrimRangeSeekBar.OnRangeSeekBarChangeListener rangeChangeListener = new TrimRangeSeekBar.OnRangeSeekBarChangeListener() {
        @Override
        public void onRangeSeekBarValuesChanged(TrimRangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, TrimRangeSeekBar.Thumb pressedThumb) {
            // Seek bar values are turned into video times; e.g. minValue 2000 and maxValue 7000
            // with offset 0 give a 2000..7000 ms selection, 5000 ms long. currentTime is reset to
            // the start so the marker animation begins there.
            currentTime = startTime = minValue + offset;
            endTime = maxValue + offset;
            switch (action) {
                // On release, the preview shows the selection's first frame.
                case MotionEvent.ACTION_UP:
                    seekVideoTo((int) startTime);
                    break;
                // While dragging, the preview follows whichever thumb is held, and the marker
                // animation restarts from the new range.
                case MotionEvent.ACTION_MOVE:
                    startPlaybackAnimation();
                    seekVideoTo((int) ((pressedThumb == TrimRangeSeekBar.Thumb.MIN) ? startTime : (int) endTime));
                    break;
            }
            // Keeps the bar's displayed range and the three labels in step with every change,
            // whatever the action.
            rangeSeekBar.setTimeRange(startTime, endTime);
            StringUtils.setTimeText(startTime, 1000, startPosText);
            StringUtils.setTimeText(endTime, 1000, endPosText);
            StringUtils.setTimeText(endTime - startTime, 1000, currentPosText);
        }
    };
    /**
     * Posted to playbackHandler; each run may post itself again through updatePlaybackState.
     */
    public Runnable playbackStateUpdater = new Runnable() {
        @Override
        public void run() {
            VideoCropActivity.updatePlaybackState(VideoCropActivity.this);
        }
    };


    // Stops playback at the selected end and keeps the position marker in sync with the player.
    public static void updatePlaybackState(VideoCropActivity activity) {
        // The player reference is static and cleared by finish, so a callback posted after that
        // does nothing.
        if (CropVideoView.videoView != null) {
            // At or past the selection end, the label and marker updates stop, and pauseIfPlaying
            // rewinds to startTime and pauses.
            if (CropVideoView.videoView.getCurrentPosition() >= endTime) {
                activity.currentTime = startTime;
                activity.cancelPositionAnimator();
                activity.positionHandler.removeCallbacks(activity.positionUpdater);
                activity.playPauseButton.setImageResource(R.drawable.ic_play_arrow);
                activity.pauseIfPlaying();
            } else if (CropVideoView.videoView.isPlaying()) {
                activity.positionIcon.setVisibility(View.VISIBLE);
                // While playing, it reposts itself with no delay, so the end check runs on every
                // looper pass.
                activity.playbackHandler.post(activity.playbackStateUpdater);
            } else {
                // Paused or stopped outside the end case, so the marker is hidden and polling
                // ends.
                activity.positionIcon.setVisibility(View.GONE);
                activity.playbackHandler.removeCallbacks(activity.playbackStateUpdater);
            }
        }
    }

    /**
     * Reached through the prepared listener set in onCreate; the player's duration is only valid
     * once it is prepared, so the trimmer is built here.
     */
    public static void onVideoPrepared(VideoCropActivity activity, MediaPlayer mp) {
        activity.setupTrimmer();
    }

    /**
     * The player position is saved first, so startPlaybackAnimation starts the marker where
     * playback actually resumes.
     */
    public static void togglePlayPause(VideoCropActivity activity) {
        activity.currentTime = CropVideoView.videoView.getCurrentPosition();
        if (CropVideoView.videoView.isPlaying()) {
            CropVideoView.videoView.pause();
            activity.cancelPositionAnimator();
            activity.positionHandler.removeCallbacks(activity.positionUpdater);
            activity.playPauseButton.setImageResource(R.drawable.ic_play_arrow);
        } else {
            // Starting playback also starts the marker animation and the repeating length label
            // update.
            CropVideoView.videoView.start();
            activity.playPauseButton.setImageResource(R.drawable.ic_pause_black);
            activity.startPlaybackAnimation();
            activity.positionHandler.post(activity.positionUpdater);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();

        return true;
    }

    @Override
    public void onDialogDismissed() {

    }

    /**
     * Drops the static player reference so that later posted callbacks, and the null checks in
     * this class, see no player.
     */
    @Override
    public void finish() {
        super.finish();
        if (CropVideoView.videoView != null) {
            CropVideoView.videoView = null;
        }
    }

    /**
     * Runs on each preparation of the player. The seek bar and the frame extraction are each set
     * up only once, but the seek happens every time.
     */
    public final void setupTrimmer() {
        if (CropVideoView.videoView != null) {
            videoDuration = CropVideoView.videoView.getDuration();
            // One thumbnail per whole second, by integer division: a 9500 ms video gives 9.
            ThumbExtractor.setThumbCount(videoDuration / 1000);
            // Either way, it seeks to currentTime, and pendingSeek ends up false.
            if (!pendingSeek) {
                seekVideoTo((int) currentTime);
            } else {
                this.pendingSeek = false;
                seekVideoTo((int) currentTime);
            }
            // Only the first preparation builds the bar; later ones keep the user's selection.
            if (rangeSeekBar == null) {
                startTime = 0;
                // Short video: the whole video is selected and 10 frames are used. Longer video,
                // e.g. 2.5 times frameIntervalMs: frameCount = 25, and the selection runs from 0
                // to frameIntervalMs.
                if (videoDuration <= ThumbExtractor.frameIntervalMs) {
                    frameCount = 10;
                    endTime = videoDuration;
                } else {
                    // Longer videos get proportionally more frames; the selection starts at one interval.
                    frameCount = (int) (videoDuration * 1.0F / (ThumbExtractor.frameIntervalMs * 1.0F) * 10.0F);
                    int newIntrinsicWidth = trackWidth / 10;
                    endTime = ThumbExtractor.frameIntervalMs;
                }

                // Spaces the frameCount thumbnails with thumbPadding.
                SpacingDecoration itemDecoration = new SpacingDecoration(ThumbExtractor.thumbPadding, frameCount);
                frameRecyclerView.addItemDecoration(itemDecoration);

                // The bar's own bounds are the initial selection, and its labels are set before it
                // is added to the layout.
                rangeSeekBar = new TrimRangeSeekBar(this, startTime, endTime);
                rangeSeekBar.setSelectedMinValue(startTime);
                rangeSeekBar.setSelectedMaxValue(endTime);
                rangeSeekBar.setTimeRange(startTime, endTime);
                rangeSeekBar.setMinShootTime(1000L);
                rangeSeekBar.setNotifyWhileDragging(true);
                rangeSeekBar.setOnRangeSeekBarChangeListener(this.rangeChangeListener);
                StringUtils.setTimeText(startTime, 1000, startPosText);
                StringUtils.setTimeText(endTime, 1000, endPosText);
                StringUtils.setTimeText(endTime - startTime, 1000, currentPosText);
                this.seekBarLayout.addView(rangeSeekBar);
                // Horizontal pixels of the frame strip per millisecond of the selected range.
                this.pixelsPerMs = (1.0F * trackWidth) / (endTime - startTime);
            }

            // The flag is set before extraction starts, so a later preparation never starts a
            // second extraction; frames are delivered to VideoCropFrameCallback.
            if (!framesExtracted) {
                framesExtracted = true;
                ThumbExtractor.extractFrames(this, contentUri, frameCount, 0L, videoDuration, new VideoCropFrameCallback(this));
            }

        } else {
            // No player exists, so nothing is set up.
            Toast.makeText(this, "Error Setting Video", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Any running animator is cancelled first, so only one animator ever drives the marker.
     */
    public final void startPlaybackAnimation() {
        cancelPositionAnimator();

        try {
            if (this.positionIcon.getVisibility() == View.GONE) {
                this.positionIcon.setVisibility(View.VISIBLE);
            }

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.positionIcon.getLayoutParams();
            // Example: thumbPadding 20, pixelsPerMs 0.1, currentTime 2000, endTime 10000, offset 0
            // give startX 220, endX 1020 and an 8000 ms linear run, so the marker moves at
            // playback speed.
            int startX = (int) (ThumbExtractor.thumbPadding + pixelsPerMs * (currentTime - offset));
            int endX = (int) (ThumbExtractor.thumbPadding + pixelsPerMs * (endTime - offset));
            // With a negative x, no animation is made, but polling below still starts.
            if (startX >= 0 && endX >= 0) {
                positionAnimator = ValueAnimator.ofInt(startX, endX).setDuration((endTime - offset) - (currentTime - offset));
                positionAnimator.setInterpolator(new LinearInterpolator());
                positionAnimator.addUpdateListener(new VideoCropAnimatorListener(this, params));
                positionAnimator.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Polling always starts, so the end of the selection is checked even without a marker.
        playbackHandler.post(playbackStateUpdater);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 111 is the code used when the user is sent to the app settings screen. On return, the
        // permission is checked again, and asked again only when the system will still show its dialog.
        if (requestCode != 111) {
            return;
        }

        // Before Android M, the permission is granted at install, so the dialog is shown directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writePermission = ContextCompat.checkSelfPermission(VideoCropActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                // If the system would not show its dialog, nothing more happens, and the user
                // stays on this screen.
                if (ActivityCompat.shouldShowRequestPermissionRationale(VideoCropActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(VideoCropActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            786);
                }
            } else {
                showConvertNameDialog();
            }
        } else {
            showConvertNameDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_crop);
        // Settings come in a nested bundle extra; the video itself comes as a parcelable Uri
        // extra.
        Bundle settings = getIntent().getBundleExtra("bundle");
        contentUri = getIntent().getParcelableExtra("contentUri");
        if (settings != null) {
            videoTitle = settings.getString("title");
            videoPath = settings.getString("path");
            resolution = settings.getString("resolution");
            width = settings.getString("width");
            height = settings.getString("height");
            isCrop = settings.getBoolean("isCrop", false);
            isBlurMask = settings.getBoolean("isBlurMask", false);
        }
        // The path is always taken from contentUri, replacing any "path" value from the bundle.
        videoPath = MediaPathResolver.resolvePath(this, contentUri);

        // No path: it returns with no views bound or listeners set, showing only the layout.
        if (videoPath == null) {
            Toast.makeText(this, "Error Getting Video Path", Toast.LENGTH_SHORT).show();
            return;
        } else {
            frameRecyclerView = findViewById(R.id.video_frames_recyclerView);
            this.seekBarLayout = findViewById(R.id.seekBarLayout);
            this.positionIcon = findViewById(R.id.positionIcon);
            cropVideoView = findViewById(R.id.cropVideoView);
            this.startPosText = findViewById(R.id.txt_startPos);
            this.currentPosText = (TextView) findViewById(R.id.txt_currentPos);
            this.endPosText = (TextView) findViewById(R.id.txt_endPos);
            this.playPauseButton = findViewById(R.id.cardPlayPause);
            AdHelper.showBanner(this, (FrameLayout) findViewById(R.id.adFrameLayout));
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black);
                actionBar.setDisplayShowTitleEnabled(true);
                // The title shows the crop mode when isCrop is set, and the blur mask mode
                // otherwise.
                if (isCrop) {
                    actionBar.setTitle(MediaUtils.cropVideoTitle);
                } else {
                    actionBar.setTitle(MediaUtils.blurMaskTitle);
                }
            }

            Uri videoSource = contentUri;
            if (cropVideoView == null) {
                Toast.makeText(this, "Error Inflating View", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                this.cropVideoView.setPlayer(videoSource);
                this.cropVideoView.setFixedAspectRatio(false);
                videoRotation = MediaUtils.getVideoRotation(this, videoSource);
                // width and height from the bundle must be integer strings here; otherwise
                // parseInt throws.
                int videoWidth = Integer.parseInt(width);
                int videoHeight = Integer.parseInt(height);
                cropVideoView.videoWidth = videoWidth;
                cropVideoView.videoHeight = videoHeight;
                cropVideoView.videoRotation = videoRotation;
                this.frameRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                        RecyclerView.HORIZONTAL, false));
                thumbAdapter = new ThumbAdapter(VideoCropActivity.this);
                frameRecyclerView.setAdapter(thumbAdapter);
            }

            // Listeners are attached only if the static player exists at this point; without them,
            // setupTrimmer is never called.
            if (CropVideoView.videoView != null) {
                CropVideoView.videoView.setOnPreparedListener(new VideoCropPreparedListener(this));
                CropVideoView.videoView.setOnCompletionListener(new VideoCropCompletionListener(this));
            }

            playPauseButton.setOnClickListener(new VideoCropClickListener(VideoCropActivity.this));

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.video_cutter_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.video_cut) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                showConvertNameDialog();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int writePermission = ContextCompat.checkSelfPermission(VideoCropActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (writePermission != PackageManager.PERMISSION_GRANTED) {
                    this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            786);
                } else {
                    showConvertNameDialog();
                }
            } else {
                showConvertNameDialog();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        positionHandler.removeCallbacks(positionUpdater);
        if (CropVideoView.videoView != null) {
            pauseIfPlaying();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Granted: the dialog is shown. Denied with no rationale available, meaning the system
        // will not ask again: the app settings screen opens with code 111, which onActivityResult
        // handles. Denied otherwise: it asks again.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 786) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showConvertNameDialog();
            } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                if (permissions.length > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(VideoCropActivity.this, permissions[0])) {
                    startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.
                                    parse("package:valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker")),
                            111);
                } else {
                    ActivityCompat.requestPermissions(VideoCropActivity.this,
                            new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            786);
                }
            }
        }

    }

    /**
     * Playback is paused before the check, even when the dialog is not shown.
     */
    public final void showConvertNameDialog() {
        if (CropVideoView.videoView != null) {
            CropVideoView.videoView.pause();
            this.playPauseButton.setImageResource(R.drawable.ic_play_arrow);

            // Whole seconds, truncated: 2999 ms gives 2 and is rejected as too short; 3000 to 3999
            // ms gives 3, and "duration" is stored as 3000.
            long finalLength = (endTime - startTime) / 1000;

            if (finalLength < 3) {
                Toast.makeText(VideoCropActivity.this, getString(R.string.video_length_validation),
                        Toast.LENGTH_LONG).show();
            } else {
                ConvertNameDialog convertNameDialog = new ConvertNameDialog();
                Bundle bundle = new Bundle();
                bundle.putString("videoName", videoTitle);
                bundle.putString("videoPath", videoPath);
                bundle.putString("resolution", resolution);
                bundle.putInt("duration", (int) finalLength * 1000);
                bundle.putInt("width", Integer.parseInt(width));
                bundle.putInt("height", Integer.parseInt(height));
                bundle.putInt("duration", (int) finalLength * 1000);
                bundle.putInt("final_startPosition", (int) startTime);
                bundle.putInt("final_endPosition", (int) endTime);
                // The crop rectangle is read from the view at save time; null stops the save after
                // the pause.
                savedCropRect = cropVideoView.getCropRect();
                if (savedCropRect == null) {
                    Toast.makeText(VideoCropActivity.this, "Error getting Crop Points",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    cropX = savedCropRect.left;
                    cropY = savedCropRect.top;
                    // The string is built from right, bottom, left and top in that order.
                    bundle.putString("str_crop", String.format("crop=%d:%d:%d:%d",
                            savedCropRect.right, savedCropRect.bottom,
                            savedCropRect.left, savedCropRect.top));
                    bundle.putBoolean("isCrop", isCrop);
                    bundle.putBoolean("isBlurMask", isBlurMask);
                    // Save helpers are set up on the dialog before its arguments are set and it is
                    // shown.
                    convertNameDialog.initSaveHelpers(this, contentUri);
                    convertNameDialog.setArguments(bundle);
                    convertNameDialog.show(getSupportFragmentManager(), "fileNameToExecutionDialog");
                }
            }
        } else {
            Toast.makeText(this, "Error getting video Frames", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Callers must make sure the player is non-null. The rewind to startTime comes before pausing,
     * so the next play begins at the selection start.
     */
    public void pauseIfPlaying() {
        if (CropVideoView.videoView.isPlaying()) {
            seekVideoTo(startTime);
            CropVideoView.videoView.pause();
            this.positionIcon.setVisibility(View.GONE);
            this.playPauseButton.setImageResource(R.drawable.ic_play_arrow);
        }
    }


    /**
     * Every seek in this class goes through here; the time is cast to int, the unit
     * VideoView.seekTo takes.
     */
    public final void seekVideoTo(long timeMs) {
        if (CropVideoView.videoView != null) {
            CropVideoView.videoView.seekTo((int) timeMs);
        } else {
            Toast.makeText(this, "Error Seeking Video", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Polling is removed only when an animator is running; otherwise any posted
     * playbackStateUpdater keeps going.
     */
    public final void cancelPositionAnimator() {
        this.positionIcon.clearAnimation();
        if (positionAnimator != null && positionAnimator.isRunning()) {
            playbackHandler.removeCallbacks(playbackStateUpdater);
            positionAnimator.cancel();
        }
    }
}
