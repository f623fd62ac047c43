/*
 * Runs one FFmpeg command that arrives in the launching Intent, shows its progress, and then
 * presents the finished file. onCreate reads the command, the destination outputUri, the temporary
 * output path and a set of operation flags from the Intent. It starts a native ad load, then
 * registers an FFmpegCommand session with three callback objects bound to this activity and
 * submits it to FFmpegKitConfig's async executor. The static onConversionSuccess and
 * onConversionFailed are the two end states: success copies the temp file into outputUri and opens
 * the share, set-as, open and convert actions, while failure deletes the temp file and logs the
 * run's parameters. The flags conversionDone and conversionFailed decide whether back, up and
 * cancel ask for confirmation or simply leave.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.Arrays;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.App;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.trimmervideo.VideoCropToMp3View;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.trimmervideo.VideoTrimView;
import is.vallelor.library.ProgressDownloadView;

import garteto.intro.IntroLayout;

import garteto.ffmpeg.FFmpegCommand;
import garteto.ffmpeg.FFmpegRunnable;
import garteto.adloader.AdOptions;
import garteto.adloader.AdLoader;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AlertDialog;
import garteto.audiotrim.GifToVideoDialog;
import garteto.audioload.ActivityListener;
import garteto.audioload.AdHelper;
import garteto.audioload.MediaPathResolver;
import garteto.audioload.MediaScanner;
import garteto.audioload.MediaUtils;
import garteto.audioload.ProgressEndListener;
import garteto.ads.AdLoaderBuilder;
import garteto.ads.AdLoaderHolder;
import garteto.ads.AdOptionsWrapper;
import garteto.ads.AdRequestState;
import garteto.ads.IAdLoaderBuilder;
import garteto.ads.AdRequestBuilder2;
import garteto.ads.AdRequestParams2;
import garteto.ads.AdapterCreator;
import garteto.ads.ConfigParcel;
import garteto.ads.DelegatingListener;
import garteto.ads.ListenerProxy;
import garteto.ads.ServiceLocator;
import garteto.ads2.AdFlags;
import garteto.listener2.AdLoadedHandler;
import garteto.listener2.CommandCallback;
import garteto.listener2.ExecutionSeekBarListener;
import garteto.listener2.ProgressUpdater;
import garteto.listener2.RateAppClickListener;
import garteto.listener2.CancelDialogListener;
import garteto.listener2.StatusLogCallback;
import garteto.nativead2.Metric;
import garteto.nativead2.NativeAdOptions;
import garteto.util.Preconditions;
import androidx.core.content.PermissionChecker;
import garteto.util.StringUtils;
import garteto.common.Checks;

/**
 * One onClick handles every view registered in onCreate and picks the action with a switch on the
 * view id.
 */
public class ExecutionActivity extends AppCompatActivity implements View.OnClickListener {

    public ConstraintLayout nameLayout, playerControlLayout;
    /**
     * The FFmpeg argument array from the "command" extra; it is handed unchanged to FFmpegCommand,
     * and Arrays.toString of it goes into the failure event for merging and rotating.
     */
    public String[] command;
    public View seekUparView, seekDownView, dividerView, filePathLayoutView;
    public TextView durationView, audioNameView, sizeView, remainingTimeView, filePathTextView,seekBarDurationView,seekBarPositionView;
    /**
     * Used both as this layout and through its progressView field, which the success and failure
     * paths animate; onConversionSuccess also assigns it to a FrameLayout variable.
     */
    public IntroLayout progressBar;
    public ImageView checkboxView, thumbnailView, cancelView;
    /**
     * True only while this screen started the player and has not paused or stopped it;
     * stopPlayback calls stop() and resets the seek UI only when it is set.
     */
    public boolean isPlaying = false;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity; playbackRunnable is scheduled on it.
     */
    public final Handler handler = new Handler();
    public MediaPlayer mediaPlayer;
    public SeekBar audioSeekBar;
    public ImageView playPauseButton;
    public Button backgroundConvertButton;
    /**
     * The support action bar; its title moves through "Converting..", "Success" and "Failed" to
     * report the run's state.
     */
    public ActionBar progressNotifier;
    public FloatingActionButton shareButton, setAsButton, openWithButton, convertToAudioButton;
    public LinearLayout setAsLayout, convertToAudioLayout, afterOperationsLayout;
    public Dialog reviewDialog;
    /**
     * tempOutputFile is where FFmpeg writes. filePath starts as the "filepath" extra and is
     * replaced by the resolved path of outputUri after a successful copy. startTime, endTime,
     * resolution, extension and cropArgs are read only for some operations and feed only the
     * failure event bundles.
     */
    public String filePath, title, extension, resolution, videoThumb, startTime, endTime, tempOutputFile, newVideoName, cropArgs;
    public Toolbar toolbar;
    /**
     * duration is only shown through MediaUtils.formatDurationShort; cropLeft and cropTop are read
     * only for blur masking and only logged on failure.
     */
    public int duration,cropLeft,cropTop;
    public Toast toast;
    public View toastView;
    /**
     * isAudio, isVideo and isPicture give the result's media kind, which picks the share MIME
     * type, the thumbnail and which follow-up actions appear. returnHome makes a confirmed cancel
     * open MainActivity instead of finishing.
     */
    public boolean isAudio = false, isVideo = false, isPicture = false, setAsRingtone, setAsAlarm, returnHome = false;
    /**
     * Operation flags, one expected per run. The success and failure chains test them in a fixed
     * order, so if several are true only the first one in that order picks the message and event.
     */
    public boolean isVideoToMp3 = false, isVideoMerge = false, isVideoCutter = false, isAudioTrimming = false, isAudioMerging = false;
    public boolean isAudioMix = false, isAudioPitch = false, isAudioFormat = false, isAudioBitrate = false, muteVideo = false, videoMotion = false;
    public boolean videoToGif = false, isBoomerang = false, isMirror = false, isResize = false, isRotate = false,isCrop=false,isBlurMask=false;
    public boolean addAudio = false, slideShowVideo = false, conversionDone = false, conversionFailed = false,isCompression=false,isAddText=false;
    /**
     * outputUri is the final media entry that receives the copied bytes; contentUri is the source,
     * used for the thumbnail on Android 10 and later and for the audio track check. ringtoneUri
     * and alarmUri keep the tone row between applySetAs and a later permission result.
     */
    public Uri outputUri, contentUri, ringtoneUri, alarmUri;
    /**
     * These values are read from the Intent only for mirror, GIF and resize runs and are used only
     * in the failure event bundles.
     */
    public int mirrorPos,resolutionHeight,gifResolutionPos,resolutionWidth;
    public boolean gifToVideo = false;
    public LinearLayout nativeAdContainer;
    public final String TAG = ExecutionActivity.class.getSimpleName();
    public Metric nativeAd;

    /**
     * Completes a successful run. On Android Q and later it first passes the media column to
     * MediaUtils.clearMediaColumn, then copies the bytes, scans the file and may show the rating
     * prompt. After that it marks the run done, animates the progress view, shows the message for
     * the first matching flag, and sets up the player or the follow-up buttons for the result's
     * kind.
     */
    public static void onConversionSuccess(ExecutionActivity activity) {
        // The column step runs before any bytes are copied. The "is_pending" name is passed only
        // when one of the three media kind flags is set; otherwise null is passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String pendingColumn = activity.isVideo || activity.isAudio || activity.isPicture ? "is_pending" : null;
            MediaUtils.clearMediaColumn(activity.getContentResolver(), activity.outputUri, pendingColumn);
        }
        // The FFmpeg job writes to tempOutputFile, and the media entry behind outputUri only gets
        // its bytes here, copied 1 KB at a time. If the copy throws, a toast is shown and the run
        // is handled as failed.
        File tempFile = new File(activity.tempOutputFile);
        Uri targetUri = activity.outputUri;
        // Copy the temporary output into its final location
        try (InputStream inputStream = new FileInputStream(tempFile);
             OutputStream outputStream = activity.getContentResolver().openOutputStream(targetUri)) {
            // A fixed 1024-byte buffer, so a 3000-byte file is written as chunks of 1024, 1024 and
            // 952 bytes.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                // FileInputStream.read on a non-empty buffer returns -1 only at end of file, so
                // the loop ends once the whole file has been copied.
                if (read <= 0) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // The temp file is removed here only after a complete copy. On IOException the
            // failure path removes it.
            tempFile.delete();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Error Copying File", Toast.LENGTH_SHORT).show();
            onConversionFailed(activity);
            return;
        }
        // filePath now holds the real path behind outputUri. When it cannot be resolved the result
        // is null: no media scan runs, the size line and the audio player are skipped, and the
        // convert-to-audio button stays hidden.
        if ((activity.filePath = MediaPathResolver.resolvePath(activity, activity.outputUri)) != null) {
            new MediaScanner(activity, new File(activity.filePath));
        }
        // The rating prompt is skipped for good once the "ratepopupshown" preference is true.
        // Otherwise each success writes the completed-task count plus one under
        // "NumberOfCompleteTask".
        if (!App.preferences.getBoolean("ratepopupshown", false)) {
            long completedTasks = App.getCompletedTaskCount() + 1L;
            App.preferencesEditor.putLong("NumberOfCompleteTask", completedTasks).commit();
            // The prompt opens when App.getCompletedTaskCount() is 1 or a multiple of 5 (1, 5, 10,
            // 15 and so on), and never while the activity is finishing.
            if ((App.getCompletedTaskCount() == 1L || App.getCompletedTaskCount() % 5L == 0L) && !activity.isFinishing()) {
                (activity.reviewDialog = new Dialog(activity)).requestWindowFeature(Window.FEATURE_NO_TITLE);
                activity.reviewDialog.setContentView(R.layout.dialog_app_review);
                if (activity.reviewDialog.getWindow() != null) {
                    activity.reviewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                // With both of these off, back presses and touches outside do not dismiss the
                // dialog, so it stays up until one of its own buttons reacts.
                activity.reviewDialog.setCanceledOnTouchOutside(false);
                activity.reviewDialog.setCancelable(false);
                activity.reviewDialog.findViewById(R.id.close).setOnClickListener(new CancelDialogListener(activity));
                activity.reviewDialog.findViewById(R.id.rateNow).setOnClickListener(new RateAppClickListener(activity));
                if (activity.reviewDialog.getWindow() != null) {
                    // The window stays not focusable while it is shown and while the activity's
                    // system UI visibility flags are copied onto its decor view. Clearing the flag
                    // afterwards lets the dialog take key focus again.
                    activity.reviewDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
                try {
                    activity.reviewDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.reviewDialog.getWindow().getDecorView()
                        .setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
                activity.reviewDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
        MediaUtils.noOp();
        AdHelper.showInterstitial();
        // From here on onBackPressed, onSupportNavigateUp and the cancel icon no longer ask for
        // confirmation, and the open-with action becomes available.
        activity.conversionDone = true;
        // Finishes BackgroundService's notification, if the run was handed to it.
        valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.BackgroundService.updateProgress(100, false, false);
        // The title is set without a null check, unlike in onCreate, so a support action bar must
        // be present by the time this runs.
        activity.progressNotifier.setTitle("Success");
        activity.cancelView.setVisibility(View.GONE);
        activity.sizeView.setVisibility(View.VISIBLE);
        activity.dividerView.setVisibility(View.VISIBLE);
        activity.filePathLayoutView.setVisibility(View.VISIBLE);
        activity.seekUparView.setVisibility(View.VISIBLE);
        activity.filePathTextView.setVisibility(View.VISIBLE);
        activity.filePathTextView.setText(activity.filePath);
        File outputFile = activity.filePath != null ? new File(activity.filePath) : null;
        if (outputFile != null && outputFile.exists()) {
            // The duration and size texts are filled only when the resolved file exists on disk.
            activity.durationView.setText(MediaUtils.formatDurationShort(activity.duration));
            DecimalFormat format = new DecimalFormat("0.00");
            // The size in KB comes from integer division, so the remainder bytes are dropped. For
            // example, 512000 bytes gives 500 KB, shown as " | 500.0KB". 1536000 bytes gives 1500
            // KB, and 1500 / 1024 is shown as " | 1.46MB". A size of exactly 900 KB is shown in
            // MB.
            float sizeKb = Float.parseFloat(String.valueOf(outputFile.length() / 1024L));
            if (sizeKb < 900.0F) {
                String sizeText = " | " + sizeKb + "KB";
                activity.sizeView.setText(sizeText);
            } else {
                String sizeText = StringUtils.builder(" | ").append(format.format(sizeKb / 1024.0F).concat("MB")).toString();
                activity.sizeView.setText(sizeText);
            }
        }
        // Setting targetProgress to 100 makes both the animation end point and the duration
        // formula below work toward a full bar.
        ProgressDownloadView progressView = activity.progressBar.progressView;
        progressView.targetProgress = 100.0F;
        // The flip animation is not started here; it is handed to ProgressEndListener together
        // with the view and attached to the progress animation.
        ObjectAnimator flipAnimation = ObjectAnimator.ofFloat(progressView, "flip", 1.0F, -1.0F);
        flipAnimation.setInterpolator(new OvershootInterpolator());
        flipAnimation.setDuration(1250L);
        ObjectAnimator progressAnimation = ObjectAnimator.ofFloat(progressView, "progress", progressView.getProgress(),
                progressView.targetProgress);
        progressAnimation.setInterpolator(new DecelerateInterpolator());
        // The duration grows with the distance left to 100. From 40 it is |1000 - 400| / 2 + 1250
        // = 1550 ms, and from 100 it is the minimum of 1250 ms.
        progressAnimation.setDuration((long) (Math.abs(progressView.targetProgress * 10.0F - progressView.getProgress() * 10.0F) / 2.0F + 1250.0F));
        progressAnimation.addListener(new ProgressEndListener(progressView, flipAnimation));
        progressAnimation.start();
        activity.remainingTimeView.setVisibility(View.GONE);
        activity.durationView.setVisibility(View.VISIBLE);
        // Only the first true flag is matched. Most branches log an analytics event together with
        // the toast, but video merge, audio replace, add text, GIF to video, slideshow and
        // compression only show a toast.
        if (activity.isVideoToMp3) {
            StringUtils.logEventAndToast("video_to_audio_successful", null, activity, "Video converted Successfully", Toast.LENGTH_LONG);
        } else if (activity.isVideoMerge) {
            Toast.makeText(activity, "Video merged Successfully", Toast.LENGTH_LONG).show();
        } else if (activity.isVideoCutter) {
            StringUtils.logEventAndToast("video_cutter_successful", null, activity, "Video trimmed Successfully", Toast.LENGTH_LONG);
        } else if (activity.isAudioTrimming) {
            StringUtils.logEventAndToast("audio_trim_successful", null, activity, "Audio trimmed Successfully", Toast.LENGTH_LONG);
        } else if (activity.isAudioMerging) {
            StringUtils.logEventAndToast("audio_merge_successful", null, activity, "Audio merged Successfully", Toast.LENGTH_LONG);
        } else if (activity.isAudioMix) {
            StringUtils.logEventAndToast("audio_mix_successful", null, activity, "Audio mixing Successfully", Toast.LENGTH_LONG);
        } else if (activity.isAudioPitch) {
            StringUtils.logEventAndToast("audio_pitch_successful", null, activity, "Audio Pitched Successfully", Toast.LENGTH_LONG);
        } else if (activity.isAudioFormat) {
            StringUtils.logEventAndToast("audio_format_successful", null, activity, "Audio Format Changed Successfully", Toast.LENGTH_LONG);
        } else if (activity.isAudioBitrate) {
            StringUtils.logEventAndToast("audio_bitrate_successful", null, activity, "Audio Bitrate Changed Successfully", Toast.LENGTH_LONG);
        } else if (activity.muteVideo) {
            StringUtils.logEventAndToast("mute_video_successful", null, activity, "Video Muted Successfully", Toast.LENGTH_SHORT);
        } else if (activity.videoMotion) {
            StringUtils.logEventAndToast("video_motion_successful", null, activity, "Motion Change Successfully", Toast.LENGTH_SHORT);
        } else if (activity.videoToGif) {
            StringUtils.logEventAndToast("video_to_gif_successful", null, activity, "GIF Created Successfully", Toast.LENGTH_SHORT);
        } else if (activity.isBoomerang) {
            StringUtils.logEventAndToast("video_to_boomerang_successful", null, activity, "Boomerang Created Successfully", Toast.LENGTH_SHORT);
        } else if (activity.isMirror) {
            StringUtils.logEventAndToast("mirror_video_successful", null, activity, "Video Mirrored Successfully", Toast.LENGTH_SHORT);
        } else if (activity.isResize) {
            StringUtils.logEventAndToast("video_resize_successful", null, activity, "Video Resized Successfully", Toast.LENGTH_SHORT);
        } else if (activity.isRotate) {
            StringUtils.logEventAndToast("video_rotate_successful", null, activity, "Video Rotated Successfully", Toast.LENGTH_SHORT);
        } else if (activity.isCrop) {
            StringUtils.logEventAndToast("video_crop_successful", null, activity, "Video Cropped Successfully", Toast.LENGTH_SHORT);
        } else if (activity.isBlurMask) {
            StringUtils.logEventAndToast("blur_mask_successful", null, activity, "Video Masking Successful", Toast.LENGTH_SHORT);
        } else if (activity.addAudio) {
            Toast.makeText(activity, "Audio Replaced Successfully", Toast.LENGTH_SHORT).show();
        } else if (activity.isAddText) {
            // For added text, clearOutputFolder empties the hidden working directory. The failure
            // path does the same for this operation.
            activity.clearOutputFolder();
            Toast.makeText(activity, "Text Added Successfully", Toast.LENGTH_SHORT).show();
        } else if (activity.gifToVideo) {
            Toast.makeText(activity, "Gif To Video Conversion Successful", Toast.LENGTH_SHORT).show();
        } else if (activity.slideShowVideo) {
            Toast.makeText(activity, "Video Composition Successful", Toast.LENGTH_SHORT).show();
        } else if (activity.isCompression) {
            Toast.makeText(activity, "Video Compression Successful", Toast.LENGTH_SHORT).show();
        }
        // Audio results get an inline player, prepared synchronously from the final file path on
        // the calling thread; without a resolved path there is no player.
        if (activity.isAudio && activity.filePath != null) {
            activity.seekUparView.setVisibility(View.VISIBLE);
            activity.seekDownView.setVisibility(View.VISIBLE);
            activity.playerControlLayout.setVisibility(View.VISIBLE);
            (activity.mediaPlayer = new MediaPlayer()).setOnCompletionListener(player -> activity.stopPlayback());
            try {
                activity.mediaPlayer.setDataSource(activity, Uri.fromFile(new File(activity.filePath)));
                activity.mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
            activity.audioSeekBar.setOnSeekBarChangeListener(new ExecutionSeekBarListener(activity));
            // The first progress update reads duration and position from the freshly prepared
            // player; the play button later posts playbackRunnable to keep it updating.
            activity.updateSeekBar();
            activity.seekBarPositionView.setText("00:00 | ");
            activity.seekBarDurationView.setText(MediaUtils.formatDurationShort(activity.duration));
        }
        // The checks on conversionFailed keep a run that has already gone through
        // onConversionFailed from hiding the progress view and showing the result actions.
        FrameLayout progressLayout = activity.progressBar;
        if (progressLayout != null && !activity.conversionFailed) {
            progressLayout.setVisibility(View.GONE);
            activity.remainingTimeView.setVisibility(View.GONE);
            activity.durationView.setVisibility(View.VISIBLE);
            activity.backgroundConvertButton.setVisibility(View.GONE);
        }
        if (!activity.conversionFailed) {
            activity.afterOperationsLayout.setVisibility(View.VISIBLE);
        }
        // The set-as actions are offered for audio results and for runs that carry no media kind
        // flag; video and picture results hide them.
        if (!activity.isVideo && !activity.isPicture) {
            activity.setAsLayout.setVisibility(View.VISIBLE);
            activity.convertToAudioLayout.setVisibility(View.GONE);
        } else {
            activity.setAsLayout.setVisibility(View.GONE);
            // Muted videos, GIFs, boomerangs, GIF-to-video and slideshow results never get the
            // convert-to-audio button.
            if (!activity.muteVideo && !activity.videoToGif && !activity.isBoomerang && !activity.gifToVideo && !activity.slideShowVideo) {
                // The audio track check runs on contentUri, the source media, not on the file just
                // written; it also needs a resolved filePath.
                if (activity.filePath != null && MediaUtils.hasAudioTrack(activity, activity.contentUri)) {
                    activity.convertToAudioLayout.setVisibility(View.VISIBLE);
                }
            } else {
                activity.convertToAudioLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Ends a failed run: it hides the result actions and the cancel icon, deletes the temp output,
     * plays the failure animation and logs the first matching operation's parameters. It is also
     * reached from onConversionSuccess when the copy throws.
     */
    public static void onConversionFailed(ExecutionActivity activity) {
        Bundle bundle = new Bundle();
        MediaUtils.noOp();
        activity.afterOperationsLayout.setVisibility(View.GONE);
        activity.cancelView.setVisibility(View.GONE);
        activity.progressNotifier.setTitle("Failed");
        // The temp file may already be gone, or never created, so existence is checked before
        // deleting.
        if (activity.tempOutputFile != null) {
            File tempFile = new File(activity.tempOutputFile);
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
        // With this set, confirmCancel finishes at once, and the home menu item treats the run as
        // done.
        activity.conversionFailed = true;
        ProgressDownloadView progressView = activity.progressBar.progressView;
        progressView.state = ProgressDownloadView.State.STATE_FAILED;
        // The failure angle swings from 0 to 180 with an overshoot while the bar moves to the
        // view's current targetProgress. Both run together in one set over 735 ms.
        ValueAnimator failAnimation = ObjectAnimator.ofFloat(progressView, "failAngle", 0.0F, 180.0F);
        failAnimation.setInterpolator(new OvershootInterpolator());
        ValueAnimator progressAnimation = ObjectAnimator.ofFloat(progressView, "progress", progressView.getProgress(),
                progressView.targetProgress);
        progressAnimation.setInterpolator(new AccelerateInterpolator());
        AnimatorSet animationGroup = new AnimatorSet();
        animationGroup.setDuration(735L);
        animationGroup.playTogether(failAnimation, progressAnimation);
        animationGroup.start();
        activity.remainingTimeView.setVisibility(View.GONE);
        // The bundle keys and their values depend on the operation. Values such as startTime or
        // resolution are null when the Intent did not carry them, because onCreate reads them only
        // for certain operations.
        if (activity.isVideoToMp3) {
            bundle.putString("video_to_audio_format", activity.extension);
            bundle.putString("video_to_audio_start_time", activity.startTime);
            bundle.putString("video_to_audio_end_time", activity.endTime);
            StringUtils.logEventAndToast("video_to_audio_fail", bundle, activity, "Video can not be convert", Toast.LENGTH_LONG);
        } else if (activity.isVideoMerge) {
            bundle.putString("join_video_command", Arrays.toString(activity.command));
            StringUtils.logEventAndToast("join_video_fail", bundle, activity, "Video can not be Merge", Toast.LENGTH_SHORT);
        } else if (activity.isVideoCutter) {
            bundle.putString("video_cutter_resolution", activity.resolution);
            bundle.putString("video_cutter_start_time", activity.startTime);
            bundle.putString("video_cutter_end_time", activity.endTime);
            StringUtils.logEventAndToast("video_cutter_fail", bundle, activity, "Video can not be trim", Toast.LENGTH_LONG);
        } else if (activity.isAudioTrimming) {
            bundle.putString("audio_trim_format", activity.extension);
            bundle.putString("audio_trim_start_time", activity.startTime);
            bundle.putString("audio_trim_end_time", activity.endTime);
            StringUtils.logEventAndToast("audio_trim_fail", bundle, activity, "Audio can not be trim", Toast.LENGTH_LONG);
        } else if (activity.isAudioMerging) {
            StringUtils.logEventAndToast("audio_merge_fail", null, activity, "Audio can not be merge", Toast.LENGTH_LONG);
        } else if (activity.isAudioMix) {
            StringUtils.logEventAndToast("audio_mix_fail", null, activity, "Audio could not be mixed", Toast.LENGTH_LONG);
        } else if (activity.isAudioPitch) {
            StringUtils.logEventAndToast("audio_pitch_fail", null, activity, "Audio Pitch could not be changed", Toast.LENGTH_LONG);
        } else if (activity.isAudioFormat) {
            StringUtils.logEventAndToast("audio_format_fail", null, activity, "Audio Format could not be changed", Toast.LENGTH_LONG);
        } else if (activity.isAudioBitrate) {
            StringUtils.logEventAndToast("audio_bitmap_fail", null, activity, "Audio Bitmap could not be changed", Toast.LENGTH_LONG);
        } else if (activity.muteVideo) {
            bundle.putString("mute_video_resolution", activity.resolution);
            bundle.putString("mute_video_start_time", activity.startTime);
            bundle.putString("mute_video_end_time", activity.endTime);
            StringUtils.logEventAndToast("mute_video_fail", bundle, activity, "Video Can not be Mute", Toast.LENGTH_SHORT);
        } else if (activity.videoMotion) {
            bundle.putString("video_motion_start_time", activity.startTime);
            bundle.putString("video_motion_end_time", activity.endTime);
            StringUtils.logEventAndToast("video_motion_fail", bundle, activity, "Error Changing video Motion", Toast.LENGTH_SHORT);
        } else if (activity.videoToGif) {
            bundle.putString("video_to_gif_start_time", activity.startTime);
            bundle.putString("video_to_gif_end_time", activity.endTime);
            bundle.putInt("video_to_gif_resolution_pos", activity.gifResolutionPos);
            bundle.putInt("video_to_gif_resolution_width", activity.resolutionWidth);
            bundle.putInt("video_to_gif_resolution_height", activity.resolutionHeight);
            StringUtils.logEventAndToast("video_to_gif_fail", bundle, activity, "Error Creating GIF", Toast.LENGTH_SHORT);
        } else if (activity.isBoomerang) {
            bundle.putString("video_to_boomerang_start_time", activity.startTime);
            bundle.putString("video_to_boomerang_end_time", activity.endTime);
            StringUtils.logEventAndToast("video_to_boomerang_fail", bundle, activity, "Error Creating Boomerang", Toast.LENGTH_SHORT);
        } else if (activity.isMirror) {
            bundle.putInt("mirror_video_pos", activity.mirrorPos);
            bundle.putString("mirror_video_start_time", activity.startTime);
            bundle.putString("mirror_video_end_time", activity.endTime);
            StringUtils.logEventAndToast("mirror_video_fail", bundle, activity, "Video can not be Mirrored", Toast.LENGTH_LONG);
        } else if (activity.isResize) {
            bundle.putString("video_resize_start_time", activity.startTime);
            bundle.putString("video_resize_end_time", activity.endTime);
            bundle.putInt("video_resize_resolution_width", activity.resolutionWidth);
            bundle.putInt("video_resize_resolution_height", activity.resolutionHeight);
            StringUtils.logEventAndToast("video_resize_fail", bundle, activity, "Video Can not be Resized", Toast.LENGTH_SHORT);
        } else if (activity.isRotate) {
            bundle.putString("video_rotate_start_time", activity.startTime);
            bundle.putString("video_rotate_end_time", activity.endTime);
            // The rotation angle comes from the static VideoTrimView.rotationAngle rather than
            // from this activity's fields.
            bundle.putInt("video_rotate_rotation", VideoTrimView.rotationAngle);
            bundle.putString("video_rotate_command", Arrays.toString(activity.command));
            StringUtils.logEventAndToast("video_rotate_fail", bundle, activity, "Error Rotating video", Toast.LENGTH_SHORT);
        } else if (activity.isCrop) {
            bundle.putString("video_crop_start_time", activity.startTime);
            bundle.putString("video_crop_end_time", activity.endTime);
            bundle.putString("video_crop_str_crop", activity.cropArgs);
            StringUtils.logEventAndToast("video_crop_fail", bundle, activity, "Error Cropping Video", Toast.LENGTH_SHORT);
        } else if (activity.isBlurMask) {
            bundle.putString("blur_mask_start_time", activity.startTime);
            bundle.putString("blur_mask_end_time", activity.endTime);
            bundle.putString("blur_mask_str_crop", activity.cropArgs);
            bundle.putInt("blur_mask_crop_left", activity.cropLeft);
            bundle.putInt("blur_mask_crop_top", activity.cropTop);
            StringUtils.logEventAndToast("blur_mask_fail", bundle, activity, "Error Masking Video", Toast.LENGTH_SHORT);
        } else if (activity.addAudio) {
            Toast.makeText(activity, "Error replacing Audio", Toast.LENGTH_SHORT).show();
        } else if (activity.isAddText) {
            activity.clearOutputFolder();
            Toast.makeText(activity, "Error Adding Text on Video", Toast.LENGTH_SHORT).show();
        } else if (activity.gifToVideo) {
            Toast.makeText(activity, "Error converting Gif To Video", Toast.LENGTH_SHORT).show();
        } else if (activity.slideShowVideo) {
            Toast.makeText(activity, "Video Composition Failed", Toast.LENGTH_SHORT).show();
        } else if (activity.isCompression) {
            Toast.makeText(activity, "Video Compression Failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A static bridge to updateSeekBar, which playbackRunnable calls on every tick.
     */
    public static void updatePlaybackProgress(ExecutionActivity activity) {
        activity.updateSeekBar();
    }

    /**
     * Sets up the screen, starts the ad load, reads the run's parameters from the Intent, shows
     * the initial progress state and finally submits the FFmpeg job. The job is started last, so
     * every view and field its callbacks touch is already assigned.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_execution);
        // Keeps the screen on for as long as this activity is showing, including during long
        // conversions.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        MediaUtils.setStatusBarColor(this, "#FAFAFA");
        // When AdFlags.adEnabled is true, AdHelper.nativeAdUnitId is replaced by AdFlags.adType
        // before it is read for the loader.
        if (AdFlags.adEnabled){
            AdHelper.nativeAdUnitId = AdFlags.adType;
        }
        nativeAdContainer = findViewById(R.id.native_ad_container);
        String adUnitId = AdHelper.nativeAdUnitId;
        Checks.checkNotNull(this, "context cannot be null");
        AdLoaderHolder adLoaderHolder = ServiceLocator.instance.config;
        AdapterCreator adapterCreator = new AdapterCreator();
        // The loader builder receives a request listener, native options, and an event listener
        // routed through ActivityListener. Each step that throws RemoteException only logs a
        // warning, and the remaining steps still run.
        IAdLoaderBuilder adLoaderBuilder = (IAdLoaderBuilder) new AdLoaderBuilder(adLoaderHolder, this, adUnitId, adapterCreator).build(this, false);
        AdLoadedHandler adLoadedHandler = new AdLoadedHandler(this);
        try {
            adLoaderBuilder.setRequestListener(new ListenerProxy(adLoadedHandler));
        } catch (RemoteException e) {
            Preconditions.logWarning("Failed to add google native ad listener", e);
        }
        // The video options for the native ad set startMuted to false and are wrapped in a
        // ConfigParcel together with the other native option values.
        AdOptions.Builder adOptionsBuilder = new AdOptions.Builder();
        adOptionsBuilder.startMuted = false;
        AdOptions adOptions = new AdOptions(adOptionsBuilder, null);
        NativeAdOptions.NativeAdOptionsBuilder nativeOptionsBuilder = new NativeAdOptions.NativeAdOptionsBuilder();
        nativeOptionsBuilder.videoOptions = adOptions;
        NativeAdOptions nativeOptions = nativeOptionsBuilder.build();
        try {
            AdOptions videoOptions = nativeOptions.videoOptions;
            adLoaderBuilder.setAdListener(new ConfigParcel(4, nativeOptions.returnUrls, -1,
                    nativeOptions.requestMultipleImages, nativeOptions.adChoicesPlacement,
                    videoOptions != null ? new AdOptionsWrapper(videoOptions) : null,
                    nativeOptions.requestCustomMuteThisAd, nativeOptions.imageOrientation));
        } catch (RemoteException e) {
            Preconditions.logWarning("Failed to specify native ad options", e);
        }
        ActivityListener adEventListener = new ActivityListener(this);
        try {
            adLoaderBuilder.setRewardedListener(new DelegatingListener(adEventListener));
        } catch (RemoteException e) {
            Preconditions.logWarning("Failed to set AdListener.", e);
        }
        // If building the AdLoader throws, the loader is left null and the load below is skipped,
        // so the conversion still starts.
        AdLoader nativeAdLoader;
        try {
            nativeAdLoader = new AdLoader(this, adLoaderBuilder.getResponseInfo());
        } catch (RemoteException e) {
            Preconditions.logError("Failed to build AdLoader.", e);
            nativeAdLoader = null;
        }
        AdRequestState adRequestBuilder = new AdRequestState();
        adRequestBuilder.pendingKeys.add("TEST_DEVICE_ID_PLACEHOLDER");
        AdRequestParams2 adRequest = new AdRequestParams2(adRequestBuilder);
        try {
            if (nativeAdLoader != null) {
                nativeAdLoader.loaderService.loadAd(AdRequestBuilder2.buildRequest(nativeAdLoader.context, adRequest));
            }
        } catch (RemoteException e) {
            Preconditions.logError("Failed to load ad.", e);
        }

        dividerView = findViewById(R.id.view_divider);
        thumbnailView = findViewById(R.id.iv_thumbnail);
        seekUparView = findViewById(R.id.view_seek_upar);
        seekUparView = findViewById(R.id.view_seek_upar);
        filePathLayoutView = findViewById(R.id.view_filePath_upar);
        seekDownView = findViewById(R.id.view_seek_down);
        audioNameView = findViewById(R.id.txt_audio_name);
        sizeView = findViewById(R.id.txt_audio_size);
        remainingTimeView = findViewById(R.id.txt_remaining_time);
        filePathTextView = findViewById(R.id.txt_file_path);
        progressBar = findViewById(R.id.progress_execution);
        checkboxView = findViewById(R.id.checkbox_audio);
        toolbar = findViewById(R.id.common_toolbar_constraint);
        durationView = findViewById(R.id.txt_audio_duration);
        cancelView = findViewById(R.id.iv_cancel_operation);
        backgroundConvertButton = findViewById(R.id.btn_background_convert);
        backgroundConvertButton = findViewById(R.id.btn_background_convert);
        playerControlLayout = findViewById(R.id.constraint_playerControl);
        nameLayout = findViewById(R.id.constraint_nameView);
        setAsLayout = findViewById(R.id.linear_set_as);
        convertToAudioLayout = findViewById(R.id.linear_convert_to_audio);
        afterOperationsLayout = findViewById(R.id.linear_after_operations);
        shareButton = findViewById(R.id.fab_share);
        setAsButton = findViewById(R.id.fab_set_as);
        openWithButton = findViewById(R.id.fab_open_with);
        convertToAudioButton = findViewById(R.id.fab_convert_to_audio);
        audioSeekBar = findViewById(R.id.seekBar_audio);
        playPauseButton = findViewById(R.id.video_playPause);
        seekBarPositionView = findViewById(R.id.txt_SeekBarPosition);
        seekBarDurationView = findViewById(R.id.txt_SeekBarDuration);

        // Each of these eight views sends its clicks to onClick, which tells them apart by id.
        nameLayout.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        backgroundConvertButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        setAsButton.setOnClickListener(this);
        openWithButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        convertToAudioButton.setOnClickListener(this);

        // The toolbar becomes the support action bar, which is then used to report progress
        // through its title.
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        progressNotifier = getSupportActionBar();
        if (progressNotifier != null) {
            progressNotifier.setDisplayHomeAsUpEnabled(true);
            progressNotifier.setDisplayShowHomeEnabled(true);
            progressNotifier.setTitle("Converting..");
        }
        cancelView.setVisibility(View.VISIBLE);


        // Every missing boolean extra defaults to false, so a launch without flags shows only the
        // generic UI and gets no success or failure message.
        if (getIntent() != null) {
            contentUri = getIntent().getParcelableExtra("contentUri");
            command = getIntent().getStringArrayExtra("command");
            outputUri = getIntent().getParcelableExtra("outputUri");
            tempOutputFile = getIntent().getStringExtra("tempOutputFile");
            filePath = getIntent().getStringExtra("filepath");
            videoThumb = getIntent().getStringExtra("videoThumb");
            title = getIntent().getStringExtra("titleForConvert");

            isCompression = getIntent().getBooleanExtra("isCompression", false);
            isVideo = getIntent().getBooleanExtra("isVideo", false);
            isAudio = getIntent().getBooleanExtra("isAudio", false);
            isPicture = getIntent().getBooleanExtra("isPicture", false);

            isVideoToMp3 = getIntent().getBooleanExtra("isVideoToMp3", false);
            isVideoMerge = getIntent().getBooleanExtra("isVideoMerge", false);
            isVideoCutter = getIntent().getBooleanExtra("isVideoCutter", false);
            isAudioTrimming = getIntent().getBooleanExtra("isAudioTrimming", false);
            isAudioMerging = getIntent().getBooleanExtra("isAudioMerging", false);
            isAudioMix = getIntent().getBooleanExtra("isAudioMix", false);
            isAudioPitch = getIntent().getBooleanExtra("isAudioPitch", false);
            isAudioFormat = getIntent().getBooleanExtra("isAudioFormat", false);
            isAudioBitrate = getIntent().getBooleanExtra("isAudioBitrate", false);
            muteVideo = getIntent().getBooleanExtra("muteVideo", false);
            videoMotion = getIntent().getBooleanExtra("videoMotion", false);
            videoToGif = getIntent().getBooleanExtra("videoToGif", false);
            isBoomerang = getIntent().getBooleanExtra("isBoomerang", false);
            isMirror = getIntent().getBooleanExtra("isMirror", false);
            isResize = getIntent().getBooleanExtra("isResize", false);
            isRotate = getIntent().getBooleanExtra("isRotate", false);
            isCrop = getIntent().getBooleanExtra("isCrop", false);
            isBlurMask=getIntent().getBooleanExtra("isBlurMask", false);
            addAudio = getIntent().getBooleanExtra("addAudio", false);
            isAddText=getIntent().getBooleanExtra("isAddText", false);
            gifToVideo = getIntent().getBooleanExtra("gifToVideo", false);
            slideShowVideo = getIntent().getBooleanExtra("slideShowVideo", false);

            // Only video-to-MP3 falls back to the static VideoCropToMp3View.duration when the
            // extra is missing; every other operation falls back to 0.
            if (isVideoToMp3) {
                duration = getIntent().getIntExtra("duration", VideoCropToMp3View.duration);
            } else {
                duration = getIntent().getIntExtra("duration", 0);
            }

            newVideoName = getIntent().getStringExtra("new_videoName");

            // The trim range is read only for the listed operations and is used only for failure
            // analytics.
            if (isVideoCutter || muteVideo || isVideoToMp3 || isAudioTrimming || videoMotion
                    || videoToGif || isMirror || isRotate || isCrop ||  isBoomerang || isBlurMask||isAddText) {
                startTime = getIntent().getStringExtra("final_startPosition");
                endTime = getIntent().getStringExtra("final_endPosition");
                if(isAddText){
                    getIntent().getStringExtra("imgFile");
                }

            }

            // This is an else-if chain, so each run reads just one group of operation extras,
            // chosen in this order.
            if (isVideoCutter || muteVideo) {
                resolution = getIntent().getStringExtra("resolution");
            } else if (isVideoToMp3 || isAudioTrimming) {
                extension = getIntent().getStringExtra("extension");
            } else if (videoToGif) {
                // The GIF resolution position defaults to 2. Width and height are read for every
                // position except 1.
                gifResolutionPos = getIntent().getIntExtra("resolution", 2);
                if (gifResolutionPos != 1) {
                    resolutionWidth = getIntent().getIntExtra("resolution_width", 0);
                    resolutionHeight = getIntent().getIntExtra("resolution_height", 0);
                }
            } else if (isMirror) {
                // Mirror runs read the "video_to_gif_mirror_pos" key, with 1 as the default.
                mirrorPos = getIntent().getIntExtra("video_to_gif_mirror_pos", 1);
            } else if (isResize) {
                resolutionWidth = getIntent().getIntExtra("resolution_width", 0);
                resolutionHeight = getIntent().getIntExtra("resolution_height", 0);
            }else if (isCrop) {
                cropArgs = getIntent().getStringExtra("video_crop_str_crop");
            }else if (isBlurMask) {
                cropArgs = getIntent().getStringExtra("video_crop_str_crop");
                cropLeft = getIntent().getIntExtra("cropLeft",0);
                cropTop = getIntent().getIntExtra("cropTop", 0);
            }
        }

        // Starting state: size and duration are hidden and the remaining-time text is visible;
        // onConversionSuccess reverses these.
        audioNameView.setText(newVideoName);
        sizeView.setVisibility(View.GONE);
        checkboxView.setVisibility(View.GONE);
        durationView.setVisibility(View.GONE);
        remainingTimeView.setVisibility(View.VISIBLE);

        durationView.setText(MediaUtils.formatDurationShort(duration));

        // Audio results show a padded music-note icon. Videos and pictures load a thumbnail
        // through Glide with a placeholder, and any load error is only printed.
        if (!isVideo && !isPicture) {
            thumbnailView.setImageResource(R.drawable.ic_music_note_24dp);
            thumbnailView.setPadding(20, 20, 20, 20);
        } else {
            Uri uri;
            // On Android 10 and later the thumbnail comes from the source contentUri; on older
            // versions it comes from the videoThumb file path.
            if (MediaUtils.isAndroid10OrNewer()) {
                uri = contentUri;
            } else {
                uri = Uri.fromFile(new File(videoThumb));
            }
            try {
                Checks.checkArgumentNotNull(this,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                RequestBuilder<Drawable> request = Glide.with(this).asDrawable();
                request.load(uri);
                request.placeholder(R.drawable.ic_slideshow_grey)
                        .into(thumbnailView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A custom toast with a green card and a done icon; setRingtone and setAlarmTone fill in
        // its message text before showing it.
        toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_LONG);

        toastView = getLayoutInflater().inflate(R.layout.toast_icon_text, null);

        ImageView toastIcon = toastView.findViewById(R.id.icon);
        toastIcon.setImageResource(R.drawable.ic_done_white);

        CardView parent_view = toastView.findViewById(R.id.parent_view);
        parent_view.setCardBackgroundColor(getResources().getColor(R.color.green_500));
        toast.setView(toastView);

        // The bar starts at 0 with a waiting message; the FFmpeg callbacks move it from there.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            durationView.setVisibility(View.GONE);
            remainingTimeView.setText("Please wait a little...");
            progressBar.setProgress(0.0F);
        }

        // All three callbacks hold this activity, so progress, log lines and completion can reach
        // its views. An exception while setting up the session is swallowed, and in that case
        // nothing is submitted.
        try {
            CommandCallback completeCallback = new CommandCallback(this);
            StatusLogCallback logCallback = new StatusLogCallback(this);
            ProgressUpdater statisticsCallback = new ProgressUpdater(this);
            // The command array goes to the session as it came from the Intent; a missing extra
            // leaves it null.
            FFmpegCommand ffmpegCommand = new FFmpegCommand(command, completeCallback, logCallback, statisticsCallback);
            FFmpegKitConfig.addSession(ffmpegCommand);
            // Registering the session comes before submitting the runnable, and the job then runs
            // on FFmpegKitConfig's async executor rather than on the UI thread.
            FFmpegRunnable ffmpegRunnable = new FFmpegRunnable(ffmpegCommand);
            FFmpegKitConfig.asyncExecutorService.submit(ffmpegRunnable);

        } catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.execution_activity_menu, menu);
        return true;
    }

    /**
     * Dismissing a dialog that is still showing keeps its window from outliving the activity. The
     * pending seek updates are removed and the player is released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (reviewDialog != null && reviewDialog.isShowing()) {
            reviewDialog.dismiss();
        }
        handler.removeCallbacks(playbackRunnable);
        stopPlayback();
    }


    /**
     * Dispatches every registered view by id. Share, set-as and open-with all act on the finished
     * result; the cancel icon works only before completion.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_background_convert:
                // Hands the running conversion to BackgroundService, which shows its progress in a
                // notification.
                Intent serviceIntent = new Intent(this, valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.BackgroundService.class);
                // The service gets filePath as it is at tap time, which is the "filepath" extra
                // until a success replaces it with the resolved path.
                serviceIntent.putExtra("videoName", title);
                serviceIntent.putExtra("isVideo", isVideo);
                serviceIntent.putExtra("outputFilePath", filePath);
                serviceIntent.putExtra("outputUri", outputUri);
                startService(serviceIntent);
                break;
            // After completion the cancel icon does nothing; onConversionSuccess also hides it.
            case R.id.iv_cancel_operation:
                if (!conversionDone) {
                    confirmCancel();
                }
                break;
            case R.id.video_playPause:
                // Playback reads from filePath directly, so filePath must be set; if the file no
                // longer exists the screen shows a toast and closes.
                File videoFile = new File(filePath);
                if (videoFile.exists()) {
                    // A maximum of 10000 matches the scale updateSeekBar uses, giving the seek
                    // position a resolution of 0.01%.
                    audioSeekBar.setMax(10000);
                    // A null player means none exists yet or stopPlayback has released it, so a
                    // new one is built, prepared synchronously and started.
                    if (mediaPlayer == null) {
                        try {
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.setDataSource(this, Uri.fromFile(new File(filePath)));
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                            isPlaying = true;
                            playPauseButton.setImageResource(R.drawable.ic_pause_grey);
                            handler.post(playbackRunnable);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Resuming or starting posts playbackRunnable again, because the runnable
                        // stops rescheduling itself once the player is not playing.
                        if (!mediaPlayer.isPlaying()) {
                            mediaPlayer.start();
                            isPlaying = true;
                            playPauseButton.setImageResource(R.drawable.ic_pause_grey);
                            handler.post(playbackRunnable);
                        } else {
                            mediaPlayer.pause();
                            isPlaying = false;
                            playPauseButton.setImageResource(R.drawable.ic_play_grey);
                        }
                    }
                } else {
                    Toast.makeText(this, "The file has been removed", Toast.LENGTH_LONG).show();
                    finish();
                }


                break;
            // The MIME type follows the kind flags in order: video, then audio, then image for
            // anything else.
            case R.id.fab_share:
                String fileType, type;
                try {
                    if (isVideo) {
                        fileType = "video/*";
                        type = "Video";
                    } else if (isAudio) {
                        fileType = "audio/*";
                        type = "Audio";
                    } else {
                        fileType = "image/*";
                        type = "Image";
                    }
                    // Sharing uses the result's outputUri resolved to a file path. The FileProvider authority
                    // equal to the package name is tried first, and getUriForFile throws when no
                    // provider declares that authority, so the ".provider" authority is tried
                    // next.
                    if (outputUri != null && outputUri.getPath() != null) {
                        String filepath = MediaPathResolver.resolvePath(this, outputUri);
                        if (filepath != null) {
                            File fileCreate = new File(filepath);
                            Uri fileUri;
                            try {
                                fileUri = FileProvider.getUriForFile(this, "valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker", fileCreate);
                            } catch (Exception e) {
                                e.printStackTrace();
                                fileUri = FileProvider.getUriForFile(this, "valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.provider", fileCreate);
                            }
                            // The chooser title includes the kind word, for example "Share Audio
                            // Using".
                            if (fileUri != null) {
                                Intent shareIntent = createShareIntent(null, fileUri, fileType);
                                startActivity(Intent.createChooser(shareIntent, "Share " + type + " Using"));
                            }
                        } else {
                            Toast.makeText(this, "Error Getting " + type + " Path", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Builds a single-choice dialog for ringtone or alarm. The ContentValues and the two
            // flags are shared by the item and Set lambdas, so the last tapped item decides what
            // Set applies.
            case R.id.fab_set_as:
                CharSequence[] items = {" Ringtone ", " Alarm "};
                AlertDialog.Builder setAsDialog = new AlertDialog.Builder(this);
                setAsDialog.setTitle("Set as");

                // These defaults match the preselected first item, so pressing Set without tapping
                // the list applies a ringtone.
                setAsRingtone = true;
                setAsAlarm = false;

                // DATA and TITLE are always present. The IS_RINGTONE, IS_NOTIFICATION and IS_ALARM
                // keys are added only when an item in the list is tapped.
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, filePath);
                values.put(MediaStore.MediaColumns.TITLE, title);

                DialogInterface.OnClickListener itemListener = (dialog, which) -> {
                    switch (which) {
                        case 0:
                            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                            values.put(MediaStore.Audio.Media.IS_ALARM, false);
                            setAsRingtone = true;
                            setAsAlarm = false;
                            break;
                        case 1:
                            values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
                            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                            values.put(MediaStore.Audio.Media.IS_ALARM, true);
                            setAsRingtone = false;
                            setAsAlarm = true;
                            break;
                    }
                };
                // Single choice list with the first item preselected
                setAsDialog.setSingleChoiceItems(items, 0, itemListener);

                // Logs the choice, gets the tone row for filePath, applies it, and returns that
                // row's Uri as this activity's result. Any exception along the way shows the
                // rename toast instead.
                DialogInterface.OnClickListener setListener = (dialog, which) -> {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("set_as_ringtone", setAsRingtone);
                    bundle.putBoolean("set_as_alarm", setAsAlarm);
                    MediaUtils.logAnalyticsEvent("activity_execution_set_as", bundle);

                    Uri newUri = null;
                    try {
                        // The file's own row takes the tone flags (a row is inserted only where it has none)
                        newUri = garteto.audioload.MediaShareHelper.toneRow(getContentResolver(), filePath, values);
                        applySetAs(newUri);
                        setResult(RESULT_OK, new Intent().setData(newUri));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Incorrect name found,Please Rename file", Toast.LENGTH_SHORT).show();
                    }

                    dialog.dismiss();
                };
                setAsDialog.setPositiveButton("Set", setListener);
                DialogInterface.OnClickListener cancelListener = (dialog, which) -> dialog.dismiss();
                setAsDialog.setNegativeButton("Cancel", cancelListener);
                setAsDialog.create().show();
                break;
            // Tapping the name row or the open-with button works only after a successful run whose
            // resolved file still exists.
            case R.id.fab_open_with:
            case R.id.constraint_nameView:
                if (conversionDone && !conversionFailed && filePath != null) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        if (isAudio) {
                            try {
                                String intentType = "audio/*";
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setDataAndType(outputUri, intentType);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(this, "No App found to perform this action", Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                            }
                        } else {
                            String intentType = "video/*";
                            try {
                                // GIF results open GifToVideoDialog as a fragment added over the
                                // activity's content view with a back stack entry, so back closes
                                // the fragment before the activity.
                                if (videoToGif) {
                                    FragmentManager manager = getSupportFragmentManager();
                                    GifToVideoDialog toVideoDialog = new GifToVideoDialog();
                                    FragmentTransaction fragmentTransaction;
                                    fragmentTransaction = manager.beginTransaction();
                                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("videoPath", filePath);
                                    bundle.putBoolean("isFromGifActivity", false);
                                    toVideoDialog.setArguments(bundle);
                                    Uri gifUri = Uri.fromFile(new File(filePath));
                                    toVideoDialog.activity = this;
                                    toVideoDialog.gifUri = gifUri;
                                    fragmentTransaction.add(android.R.id.content, toVideoDialog);
                                    fragmentTransaction.addToBackStack(null);
                                    fragmentTransaction.commit();
                                } else {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setDataAndType(outputUri, intentType);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    startActivity(intent);
                                }
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(this, "No App found to perform this action", Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Toast.makeText(this, "The file has been removed", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Restarts the flow with this result as the source: VideoConverterActivity gets the
            // file Uri and a bundle with videoToAudio set, and this screen finishes.
            case R.id.fab_convert_to_audio:
                Intent videoConvertIntent = new Intent(this, VideoConverterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("path", filePath);
                bundle.putString("title", title);
                bundle.putBoolean("videoToAudio", true);

                videoConvertIntent.putExtra("contentUri", Uri.fromFile(new File(filePath)));
                videoConvertIntent.putExtra("bundle", bundle);
                startActivity(videoConvertIntent);
                finish();
                break;

        }
    }

    /**
     * Refreshes the seek bar and texts, then reschedules itself every 100 ms only while the player
     * is playing. A pause, a stop or completion ends the loop until a play tap posts it again.
     */
    public final Runnable playbackRunnable = new Runnable() {
        @Override
        public void run() {
            ExecutionActivity.updatePlaybackProgress(ExecutionActivity.this);
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                handler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Releases the player and nulls the field so the next play tap builds a fresh one. Any
     * exception is printed, and in that case the field may keep its old player.
     */
    public final void stopPlayback() {
        if (mediaPlayer != null) {
            try {
                // stop() and the UI reset run only while isPlaying is true; reset and release run
                // in every case.
                if (isPlaying) {
                    mediaPlayer.stop();
                    isPlaying = false;
                    audioSeekBar.setProgress(0);
                    seekBarPositionView.setText("00:00 |");
                    playPauseButton.setImageResource(R.drawable.ic_play_grey);
                }
                handler.removeCallbacks(playbackRunnable);
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Before completion, back goes through confirmCancel; that includes a failed run, for which
     * confirmCancel finishes without asking.
     */
    @Override
    public void onBackPressed() {
        if (!conversionDone) {
            confirmCancel();
        } else {
            finish();
        }
    }

    /**
     * Mirrors the back button: it asks before completion, otherwise it delegates to onBackPressed,
     * which finishes.
     */
    @Override
    public boolean onSupportNavigateUp() {
        if (!conversionDone) {
            confirmCancel();
        } else {
            onBackPressed();
        }
        return true;
    }

    /**
     * The home item releases the player and marks returnHome, so a confirmed cancel opens
     * MainActivity. A failed run counts as done here, so it goes home without a dialog. In either
     * case this activity is not finished by this method.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.executionToHome) {
            returnHome = true;
            if (mediaPlayer != null) {
                stopPlayback();
            }
            if (conversionFailed){
                conversionDone = true;
            }
            if (!conversionDone) {
                confirmCancel();
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Deletes the entries directly inside the hidden working directory: the pictures one on
     * Android 10 and later, the root one otherwise. Subfolders are not descended into, and
     * File.delete fails on a directory that is not empty.
     */
    public final void clearOutputFolder() {
        File output;
        if (MediaUtils.isAndroid10OrNewer()) {
            output = new File(MediaUtils.picturesHiddenDir);
        } else {
            output = new File(MediaUtils.rootHiddenDir);
        }
        if (output.exists() && output.isDirectory()) {
            File[] files = output.listFiles();
            String[] filesName = output.list();
            // The loop count comes from listFiles and the names from list; both are taken from the
            // same directory moments apart.
            for (int k = 0; k < files.length; k++) {
                new File(output, filesName[k]).delete();
            }
        }
    }

    /**
     * Needs a non-null, prepared player, which is the case when called from the success path and
     * from playbackRunnable.
     */
    public final void updateSeekBar() {
        final long duration = mediaPlayer.getDuration();
        final long currentPosition = mediaPlayer.getCurrentPosition();

        String fDuration = MediaUtils.formatDurationShort(currentPosition);
        seekBarPositionView.setText(fDuration+" | " );
        seekBarDurationView.setText(MediaUtils.formatDurationShort(duration));

        // The position is scaled to 0..10000: for example 30000 out of 120000 gives 0.25 × 10000 =
        // 2500. When both values are 0, 0.0 / 0.0 is NaN, and the int cast turns that into 0.
        audioSeekBar.setProgress((int) (((double) currentPosition / (double) duration) * 10000));

    }

    /**
     * Builds an ACTION_SEND intent with a fixed subject and promotional text. The Uri is attached
     * as EXTRA_STREAM on every API level; the directoryPath parameter is not read.
     */
    public Intent createShareIntent(String directoryPath, Uri uri, String fileType) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The read grant and the data with MIME type are set only above Android M; older versions
        // get just the type.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(uri, fileType);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            shareIntent.setType(fileType);
        }
        String appName = MediaUtils.appName;
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Created by Video to mp3 Converter");

        String promoText = MediaUtils.promoText;
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                "Convert any Video to mp3, Merge and Split Audio and Much More Features Try Now!! https://play.google.com/store/apps/details?id=valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        return shareIntent;
    }

    /**
     * Request code 122 is shared with applySetAs. A granted result applies whichever tone is
     * selected, using the Uri applySetAs stored earlier.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 122:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (setAsRingtone) {
                        setRingtone(ringtoneUri);
                    } else if (setAsAlarm) {
                        setAlarmTone(alarmUri);
                    }
                }
        }
    }

    /**
     * Releasing the player here frees it as soon as any path calls finish(), before onDestroy
     * runs.
     */
    @Override
    public void finish() {
        super.finish();
        if (mediaPlayer != null) {
            stopPlayback();
        }
    }

    /**
     * The icon always resets to play because onPause pauses the player.
     */
    @Override
    public void onResume() {
        super.onResume();
        playPauseButton.setImageResource(R.drawable.ic_play_grey);
    }

    /**
     * The player is paused, not released, so playback can resume from the same position with the
     * play button.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }


    /**
     * Stores the row Uri first so a later permission or settings result can still apply it. On
     * Android M and later, writing system settings needs the user's grant from the settings
     * screen; older versions check the WRITE_SETTINGS permission instead.
     */
    public void applySetAs(Uri newUri) {
        if (setAsRingtone) {
            ringtoneUri = newUri;
        } else if (setAsAlarm) {
            alarmUri = newUri;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse(StringUtils.builder("package:").append(getPackageName()).toString()));
                // The settings screen is opened for this package; onActivityResult rechecks
                // canWrite and applies the tone if the grant was given.
                startActivityForResult(intent, 122);

            } else {
                if (setAsRingtone) {
                    ringtoneUri = newUri;
                    setRingtone(newUri);
                } else if (setAsAlarm) {
                    alarmUri = newUri;
                    setAlarmTone(newUri);
                }
            }
        } else {
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED) {
                if (setAsRingtone) {
                    ringtoneUri = newUri;
                    setRingtone(newUri);
                } else if (setAsAlarm) {
                    alarmUri = newUri;
                    setAlarmTone(newUri);
                }
            } else {
                // The answer arrives in onRequestPermissionsResult under the same code 122.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_SETTINGS}, 122);
            }
        }

    }


    /**
     * On Android M and later, the error toast appears for any result that is not code 122 with
     * write permission granted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == 122 && Settings.System.canWrite(this)) {
                if (setAsRingtone) {
                    setRingtone(ringtoneUri);
                } else if (setAsAlarm) {
                    setAlarmTone(alarmUri);
                }
            } else {
                Toast.makeText(this, "Error Granting Permission to Modify Settings", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Sets the stored Uri as the default ringtone through RingtoneManager, which needs the
     * settings grant checked in applySetAs, then shows the green toast.
     */
    public final void setRingtone(Uri newUri) {
        RingtoneManager.setActualDefaultRingtoneUri(ExecutionActivity.this,
                RingtoneManager.TYPE_RINGTONE, newUri);
        TextView textView = toastView.findViewById(R.id.message);
        textView.setText("Successfully Set as Ringtone!");
        toast.show();
    }

    /**
     * Same as setRingtone, but for the default alarm type.
     */
    public final void setAlarmTone(Uri newUri) {
        RingtoneManager.setActualDefaultRingtoneUri(ExecutionActivity.this,
                RingtoneManager.TYPE_ALARM, newUri);
        TextView textView = toastView.findViewById(R.id.message);
        textView.setText("Successfully Set as Alarm tone!");
        toast.show();
    }

    /**
     * A failed run finishes at once. Otherwise the user is asked to confirm, and a Yes stops
     * FFmpeg, deletes the temp output and either goes home or finishes.
     */
    public final void confirmCancel() {
        if (conversionFailed) {
            finish();
        } else {
            try {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setMessage("Are you sure to cancel Progress?");
                DialogInterface.OnClickListener yesListener = (dialog, which) -> {
                    // conversionDone is checked again when Yes is tapped, because the run can
                    // complete while the dialog is open; in that case only the dialog closes.
                    if (!conversionDone) {
                        try {
                            cancelConversion();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The temp file is deleted even when cancelling threw, so the partial
                        // output does not stay behind.
                        deleteTempFile();
                        // Going home also clears the static VideoListActivity.selectedVideos list
                        // when it has entries.
                        if (returnHome) {
                            if (VideoListActivity.selectedVideos != null && VideoListActivity.selectedVideos.size() > 0) {
                                VideoListActivity.selectedVideos.clear();
                            }
                            startActivity(new Intent(this, MainActivity.class));
                        } else {
                            finish();

                        }
                    }
                    dialog.cancel();
                };
                alertDialog.setPositiveButton("Yes", yesListener);
                DialogInterface.OnClickListener noListener = (dialog, which) -> dialog.cancel();
                alertDialog.setNegativeButton("No", noListener);
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Calls FFmpegKit's native cancel with 0 as the session id.
     */
    public void cancelConversion() {
        FFmpegKitConfig.nativeFFmpegCancel(0L);
    }

    /**
     * Removes the partial FFmpeg output when it exists; confirmCancel calls this after cancelling
     * the job.
     */
    public final void deleteTempFile() {
        if (tempOutputFile != null) {
            File tempOutputFileIsDeleted = new File(tempOutputFile);
            if (tempOutputFileIsDeleted.exists()) {
                tempOutputFileIsDeleted.delete();
            }
        }
    }

}
