/*
 * A FrameLayout that inflates a video editing screen: a VideoView with a sticker overlay, a
 * thumbnail strip with a range bar for choosing a trim window, and controls for speed, volumes,
 * added audio, quality, resize, mirror and rotation. Most choices live in static fields so other
 * code can read them without holding the view. setupVideoLayout receives a MediaPlayer, sizes the
 * video and, on its first run, builds the range bar and starts thumbnail extraction. Range bar
 * moves update leftProgress and rightProgress and seek the video. togglePlayback starts the video,
 * the separate added-audio player, the marker animation and two polling runnables, and
 * updatePlaybackState stops everything once the video passes rightProgress.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.trimmervideo;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.etiennelawlor.discreteslider.library.ui.DiscreteSlider;

import java.io.IOException;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioListActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoCutterActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.sticker.StickerView;

import garteto.audiotrim.TextStickerEditorDialog;
import garteto.sticker.AddStickerTask;
import garteto.sticker.Sticker;
import garteto.sticker.StickerData;
import garteto.trimmer.AudioInfoHandler;
import garteto.trimmer.AudioVolumeSeekListener;
import garteto.trimmer.EndTimeWatcher;
import garteto.trimmer.LayoutSizeUpdater;
import garteto.trimmer.LeftMarginUpdater;
import garteto.trimmer.PlayTouchListener;
import garteto.trimmer.TrimRangeSeekBar;
import garteto.trimmer.SizeSeekListener;
import garteto.trimmer.SpacingDecoration;
import garteto.trimmer.SpeedTickLayoutListener;
import garteto.trimmer.StartTimeWatcher;
import garteto.trimmer.ThumbAdapter;
import garteto.trimmer.ThumbExtractor;
import garteto.trimmer.ThumbLoadCallback;
import garteto.trimmer.TrimmerPreparedListener;
import garteto.trimmer.VoidAction;
import garteto.trimmer.VolumeSeekListener;
import garteto.util.StringUtils;

/**
 * The view is its own click handler and speed-slider listener: onClick dispatches on the clicked
 * view's id, and onPositionChanged receives the slider index.
 */
public class VideoTrimView extends FrameLayout implements View.OnClickListener, DiscreteSlider.OnDiscreteSliderChangeListener {

    /**
     * screenWidth and screenHeight are the area setupVideoLayout fits the video into. This class
     * never assigns them, so they must be set before that method runs.
     */
    public int screenWidth;
    public int screenHeight;
    public int containerHeight;
    public int containerWidth;
    /**
     * The first display height recorded. 0 means not yet recorded.
     */
    public static int savedDisplayHeight;

    /**
     * When true, seekVideo builds the added-audio player if none exists and videoPath is set. This
     * class only reads the flag.
     */
    public boolean isLoadPending;
    public VideoCutterActivity activity;
    /**
     * displayWidth and displayHeight are set by setupVideoLayout. targetWidth and targetHeight are
     * written into the video view's layout params by applyStickerLayout.
     */
    public int displayWidth, displayHeight, targetWidth, targetHeight;

    public Uri videoUri;
    /**
     * Set from videoView.getDuration() in setupVideoLayout, in milliseconds, and passed to the
     * audio picker as "videoDuration".
     */
    public int videoDuration = 0;

    public MediaPlayer mediaPlayer;
    public VideoSetErrorListener errorListener;
    /**
     * Static, and created on the add-text click only while null, so later clicks reuse whatever
     * instance is still stored.
     */
    public static ProgressDialog progressDialog;
    /**
     * Pixel width of the thumbnail strip, used to turn the first trim window into
     * pixelsPerMillisecond.
     */
    public int timelineWidth = ThumbExtractor.thumbAreaWidth;

    /**
     * originalWidth and originalHeight are copied into customWidth and customHeight by the
     * normal-resize button. editedWidth and editedHeight are parsed from the edit fields by the
     * custom-resize button.
     */
    public int originalWidth, originalHeight, editedWidth, editedHeight;
    /**
     * The source video's size, the base of the percentage size picked on the resolution bar.
     */
    public int currentWidth, currentHeight;
    public static int customWidth, customHeight;
    /**
     * Set together by onPositionChanged, so their product stays 1. Both are 1.0 until a speed is
     * picked.
     */
    public static double scaleX = 1.0, scaleY = 1.0;

    public RecyclerView framesRecyclerView;
    /**
     * Static so the static methods setupVideoLayout and updatePlaybackState can reach the player.
     * A newer instance overwrites it.
     */
    public static VideoView videoView;
    public TextView startTimeText, currentTimeText, endTimeText;

    /**
     * setupVideoLayout resets this flag to false after reading it.
     */
    public boolean restoreState = false;
    /**
     * leftProgress and rightProgress bound the trim window in video milliseconds, with timeOffset
     * already added. They are static so getLeftProgress and getRightProgress can expose them.
     */
    public static long leftProgress;
    public static long rightProgress;
    /**
     * Playback and the marker animation start from this time. Range changes reset it to
     * leftProgress, and togglePlayback sets it to the video's current position.
     */
    public long currentPosition = 0;
    /**
     * Added to range bar values to get video times, and subtracted again for marker pixel
     * positions. This class never changes it from 0.
     */
    public long timeOffset = 0;

    /**
     * Runs positionUpdater. It is separate from playbackHandler, which runs progressRunnable.
     */
    public Handler uiHandler = new Handler();
    public ValueAnimator positionAnimator;
    public static ImageView playButton, topPlayButton;
    public ImageView positionIcon;
    public TrimRangeSeekBar rangeSeekBar;

    /**
     * Marker pixels per millisecond of video. For example, a 900 px strip and a first window of
     * 15000 ms give 0.06.
     */
    public float pixelsPerMillisecond;
    /**
     * Number of thumbnails requested from ThumbExtractor, also passed to SpacingDecoration.
     */
    public int tickCount;
    public ThumbAdapter frameAdapter;
    public Context context;

    public static VoidAction trimVideoListener;
    public LinearLayout
            rangeSeekBarContainer, timelineLayout, addAudioLayout, qualityLayout, resolutionLayout,
            resizeLayout, rotateLayout, rotateLeftLayout, rotateRightLayout, tempLayout, originalVolumeLayout, addedVolumeLayout,
            mirrorGroupLayout, resizeGroupLayout;

    /**
     * Index i matches slider tick i and child i of tickLabelsLayout. onPositionChanged strips the
     * "X" and parses the rest as the speed.
     */
    public String[] speedLabels = new String[]{"0.75X", "0.50X", "1X", "2X", "3X", "4X"};
    public RelativeLayout frameRecyclerLayout, tickLabelsLayout;
    public static TextView selectedAudioText;
    public TextView originalVolumeText, addedVolumeText, resolutionText, seekResolutionText;
    public static SeekBar addedVolumeSeekBar;
    public Button selectAudioButton, addTextButton;
    public DiscreteSlider speedSlider;
    public ConstraintLayout videoContainer;
    public ImageView normalMixButton,loopMixButton, rotateButton, flipButton, sideBySideButton,
            lowQualityButton, mediumQualityButton, highQualityButton, normalResizeButton, customResizeButton;
    public SeekBar originalVolumeSeekBar, resolutionSeekBar;
    public EditText widthEdit, heightEdit;

    public boolean isReplacingSticker = false;
    public final Handler playbackHandler = new Handler();
    /**
     * Ensures that thumbnail extraction in setupVideoLayout happens only once per instance.
     */
    public boolean isStarted = false;
    /**
     * This loop reposts itself on playbackHandler until the video reaches rightProgress. On each
     * pass it checks whether the added audio has reached loopPosition and refreshes the time
     * label.
     */
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (videoView != null) {
                // diff is the window length, not the elapsed time, so the label shows the same
                // value on every pass.
                long diff = rightProgress - leftProgress;
                // When the added track reaches loopPosition, prepareAudioPlayer rebuilds it and
                // seeks to playStartPosition, and then it is restarted. The track therefore
                // repeats the span from playStartPosition to loopPosition.
                if (audioPlayer != null && audioPlayer.getCurrentPosition() >= loopPosition) {
                    prepareAudioPlayer();
                    // This is the same static field as audioPlayer. It is checked again because
                    // prepareAudioPlayer sets it to null when loading fails.
                    if (valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.trimmervideo.VideoTrimView.audioPlayer != null) {
                        audioPlayer.start();
                    }
                }
                // Past the window end, the audio player is rebuilt (stopped and sitting at
                // playStartPosition, not started) and the loop ends, because nothing reposts it.
                if (videoView.getCurrentPosition() >= rightProgress) {
                    prepareAudioPlayer();
                    playbackHandler.removeCallbacks(progressRunnable);
                } else {
                    StringUtils.setTimeText(diff, 1000L, currentTimeText);
                    // Posting with no delay reruns the check as soon as the main queue allows, so
                    // this polls continuously while playing.
                    playbackHandler.post(this);
                }
            }
        }
    };
    public LinearLayout audioMixLayout;
    /**
     * Blocks a second text editor from opening. Only the editor's changeListener resets it.
     */
    public boolean isDialogOpen = false;

    public final TrimRangeSeekBar.OnRangeSeekBarChangeListener rangeChangeListener = new TrimRangeSeekBar.OnRangeSeekBarChangeListener() {
        @Override
        public void onRangeSeekBarValuesChanged(TrimRangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, TrimRangeSeekBar.Thumb thumb) {

            // Range bar values are converted to video times by adding timeOffset. For example, min
            // 2000 and max 8000 with offset 0 give a window of 2–8 s, and the length label gets
            // 6000.
            leftProgress = minValue + timeOffset;
            rightProgress = maxValue + timeOffset;
            currentPosition = leftProgress;
            switch (action) {
                // A press alone only updates the window and the labels below.
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    // On release the video seeks to the window start, so the next play begins
                    // there.
                    seekVideo((int) leftProgress); // Seek to leftProgress when dragging ends
                    break;
                case MotionEvent.ACTION_MOVE:
                    // While dragging, the marker animation restarts from currentPosition, which
                    // was just set to leftProgress. The video seeks to the dragged thumb's edge so
                    // that frame is previewed.
                    startPositionAnimation();
                    seekVideo((int) (thumb == TrimRangeSeekBar.Thumb.MIN ? leftProgress : rightProgress));
                    break;
            }
            // The converted times are pushed back to the bar so its time display matches
            // leftProgress and rightProgress.
            rangeSeekBar.setTimeRange(leftProgress, rightProgress);
            StringUtils.setTimeText(leftProgress, 1000L, startTimeText);
            StringUtils.setTimeText(rightProgress, 1000L, endTimeText);
            StringUtils.setTimeText(rightProgress - leftProgress, 1000L, currentTimeText);
        }
    };
    /**
     * Static, so each new instance replaces the handler built for the previous one.
     */
    public static Handler aHandler;
    /**
     * Set by the loop and normal mix buttons.
     */
    public static boolean isLoopMix;
    /**
     * Changes how setupVideoLayout sizes the video and which play button shows state. When true,
     * taps on the video container and the centre play button are ignored.
     */
    public static boolean isPreviewMode;
    /**
     * Volume factors in the range 0–1. addedVolume is applied to audioPlayer and mirrored as a
     * percentage on addedVolumeSeekBar.
     */
    public static float originalVolume = 1.0f, addedVolume = 0.5f;
    /**
     * The audio picker is started with the literal 1212, which equals audioRequestCode.
     * playStartPosition and loopPosition are positions in the added track, in milliseconds.
     */
    public static int audioRequestCode = 1212, playStartPosition, loopPosition;
    public static Typeface typeface = Typeface.DEFAULT;
    public static boolean isReady;
    /**
     * mirrorMode is 1 for flip and 2 for side by side. resizeMode is 1 for normal and 2 for
     * custom. qualityLevel is 1 low, 2 medium and 3 high. rotationAngle builds up in ±90 degree
     * steps without wrapping, so three right taps give 270.
     */
    public static int mirrorMode = 1, resizeMode = 1, qualityLevel = 2, rotationAngle;
    /**
     * A player for the added track, separate from the VideoView and shared statically.
     * prepareAudioPlayer recreates it.
     */
    public static MediaPlayer audioPlayer;
    /**
     * Data source for audioPlayer. While it is null, prepareAudioPlayer returns at once and
     * seekVideo builds no player.
     */
    public static String videoPath;
    public static StickerView stickerView;
    public static LinearLayout addAudioOptions;

    /**
     * The (Context, AttributeSet) constructor is the one Android uses when inflating this view
     * from XML.
     */
    public VideoTrimView(Context context, AttributeSet attr) {
        super(context, attr, 0);
        initializeView(context);
    }

    private void initializeView(final Context context) {
        this.context = context;
        // Attaching to this FrameLayout makes the inflated views its children, so the findViewById
        // calls below search them.
        LayoutInflater.from(context).inflate(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.layout.video_crop_view, this, true);
        resolutionText = findViewById(R.id.txt_resolution);
        seekResolutionText = findViewById(R.id.txt_seekResolution);
        resolutionSeekBar = findViewById(R.id.seekBar_resolution);
        videoView = findViewById(R.id.video_trim_view);
        videoContainer = findViewById(R.id.constraintVideoView);
        rangeSeekBarContainer = findViewById(R.id.seekBarLayout);
        positionIcon = findViewById(R.id.positionIcon);
        playButton = findViewById(R.id.ib_play_cutter);
        topPlayButton = findViewById(R.id.btnAddTextPlay);
        addAudioLayout = findViewById(R.id.linear_addAudioAndMotion);
        qualityLayout = findViewById(R.id.linear_quality);
        resolutionLayout = findViewById(R.id.linear_resolution);
        resizeLayout = findViewById(R.id.linear_resize);
        rotateLayout = findViewById(R.id.linear_rotate);
        rotateLeftLayout = findViewById(R.id.linear_rotateLeft);
        rotateRightLayout = findViewById(R.id.linear_rotateRight);
        timelineLayout = findViewById(R.id.linear_timeline);
        frameRecyclerLayout = findViewById(R.id.layout_recyclerView);
        startTimeText = findViewById(R.id.txt_startPos);
        currentTimeText = findViewById(R.id.txt_currentPos);
        endTimeText = findViewById(R.id.txt_endPos);
        selectAudioButton = findViewById(R.id.btn_select_audio);
        tempLayout = findViewById(R.id.tempLinear);
        selectedAudioText = findViewById(R.id.txt_selected_audio);
        // A TextView must be selected for a marquee to scroll.
        selectedAudioText.setSelected(true);
        framesRecyclerView = findViewById(R.id.video_frames_recyclerView);
        normalMixButton = findViewById(R.id.iv_mixNormal);
        loopMixButton = findViewById(R.id.iv_mixLoop);
        originalVolumeLayout = findViewById(R.id.linear_volumeOriginal);
        addedVolumeLayout = findViewById(R.id.linear_volumeAdded);
        addAudioOptions = findViewById(R.id.linear_AddAudioOptions);
        audioMixLayout = findViewById(R.id.linearAudioMix);
        originalVolumeText = findViewById(R.id.txt_seek_volumeOriginal);
        addedVolumeText = findViewById(R.id.txt_seek_volumeAdded);
        originalVolumeSeekBar = findViewById(R.id.seekBar_volumeOriginal);
        addedVolumeSeekBar = findViewById(R.id.seekBar_volumeAdded);
        rotateButton = findViewById(R.id.iv_rotate);
        widthEdit = findViewById(R.id.et_width);
        heightEdit = findViewById(R.id.et_height);
        lowQualityButton = findViewById(R.id.iv_low);
        mediumQualityButton = findViewById(R.id.iv_medium);
        highQualityButton = findViewById(R.id.iv_high);
        mirrorGroupLayout = findViewById(R.id.linear_groupMirror);
        resizeGroupLayout = findViewById(R.id.linear_groupResize);
        flipButton = findViewById(R.id.iv_flip);
        sideBySideButton = findViewById(R.id.iv_side_by_side);
        normalResizeButton = findViewById(R.id.iv_resize_normal);
        customResizeButton = findViewById(R.id.iv_resize_custom);
        tickLabelsLayout = findViewById(R.id.tick_mark_labels_rl);
        speedSlider = findViewById(R.id.discreteSlider);
        stickerView = findViewById(R.id.stickerView);
        addTextButton = findViewById(R.id.btnAddNewText);
        // Thumbnails are laid out left to right in a single row.
        framesRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        frameAdapter = new ThumbAdapter(this.context);
        framesRecyclerView.setAdapter(frameAdapter);
        videoContainer.setOnClickListener(this);
        videoView.setOnTouchListener(new PlayTouchListener(this));
        playButton.setOnClickListener(this);
        topPlayButton.setOnClickListener(this);
        selectAudioButton.setOnClickListener(this);
        rotateLeftLayout.setOnClickListener(this);
        rotateRightLayout.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        normalMixButton.setOnClickListener(this);
        loopMixButton.setOnClickListener(this);
        lowQualityButton.setOnClickListener(this);
        mediumQualityButton.setOnClickListener(this);
        highQualityButton.setOnClickListener(this);
        flipButton.setOnClickListener(this);
        sideBySideButton.setOnClickListener(this);
        normalResizeButton.setOnClickListener(this);
        customResizeButton.setOnClickListener(this);
        addTextButton.setOnClickListener(this);
        speedSlider.setOnDiscreteSliderChangeListener(this);
        // Six ticks, one per speed label, so a slider index is always a valid index into
        // speedLabels.
        speedSlider.setTickMarkCount(speedLabels.length);
        originalVolumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        addedVolumeSeekBar.setOnSeekBarChangeListener(new AudioVolumeSeekListener(this));
        resolutionSeekBar.setOnSeekBarChangeListener(new SizeSeekListener(this));
        tickLabelsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new SpeedTickLayoutListener(this));
        // TrimmerPreparedListener receives this view once the video is prepared.
        if (videoView != null) {
            videoView.setOnPreparedListener(new TrimmerPreparedListener(this));
        } else {
            Toast.makeText(this.context, "Error Setting Video", Toast.LENGTH_SHORT).show();
        }
        widthEdit.addTextChangedListener(new StartTimeWatcher(this));
        heightEdit.addTextChangedListener(new EndTimeWatcher(this));
        // AudioInfoHandler handles the messages that arrive through the static aHandler.
        aHandler = new Handler(new AudioInfoHandler(this));
        this.context = context;
    }

    /**
     * Sizes the video view from mediaPlayer's frame size and, on first use per instance, creates
     * the range bar and starts thumbnail extraction. It works on the static videoView, so
     * trimmerView should be the instance that owns that view.
     */
    public static void setupVideoLayout(VideoTrimView trimmerView, MediaPlayer mediaPlayer) {
        if (videoView != null) {
            ViewGroup.LayoutParams videoViewParams = videoView.getLayoutParams();
            int videoWidth = mediaPlayer.getVideoWidth();
            int videoHeight = mediaPlayer.getVideoHeight();

            int screenWidth = trimmerView.screenWidth;
            int screenHeight = trimmerView.screenHeight;

            trimmerView.displayWidth = screenWidth;
            // savedDisplayHeight holds the first container height seen, and 0 means unset. Later calls
            // reuse it, so displayHeight stays fixed even if the container changes. Because it is
            // static, it also carries over to later instances.
            int savedHeight = savedDisplayHeight;

            if (savedHeight == 0) {
                savedDisplayHeight = screenHeight;
                trimmerView.displayHeight = savedDisplayHeight;
            } else {
                trimmerView.displayHeight = savedHeight;
            }

            // In preview mode, a portrait video gets 70% of both screen sizes. Landscape and
            // square videos get the full width and keep the height the layout already had. The
            // sticker view is then resized after layout by LayoutSizeUpdater.
            if (isPreviewMode) {
                if (videoHeight > videoWidth) {
                    videoViewParams.width = (int) (screenWidth * 0.7);
                    videoViewParams.height = (int) (screenHeight * 0.7);
                } else if (videoHeight < videoWidth) {
                    videoViewParams.width = screenWidth;
                } else {
                    videoViewParams.width = screenWidth;
                }
                stickerView.requestFocus();
                stickerView.post(new LayoutSizeUpdater(trimmerView));
            } else {
                // Otherwise a portrait video gets 60% of both display sizes, and a square one gets
                // a square 80% of the width. A landscape video fills the width with height from
                // the aspect ratio: a 1920×1080 frame at 1080 px width gives 1080 × 0.5625 = 607
                // px.
                if (videoHeight > videoWidth) {
                    videoViewParams.width = (int) (trimmerView.displayWidth * 0.6);
                    videoViewParams.height = (int) (trimmerView.displayHeight * 0.6);
                } else if (videoHeight < videoWidth) {
                    videoViewParams.width = trimmerView.displayWidth;
                    videoViewParams.height = (int) (videoViewParams.width * ((float) videoHeight / (float) videoWidth));
                } else {
                    videoViewParams.width = (int) (trimmerView.displayWidth * 0.8);
                    videoViewParams.height = videoViewParams.width;
                }
            }

            videoView.setLayoutParams(videoViewParams);
            trimmerView.videoDuration = videoView.getDuration();
            // One thumbnail per whole second of video, with integer division. For example, 65400
            // ms gives 65.
            ThumbExtractor.setThumbCount(trimmerView.videoDuration / 1000);

            if (trimmerView.getRestoreState()) {
                trimmerView.setRestoreState(false);
            }
            // On the first setup currentPosition is 0, so the video shows its first frame.
            trimmerView.seekVideo((int) trimmerView.currentPosition);

            // The bar is built only once per instance. Later calls keep the existing window.
            if (trimmerView.rangeSeekBar == null) {
                leftProgress = 0;
                int duration = trimmerView.videoDuration;
                // A video no longer than frameIntervalMs gets a window covering all of it and 10
                // ticks. Longer videos start with the first frameIntervalMs. With a 15000 ms
                // interval, a 60000 ms video gets 60000 / 15000 × 10 = 40 ticks and a window of
                // 0–15000.
                if (duration <= ThumbExtractor.frameIntervalMs) {
                    trimmerView.tickCount = 10;
                    rightProgress = duration;
                } else {
                    trimmerView.tickCount = (int) ((duration * 1.0f / (ThumbExtractor.frameIntervalMs * 1.0f)) * 10.0f);
                    rightProgress = ThumbExtractor.frameIntervalMs;
                }

                trimmerView.framesRecyclerView.addItemDecoration(
                        new SpacingDecoration(ThumbExtractor.thumbPadding, trimmerView.tickCount));

                trimmerView.rangeSeekBar = new TrimRangeSeekBar(trimmerView.context, leftProgress, rightProgress);
                trimmerView.rangeSeekBar.setSelectedMinValue(leftProgress);
                trimmerView.rangeSeekBar.setSelectedMaxValue(rightProgress);
                trimmerView.rangeSeekBar.setTimeRange(leftProgress, rightProgress);
                trimmerView.rangeSeekBar.setMinShootTime(1000);
                trimmerView.rangeSeekBar.setNotifyWhileDragging(true);
                trimmerView.rangeSeekBar.setOnRangeSeekBarChangeListener(trimmerView.rangeChangeListener);

                StringUtils.setTimeText(leftProgress, 1000, trimmerView.startTimeText);
                StringUtils.setTimeText(rightProgress, 1000, trimmerView.endTimeText);
                StringUtils.setTimeText(rightProgress - leftProgress, 1000, trimmerView.currentTimeText);

                trimmerView.rangeSeekBarContainer.addView(trimmerView.rangeSeekBar);
                // Derived from the first window only. For a zero-length video the divisor is 0 and
                // the float result is infinite.
                trimmerView.pixelsPerMillisecond = (trimmerView.timelineWidth * 1.0f) / (rightProgress - leftProgress);
            }

            // The callback receives the extracted frames. The isStarted flag stops repeated
            // extraction if this method runs again.
            if (!trimmerView.isStarted) {
                trimmerView.isStarted = true;
                ThumbExtractor.extractFrames(trimmerView.context, trimmerView.videoUri, trimmerView.tickCount, 0, trimmerView.videoDuration,
                        new ThumbLoadCallback(trimmerView));
            }
        } else {
            Toast.makeText(trimmerView.context, "Error Setting Video", Toast.LENGTH_SHORT).show();
        }
    }


    private boolean getRestoreState() {
        return restoreState;
    }

    /**
     * Recreates the player for the added audio and moves it to its start position.
     */
    public static void prepareAudioPlayer() {
        // Without a path there is no added track, and any existing player is left as it is.
        if (videoPath == null) {
            return;
        }
        // The old player is stopped only if it is playing, then released, so every call leaves a
        // freshly loaded player or none.
        if (audioPlayer != null) {
            if (audioPlayer.isPlaying()) {
                audioPlayer.stop();
            }
            audioPlayer.release();
            audioPlayer = null;
        }
        // The new player is stored in the static field before setDataSource and prepare run. After
        // an IOException, it is released and audioPlayer is cleared.
        MediaPlayer player = audioPlayer = new MediaPlayer();
        try {
            player.setDataSource(videoPath);
            if (audioPlayer != null) {
                audioPlayer.prepare();
                audioPlayer.seekTo(playStartPosition);
                // Looping is off because progressProgress repeats the track by rebuilding the
                // player at loopPosition.
                audioPlayer.setLooping(false);
                // A volume of 0 mutes the track. The seek bar mirrors the factor in percent, so 0.8
                // becomes 80.
                audioPlayer.setVolume(addedVolume, addedVolume);
                addedVolumeSeekBar.setProgress((int) (addedVolume * 100.0f));
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            player.release();
            audioPlayer = null;
        }
    }

    /**
     * Animates positionIcon's left margin from currentPosition to rightProgress over the remaining
     * milliseconds, so the marker keeps pace with playback. positionUpdater is posted whether or
     * not the animation started.
     */
    public final void startPositionAnimation() {
        // Any running animator is cancelled first so two animators never move the marker at once.
        cancelPositionAnimation();
        try {
            if (positionIcon.getVisibility() == View.GONE) {
                positionIcon.setVisibility(View.VISIBLE);
            }
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) positionIcon.getLayoutParams();
            // x = (time − timeOffset) × pixelsPerMillisecond + thumbPadding. With 0.06 px/ms,
            // padding 20, current 2000 and right 8000, the marker moves from 140 to 500 over 6000
            // ms.
            int startX = (int) ((currentPosition - timeOffset) * pixelsPerMillisecond + ThumbExtractor.thumbPadding);
            int endX = (int) ((rightProgress - timeOffset) * pixelsPerMillisecond + ThumbExtractor.thumbPadding);
            // Negative pixel positions skip the animation. A currentPosition past rightProgress
            // gives a negative duration, which ValueAnimator.setDuration rejects with an exception
            // that the catch below absorbs.
            if (startX >= 0 && endX >= 0) {
                positionAnimator = ValueAnimator.ofInt(startX, endX)
                        .setDuration((rightProgress - timeOffset) - (currentPosition - timeOffset));
                positionAnimator.setInterpolator(new LinearInterpolator());
                positionAnimator.addUpdateListener(new LeftMarginUpdater(this, params));
                positionAnimator.start();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        uiHandler.post(positionUpdater);
    }

    /**
     * Besides seeking, when isLoadPending is set and no player exists yet, this builds the
     * added-audio player. It then moves it to 0, which overrides the playStartPosition seek done
     * by prepareAudioPlayer.
     */
    public final void seekVideo(long position) {
        if (videoView != null) {
            videoView.seekTo((int) position);
            if (isLoadPending && audioPlayer == null && videoPath != null) {
                prepareAudioPlayer();
                if (audioPlayer != null) {
                    audioPlayer.seekTo(0);
                }
            }
        } else {
            Toast.makeText(context, "Error Seeking Video", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes targetWidth × targetHeight into the video view's existing LayoutParams object. Once
     * the sticker view has been laid out, it either swaps the selected sticker or adds a new one.
     */
    public void applyStickerLayout(final StickerData sticker) {
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        layoutParams.width = targetWidth;
        layoutParams.height = targetHeight;
        stickerView.requestFocus();
        stickerView.post(new Runnable() {
            @Override
            public void run() {
                // In replace mode the new sticker copies the old one's matrix and flip flags, so
                // it keeps the same position, scale, rotation and mirroring. It takes the old
                // one's list slot, so drawing order is unchanged. The flag is reset even when
                // nothing was replaced.
                if (isReplacingSticker) {
                    StickerView view = stickerView;
                    Sticker newSticker = sticker;
                    // Replace the current sticker, keeping its transformation
                    if (view.currentSticker != null && newSticker != null) {
                        view.getWidth();
                        view.getHeight();
                        newSticker.matrix.set(view.currentSticker.matrix);
                        Sticker oldSticker = view.currentSticker;
                        newSticker.flippedHorizontally = oldSticker.flippedHorizontally;
                        newSticker.flippedVertically = oldSticker.flippedVertically;
                        int index = view.stickers.indexOf(oldSticker);
                        view.stickers.set(index, newSticker);
                        view.currentSticker = newSticker;
                        view.invalidate();
                    }
                    isReplacingSticker = false;
                } else {
                    StickerView view = stickerView;
                    // A sticker is added at once only after layout. Otherwise AddStickerTask adds
                    // it on a later message loop pass.
                    if (ViewCompat.isLaidOut(view)) {
                        view.addSticker(sticker, 1);
                    } else {
                        view.post(new AddStickerTask(view, sticker, 1));
                    }
                }
            }
        });
    }

    /**
     * A speed picked on the slider, e.g. "2X": the audio tempo (scaleX) becomes 2 and the video
     * timestamp factor (scaleY) 0.5, so both play twice as fast. The picked label is highlighted.
     */
    @Override
    public void onPositionChanged(int position) {
        // For example, "0.75X" parses to 0.75, giving scaleX 0.75 and scaleY about 1.333.
        double speed = Double.parseDouble(speedLabels[position].replace("X", ""));
        scaleX = speed;
        scaleY = 1.0 / speed;
        // Every child must be a TextView or the cast throws. Child i is highlighted when it equals
        // the picked index.
        for (int i = 0; i < tickLabelsLayout.getChildCount(); i++) {
            ((TextView) tickLabelsLayout.getChildAt(i)).setTextColor(getResources().getColor(
                    i == position ? R.color.selected_speed : R.color.black));
        }
    }

    public static long getLeftProgress() {
        return leftProgress;
    }

    public static long getRightProgress() {
        return rightProgress;
    }

    /**
     * Each case returns. The video container and the centre play button share one case.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddNewText:
                if (isDialogOpen) {
                    return;
                }
                isDialogOpen = true;
                // The spinner is shown only when no dialog is stored.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this.context);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage("Please Wait..");
                    progressDialog.show();
                }
                // Both players are paused before the editor opens, and the top button returns to
                // its play icon.
                if (videoView != null) {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                    }

                    if (audioPlayer != null && audioPlayer.isPlaying()) {
                        audioPlayer.pause();
                    }
                    topPlayButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.ic_play_arrow);

                    // The cast requires the context to be an AppCompatActivity. Otherwise it
                    // throws ClassCastException.
                    FragmentManager fragmentManager = ((AppCompatActivity) this.context).getSupportFragmentManager();
                    TextStickerEditorDialog editorDialog = new TextStickerEditorDialog();
                    if (fragmentManager == null) {
                        // Throwing null raises a NullPointerException.
                        throw null;
                    }
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    // The editor is added over the activity's content area and put on the back
                    // stack, so Back removes it.
                    transaction.add(android.R.id.content, editorDialog);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    // commit() runs the transaction asynchronously, so both listeners are set
                    // before the editor fragment starts.
                    editorDialog.addStickerListener = new TextStickerEditorDialog.StickerAddListener() {
                        @Override
                        public void onStickerAdded(StickerData sticker) {
                            applyStickerLayout(sticker);
                        }
                    };
                    editorDialog.changeListener = new TextStickerEditorDialog.ChangeListener() {
                        @Override
                        public void onChanged() {
                            isDialogOpen = false;
                        }
                    };
                    return;
                }
                // Without a video view, the spinner is dismissed and cleared before the error
                // toast.
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    progressDialog = null;
                }
                Toast.makeText(this.context, "Error Occurred for playing video", Toast.LENGTH_SHORT).show();
                return;
            case R.id.btnAddTextPlay:
                if (videoView != null) {
                    togglePlayback();
                    return;
                } else {
                    Toast.makeText(context, "Error Occurred for playing video", Toast.LENGTH_SHORT).show();
                    return;
                }
            // Pauses the video, releases the added-audio player, and opens AudioListActivity with
            // the current volumes and video duration.
            case R.id.btn_select_audio:
                if (videoView != null && videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setVisibility(View.VISIBLE);
                }
                if (audioPlayer != null) {
                    if (audioPlayer.isPlaying()) {
                        audioPlayer.stop();
                    }
                    audioPlayer.release();
                    audioPlayer = null;
                }
                Intent audioIntent = new Intent(activity, AudioListActivity.class);
                audioIntent.putExtra("audioSelectorForAddAudio", true);
                audioIntent.putExtra("originalVolume", originalVolume);
                audioIntent.putExtra("addedVolume", addedVolume);
                audioIntent.putExtra("videoDuration", videoDuration);
                activity.startActivityForResult(audioIntent, 1212);
                return;
            case R.id.constraintVideoView:
            case R.id.ib_play_cutter:
                // In preview mode these taps are ignored, and topPlayButton controls playback
                // instead.
                if (isPreviewMode) {
                    return;
                }
                if (videoView != null) {
                    togglePlayback();
                    return;
                }
                Toast.makeText(context, "Error Occurred for playing video", Toast.LENGTH_SHORT).show();
                return;
            case R.id.iv_flip:
                mirrorMode = 1;
                flipButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.flip_on);
                sideBySideButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.side_by_side_off);
                return;
            case R.id.iv_high:
                qualityLevel = 3;
                lowQualityButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.low_off);
                mediumQualityButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.medium_off);
                highQualityButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.high_on);
                return;
            case R.id.iv_low:
                qualityLevel = 1;
                lowQualityButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.low_on);
                mediumQualityButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.medium_off);
                highQualityButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.high_off);
                return;
            case R.id.iv_medium:
                qualityLevel = 2;
                lowQualityButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.low_off);
                mediumQualityButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.medium_on);
                highQualityButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.high_off);
                return;
            case R.id.iv_mixLoop:
                isLoopMix = true;
                normalMixButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.normal_off);
                loopMixButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.loop_on);
                return;
            case R.id.iv_mixNormal:
                isLoopMix = false;
                normalMixButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.normal_on);
                loopMixButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.loop_off);
                return;
            // Shows the width and height fields and hides the resolution bar. Numeric text such as
            // "720" becomes both editedWidth and customWidth. Empty text leaves the previous
            // values. Text that fails to parse, such as "72a", is cleared and the values stay
            // unchanged.
            case R.id.iv_resize_custom:
                resizeMode = 2;
                resizeLayout.setVisibility(View.VISIBLE);
                resolutionLayout.setVisibility(View.GONE);
                normalResizeButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.normal_off);
                customResizeButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.custom_on);
                widthEdit.requestFocus();
                if (widthEdit.getText() == null || widthEdit.getText().toString().equals("")) {
                    widthEdit.setText("");
                } else {
                    try {
                        int parse = Integer.parseInt(String.valueOf(widthEdit.getText()));
                        editedWidth = parse;
                        customWidth = parse;
                    } catch (NumberFormatException e) {
                        widthEdit.setText("");
                        e.printStackTrace();
                    }
                }
                if (heightEdit.getText() == null || heightEdit.getText().toString().equals("")) {
                    heightEdit.setText("");
                    return;
                }
                try {
                    int parse2 = Integer.parseInt(String.valueOf(heightEdit.getText()));
                    editedHeight = parse2;
                    customHeight = parse2;
                    return;
                } catch (NumberFormatException e2) {
                    heightEdit.setText("");
                    e2.printStackTrace();
                    return;
                }
            // Normal resize restores the source size as the output size.
            case R.id.iv_resize_normal:
                resizeMode = 1;
                customHeight = originalHeight;
                customWidth = originalWidth;
                resizeLayout.setVisibility(View.GONE);
                resolutionLayout.setVisibility(View.VISIBLE);
                normalResizeButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.normal_on);
                customResizeButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.custom_off);
                return;
            case R.id.iv_side_by_side:
                mirrorMode = 2;
                flipButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.flip_off);
                sideBySideButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.side_by_side_on);
                return;
            case R.id.linear_rotateLeft:
                // The icon animates to the running total, so the angle never wraps. For example,
                // four left taps reach −360.
                rotationAngle -= 90;
                rotateButton.animate().setDuration(200L).rotation(rotationAngle);
                return;
            case R.id.linear_rotateRight:
                rotationAngle += 90;
                rotateButton.animate().setDuration(200L).rotation(rotationAngle);
                return;
            default:
                return;
        }
    }

    /**
     * Callers check that videoView is not null before calling. The position is recorded first so a
     * later start animates from the paused point.
     */
    public final void togglePlayback() {
        currentPosition = videoView.getCurrentPosition();
        if (videoView.isPlaying()) {
            videoView.pause();
            if (audioPlayer != null && audioPlayer.isPlaying()) {
                audioPlayer.pause();
            }
            cancelPositionAnimation();
            playbackHandler.removeCallbacks(progressRunnable);
            if (isPreviewMode) {
                topPlayButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.ic_play_arrow);
            } else {
                playButton.setVisibility(View.VISIBLE);
                playButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.ic_play_circle_filled);
            }
            return;
        }
        // Starting resumes both players, then starts the marker animation and the progress loop.
        // The centre button is hidden in both modes.
        videoView.start();
        if (audioPlayer != null && !audioPlayer.isPlaying()) {
            audioPlayer.start();
        }
        startPositionAnimation();
        playbackHandler.post(progressRunnable);
        playButton.setVisibility(View.GONE);
        topPlayButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.ic_pause_black);
    }

    /**
     * Acts only while the video is playing: it rewinds to leftProgress, pauses and hides the
     * marker. A stopped MediaPlayer must be prepared again before it can restart, which
     * prepareAudioPlayer does.
     */
    public void stopPlayback() {
        if (videoView.isPlaying()) {
            seekVideo(leftProgress);
            videoView.pause();
            if (audioPlayer != null && audioPlayer.isPlaying()) {
                audioPlayer.pause();
            }
            positionIcon.setVisibility(View.GONE);
            if (isPreviewMode) {
                topPlayButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.ic_play_arrow);
            } else {
                playButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.ic_play_circle_filled);
            }
        }
        // This applies only when the video was not playing, because the branch above has already
        // paused the audio otherwise.
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
    }

    /**
     * Runs on every positionUpdater pass. Past the window end it resets currentPosition to
     * leftProgress and stops playback. While playing it shows the marker and reposts itself. When
     * paused it hides the marker and ends the loop.
     */
    public static void updatePlaybackState(VideoTrimView videoTrimView) {
        if (videoTrimView == null) {
            // Throwing null raises a NullPointerException.
            throw null;
        }
        if (videoView != null) {
            if (videoView.getCurrentPosition() >= rightProgress) {
                videoTrimView.currentPosition = leftProgress;
                videoTrimView.cancelPositionAnimation();
                if (!isPreviewMode) {
                    playButton.setVisibility(View.VISIBLE);
                    playButton.setImageResource(valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R.drawable.ic_play_circle_filled);
                }
                videoTrimView.stopPlayback();
            } else if (videoView.isPlaying()) {
                videoTrimView.positionIcon.setVisibility(View.VISIBLE);
                // An immediate repost makes this a continuous polling loop for as long as the
                // video plays.
                videoTrimView.uiHandler.post(videoTrimView.positionUpdater);
            } else {
                videoTrimView.positionIcon.setVisibility(View.GONE);
                videoTrimView.uiHandler.removeCallbacks(videoTrimView.positionUpdater);
            }
        }
    }

    /**
     * positionUpdater is removed only while the animator is running. When no animation is running,
     * any posted updater keeps going until updatePlaybackState stops it.
     */
    public final void cancelPositionAnimation() {
        positionIcon.clearAnimation();
        ValueAnimator valueAnimator = positionAnimator;
        if (valueAnimator != null && valueAnimator.isRunning()) {
            uiHandler.removeCallbacks(positionUpdater);
            positionAnimator.cancel();
        }
    }

    public Runnable positionUpdater = new Runnable() {
        @Override
        public void run() {
            updatePlaybackState(VideoTrimView.this);
        }
    };

    /**
     * Stored in a static field, so the last listener set by any instance is the one kept.
     */
    public void setOnTrimVideoListener(VoidAction voidAction) {
        trimVideoListener = voidAction;
    }

    public void setOnVideoSetErrorListener(VideoSetErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setRestoreState(boolean restoreState) {
        this.restoreState = restoreState;
    }

    public interface VideoSetErrorListener {
    }
}
