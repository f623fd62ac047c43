/*
 * Builds the video-to-audio screen as a FrameLayout. It plays one video in a VideoView, lets the
 * user choose a start and end range with a TrimRangeSeekBar over a strip of extracted frames, and
 * picks the output format and bitrate with chips. It then builds an ffmpeg argument list and hands
 * it to ExecutionActivity. Most state is static (videoView, seekBar, startTime, endTime,
 * audioFormat, extension, bitratePos), so the static conversion methods read what the instance's
 * click, chip and range listeners wrote. The expected order is the constructor, then setVideo,
 * then the prepared callback that calls onVideoPrepared to build the range bar, then user edits,
 * then startConversion, whose save callback runs startExecution. mainHandler drives
 * progressRunnable every 100 ms for the seek bar, while uiHandler drives positionUpdater, which
 * stops playback at the range end.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.trimmervideo;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedList;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.App;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.ExecutionActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoConverterActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoListActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.scopeFileHelper.SaveAudioFileHelper;

import garteto.adapter.SelectedVideoAdapter;
import garteto.audioload.MediaPathResolver;
import garteto.audioload.MediaUtils;
import garteto.audioload.SwipeMoveCallback;
import garteto.audiotrim.AdvancedOptionsFragment;
import garteto.audiotrim.ConvertNameDialog;
import garteto.state.AdStateHolder;
import garteto.model.VideoItem;
import garteto.trimmer.BitmapResultCallback;
import garteto.trimmer.LayoutMarginAnimatorListener;
import garteto.trimmer.PreparedScalingListener;
import garteto.trimmer.TrimRangeSeekBar;
import garteto.trimmer.ResetOnCompletionListener;
import garteto.trimmer.SpacingDecoration;
import garteto.trimmer.ThumbAdapter;
import garteto.trimmer.ThumbExtractor;
import garteto.trimmer.VoidAction;
import garteto.util.StringUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VideoCropToMp3View extends FrameLayout implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, ChipGroup.OnCheckedChangeListener {

    public ItemTouchHelper mItemTouchHelper;
    /**
     * Path of a silent mp3 that setVideo copies from the app assets when isVideoMerge is false;
     * startConversion passes it to ConvertNameDialog.
     */
    public static String silencedAudioPath;
    /**
     * Static, so each call to setOnTrimVideoListener replaces the listener for every instance of
     * this view.
     */
    public static VoidAction trimListener;
    /**
     * Created when the class loads, so it is bound to the looper of the thread that first loads
     * the class; progressRunnable is posted and removed only through this handler.
     */
    public static Handler mainHandler = new Handler();
    /**
     * Static and reassigned by each constructor, so the static helpers always act on the most
     * recently built view's player.
     */
    public static VideoView videoView;
    public ConstraintLayout playerControls;
    public static SaveAudioFileHelper audioFileHelper;
    public static Context appContext;
    public ConstraintLayout spinnerTypeLayout, trimConfirmLayout;
    /**
     * Recreated empty by setVideo each time the selected-videos list mode (isVideoMerge false) is
     * entered.
     */
    public static ArrayList<VideoItem> videoList = new ArrayList<>();
    /**
     * Filled by the delete-all button with every currently selected video, just before the
     * activity's back press.
     */
    public static ArrayList<VideoItem> deletedVideos = new ArrayList<>();
    public static ImageView playPauseButton, playTrimmedButton;
    public LinearLayout timelineLayout;
    public ConstraintLayout videoViewLayout;
    /**
     * When true, onVideoPrepared builds the trim range and frame strip and startConversion saves
     * one audio file; when false, setVideo shows the list of selected videos and startConversion
     * needs at least two of them.
     */
    public static boolean isVideoMerge;
    public static TextView positionText;
    /**
     * File extension chosen from the format chip's name; it names the temp and final files and is
     * passed to ExecutionActivity. The constructor's initial chip check sets it before any
     * conversion.
     */
    public static String extension = null;
    public RelativeLayout recyclerLayout;

    public TextView durationText;
    public ImageView cutButton;
    /**
     * Length of the chosen range in ms, written by startExecution as end minus start.
     */
    public static int duration;
    public static ImageView positionIcon;
    public static Uri contentUri;
    public static SeekBar seekBar;
    /**
     * Set only when the trim confirm button accepts a range of at least 3000 ms;
     * onStopTrackingTouch then scales the seek bar to the trimmed length instead of the whole
     * video.
     */
    public static boolean trimConfirmed = false;
    public static String videoPath;
    /**
     * Selected range in ms of the source video, shared with the static command builder through
     * getLeftProgress and getRightProgress.
     */
    public static long startTime, endTime;
    public TrimRangeSeekBar rangeSeekBar;
    /**
     * Added to the range bar's values in rangeListener and subtracted in startPositionAnimation's
     * pixel math; it starts at 0.
     */
    public long startOffset = 0L;
    /**
     * Full video length in ms, taken from the player in onVideoPrepared and again in
     * onStopTrackingTouch.
     */
    public int unusedCounter, totalDuration = 0, screenWidth, screenHeight;
    /**
     * Index into MediaUtils.qualityValues. startExecution emits indexes up to 5 as a -b:a bitrate
     * and higher ones as a -q:a quality.
     */
    public static int bitratePos = 0;
    public SelectedVideoAdapter selectedVideoAdapter;
    public LinearLayout addDeleteLayout;
    /**
     * The checked format's name from MediaUtils.audioFormatNames. startConversion and
     * startExecution compare it case-insensitively to pick the container and codec.
     */
    public static String audioFormat;
    public ValueAnimator positionAnimator;
    public AssetManager assets;
    /**
     * isSplitStarted makes frame extraction run once per view; restoreState is cleared by the
     * first prepared callback that sees it set.
     */
    public boolean isSplitStarted = false, restoreState = false;
    /**
     * isPlaying follows the play state for both play buttons; isVideoPlaying is the toggle used by
     * taps on the video while trimming, and updatePlaybackPosition clears it at the range end.
     */
    public static boolean isPlaying = false, isVideoPlaying = false;
    public ScrollView scrollView;
    public TextView endPosText, startPosText, currentPosText;
    public long currentTime = 0L;
    public LinearLayout seekBarLayout;
    public EditText videoNameEdit;
    public RecyclerView mergeRecyclerView, framesRecyclerView;
    public Button addMoreButton, deleteAllButton;
    /**
     * segmentCount is the number of frame thumbnails; segmentLength is the thumb area's pixel
     * width, used to map milliseconds to pixels.
     */
    public int segmentCount, segmentLength = ThumbExtractor.thumbAreaWidth;
    public Handler uiHandler = new Handler();
    /**
     * Pixels per millisecond of the thumbnail strip, fixed when the range bar is first built. For
     * example, a 1000 px strip over a 10000 ms range gives 0.1.
     */
    public float pixelsPerMs;
    public ImageView trimResetButton, trimConfirmButton;
    public ThumbAdapter thumbAdapter;
    public ChipGroup formatGroup, bitrateGroup;
    public AppCompatButton advancedButton;
    /**
     * True from the cut button until a range is confirmed; it switches video taps and range-end
     * handling to trim behaviour.
     */
    public boolean isTrimming = false;
    public VideoSetErrorListener errorListener;
    public VideoView secondaryVideoView;
    /**
     * Range length in whole seconds, truncated; 4999 ms gives 4. Callers use trimSeconds * 1000 as
     * the seek bar max during trimmed playback.
     */
    public static int trimSeconds = 0;

    private boolean getRestoreState() {
        return restoreState;
    }


    /**
     * Inflates the layout into this frame, finds every child view, wires the click and seek
     * listeners, and fills the chip groups. The context must be an Activity because it is cast to
     * one to read the screen size.
     */
    public VideoCropToMp3View(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute, so the layout only gets styles from the XML
        // attributes.
        super(context, attrs, 0);
        // appContext is static, so the most recently built view's context is the one that the
        // static methods, chips and toasts use.
        appContext = context;
        LayoutInflater.from(context).inflate(R.layout.video_crop_mp3_view, this, true);
        mergeRecyclerView = findViewById(R.id.recyclerView_video_merge);
        framesRecyclerView = findViewById(R.id.video_frames_recyclerVieww);
        playerControls = findViewById(R.id.constraint_playerControl);
        trimConfirmLayout = findViewById(R.id.constraint_trim_confirm);
        spinnerTypeLayout = findViewById(R.id.constraint_spinnerType);
        playPauseButton = findViewById(R.id.video_playPause);
        recyclerLayout = findViewById(R.id.layout_recyclerView);
        videoViewLayout = findViewById(R.id.layout_video_view);
        positionText = findViewById(R.id.txt_videoPosition);
        durationText = findViewById(R.id.txt_videoDuration);
        timelineLayout = findViewById(R.id.linear_timeline);
        positionIcon = findViewById(R.id.positionIconn);
        playTrimmedButton = findViewById(R.id.ib_playTrimmed);
        seekBarLayout = findViewById(R.id.seekBarLayoutt);
        seekBar = findViewById(R.id.seekBar_video);
        videoView = findViewById(R.id.video_view);
        videoNameEdit = findViewById(R.id.et_videoName);
        trimResetButton = findViewById(R.id.iv_trim_reset);
        trimConfirmButton = findViewById(R.id.iv_trim_confirm);
        formatGroup = findViewById(R.id.format_group);
        bitrateGroup = findViewById(R.id.bitrate_group);
        cutButton = findViewById(R.id.btn_cut);
        advancedButton = findViewById(R.id.btn_advanced);
        endPosText = findViewById(R.id.txt_endPos);
        startPosText = findViewById(R.id.txt_startPos);
        currentPosText = findViewById(R.id.txt_currentPos);
        scrollView = findViewById(R.id.scrollViewVideoToMp3);
        addDeleteLayout = findViewById(R.id.linearAddOrDelete);
        addMoreButton = findViewById(R.id.btn_addMoreVideos);
        deleteAllButton = findViewById(R.id.btn_deleteAll);

        DisplayMetrics displayMetrics = new DisplayMetrics();

        // Throws ClassCastException if this view is inflated with a context that is not an
        // Activity.
        Activity activity = (Activity) getContext();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // Orientation 0 is horizontal, so the frame thumbnails lie in one row under the range bar.
        framesRecyclerView.setLayoutManager(new LinearLayoutManager(appContext, 0, false));
        thumbAdapter = new ThumbAdapter(appContext);
        framesRecyclerView.setAdapter(thumbAdapter);

        addMoreButton.setOnClickListener(this);
        deleteAllButton.setOnClickListener(this);
        cutButton.setOnClickListener(this);
        advancedButton.setOnClickListener(this);
        videoView.setOnClickListener(this);
        playTrimmedButton.setOnClickListener(this);
        trimResetButton.setOnClickListener(this);
        trimConfirmButton.setOnClickListener(this);
        videoViewLayout.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);


        // Chips are only added while both groups are empty, which keeps a second pass through this
        // code from adding duplicates.
        if (formatGroup.getChildCount() <= 0 && bitrateGroup.getChildCount() <= 0) {
            // Each chip's tag is "format_i" or "bitrate_i", which findChipId and onCheckedChanged
            // later parse back into an index.
            for (int i = 0; i < MediaUtils.audioFormatNames.length; i++) {
                formatGroup.addView(createChip(MediaUtils.audioFormatNames[i], "format_" + i));
            }

            for (int i = 0; i < MediaUtils.bitrateLabels.length; i++) {
                bitrateGroup.addView(createChip(MediaUtils.bitrateLabels[i], "bitrate_" + i));
            }

            // The listeners are attached before the initial checks, so those checks run
            // onCheckedChanged and set audioFormat, extension and the output settings right away.
            formatGroup.setOnCheckedChangeListener(this);
            bitrateGroup.setOnCheckedChangeListener(this);

            // The first format and the third bitrate (index 2) are the defaults.
            formatGroup.check(findChipId(formatGroup, 0, "format"));
            bitrateGroup.check(findChipId(bitrateGroup, 2, "bitrate"));
        }

        // The prepared listener later calls back with the player to size the view and build the
        // range; the completion listener resets playback.
        if (videoView != null) {
            videoView.setOnPreparedListener(new PreparedScalingListener(this));
            videoView.setOnCompletionListener(new ResetOnCompletionListener(this));
        } else {
            Toast.makeText(appContext, "Error Setting Video", Toast.LENGTH_SHORT).show();
        }
        // Stores the same context a second time; the value is unchanged from the top of the
        // constructor.
        appContext = context;
    }

    // Sizes the video view for the prepared video and sets up the trim range on first preparation
    public static void onVideoPrepared(VideoCropToMp3View view, MediaPlayer player) {
        // All sizing and range setup is skipped, with a toast, when the shared video view is
        // missing.
        if (videoView != null) {
            ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
            int videoWidth = player.getVideoWidth();
            int videoHeight = player.getVideoHeight();
            int width = view.videoViewLayout.getWidth();
            int height = view.videoViewLayout.getHeight();
            // Trim mode sizes from the container. For example, a 1920x1080 video in a 1000 px wide
            // container gets width 1000 and height 562. A portrait video gets 90% of the container
            // width and 180% of its height, and a square video gets a square of 80% of the width.
            if (isVideoMerge) {
                if (videoHeight > videoWidth) {
                    layoutParams.width = (int) (width * 0.9);
                    layoutParams.height = (int) (height * 1.8);
                } else if (videoHeight < videoWidth) {
                    layoutParams.width = width;
                    layoutParams.height = (int) (width * ((float) videoHeight / videoWidth));
                } else {
                    layoutParams.height = layoutParams.width = (int) (width * 0.8);
                }
            } else if (videoHeight < videoWidth) {
                // List mode sizes from the screen instead: a landscape video gets the full screen
                // width and half of it as height, so 1080 px wide gives 540.
                layoutParams.height = (layoutParams.width = view.screenWidth) / 2;
            } else if (videoHeight > videoWidth) {
                // A portrait video in list mode gets 40% of the screen width and 40% of the screen
                // height.
                layoutParams.width = (int) (view.screenWidth * 0.4);
                layoutParams.height = (int) (view.screenHeight * 0.4);
            } else {
                layoutParams.height = layoutParams.width = view.screenWidth / 2;
            }
            videoView.setLayoutParams(layoutParams);
            // The video duration becomes totalDuration and the seek bar's max, so seek bar
            // progress counts in ms.
            int videoDuration = view.totalDuration = videoView.getDuration();
            seekBar.setMax(videoDuration);
            view.durationText.setText(MediaUtils.formatDurationShort(seekBar.getMax()));
            // Everything from here on only runs in trim mode; list mode stops after sizing.
            if (isVideoMerge) {
                // One thumbnail per whole second of video, truncated; 65432 ms gives 65.
                ThumbExtractor.setThumbCount(view.totalDuration / 1000);
                // Both branches seek to currentTime; the only difference is that a pending restore
                // flag is cleared first.
                if (!view.getRestoreState()) {
                    view.seekToTime((int) view.currentTime);
                } else {
                    view.setRestoreState(false);
                    view.seekToTime((int) view.currentTime);
                }
                // The range bar is built only on the first preparation of this view, so later
                // prepares keep the user's selection.
                if (view.rangeSeekBar == null) {
                    startTime = 0L;
                    int totalDuration = view.totalDuration;
                    long durationMs = totalDuration;
                    long maxDuration = ThumbExtractor.frameIntervalMs;
                    // A video no longer than ThumbExtractor.frameIntervalMs is fully selected and
                    // gets 10 segments. A longer one starts with only the first frameIntervalMs
                    // selected, and gets ten segments per interval. For example, 60000 ms against
                    // a 15000 ms interval gives 40 segments and an endTime of 15000.
                    if (durationMs <= maxDuration) {
                        view.segmentCount = 10;
                        endTime = durationMs;
                    } else {
                        view.segmentCount = (int) (totalDuration * 1.0F / (maxDuration * 1.0F) * 10.0F);
                        int segmentWidth = view.segmentLength / 10;
                        endTime = maxDuration;
                    }
                    // The decoration gets the segment count so that padding can be spread across
                    // that many thumbnails.
                    view.framesRecyclerView.addItemDecoration(new SpacingDecoration(ThumbExtractor.thumbPadding, view.segmentCount));
                    (view.rangeSeekBar = new TrimRangeSeekBar(appContext, startTime, endTime)).setSelectedMinValue(startTime);
                    // Both thumbs are set to the initial range before the listener is attached, so
                    // this setup does not run rangeListener.
                    view.rangeSeekBar.setSelectedMaxValue(endTime);
                    view.rangeSeekBar.setTimeRange(startTime, endTime);
                    view.rangeSeekBar.setMinShootTime(1000L);
                    view.rangeSeekBar.setNotifyWhileDragging(true);
                    // From here on, thumb drags go through rangeListener, which rewrites the
                    // static startTime and endTime.
                    view.rangeSeekBar.setOnRangeSeekBarChangeListener(view.rangeListener);
                    StringUtils.setTimeText(startTime, 1000L, view.startPosText);
                    StringUtils.setTimeText(endTime, 1000L, view.endPosText);
                    StringUtils.setTimeText(endTime - startTime, 1000L, view.currentPosText);
                    // The new bar is added to the layout only once, because of the null check
                    // above.
                    view.seekBarLayout.addView(view.rangeSeekBar);
                    float areaWidth = view.segmentLength * 1.0F;
                    long rangeLength = endTime - startTime;
                    // Maps the initial range length onto the strip width; startPositionAnimation
                    // uses it to place the position icon.
                    view.pixelsPerMs = areaWidth / rangeLength;
                    // Example: an initial range of 15000 ms gives trimSeconds 15.
                    trimSeconds = (int) rangeLength / 1000;
                }
                // Frames are extracted once per view, for the full duration from 0, and the
                // results are delivered to BitmapResultCallback bound to this view.
                if (!view.isSplitStarted) {
                    view.isSplitStarted = true;
                    ThumbExtractor.extractFrames(appContext, contentUri, view.segmentCount, 0L, view.totalDuration,
                            new BitmapResultCallback(view));
                }
            }
        } else {
            Toast.makeText(appContext, "Error Setting Video", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops the playing flag, rewinds to the range start, zeroes the seek bar and shows the play
     * icon.
     */
    public static void resetPlayback(VideoCropToMp3View view) {
        isPlaying = false;
        // progressRunnable reposts itself on every run, so this tick keeps the progress loop going
        // until mainHandler's callbacks are removed.
        postProgressUpdate();
        // Seeking also recomputes trimSeconds from the current range.
        view.seekToTime(startTime);
        seekBar.setProgress(0);
        playPauseButton.setImageResource(R.drawable.ic_play_arrow);
    }

    // Finds a chip by the tag set in createChip
    public final int findChipId(ChipGroup group, int index, String prefix) {
        // Returns the view ID of the chip whose tag is prefix plus "_" plus index, such as
        // "bitrate_2", or 0 when no chip matches. Every child must be a Chip for the cast to
        // succeed.
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            CheckBox chip = (Chip) group.getChildAt(i);
            if (chip.getTag().toString().equals(prefix + "_" + index)) {
                return chip.getId(); // Return the View ID
            }
        }
        return 0;
    }

    /**
     * Builds a checkable chip whose tag is the lookup key used by findChipId and onCheckedChanged.
     * Its look comes from the R.xml.my_chip attributes instead of a layout file.
     */
    public final Chip createChip(String text, String tag) {
        // Uses the static appContext, so the chips take the theme of the most recently constructed
        // view's context.
        Chip chip = new Chip(appContext);
        chip.setTag(tag); // Set the explicit tag for lookup

        // Fallback style and attribute, used unless the XML root carries its own style attribute.
        int style = com.google.android.material.R.style.Widget_MaterialComponents_Chip_Entry;
        int attr = com.google.android.material.R.attr.chipStandaloneStyle;

        ChipDrawable drawable;
        Context context = appContext;

        // Build the chip drawable from the my_chip XML resource
        int resource = R.xml.my_chip;
        try {
            XmlPullParser parser = context.getResources().getXml(resource);
            AttributeSet set;
            int testType;
            // Skips prolog and whitespace events until the first start tag, or until the end of
            // the document if there is none.
            do {
                testType = parser.next();
            } while (testType != XmlPullParser.START_TAG && testType != XmlPullParser.END_DOCUMENT);
            
            if (testType != XmlPullParser.START_TAG) {
                throw new XmlPullParserException("No start tag found");
            }
            
            String name = parser.getName();
            if (!TextUtils.equals(name, "chip")) {
                throw new XmlPullParserException("Must have a <" + "chip" + "> start tag");
            }
            
            // Exposes the root tag's attributes as an AttributeSet so ChipDrawable can read them
            // as it would during layout inflation.
            set = Xml.asAttributeSet(parser);

            // Check styles
            int styleAttr = set.getStyleAttribute();
            // A style attribute on the <chip> tag takes precedence over the default entry style.
            if (styleAttr != 0) {
                style = styleAttr;
            }

            // Create the Object
            drawable = ChipDrawable.createFromAttributes(context, set, attr, style);
        } catch (XmlPullParserException | IOException e) {
            // Any parse or read failure is rethrown as an unchecked Resources.NotFoundException
            // that keeps the original exception as its cause, so creating a chip either succeeds
            // or throws.
            Resources.NotFoundException rnf = new Resources.NotFoundException(
                    "Can't load chip resource ID #0x" + Integer.toHexString(resource));
            rnf.initCause(e);
            throw rnf;
        }

        chip.setChipDrawable(drawable);

        // Set basic properties programmatically
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

        chip.setCheckable(true);
        chip.setClickable(true);
        chip.setPadding(padding, padding, padding, padding);
        chip.setText(text);

        return chip;
    }

    // Called when a chip is checked
    @Override
    public void onCheckedChanged(ChipGroup group, int checkedId) {
        // Return if no chip is selected
        if (checkedId == View.NO_ID) return;

        // The checked view is looked up inside the group that reported it, so IDs from the other
        // group never match here.
        CheckBox checkedChip = (Chip) group.findViewById(checkedId);
        if (checkedChip == null) return;

        // 1. Make all chips clickable
        int count = group.getChildCount();
        // Re-enables clicks that an earlier selection turned off before this group's new checked
        // chip is locked.
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            child.setClickable(true);
        }

        // 2. The checked chip can't be clicked again
        checkedChip.setClickable(false);

        // 3. Get Data from Tag
        String tagAll = checkedChip.getTag().toString();
        // Example: the tag "bitrate_3" splits into type "bitrate" and index 3.
        String[] parts = tagAll.split("_");
        String type = parts[0];
        int index = Integer.parseInt(parts[1]);

        // Format chips update the bitrate group as well, because AAC(Fast) allows only one
        // bitrate.
        if (type.equals("format")) {
            audioFormat = MediaUtils.audioFormatNames[index];

            // The AAC(Fast) name also contains "AAC", so the extension chain below gives it "m4a".
            if (MediaUtils.audioFormatNames[index].contains("AAC(Fast)")) {
                // Only the bitrate chip at index 2 stays selectable
                bitrateGroup.setOnCheckedChangeListener(null);
                // The listener is detached around clearCheck so that clearing the bitrate
                // selection does not run this method.
                bitrateGroup.clearCheck();

                // It is reattached before the check below, so checking the index 2 chip runs the
                // bitrate branch as well.
                bitrateGroup.setOnCheckedChangeListener(this);
                int targetBitrateId = findChipId(bitrateGroup, 2, "bitrate");

                int bCount = bitrateGroup.getChildCount();
                for (int i = 0; i < bCount; i++) {
                    // Only the index 2 chip stays enabled, and it is also made unclickable; every
                    // other bitrate chip is disabled.
                    if (i == 2) {
                        bitrateGroup.getChildAt(i).setClickable(false);
                        bitrateGroup.getChildAt(i).setEnabled(true);
                    } else {
                        bitrateGroup.getChildAt(i).setEnabled(false);
                    }
                }
                // The check reaches this group's listener, which sets bitratePos to 2; the
                // explicit setPosBitrate below sets the same value.
                bitrateGroup.check(targetBitrateId);

                // The advanced options are greyed out while AAC(Fast) is selected.
                advancedButton.setEnabled(false);
                advancedButton.setAlpha(0.5f);

                // These strings are used by startExecution for -ar and -ac, but only for formats
                // other than AAC(Fast), which copies the audio stream instead.
                VideoConverterActivity.outputTitle = "22050";
                VideoConverterActivity.bitrateOption = "2";
                setPosBitrate(2);
            } else {
                // Enable all bitrates
                int bCount = bitrateGroup.getChildCount();
                // Leaving AAC(Fast) restores every bitrate chip; the current bitrate selection is
                // kept as it was.
                for (int i = 0; i < bCount; i++) {
                    bitrateGroup.getChildAt(i).setEnabled(true);
                    bitrateGroup.getChildAt(i).setClickable(true);
                }
                advancedButton.setEnabled(true);
                advancedButton.setAlpha(1.0f);
                // Every format other than AAC(Fast) resets these two settings to "44100" and "2"
                // whenever a format chip is checked.
                VideoConverterActivity.outputTitle = "44100";
                VideoConverterActivity.bitrateOption = "2";
            }

            // Logic for Extensions
            if (MediaUtils.audioFormatNames[index].contains("MP3")) extension = "mp3";
            else if (MediaUtils.audioFormatNames[index].contains("AAC")) extension = "m4a";
            else if (MediaUtils.audioFormatNames[index].contains("WAV")) extension = "wav";
            else if (MediaUtils.audioFormatNames[index].contains("OGG")) extension = "ogg";
            else if (MediaUtils.audioFormatNames[index].contains("WMA")) extension = "wma";
            else if (MediaUtils.audioFormatNames[index].contains("FLAC")) extension = "flac";
            else extension = "m4a";

        } else if (type.equals("bitrate")) {
            // Bitrate chips only store their index; the command builder reads it later from the
            // static field.
            setPosBitrate(index);
        }
        else {
            // A tag with any other prefix changes nothing.
            PrintStream out = System.out;
        }
    }

    /**
     * Stores the listener in the static trimListener field shared by every instance.
     */
    public void setOnTrimVideoListener(VoidAction listener) {
        trimListener = listener;
    }

    /**
     * Moves the position icon across the thumbnail strip from currentTime to endTime, at the speed
     * of real playback. For example, with pixelsPerMs 0.1, currentTime 2000 and endTime 5000, the
     * left margin runs from padding plus 200 to padding plus 500 over 3000 ms.
     */
    public final void startPositionAnimation() {
        cancelPositionAnimation();
        try {
            // The icon may have been hidden by updatePlaybackPosition or pausePlayback, so it is
            // shown again before it moves.
            if (positionIcon.getVisibility() == GONE) {
                positionIcon.setVisibility(VISIBLE);
            }
            // The same LayoutParams object is handed to the update listener, which changes its
            // margin on each animation frame.
            LayoutParams finalIcon = (LayoutParams) positionIcon.getLayoutParams();
            // Positions are measured from startOffset, and the thumb padding is the strip's left
            // inset.
            int startLeft = (int) (ThumbExtractor.thumbPadding + (currentTime - startOffset) * pixelsPerMs);
            int endLeft = (int) (ThumbExtractor.thumbPadding + (endTime - startOffset) * pixelsPerMs);

            try {
                // ValueAnimator rejects a negative duration, which happens when currentTime is
                // past endTime. In that case only the end-of-range poller is started.
                positionAnimator = ValueAnimator.ofInt(startLeft, endLeft).setDuration((endTime - startOffset) - (currentTime - startOffset));
            } catch (Exception acc) {
                acc.printStackTrace();
                uiHandler.post(positionUpdater);
                return;
            }
            // A linear interpolator keeps the icon's speed constant, so its position matches
            // playback time.
            positionAnimator.setInterpolator(new LinearInterpolator());
            // The listener is built with this view and the icon's params, so each animated value
            // lands in the icon's margin.
            positionAnimator.addUpdateListener(new LayoutMarginAnimatorListener(this ,finalIcon));
            positionAnimator.start();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // positionUpdater polls the player and stops playback once it reaches endTime; the
        // animation only moves the icon.
        uiHandler.post(positionUpdater);
    }

    /**
     * Stops the icon's movement and the end-of-range polling, but only while the animator is still
     * running.
     */
    public final void cancelPositionAnimation() {
        positionIcon.clearAnimation();
        // If no animation is running, any queued positionUpdater stays posted.
        if (positionAnimator == null || !positionAnimator.isRunning()) return;
        uiHandler.removeCallbacks(positionUpdater);
        positionAnimator.cancel();
    }

    /**
     * progressHandler exists only for currentTimeTicker below.
     */
    public Handler progressHandler = new Handler();
    /**
     * Each run writes the selected range's length to currentPosText and then reposts itself with
     * no delay, so once posted it runs on every message-loop pass until it is removed.
     */
    public Runnable currentTimeTicker = new Runnable() {
        @Override
        public void run() {
            long currentPosition = endTime - startTime;
            StringUtils.setTimeText(currentPosition, 1000L, currentPosText);
            progressHandler.post(this);
        }
    };

/**
 * Converts thumb values into absolute times by adding startOffset, then stores them in the static
 * range and moves currentTime to the new start. After that it refreshes the three time labels.
 */
public final TrimRangeSeekBar.OnRangeSeekBarChangeListener rangeListener = new TrimRangeSeekBar.OnRangeSeekBarChangeListener() {
    @Override
    public void onRangeSeekBarValuesChanged(TrimRangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, TrimRangeSeekBar.Thumb pressedThumb) {
        currentTime = startTime = minValue + startOffset;
        endTime = maxValue + startOffset;
        // Action 0 only updates the range and labels; action 1 also seeks to the new start; action
        // 2 also restarts the icon animation and seeks to the time of whichever thumb was pressed.
        switch (action) {
            case 0:

                break;
            case 1:
                seekToTime(startTime);

                break;

            case 2:
                startPositionAnimation();
                seekToTime(pressedThumb == TrimRangeSeekBar.Thumb.MIN ? startTime : endTime);
                break;
        }

        // The bar is told the new range after every change so that its own display stays in step
        // with the statics.
        rangeSeekBar.setTimeRange(startTime, endTime);
        StringUtils.setTimeText(startTime, 1000L, startPosText);
        StringUtils.setTimeText(endTime, 1000L, endPosText);

        // Example: thumbs at 2000 and 9500 ms show a selection length of 7500 ms.
        long currentPosition = endTime - startTime;
        StringUtils.setTimeText(currentPosition, 1000L, currentPosText);
    }
};

    /**
     * Every seek also recomputes trimSeconds from the current range, so any seek keeps it in step
     * with the thumbs. For example, 1000 to 5999 ms gives 4.
     */
    public final void seekToTime(long milliseconds) {
        if (videoView != null) {
            // The cast binds to the difference before the division, so this is whole-second
            // truncation and not rounding.
            trimSeconds = (int) (endTime - startTime) / 1000;
            videoView.seekTo((int) milliseconds);
        } else {
            Toast.makeText(appContext, "Error Seeking Video", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Records the source statics, then prepares the mode: list mode (isMerge false) makes sure the
     * silent audio file exists and fills the selected-videos list; the video URI is loaded in both
     * modes. The prepared callback then continues in onVideoPrepared.
     */
    @SuppressLint("SetTextI18n")
    public void setVideo(String path, Uri uri ,boolean isMerge) {
        contentUri = uri;
        videoPath = path;
        isVideoMerge = isMerge;
        // List mode needs silencedAudioPath for startConversion, so the silent track is copied
        // from assets only when that path does not exist yet.
        if (!isMerge){
            String folder = MediaUtils.musicFolder;
            silencedAudioPath = MediaUtils.musicFolder + MediaUtils.silencedAudioFileName;

            if(!new File(silencedAudioPath).exists()){
                File dir = new File(folder);
                if (!dir.exists()) dir.mkdirs();
                assets = appContext.getAssets();
                // The copy is written into the music folder, which mkdirs has created above if it
                // was missing.
                String outputPath =  StringUtils.concat(folder, "/.silenced_audio.mp3");
                try {
                    InputStream in = assets.open("audio/long_mute_audio.mp3");
                    OutputStream out = new FileOutputStream(outputPath);
                    byte[] buffer = new byte[1024];
                    int read;
                    // Copies in 1024-byte chunks; read returns -1 at the end of the stream, which
                    // ends the loop.
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                    in.close();
                    out.close();
                } catch (IOException e) {
                    // A copy failure is only printed, and setup continues.
                    e.printStackTrace();
                }
            }

        }

        // Posted so that the default name is written after the EditText is attached and laid out.
        videoNameEdit.post(new Runnable() {
            @Override
            public void run() {
                String currentTimeStamp = MediaUtils.currentTimeStamp();
                // isMerge true gives a name like "video_to_audio_" plus a timestamp; false gives
                // "video_merge_" plus a timestamp.
                String videoName = isMerge ? StringUtils.concat("video_to_audio_", currentTimeStamp) : StringUtils.concat("video_merge_", currentTimeStamp);
                videoNameEdit.setText(videoName);
            }
        });

        if (videoView != null) {
            try {
                // If loading the URI fails and no error listener is set, the method returns here.
                // Otherwise the listener is cast to VideoConverterActivity and finished, so any
                // listener passed in must be that activity.
                videoView.setVideoURI(uri);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(appContext, "Error Inflating Video", Toast.LENGTH_SHORT).show();
                if (errorListener == null) {
                    return;
                }
                ((VideoConverterActivity) errorListener).finish();
            }
            // A focus failure is only printed, and setup continues.
            try {
                videoView.requestFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // List mode swaps the trimming controls for a vertical list of
            // VideoListActivity.selectedVideos, with add and delete buttons.
            if (!isMerge) {
                scrollView.setVisibility(GONE);
                addDeleteLayout.setVisibility(View.VISIBLE);
                // Fresh lists are created each time list mode starts, so earlier deletions are not
                // carried over.
                deletedVideos = new ArrayList<>();
                videoList = new ArrayList<>();
                mergeRecyclerView.setVisibility(View.VISIBLE);
                spinnerTypeLayout.setVisibility(GONE);
                cutButton.setVisibility(GONE);
                advancedButton.setVisibility(GONE);
                // Orientation 1 is vertical.
                mergeRecyclerView.setLayoutManager(new LinearLayoutManager(appContext, 1, false));
                // The adapter is given the shared selectedVideos list itself, so later changes
                // made through the adapter act on that same list.
                selectedVideoAdapter = new SelectedVideoAdapter(appContext, VideoListActivity.selectedVideos);
                mergeRecyclerView.setAdapter(selectedVideoAdapter);
                // The three helpers are inner classes bound to this view, and they are passed to
                // the adapter as its listeners.
                selectedVideoAdapter.progressListener = new PreviewDialogHelper();
                selectedVideoAdapter.dragListener = new DragHandler();
                selectedVideoAdapter.cropListener = new PlayerPreparedHolder();
                // The ItemTouchHelper built from SwipeMoveCallback gives the list its touch
                // gestures; DragHandler can start drags through mItemTouchHelper.
                SwipeMoveCallback callback = new SwipeMoveCallback(selectedVideoAdapter);
                mItemTouchHelper = new ItemTouchHelper(callback);
                mItemTouchHelper.attachToRecyclerView(mergeRecyclerView);
            }
        } else {
            // Without a player, the toast appears and the host activity is finished when a
            // listener is set; the cast requires that listener to be VideoConverterActivity.
            Toast.makeText(appContext, "Error Inflating Video", Toast.LENGTH_SHORT).show();
            if (errorListener != null) {
                ((VideoConverterActivity) errorListener).finish();
            }
        }
    }

    /**
     * Implemented by the host screen. This view only stores the listener, and on a load error
     * casts it to VideoConverterActivity to finish it.
     */
    public interface VideoSetErrorListener {
        boolean onBackPressedConfirmed();
    }

    /**
     * The merge list's play-button handler: a row's video is previewed in a dialog of this view.
     */
    public class PreviewDialogHelper implements SelectedVideoAdapter.ProgressListener {
        public final VideoCropToMp3View outer = VideoCropToMp3View.this;
    }

    /**
     * The merge list's remove-button handler: the preview of this view restarts with the videos
     * left.
     */
    public class PlayerPreparedHolder implements SelectedVideoAdapter.CropListener {
        public final VideoCropToMp3View outer = VideoCropToMp3View.this;
    }

    /**
     * The merge list's drag-handle handler: a touch starts this view's item touch helper.
     */
    public class DragHandler implements SelectedVideoAdapter.DragListener {
        public final VideoCropToMp3View outer = VideoCropToMp3View.this;
    }

    /**
     * Replaces any earlier listener; setVideo reads it when loading fails.
     */
    public void setOnVideoSetErrorListener(VideoSetErrorListener videoSetErrorListener) {
        errorListener = videoSetErrorListener;
    }

    /**
     * Writes the static field, so the choice reaches startExecution through
     * VideoCropToMp3View.bitratePos.
     */
    private void setPosBitrate(int pos) {
        bitratePos = pos;
    }

    /**
     * When set, the next onVideoPrepared in trim mode clears it.
     */
    public void setRestoreState(boolean restore) {
        restoreState = restore;
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View v) {
        // All buttons share this one handler and are told apart by view ID; every cast to
        // VideoConverterActivity requires this view to be hosted by that activity.
        switch (v.getId()) {
            // Pauses playback first, then opens the options dialog with the activity's current
            // static settings as arguments.
            case R.id.btn_advanced:
                if (videoView != null && videoView.isPlaying()) {
                    videoView.pause();
                    isPlaying = false;
                    playPauseButton.setImageResource(R.drawable.ic_play_arrow);
                }
                AdvancedOptionsFragment advancedOptionsFragment = new AdvancedOptionsFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("frequencyPos", VideoConverterActivity.selectedTab);
                bundle.putInt("channelPos", VideoConverterActivity.conversionMode);
                bundle.putInt("fadeInPos", VideoConverterActivity.trimStartMs);
                bundle.putInt("fadeOutPos", VideoConverterActivity.trimEndMs);
                bundle.putInt("volumeProgress", VideoConverterActivity.progressMax);
                advancedOptionsFragment.setArguments(bundle);
                // appContext is the hosting activity, so its support fragment manager shows the
                // dialog.
                advancedOptionsFragment.show(((VideoConverterActivity) appContext).getSupportFragmentManager(), "advancedDialog");
                break;
            // Adding more videos hands control to the activity's own back handling.
            case R.id.btn_addMoreVideos:
                ((VideoConverterActivity) appContext).onBackPressed();
                break;
            // Enters trim mode: the range bar, thumbnail strip and confirm/reset buttons appear,
            // and the name field, format chips, cut and advanced buttons and player controls are
            // hidden.
            case R.id.btn_cut:
                isTrimming = true;
                // The play-trimmed button is shown only while the video is paused.
                if(!isPlaying){
                    playTrimmedButton.setVisibility(View.VISIBLE);
                }else {
                    playTrimmedButton.setVisibility(GONE);
                }
                // The options menu may not exist yet, so its cut item is hidden only when it does.
                if (VideoConverterActivity.optionsMenu != null) {
                    VideoConverterActivity.optionsMenu.findItem(R.id.video_cut).setVisible(false);
                }
                trimConfirmLayout.setVisibility(View.VISIBLE);
                recyclerLayout.setVisibility(View.VISIBLE);
                timelineLayout.setVisibility(View.VISIBLE);
                videoNameEdit.setVisibility(GONE);
                spinnerTypeLayout.setVisibility(GONE);
                cutButton.setVisibility(GONE);
                advancedButton.setVisibility(GONE);
                playerControls.setVisibility(GONE);
                break;
            // Copies every selected video into deletedVideos when that list is non-empty, then
            // goes back through the activity.
            case R.id.btn_deleteAll:
                if (deletedVideos != null && VideoListActivity.selectedVideos != null && VideoListActivity.selectedVideos.size() != 0) {
                    deletedVideos.addAll(VideoListActivity.selectedVideos);
                }
                ((VideoConverterActivity) appContext).onBackPressed();
                break;
            // Plays or pauses only the selected range. Playing sets the seek bar max to the range
            // length in whole seconds; for example, a 4500 ms range gives a max of 4000.
            case R.id.ib_playTrimmed:
                if (videoView != null) {
                    if (!isPlaying) {
                        videoView.start();
                        isPlaying = true;
                        // trimSeconds is refreshed so that the seek bar max matches the current
                        // thumbs.
                        trimSeconds = (int) (endTime - startTime) / 1000;
                        seekBar.setMax(trimSeconds * 1000);
                        postProgressUpdate();
                        positionIcon.setVisibility(View.VISIBLE);
                        // The icon animation also posts positionUpdater, which stops playback at
                        // endTime.
                        startPositionAnimation();
                    } else {
                        // Pausing removes only positionUpdater; progressRunnable keeps ticking on
                        // mainHandler.
                        videoView.pause();
                        isPlaying = false;
                        uiHandler.removeCallbacks(positionUpdater);
                    }
                    // isVideoPlaying is set to true on both play and pause, and the button is
                    // hidden in both cases.
                    isVideoPlaying = true;
                    playTrimmedButton.setVisibility(GONE);
                }
                break;
            // Accepts the range only when it is at least 3000 ms. For example, 1000 to 3500 ms is
            // 2500 ms, so the toast appears and trim mode stays on.
            case R.id.iv_trim_confirm:
                if (endTime - startTime < 3000) {
                        isTrimming = true;
                        trimConfirmed = false;
                        Toast.makeText(appContext,  appContext.getString(R.string.video_length_validation), Toast.LENGTH_LONG).show();
                } else {
                    if (VideoConverterActivity.optionsMenu != null) {
                        VideoConverterActivity.optionsMenu.findItem(R.id.video_cut).setVisible(true);
                    }
                    // On success, durationText shows the range length and positionText the current
                    // progress, and the normal controls return with the icon matching the play
                    // state.
                    long p = endTime - startTime;
                    positionText.setText(MediaUtils.formatDurationShort(seekBar.getProgress()) + " | ");
                    StringUtils.setTimeText(p, 1000L, durationText);
                    isTrimming = false;
                    trimConfirmed = true;
                    playTrimmedButton.setVisibility(GONE);
                    trimConfirmLayout.setVisibility(GONE);
                    recyclerLayout.setVisibility(GONE);
                    timelineLayout.setVisibility(GONE);
                    videoNameEdit.setVisibility(View.VISIBLE);
                    spinnerTypeLayout.setVisibility(View.VISIBLE);
                    cutButton.setVisibility(View.VISIBLE);
                    advancedButton.setVisibility(View.VISIBLE);
                    playerControls.setVisibility(View.VISIBLE);
                    if(!isPlaying){
                        playPauseButton.setImageResource(R.drawable.ic_play_arrow);
                    }else {
                        playPauseButton.setImageResource(R.drawable.ic_pause_black);
                    }
                }
                break;

            // Selects the whole video again and rewinds; any failure inside is only printed.
            case R.id.iv_trim_reset:
                try {
                    // currentTime is zeroed before the animation so that the icon starts at the
                    // strip's left edge.
                    startTime = 0;
                    endTime = totalDuration;
                    currentTime = 0;
                    startPositionAnimation();
                    if (rangeSeekBar != null) {
                        rangeSeekBar.setSelectedMinValue(startTime);
                        rangeSeekBar.setSelectedMaxValue(endTime);
                    }
                    // Example: a 65432 ms video gives trimSeconds 65 and a seek bar max of 65000.
                    trimSeconds = (int) (endTime - startTime) / 1000;
                    if (seekBar != null) {
                        seekBar.setMax(trimSeconds * 1000);
                    }
                    if (videoView != null) {
                        videoView.seekTo(0);
                    }
                    // These labels show whole seconds through AdStateHolder.formatSeconds, while
                    // rangeListener's labels go through StringUtils.setTimeText.
                    startPosText.setText(AdStateHolder.formatSeconds(startTime / 1000));
                    endPosText.setText(AdStateHolder.formatSeconds(endTime / 1000));
                    currentPosText.setText(AdStateHolder.formatSeconds((endTime - startTime) / 1000));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The main play/pause toggle. Starting restarts the 100 ms progress loop, and pausing
            // removes it from mainHandler.
            case R.id.video_playPause:
                if (videoView != null) {
                    if (!isPlaying) {
                        videoView.start();
                        isPlaying = true;
                        playPauseButton.setImageResource(R.drawable.ic_pause_black);
                        // At progress 0 the label is set immediately instead of waiting for the
                        // first progress tick.
                        if(seekBar.getProgress() == 0){
                            positionText.setText("00:00 | ");
                        }
                        postProgressUpdate();
                    } else {
                        videoView.pause();
                        mainHandler.removeCallbacks(progressRunnable);
                        isPlaying = false;
                        playPauseButton.setImageResource(R.drawable.ic_play_arrow);
                    }
                }
                break;
            // Taps on the video only act in trim mode, where they toggle playback of the selected
            // range.
            case R.id.video_view:
                if (isTrimming) {
                    if (videoView != null) {
                        if (!isVideoPlaying) {
                            isVideoPlaying = true;
                            videoView.start();
                            isPlaying = true;
                            trimSeconds = (int) (endTime - startTime) / 1000;
                            seekBar.setMax(trimSeconds * 1000);
                            postProgressUpdate();
                            playTrimmedButton.setVisibility(GONE);
                            positionIcon.setVisibility(View.VISIBLE);
                            startPositionAnimation();
                        } else {
                            // Pausing by tap brings back the play-trimmed button and stops the
                            // end-of-range polling.
                            isVideoPlaying = false;
                            videoView.pause();
                            isPlaying = false;
                            uiHandler.removeCallbacks(positionUpdater);
                            playTrimmedButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Toast.makeText(appContext, "Error Occurred for playing video", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Wraps the static poller so that it can be posted to and removed from uiHandler with a fixed
     * identity.
     */
    public Runnable positionUpdater = new Runnable() {
        @Override
        public void run() {
                updatePlaybackPosition(VideoCropToMp3View.this);
        }
    };

    /**
     * Polls the player. Once the position reaches endTime it stops playback and rewinds; otherwise
     * it reposts itself on uiHandler for as long as the video is playing.
     */
    public static void updatePlaybackPosition(VideoCropToMp3View view) {
        if (videoView == null) return;

        // Comparing with >= catches the first poll at or past the range end; an exact match is not
        // needed.
        if (videoView.getCurrentPosition() >= endTime) {
            isVideoPlaying = false;
            // currentTime goes back to the range start, so the next icon animation begins at the
            // left thumb.
            view.currentTime = startTime;
            view.cancelPositionAnimation();
            // The icon that signals replay depends on whether trim mode or the normal controls are
            // showing.
            if (view.isTrimming) {
                playTrimmedButton.setVisibility(View.VISIBLE);
                playTrimmedButton.setImageResource(R.drawable.ic_play_circle_filled);
            } else {
                playPauseButton.setImageResource(R.drawable.ic_play_arrow);
            }

            // pausePlayback seeks back to startTime before pausing, so the next start plays from
            // the range start.
            view.pausePlayback();
        } else {
            // While playing, the poller reposts with no delay, so it checks on every message-loop
            // pass.
            if (videoView.isPlaying()) {
                positionIcon.setVisibility(View.VISIBLE);
                view.uiHandler.post(view.positionUpdater);
            } else {
                // When playback has stopped, the icon is hidden and polling ends.
                positionIcon.setVisibility(GONE);
                view.uiHandler.removeCallbacks(view.positionUpdater);
            }
        }
    }

    /**
     * Does nothing unless the player is playing; otherwise it rewinds to the range start, pauses
     * and hides the icon.
     */
    public void pausePlayback() {
        if (videoView.isPlaying()) {
            // The seek comes before the pause, so the paused frame is the range start.
            seekToTime(startTime);
            videoView.pause();
            isPlaying = false;
            positionIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Pauses playback, then starts one of two flows. List mode asks for a file name in
     * ConvertNameDialog to join the selected videos. Trim mode saves one audio file and runs
     * startExecution from the save callback.
     */
    public static void startConversion(AppCompatActivity activity) {
        if (videoView != null) {
            videoView.pause();
            isPlaying = false;
            playPauseButton.setImageResource(R.drawable.ic_play_arrow);
        }
        // isVideoMerge false means the list mode set up by setVideo.
        if (!isVideoMerge){
            // Fewer than two selected videos only shows a toast.
            if (VideoListActivity.selectedVideos.size() < 2) {
                Toast.makeText(appContext, "Select Minimum two Videos", Toast.LENGTH_LONG).show();
            } else {
                // The dialog receives the total of every selected video's duration, each parsed by
                // MediaUtils.timeStringToMillis and summed in ms.
                int totalDurationMs = 0;
                for (int i = 0; i < VideoListActivity.selectedVideos.size(); i++) {
                    totalDurationMs += (int)MediaUtils.timeStringToMillis(VideoListActivity.selectedVideos.get(i).duration);
                }

                // The first selected video supplies the URI and file path handed to the dialog.
                Uri videoUri = VideoListActivity.selectedVideos.get(0).uri;
                videoPath = MediaPathResolver.resolvePath(appContext, videoUri);
                ConvertNameDialog convertDialog = new ConvertNameDialog();
                Bundle args = new Bundle();
                // The dialog is told isVideoMerge true for the joining flow, regardless of this
                // view's own flag.
                args.putBoolean("isVideoMerge", true);
                args.putInt("duration", totalDurationMs);
                args.putString("videoPath", videoPath);
                args.putString("silencedAudioPath", silencedAudioPath);
                convertDialog.initSaveHelpers(activity, videoUri);
                convertDialog.setArguments(args);
                convertDialog.show(((VideoConverterActivity) appContext).getSupportFragmentManager(), "fileNameToExecutionDialog");
            }
        }
        else {
            // Both the title and the file name take a fresh timestamp at the moment of conversion.
            String title = StringUtils.concat("video_to_audio_", MediaUtils.currentTimeStamp());
            String outputFormat;
            // MP3 and WAV are saved as "mpeg", OGG and FLAC keep their own names, and any other
            // name, such as AAC(Fast), falls through to "aac". audioFormat is set by the initial
            // format chip check in the constructor.
            if(audioFormat.equalsIgnoreCase("MP3") || audioFormat.equalsIgnoreCase("wav")) {
                outputFormat = "mpeg";
            } else if(audioFormat.equalsIgnoreCase("ogg")){
                outputFormat = "ogg";
            } else if(audioFormat.equalsIgnoreCase("flac")){
                outputFormat = "flac";
            } else {
                outputFormat = "aac";
            }
            String artistName = MediaUtils.videoToAudioTitle;
            // Example: a title of video_to_audio_X and extension mp3 give the name
            // video_to_audio_X.mp3.
            String fileName = StringUtils.newBuilder(title, ".").append(extension).toString();
            // The temp output directory under the app's external cache is created if it is
            // missing.
            File storeFile = new File(StringUtils.appendAll(new StringBuilder(), App.externalCachePath, "/Audio"));
            if (!storeFile.exists()) {
                storeFile.mkdirs();
            }
            // The helper is kept in a static field while the save runs, and its callback later
            // starts execution.
            audioFileHelper = new SaveAudioFileHelper(activity);
            audioFileHelper.saveAudio(title, extension, outputFormat, artistName,
                    (isAudio, filepath, thumbImage, uri) -> {
                        // startExecution runs only when the callback reports an audio result.
                        if (isAudio) {
                            startExecution(storeFile, title, fileName, isAudio, filepath, thumbImage, uri);
                        }
                    });
        }

    }

    /**
     * Builds the ffmpeg arguments for the selected range and format, and launches
     * ExecutionActivity. The activity receives them along with the target URI, temp output path,
     * range labels and metadata.
     */
    public static void startExecution(File storeFile, String title, String videoName, boolean isAudio, String filepath, String thumbImage, Uri uri) {

        // ffmpeg writes to temp.<extension> in the cache directory; the final target is the uri
        // passed in.
        String outputfile = storeFile + "/temp." + extension;
        // playbackSpeed is used below as the value of the volume filter, so 0 is replaced by 1
        // before it is read.
        if (VideoConverterActivity.playbackSpeed == 0){
            VideoConverterActivity.playbackSpeed = 1;
        }
        // The static range is read as whole ms.
        int leftProgress = (int) getLeftProgress();
        int rightProgress = (int) getRightProgress();
        // Example: a 1000 to 4000 ms range gives a duration of 3000 ms.
        duration = rightProgress - leftProgress;
        String outputTitle = VideoConverterActivity.outputTitle;
        String bitrateOption = VideoConverterActivity.bitrateOption;
        float speed = VideoConverterActivity.playbackSpeed;
        int fadeIn = VideoConverterActivity.fadeInOption;
        int fadeOut = VideoConverterActivity.fadeOutOption;

        // Starting the activity relies on appContext being the hosting activity.
        Intent intent = new Intent(appContext, ExecutionActivity.class);
        intent.putExtra("outputUri", uri);
        intent.putExtra("tempOutputFile", outputfile);
        intent.putExtra("contentUri", contentUri);
        intent.putExtra("isVideoToMp3", true);
        intent.putExtra("isAudio", true);
        // The range labels are sent formatted with formatDurationShort, while the command below
        // uses MediaUtils.formatDuration.
        intent.putExtra("final_startPosition", MediaUtils.formatDurationShort(leftProgress));
        intent.putExtra("final_endPosition", MediaUtils.formatDurationShort(rightProgress));
        intent.putExtra("extension", extension);



        String inputFile = videoPath;
        int bitratePos = VideoCropToMp3View.bitratePos;
        // A LinkedList keeps the arguments in the order they are added, and they are turned into
        // an array at the end.
        LinkedList<String> cmd = new LinkedList<>();
        // -ss and -to come before -i, so they select the input range.
        cmd.add("-ss");
        cmd.add(MediaUtils.formatDuration(leftProgress));
        cmd.add("-to");
        cmd.add(MediaUtils.formatDuration(rightProgress));
        cmd.add("-y");
        // -y lets ffmpeg overwrite an earlier temp file with the same name.
        cmd.add("-i");
        cmd.add(inputFile);
        // -vn drops the video stream, so only audio is encoded.
        cmd.add("-vn");
        cmd.add("-acodec");

        // This is an exact match with "AAC(Fast)", which copies the source audio without
        // re-encoding and without -ar, -ac or filters. Every other format re-encodes.
        if (!audioFormat.equals("AAC(Fast)")) {
            if (audioFormat.equalsIgnoreCase("mp3")) {
                cmd.add("mp3");
            } else if (audioFormat.equalsIgnoreCase("wav")) {
                // WAV is written as unsigned 8-bit PCM, and any name not listed here uses the aac
                // encoder.
                cmd.add("pcm_u8");
            } else if (audioFormat.equalsIgnoreCase("ogg")) {
                cmd.add("libvorbis");
            } else if (audioFormat.equalsIgnoreCase("wma")) {
                cmd.add("wmav2");
            } else if (audioFormat.equalsIgnoreCase("flac")) {
                cmd.add("flac");
            } else {
                cmd.add("aac");
            }
            // -ar takes the sample rate from outputTitle and -ac the channel count from
            // bitrateOption, both set by the format chips or options.
            cmd.add("-ar");
            cmd.add(String.valueOf(outputTitle));
            cmd.add("-ac");
            cmd.add(String.valueOf(bitrateOption));
            // One filter chain (ffmpeg keeps only the last -af): the volume, then each fade that
            // is chosen. The output starts at the range start, so the fade-out starts fadeOut
            // seconds before the range's own length. For example, 1000-4000 and fadeOut 1 give st=2.
            String filter = "volume=" + speed;
            // Example: fadeIn 2 adds ",afade=t=in:st=0:d=2" after the volume filter.
            if (fadeIn > 0) {
                filter += ",afade=t=in:st=0:d=" + fadeIn;
            }
            // fadeOut is in seconds, while duration is converted from ms.
            if (fadeOut > 0) {
                filter += ",afade=t=out:st=" + (duration / 1000f - fadeOut) + ":d=" + fadeOut;
            }
            cmd.add("-af");
            cmd.add(filter);
        } else {
            // With stream copy, the range is cut without any filter.
            cmd.add("copy");
        }

        // Indexes 0 to 5 become a bitrate in kbit/s with a "k" suffix, and higher indexes become a
        // -q:a quality value; the index must be inside qualityValues.
        if (bitratePos <= 5) {
            cmd.add("-b:a");
            cmd.add(MediaUtils.qualityValues[bitratePos] + "k");
        } else {
            // The quality value is passed without a suffix.
            cmd.add("-q:a");
            cmd.add(MediaUtils.qualityValues[bitratePos]);
        }

        // The output path is appended last, as ffmpeg expects after the options.
        StringUtils.addArguments(cmd, "-preset", "ultrafast", outputfile);

        // filepath comes from the save callback and tells the execution screen where the saved
        // file lives.
        intent.putExtra("filepath", filepath);
        intent.putExtra("titleForConvert", title);
        intent.putExtra("videoThumb", videoPath);
        // The argument list is sent as a String array extra.
        intent.putExtra("command", cmd.toArray(new String[0]));
        intent.putExtra("duration", duration);

        // A null title is replaced once with a default, which then stays in the static field for
        // later runs.
        if (VideoConverterActivity.outputFormat == null){
            String appName = MediaUtils.appName;
            VideoConverterActivity.outputFormat = "Video to mp3 Converter";
        }

        intent.putExtra("new_videoName", videoName);
        // The "title" extra carries VideoConverterActivity.outputFormat, and the artist, album and
        // genre extras are sent as null.
        intent.putExtra("title", VideoConverterActivity.outputFormat);
        String outputName = VideoConverterActivity.outputName;
        intent.putExtra("artist", (String) null);
        String outputPath = VideoConverterActivity.outputPath;
        intent.putExtra("album", (String) null);
        String sourcePath = VideoConverterActivity.outputDirectory;
        intent.putExtra("genre", (String) null);
        appContext.startActivity(intent);
    }

    /**
     * Runs every 100 ms on mainHandler. It keeps the seek bar relative to the range start, wraps
     * back to startTime once the bar is full, and keeps the play icon in step with isPlaying.
     */
    public static Runnable progressRunnable = new Runnable() {

        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            try {
                if (videoView != null) {
                    // At the bar's max, the player jumps back to the range start, so playback
                    // loops within the range.
                    if (seekBar.getProgress() >= seekBar.getMax()) {
                        videoView.seekTo((int) startTime);
                    }
                    // Progress is the player position minus the range start; for example, position
                    // 7500 with a start of 5000 gives 2500.
                    seekBar.setProgress((int) (videoView.getCurrentPosition() - startTime));
                    positionText.setText(MediaUtils.formatDurationShort(seekBar.getProgress()) + " | ");
                    // The runnable reposts itself on each run, so only mainHandler.removeCallbacks
                    // stops the loop.
                    postProgressUpdate();
                    if (isPlaying) {
                        playPauseButton.setImageResource(R.drawable.ic_pause_black);
                    } else {
                        playPauseButton.setImageResource(R.drawable.ic_play_arrow);
                    }
                }
            } catch (Exception e) {
                // An exception before the repost ends the loop until postProgressUpdate is called
                // again.
                e.printStackTrace();
            }
        }
    };

    /**
     * Each call queues one more run after 100 ms.
     */
    public static void postProgressUpdate() {
        mainHandler.postDelayed(progressRunnable, 100L);
    }

    /**
     * Start of the selected range in ms, read by startExecution.
     */
    public static long getLeftProgress() {
        return startTime;
    }

    /**
     * End of the selected range in ms, read by startExecution.
     */
    public static long getRightProgress() {
        return endTime;
    }

    /**
     * Progress changes are not handled here; seeking happens when a touch starts or stops.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * Stops the progress loop so that it does not move the bar under the user's finger, then seeks
     * to the bar's current position.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (videoView != null) {
            mainHandler.removeCallbacks(progressRunnable);
            // In list mode the progress is an absolute position; in trim mode it is an offset from
            // startTime.
            if (!isVideoMerge) {
                videoView.seekTo(seekBar.getProgress());

            } else {
                videoView.seekTo((int) (startTime + seekBar.getProgress()));
            }
        }
    }

    /**
     * On release, seeks the player to the chosen point and restarts the progress loop.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        if (videoView != null) {
            // Removes any queued tick first, so postProgressUpdate below leaves only one pending
            // run.
            mainHandler.removeCallbacks(progressRunnable);
            // After a confirmed trim, the bar spans only the range. For example, a start of 5000
            // and progress of 1200 seek to 6200.
            if (trimConfirmed && isVideoMerge) {
                trimSeconds = (int) (endTime - startTime) / 1000;
                seekBar.setMax(trimSeconds * 1000);
                videoView.seekTo((int) startTime + seekBar.getProgress());

            } else {
                // Otherwise the bar spans the whole video, and the progress is used as an absolute
                // position.
                totalDuration = videoView.getDuration();
                seekBar.setMax(totalDuration);
                videoView.seekTo(seekBar.getProgress());
            }
            // The progress loop starts again from the new position.
            postProgressUpdate();
        }
    }

}
