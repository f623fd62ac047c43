/*
 * A dialog fragment that asks for an output name, builds an FFmpeg-style argument list for one
 * editing operation, and hands that list to ExecutionActivity. The host activity supplies the
 * context and DismissListener in onAttach, and initSaveHelpers must run before the confirm button
 * is tapped, because onClick uses both save helpers without a null check. onCreateDialog copies
 * the operation flag and its parameters from the arguments into public fields and picks a title,
 * fileType and name prefix. The confirm path then goes onClick, to a save helper that reserves an
 * output location, to its callback startConversion, which builds the command from those fields.
 * Some operations also read static fields of VideoListActivity, VideoCropActivity and
 * VideoTrimView at conversion time.
 */
package garteto.audiotrim;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Objects;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.App;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.ExecutionActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoCropActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoListActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.scopeFileHelper.SavePictureFileHelper;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.scopeFileHelper.SaveVideoFileHelper;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.trimmervideo.VideoTrimView;
import garteto.audioload.MediaPathResolver;
import garteto.audioload.MediaUtils;
import androidx.fragment.app.DialogFragment;
import garteto.model.VideoItem;

/**
 * Both dialog buttons are routed through onClick. The public fields act as state shared between
 * onCreateDialog, which fills them, and startConversion, which reads them.
 */
public class ConvertNameDialog extends DialogFragment implements View.OnClickListener {

    public TextView txt_title;
    public EditText et_videoName;
    public TextView btn_motion_cancel, btn_convertAndMerge;
    /**
     * Set in onAttach and used later for the keyboard service, the Toast, the audio-track checks,
     * path resolution and the launch Intent.
     */
    public Context context;

    public String videoPath;
    public String videoName;
    public String audioFile;
    /**
     * Used as the whole -vf value for crop, and appended after boxblur for the blur mask.
     */
    public String cropString;
    public String silencedAudioPath;
    public String resolution;
    /**
     * Chosen in onCreateDialog from the first matching flag and passed to the save helpers; it
     * stays null when no flag matched.
     */
    public String fileType;

    /**
     * Both helpers stay null until initSaveHelpers is called.
     */
    public SaveVideoFileHelper saveVideoFileHelper;
    public SavePictureFileHelper savePictFileHelper;
    /**
     * Assigned in onAttach from the host activity and called only after a conversion has been
     * launched, never on cancel.
     */
    public DismissListener listener;

    /**
     * Used only for the audio-track check and as an optional extra; when it is null the source is
     * treated as having audio.
     */
    public Uri contentUri;
    /**
     * With one flag set, the chains in onCreateDialog and startConversion take matching branches.
     * The two chains test the flags in different orders, so setting several flags can give a title
     * from one operation and a command from another.
     */
    public boolean isVideoMerge, isVideoMotion, isSlowMotion, isAddAudio, isLongVideo, isLooping,
            isVideoToGif, isBoomerang, isMirror, isResize, isRotate, isCrop, isBlurMask, isAddText, isGifToVideo,
            isSlideShow, isSlideShowAudioAdded, isCompression;
    /**
     * videoSpeed multiplies presentation timestamps in setpts, so 0.5 halves them and plays twice
     * as fast. audioSpeed is the atempo factor, and values of 2, 3 or 4 also divide the duration
     * sent to ExecutionActivity.
     */
    public double audioSpeed, videoSpeed;
    /**
     * startPos and endPos bound the added audio clip, whose length is endPos minus startPos.
     * mirrorPos 1 flips the picture and 2 puts two copies side by side. final_startPosition and
     * duration set -ss and -t for the trimming operations. resolutionPos selects one of three gif
     * encodings.
     */
    public int startPos, endPos, mirrorPos, duration, final_startPosition, final_endPosition, finalWidth, finalHeight,
            resolutionPos;
    /**
     * Inserted as the gain of the volume filters: originalVolume for the video's own audio and
     * addedVolume for the new track.
     */
    public float originalVolume, addedVolume;
    /**
     * Interpreted in megabits: it is multiplied by 1024*1024, so 1.5 is passed to -b:v as
     * "1572864.0".
     */
    public float bitrate;
    public String imagePath;
    /**
     * Derived from the title in onCreateDialog, for example "Slow Motion" becomes "slow_motion_".
     * It stays empty when the dialog was created without arguments.
     */
    public String fileNamePrefix = "";

    //Variables For Slide Show Style
    public ArrayList<String> imageList = new ArrayList<>();
    /**
     * Used as the d= length of each fade, in the same unit as the fixed 3-second image time and
     * the fade-out start at 2.
     */
    public int animDuration = 0;
    /**
     * true selects a 1080:1920 frame and false selects 1920:1080 for the slide show.
     */
    public boolean isPortrait = true;
    public String slideShowAudioPath;
    public RadioGroup orientationGroup;
    public RadioButton verticalRadio, horizontalRadio;



    /**
     * Keeps the context before casting, so it is set even when the cast fails. A host that does
     * not implement DismissListener makes the attach fail with a ClassCastException that carries a
     * clearer message.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            listener = (DismissListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement onFileNameToExecutionDialogDismiss");
        }
    }

    /**
     * Must be called by the host before the user confirms, since onClick uses both helpers
     * directly. It also supplies contentUri, without which the audio check in startConversion is
     * skipped.
     */
    public void initSaveHelpers(AppCompatActivity activity, Uri inputUri) {
        contentUri = inputUri;
        saveVideoFileHelper = new SaveVideoFileHelper(activity);
        savePictFileHelper = new SavePictureFileHelper(activity);
    }

    /**
     * Cancel only dismisses and does not notify the listener. On confirm, the typed text is
     * checked only for being non-empty; the saved name is fileNamePrefix plus a new timestamp, so
     * the saved name can differ from the name shown in the field.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_motion_cancel) {
            dismiss();
        } else if (id == R.id.btn_convertAndMerge) {
            // Trimming makes a name of only spaces count as empty. Replacing quotes with
            // underscores keeps the length, so it does not change the outcome of the check.
            if (et_videoName.getText().toString().trim().replace("\"", "_")
                    .length() == 0) {
                et_videoName.setError("Please enter file name to be saved");
            } else {
                // For a crop this gives "crop_" followed by the timestamp; the extension is added
                // in the callbacks.
                String uuid = MediaUtils.currentTimeStamp();
                String fileName = fileNamePrefix + uuid;
                // For a gif, the cache Pictures folder is created so the command can write
                // temp.gif there. The listener is assigned before the task is submitted so the
                // helper has a callback when savePicture reports back.
                if (isVideoToGif) {
                    File filePathForImage = new File(App.externalCachePath + "/Pictures");
                    if (!filePathForImage.exists()) {
                        filePathForImage.mkdirs();
                    }
                    SavePictureFileHelper pictureHelper = savePictFileHelper;
                    String pictureType = fileType;
                    // The callback's own fileName1 is ignored. Its data string becomes the
                    // filepath extra, and the captured fileName gets the matching extension.
                    pictureHelper.listener = (resultCode, data, fileName1, outputUri) -> startConversion(
                            filePathForImage + "/temp.gif", outputUri, data,
                            fileName + ".gif");
                    // savePicture is submitted to the helper's executor, so the conversion starts
                    // from whatever thread that executor runs the callback on.
                    pictureHelper.executor.submit(() -> {
                        pictureHelper.savePicture(pictureType, fileName, "gif", ".gif");
                    });
                } else {
                    // Every operation other than video-to-gif writes the temporary output as
                    // temp.mp4 in the cache Video folder.
                    File videoFilePath = new File(App.externalCachePath + "/Video");
                    if (!videoFilePath.exists()) {
                        videoFilePath.mkdirs();
                    }
                    saveVideoFileHelper.saveVideo(fileName, ".mp4", "mp4", fileType,
                            (resultCode, data, fileName1, outputUri) ->
                                    startConversion(videoFilePath + "/temp.mp4", outputUri, data,
                                            fileName + ".mp4"));
                }
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // requireNonNull throws if the fragment is not attached to an activity when the dialog is
        // built.
        LayoutInflater inflater = Objects.requireNonNull(getActivity()).getLayoutInflater();
        // The view is inflated without a parent because the AlertDialog supplies its own container
        // through setView.
        View dialogView = inflater.inflate(R.layout.dialog_file_name_to_execution, null);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();

        et_videoName = dialogView.findViewById(R.id.et_videoName);
        txt_title = dialogView.findViewById(R.id.txt_title);
        btn_motion_cancel = dialogView.findViewById(R.id.btn_motion_cancel);
        btn_convertAndMerge = dialogView.findViewById(R.id.btn_convertAndMerge);
        verticalRadio = dialogView.findViewById(R.id.radioVertical);
        horizontalRadio = dialogView.findViewById(R.id.radioHorizontal);
        orientationGroup = dialogView.findViewById(R.id.radioGroupOrientation);

        if (getArguments() != null) {
            if (getArguments() != null) {
                // Optional values read with getString stay null when missing. The primitives read
                // below fall back to Bundle's defaults of 0, 0.0 or false.
                videoPath = getArguments().getString("videoPath");
                videoName = getArguments().getString("videoName");
                audioFile = getArguments().getString("audioFile");
                cropString = getArguments().getString("str_crop");
                isVideoMerge = getArguments().getBoolean("isVideoMerge", false);
                // silencedAudioPath is needed only for a merge, where it becomes the extra audio
                // input for videos without sound.
                if (isVideoMerge) {
                    silencedAudioPath = getArguments().getString("silencedAudioPath");
                }
                isVideoMotion = getArguments().getBoolean("videoMotion", false);
                isSlowMotion = getArguments().getBoolean("slowMotion", false);
                isAddAudio = getArguments().getBoolean("addAudio", false);
                // startPos and endPos are read here for added audio. The slide-show branch reads
                // them again when its audio flag is set.
                if (isAddAudio) {
                    startPos = getArguments().getInt("startPos");
                    endPos = getArguments().getInt("endPos");
                }
                isCompression = getArguments().getBoolean("isCompression", false);
                // Resolution is a size string passed straight to -s, and bitrate is scaled in
                // startConversion.
                if (isCompression) {
                    bitrate = getArguments().getFloat("selected_bitrate");
                    resolution = getArguments().getString("selected_resolution");
                }
                isLooping = getArguments().getBoolean("isLooping", false);
                isLongVideo = getArguments().getBoolean("isLongVideo", false);
                isVideoToGif = getArguments().getBoolean("videoToGif", false);
                isBoomerang = getArguments().getBoolean("isBoomerang", false);
                isMirror = getArguments().getBoolean("isMirror", false);
                isResize = getArguments().getBoolean("isResize", false);
                isRotate = getArguments().getBoolean("isRotate", false);
                isCrop = getArguments().getBoolean("isCrop", false);
                isBlurMask = getArguments().getBoolean("isBlurMask", false);
                isAddText = getArguments().getBoolean("isAddText", false);
                isGifToVideo = getArguments().getBoolean("gifToVideo", false);
                isSlideShow = getArguments().getBoolean("slideShowVideo", false);
                if (isAddText) {
                    imagePath = getArguments().getString("imgFile");
                }
                // These values are read for every operation, whether or not the chosen operation
                // uses them.
                audioSpeed = getArguments().getDouble("audioSpeed");
                videoSpeed = getArguments().getDouble("videoSpeed");
                mirrorPos = getArguments().getInt("mirrorPos");
                duration = getArguments().getInt("duration");
                final_startPosition = getArguments().getInt("final_startPosition");
                final_endPosition = getArguments().getInt("final_endPosition");
                finalWidth = getArguments().getInt("finalWidth");
                finalHeight = getArguments().getInt("finalHeight");
                resolutionPos = getArguments().getInt("resolutionPos");
                getArguments().getInt("resizePos");
                originalVolume = getArguments().getFloat("originalVolume");
                addedVolume = getArguments().getFloat("addedVolume");

                //Variables for Slide Show Style
                if (isSlideShow) {
                    orientationGroup.setVisibility(View.VISIBLE);
                    imageList = getArguments().getStringArrayList("imgList");
                    animDuration = getArguments().getInt("animDuration");
                    isSlideShowAudioAdded = getArguments().getBoolean("isSlideShowAudioAdded", false);
                    if (isSlideShowAudioAdded) {
                        slideShowAudioPath = getArguments().getString("path");
                        startPos = getArguments().getInt("startPos");
                        endPos = getArguments().getInt("endPos");
                    }
                    if (imageList == null || imageList.size() == 0) {
                        dismiss();
                    } else {
                        et_videoName.setHint("Enter Video Name");
                    }
                } else {
                    orientationGroup.setVisibility(View.GONE);
                }
                // This text is overwritten below by the prefix and timestamp once the title is
                // known.
                et_videoName.setText(videoName);
            }
            String uuid = MediaUtils.currentTimeStamp();
            // The first true flag wins. Its MediaUtils constant becomes fileType for the save
            // helpers, and the title text becomes the name prefix. If no flag is true, fileType
            // stays null and the title keeps its layout text.
            if (isVideoMerge) {
                fileType = MediaUtils.joinVideoTitle;
                txt_title.setText("Video Merge");
            } else if (isVideoMotion) {
                fileType = MediaUtils.videoMotionTitle;
                txt_title.setText("Fast Motion");
            } else if (isSlowMotion) {
                fileType = MediaUtils.videoMotionTitle;
                txt_title.setText("Slow Motion");
            } else if (isAddAudio) {
                fileType = MediaUtils.addAudioTitle;
                txt_title.setText("Add Audio");
            } else if (isVideoToGif) {
                fileType = MediaUtils.gifTitle;
                txt_title.setText(fileType);
            } else if (isBoomerang) {
                fileType = MediaUtils.boomerangTitle;
                txt_title.setText(fileType);
            } else if (isMirror) {
                fileType = MediaUtils.mirrorVideoTitle;
                txt_title.setText("Mirror");
            } else if (isResize) {
                fileType = MediaUtils.resizeVideoTitle;
                txt_title.setText("Resize");
            } else if (isRotate) {
                fileType = MediaUtils.rotateVideoTitle;
                txt_title.setText("Rotate");
            } else if (isCrop) {
                fileType = MediaUtils.cropVideoTitle;
                txt_title.setText("Crop");
            } else if (isBlurMask) {
                fileType = MediaUtils.blurMaskTitle;
                txt_title.setText(fileType);
            } else if (isAddText) {
                fileType = MediaUtils.addTextTitle;
                txt_title.setText(fileType);
            } else if (isGifToVideo) {
                fileType = MediaUtils.gifToVideoTitle;
                txt_title.setText(fileType);
            } else if (isSlideShow) {
                fileType = MediaUtils.slideShowTitle;
                txt_title.setText(fileType);
            } else if (isCompression) {
                fileType = MediaUtils.compressVideoTitle;
                txt_title.setText(fileType);
            }
            // Spaces become underscores and the result is lower-cased, so "Fast Motion" becomes
            // "fast_motion_".
            fileNamePrefix = txt_title.getText().toString().replaceAll(" ", "_")
                    .toLowerCase() + "_";
            et_videoName.setText(fileNamePrefix + uuid);
        }

        btn_motion_cancel.setOnClickListener(this);
        btn_convertAndMerge.setOnClickListener(this);

        //Vertical Orientation is Selected By default
        orientationGroup.setOnCheckedChangeListener(new OrientationChangeListener(this));

        return alertDialog;
    }

    /**
     * Called from the save helper callback. strCachePath is where the command writes its result,
     * outputUri and filePath describe the reserved destination, and appendExtension is the final
     * name with its extension. It builds one command from the first matching flag, passes
     * everything to ExecutionActivity, then dismisses and notifies the listener.
     */
    public final void startConversion(String strCachePath,
                                      Uri outputUri,
                                      String filePath, String appendExtension) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(et_videoName.getWindowToken(), 0);
        }

        // True when the source video has no audio track
        boolean contentUriHasNoAudio = false;
        // Only the motion and add-audio commands depend on whether the source has sound. The
        // bitwise | still yields true if any flag is set. A failure in the check stops the
        // conversion without launching anything.
        if ((isVideoMotion | isSlowMotion | isAddAudio)) {
            try {
                if (contentUri != null) {
                    contentUriHasNoAudio = !MediaUtils.hasAudioTrack(context, contentUri);
                }
            } catch (Exception e) {
                Toast.makeText(context, "Error Getting Audio From Video", Toast.LENGTH_SHORT).show();
                dismiss();
                return;
            }
        }

        LinkedList<String> command;
        // Every selected video is normalised to a 720x1280 portrait frame at 25 fps with stereo
        // 44.1 kHz audio, then all are joined with concat. Videos without sound borrow audio from
        // silencedAudioPath. For example, with three videos where the second is silent, the
        // silence becomes input 3 and the concat pads read [v0][a0][v1][a3][v2][a2].
        if (isVideoMerge) {
            // The list comes from a static field of VideoListActivity, so it must still hold the
            // user's selection when this runs.
            ArrayList<VideoItem> items = VideoListActivity.selectedVideos;
            StringBuilder audioFilters = new StringBuilder("");
            StringBuilder concatInputs = new StringBuilder(audioFilters.toString());
            command = new LinkedList<>();
            command.add("-y");
            String videoFilters = "";
            boolean hasSilentVideo = false;
            for (int index = 0; index < items.size(); index++) {
                Uri itemUri = items.get(index).uri;
                String itemPath = MediaPathResolver.resolvePath(context, itemUri);
                command.add("-i");
                command.add(itemPath);
                if (!MediaUtils.hasAudioTrack(context, itemUri)) {
                    hasSilentVideo = true;
                }
                // The silent audio input follows the last video when any video lacks audio
                if (index == items.size() - 1 && hasSilentVideo) {
                    command.add("-i");
                    command.add(silencedAudioPath);
                }
                // Each clip is fitted inside 720x1280 without distortion and centred with padding.
                // setsar=1 and the timestamp reset let concat accept clips from different sources.
                // The \\, escapes commas inside the scale expressions.
                videoFilters = videoFilters + "[" + index
                        + ":v]fps=25,scale=w=min(iw*1280/ih\\,720):h=min(1280\\,ih*720/iw), pad=w=720:h=1280:x=( 720-iw)/2:y=(1280-ih)/2,format=yuv420p,setsar=1,setpts=PTS-STARTPTS[v"
                        + index + "];";
                if (MediaUtils.hasAudioTrack(context, itemUri)) {
                    audioFilters.append("[");
                    audioFilters.append(index);
                    audioFilters.append(":a]aformat=channel_layouts=stereo:sample_rates=44100,asetpts=PTS-STARTPTS[a");
                    audioFilters.append(index);
                    audioFilters.append("];");
                    concatInputs.append("[v");
                    concatInputs.append(index);
                    concatInputs.append("][a");
                    concatInputs.append(index);
                    concatInputs.append("]");
                } else {
                    audioFilters.append("[");
                    audioFilters.append(items.size());
                    audioFilters.append(":a]aformat=channel_layouts=stereo:sample_rates=44100,asetpts=PTS-STARTPTS[a");
                    audioFilters.append(items.size());
                    audioFilters.append("];");
                    concatInputs.append("[v");
                    concatInputs.append(index);
                    concatInputs.append("][a");
                    concatInputs.append(items.size());
                    concatInputs.append("]");
                }
            }
            command.add("-filter_complex");
            // The graph lists every video chain, then every audio chain, then the interleaved
            // pads, because concat with v=1:a=1 expects one video pad and one audio pad per
            // segment, in order.
            command.add(videoFilters + audioFilters + concatInputs + "concat=n=" + items.size() + ":v=1:a=1[v][a]");
            Collections.addAll(command, "-map", "[v]", "-map", "[a]");
            Collections.addAll(command, "-c:v", "libx264", "-c:a", "aac");
            Collections.addAll(command, "-preset", "ultrafast", strCachePath);
        } else if (isVideoMotion || isSlowMotion) {
            String startTime = MediaUtils.formatDurationShort(final_startPosition);
            String length = MediaUtils.formatDurationShort(duration);
            command = new LinkedList<>();
            Collections.addAll(command, "-ss", startTime, "-t", length, "-y");
            Collections.addAll(command, "-i", videoPath, "-filter_complex");
            if (contentUriHasNoAudio) {
                command.add("[0:v]setpts=" + videoSpeed + "*PTS[v]");
            } else {
                // For example, videoSpeed 0.5 with audioSpeed 2.0 plays both picture and sound at
                // twice the speed.
                command.add("[0:v]setpts=" + videoSpeed + "*PTS[v];[0:a]atempo=" + audioSpeed + "[a]");
            }
            command.add("-map");
            command.add("[v]");
            if (!contentUriHasNoAudio) {
                command.add("-map");
                command.add("[a]");
            }
            Collections.addAll(command, "-b:v", "2097k", "-vcodec", "libx264");
            Collections.addAll(command, "-preset", "ultrafast", strCachePath);
        } else if (isVideoToGif) {
            String startTime = MediaUtils.formatDurationShort(final_startPosition);
            String length = MediaUtils.formatDurationShort(duration);
            command = new LinkedList<>();
            Collections.addAll(command, "-ss", startTime, "-t", length, "-y");
            command.add("-i");
            command.add(videoPath);
            // Even dimensions, scaled down for the gif
            int evenWidth = finalWidth % 2 != 0 ? finalWidth - 1 : finalWidth;
            int evenHeight = finalHeight % 2 != 0 ? finalHeight - 1 : finalHeight;
            int gifWidth = (int) (evenWidth / 1.5F);
            int gifHeight = (int) (evenHeight / 1.5F);
            // resolutionPos 1 keeps the source size and only sets the transparency-difference gif
            // flag. Position 2 scales with error-diffusion dithering. Any other value scales with
            // lanczos and builds a palette from the clip itself with palettegen and paletteuse.
            if (resolutionPos == 1) {
                command.add("-gifflags");
                command.add("-transdiff");
            } else if (resolutionPos == 2) {
                command.add("-vf");
                command.add("fps=25,scale=" + gifWidth + ":" + gifHeight + ":sws_dither=ed");
            } else {
                command.add("-vf");
                command.add("fps=25,scale=" + gifWidth + ":" + gifHeight
                        + ":flags=lanczos[x];[x]split[x1][x2]; [x1]palettegen[p];[x2][p]paletteuse");
            }
            Collections.addAll(command, "-r", "25", "-preset", "ultrafast");
            command.add(strCachePath);
        } else if (isBoomerang) {
            command = new LinkedList<>();
            Collections.addAll(command, "-ss", MediaUtils.formatDurationShort(final_startPosition), "-t",
                    MediaUtils.formatDurationShort(duration), "-y");
            Collections.addAll(command, "-i", videoPath, "-vcodec", "libx264");
            Collections.addAll(command, "-filter_complex",
                    "[0:v]reverse,split=3[r1][r2][r3];[0:v][r1][0:v][r2][0:v][r3] concat=n=6:v=1,setpts=0.3*PTS[v]",
                    "-an", "-map");
            Collections.addAll(command, "[v]", "-preset", "ultrafast", strCachePath);
        } else if (isMirror) {
            String startTime = MediaUtils.formatDurationShort(final_startPosition);
            String length = MediaUtils.formatDurationShort(duration);
            command = new LinkedList<>();
            Collections.addAll(command, "-ss", startTime, "-t", length, "-y");
            // The same trimmed range is opened twice, as inputs 0 and 1, so mirrorPos 2 has a
            // second copy to flip and stack beside the first. With mirrorPos 1 only the first
            // input is flipped, and other values just re-encode.
            Collections.addAll(command, "-i", videoPath, "-ss", startTime);
            Collections.addAll(command, "-t", length, "-i", videoPath);
            if (mirrorPos == 1) {
                command.add("-vf");
                command.add("hflip");
            } else if (mirrorPos == 2) {
                command.add("-filter_complex");
                command.add("[1]hflip,hstack");
            }
            Collections.addAll(command, "-vcodec", "libx264", "-preset", "ultrafast");
            command.add(strCachePath);
        } else if (isResize) {
            String startTime = MediaUtils.formatDurationShort(final_startPosition);
            String length = MediaUtils.formatDurationShort(duration);
            command = new LinkedList<>();
            Collections.addAll(command, "-ss", startTime, "-t", length, "-y");
            command.add("-i");
            command.add(videoPath);
            command.add("-vf");
            // The width and height are passed as given, with no rounding to even values.
            command.add("scale=" + finalWidth + ":" + finalHeight);
            Collections.addAll(command, "-vcodec", "libx264", "-preset", "ultrafast");
            command.add(strCachePath);
        } else if (isRotate) {
            String startTime = MediaUtils.formatDurationShort(final_startPosition);
            String length = MediaUtils.formatDurationShort(duration);
            // The angle comes from a static field of VideoTrimView. transpose=1 turns 90 degrees
            // clockwise, two of them make 180, and transpose=2 turns 90 degrees counter-clockwise.
            // Any other angle, such as 0, leaves the filter string empty.
            int rotation = VideoTrimView.rotationAngle;
            String transposeFilter;
            if (rotation == 90 || rotation == -270) {
                transposeFilter = "transpose=1";
            } else if (rotation == 180 || rotation == -180) {
                transposeFilter = "transpose=1,transpose=1";
            } else if (rotation == 270 || rotation == -90) {
                transposeFilter = "transpose=2";
            } else {
                transposeFilter = "";
            }
            command = new LinkedList<>();
            Collections.addAll(command, "-ss", startTime, "-t", length, "-y");
            Collections.addAll(command, "-i", videoPath, "-vf", transposeFilter);
            Collections.addAll(command, "-vcodec", "libx264", "-preset", "ultrafast");
            command.add(strCachePath);
        } else if (isCrop) {
            String startTime = MediaUtils.formatDurationShort(final_startPosition);
            String length = MediaUtils.formatDurationShort(duration);
            command = new LinkedList<>();
            Collections.addAll(command, "-ss", startTime, "-t", length, "-y");
            // cropString must already be a complete filter expression, because it is used
            // unchanged as the -vf value.
            Collections.addAll(command, "-i", videoPath, "-vf", cropString);
            Collections.addAll(command, "-vcodec", "libx264", "-preset", "ultrafast");
            command.add(strCachePath);
        } else if (isBlurMask) {
            String startTime = MediaUtils.formatDurationShort(final_startPosition);
            String length = MediaUtils.formatDurationShort(duration);
            int cropLeft = VideoCropActivity.cropX;
            int cropTop = VideoCropActivity.cropY;
            command = new LinkedList<>();
            Collections.addAll(command, "-ss", startTime, "-t", length, "-y");
            command.add("-i");
            command.add(videoPath);
            command.add("-filter_complex");
            // The whole frame is blurred, then cut with cropString, then overlaid on the original
            // at VideoCropActivity.cropX and cropY. Those coordinates must match the crop's origin, or the
            // blurred patch lands elsewhere.
            command.add("boxblur=25," + cropString + "[fg];[0:v][fg]overlay=" + cropLeft + ":" + cropTop);
            command.add("-vcodec");
            command.add("libx264");
            Collections.addAll(command, "-preset", "ultrafast", strCachePath);
        } else if (isAddAudio) {
            command = new LinkedList<>();
            command.add("-y");
            command.add("-i");
            command.add(videoPath);
            // This condition has to match the filter choice below, because the graphs that refer
            // to [1:a] are used only when this input exists.
            if (!contentUriHasNoAudio && !isLooping) {
                command.add("-ss");
                command.add(MediaUtils.formatDurationShort(startPos));
                command.add("-t");
                command.add(MediaUtils.formatDurationShort(endPos - startPos));
                command.add("-i");
                command.add(audioFile);
            }
            command.add("-filter_complex");
            if (!contentUriHasNoAudio) {
                if (isLongVideo) {
                    if (isLooping) {
                        command.add("amovie=" + audioFile + ":loop=0,asetpts=N/SR/TB,volume=" + addedVolume
                                + "[a1];[0:a]volume=" + originalVolume + "[a0],[a0][a1]amix=inputs=2[a]");
                    } else {
                        command.add("[0:a]volume=" + originalVolume + "[a0];[1:a]volume=" + addedVolume
                                + "[a1];[a0][a1]amix=inputs=2[a]");
                    }
                } else {
                    command.add("[0:a]volume=" + originalVolume + "[a0];[1:a]volume=" + addedVolume
                            + "[a1];[a0][a1]amix=inputs=2[a]");
                }
            } else if (isLongVideo) {
                if (isLooping) {
                    command.add("amovie=" + audioFile + ":loop=0,asetpts=N/SR/TB,volume=" + addedVolume + "[a]");
                } else {
                    command.add("amovie=" + audioFile + ",asetpts=N/SR/TB,volume=" + addedVolume + "[a]");
                }
            } else {
                command.add("amovie=" + audioFile + ":loop=0,asetpts=N/SR/TB,volume=" + addedVolume + "[a]");
            }
            // The video stream is copied and only the new audio is encoded.
            Collections.addAll(command, "-map", "0:v", "-map", "[a]");
            Collections.addAll(command, "-c:v", "copy", "-preset", "ultrafast");
            // -shortest stops the output at the shorter stream, which bounds any endlessly looped
            // audio. It is left off only for a long video that is not looped.
            if (isLongVideo) {
                if (isLooping) {
                    command.add("-shortest");
                }
            } else {
                command.add("-shortest");
            }
            command.add(strCachePath);
        } else if (isAddText) {
            command = new LinkedList<>();
            Collections.addAll(command, "-ss", MediaUtils.formatDurationShort(final_startPosition), "-t",
                    MediaUtils.formatDurationShort(duration), "-y");
            Collections.addAll(command, "-i", videoPath, "-i", imagePath);
            Collections.addAll(command, "-filter_complex", "[1][0]scale2ref[i][m];[m][i]overlay[v]",
                    "-map", "[v]");
            Collections.addAll(command, "-map", "0:a?", "-ac", "2");
            Collections.addAll(command, "-preset", "ultrafast", strCachePath);
        } else if (isGifToVideo) {
            command = new LinkedList<>();
            command.add("-y");
            command.add("-i");
            command.add(videoPath);
            command.add("-movflags");
            command.add("faststart");
            command.add("-pix_fmt");
            command.add("yuv420p");
            command.add("-vf");
            // Each dimension is rounded down to an even number, so 301x201 becomes 300x200, as
            // yuv420p needs. faststart moves the index to the front of the file.
            command.add("scale=trunc(iw/2)*2:trunc(ih/2)*2");
            command.add(strCachePath);
        } else if (isSlideShow) {
            if (isSlideShowAudioAdded) {
                command = new LinkedList<>();
                StringBuilder filter = new StringBuilder();
                command.add("-ss");
                command.add(MediaUtils.formatDurationShort(startPos));
                command.add("-t");
                command.add(MediaUtils.formatDurationShort(endPos - startPos));
                command.add("-y");
                command.add("-i");
                command.add(slideShowAudioPath);
                for (int index = 0; index < imageList.size(); index++) {
                    // With four images the video part is 4 times 3, or 12 seconds.
                    Collections.addAll(command, "-loop", "1", "-t", "3");
                    command.add("-i");
                    command.add(imageList.get(index));
                }
                String frameSize;
                if (isPortrait) {
                    frameSize = "1080:1920";
                } else {
                    frameSize = "1920:1080";
                }
                command.add("-filter_complex");
                // Input 0 is the audio, images start at input 1
                for (int index = 1; index <= imageList.size(); index++) {
                    filter.append("[");
                    filter.append(index);
                    filter.append(":v]scale=");
                    filter.append(frameSize);
                    filter.append(":force_original_aspect_ratio=decrease,pad=");
                    filter.append(frameSize);
                    filter.append(":(ow-iw)/2:(oh-ih)/2,setsar=1,fade=t=in:st=0:d=");
                    filter.append(animDuration);
                    filter.append(",fade=t=out:st=2:d=");
                    filter.append(animDuration);
                    filter.append("[v");
                    filter.append(index);
                    filter.append("];");
                }
                for (int index = 1; index <= imageList.size(); index++) {
                    filter.append("[v");
                    filter.append(index);
                    filter.append("]");
                }
                // concat gets one pad per image, [v1] to [vN], because this graph numbers the
                // images from 1.
                command.add(filter.toString() + "concat=n=" + imageList.size());
                Collections.addAll(command, "-pix_fmt", "yuv420p", "-vcodec", "libx264");
                Collections.addAll(command, "-shortest", "-preset", "ultrafast", strCachePath);
            } else {
                // Without audio the images start at input 0. The output is mapped explicitly and
                // also gets faststart.
                command = new LinkedList<>();
                StringBuilder filter = new StringBuilder();
                command.add("-y");
                for (int index = 0; index < imageList.size(); index++) {
                    Collections.addAll(command, "-loop", "1", "-t", "3");
                    command.add("-i");
                    command.add(imageList.get(index));
                }
                String frameSize;
                if (isPortrait) {
                    frameSize = "1080:1920";
                } else {
                    frameSize = "1920:1080";
                }
                command.add("-filter_complex");
                // The first image only fades out
                filter.append("[0:v]scale=");
                filter.append(frameSize);
                filter.append(":force_original_aspect_ratio=decrease,pad=");
                filter.append(frameSize);
                filter.append(":(ow-iw)/2:(oh-ih)/2,setsar=1,fade=t=out:st=2:d=");
                filter.append(animDuration);
                filter.append("[v0];");
                for (int index = 1; index < imageList.size(); index++) {
                    filter.append("[");
                    filter.append(index);
                    filter.append(":v]scale=");
                    filter.append(frameSize);
                    filter.append(":force_original_aspect_ratio=decrease,pad=");
                    filter.append(frameSize);
                    filter.append(":(ow-iw)/2:(oh-ih)/2,setsar=1,fade=t=in:st=0:d=");
                    filter.append(animDuration);
                    filter.append(",fade=t=out:st=2:d=");
                    filter.append(animDuration);
                    filter.append("[v");
                    filter.append(index);
                    filter.append("];");
                }
                for (int index = 0; index < imageList.size(); index++) {
                    filter.append("[v");
                    filter.append(index);
                    filter.append("]");
                }
                Collections.addAll(command,
                        filter.toString() + "concat=n=" + imageList.size() + ":v=1:a=0,format=yuv420p[v]", "-map",
                        "[v]", "-movflags");
                Collections.addAll(command, "+faststart", "-preset", "ultrafast", strCachePath);
            }
        } else if (isCompression) {
            command = new LinkedList<>();
            command.add("-y");
            command.add("-i");
            command.add(videoPath);
            command.add("-s");
            command.add(resolution);
            command.add("-b:v");
            // The bitrate is sent as a float string in bits per second, such as "1048576.0" for
            // 1.0.
            command.add(String.valueOf(bitrate * 1024.0F * 1024.0F));
            command.add("-preset");
            command.add("ultrafast");
            command.add(strCachePath);
        } else {
            // With no flag set, the intent is sent without a command extra.
            command = null;
        }

        Intent intent = new Intent(context, ExecutionActivity.class);
        if (contentUri != null) {
            intent.putExtra("contentUri", contentUri);
        }
        intent.putExtra("outputUri", outputUri);
        intent.putExtra("tempOutputFile", strCachePath);
        intent.putExtra("filepath", filePath);
        intent.putExtra("titleForConvert", videoName);
        // For slide shows the first image replaces videoPath so it can serve as the thumbnail.
        // This relies on imageList not being empty.
        if (isSlideShow) {
            videoPath = imageList.get(0);
        }
        intent.putExtra("videoThumb", videoPath);

        if (command != null) {
            intent.putExtra("command", command.toArray(new String[0]));
        }
        // These operations trim the source, so they pass the range as formatted strings. The raw
        // duration is always sent and may be replaced below.
        if (isVideoMotion || isSlowMotion || isVideoToGif || isMirror || isResize || isRotate ||
                isCrop || isBoomerang || isBlurMask || isAddAudio || isAddText) {
            intent.putExtra("final_startPosition", MediaUtils.formatDurationShort(final_startPosition));
            intent.putExtra("final_endPosition", MediaUtils.formatDurationShort(final_endPosition));
        }
        intent.putExtra("duration", duration);

        if (isVideoMerge) {
            intent.putExtra("isVideoMerge", true);
        } else if (isVideoMotion) {
            intent.putExtra("videoMotion", true);
            // Integer division shortens the reported length by the speed factor, for example 10 at
            // speed 3 becomes 3. Other speeds keep the original duration, and slow motion always
            // doubles it.
            if (audioSpeed == 2) {
                intent.putExtra("duration", duration / 2);
            } else if (audioSpeed == 3) {
                intent.putExtra("duration", duration / 3);
            } else if (audioSpeed == 4) {
                intent.putExtra("duration", duration / 4);
            }
        } else if (isSlowMotion) {
            intent.putExtra("videoMotion", true);
            intent.putExtra("duration", duration * 2);
        } else if (isAddAudio) {
            intent.putExtra("addAudio", true);
        } else if (isVideoToGif) {
            intent.putExtra("video_to_gif_resolution_pos", resolutionPos);
            if (resolutionPos != 1) {
                intent.putExtra("resolution_width", finalWidth);
                intent.putExtra("resolution_height", finalHeight);
            }
            intent.putExtra("videoToGif", true);
        } else if (isBoomerang) {
            intent.putExtra("isBoomerang", true);
        } else if (isMirror) {
            intent.putExtra("video_to_gif_mirror_pos", mirrorPos);
            intent.putExtra("isMirror", true);
        } else if (isResize) {
            intent.putExtra("resolution_width", finalWidth);
            intent.putExtra("resolution_height", finalHeight);
            intent.putExtra("isResize", true);
        } else if (isRotate) {
            intent.putExtra("isRotate", true);
        } else if (isCrop) {
            intent.putExtra("video_crop_str_crop", cropString);
            intent.putExtra("isCrop", true);
        } else if (isBlurMask) {
            intent.putExtra("cropLeft", VideoCropActivity.cropX);
            intent.putExtra("cropTop", VideoCropActivity.cropY);
            intent.putExtra("video_crop_str_crop", cropString);
            intent.putExtra("isBlurMask", true);
        } else if (isAddText) {
            intent.putExtra("imgFile", imagePath);
            intent.putExtra("isAddText", isAddText);
        } else if (isGifToVideo) {
            intent.putExtra("gifToVideo", true);
        } else if (isSlideShow) {
            intent.putExtra("slideShowVideo", true);
        } else if (isCompression){
            intent.putExtra("isCompression", true);
        }

        // This holds the name built in onClick plus its extension, such as "fast_motion_" followed
        // by the timestamp and ".mp4". Gifs are marked as pictures and everything else as video.
        intent.putExtra("new_videoName", appendExtension);
        if (isVideoToGif) {
            intent.putExtra("isPicture", true);
        } else {
            intent.putExtra("isVideo", true);
        }
        // The execution screen is started first. The dialog is then closed and the host is told,
        // in that order.
        startActivity(intent);
        dismiss();
        listener.onDialogDismissed();
    }

    /**
     * Implemented by the host activity, as enforced in onAttach. It is called only after a
     * conversion has been started, never on cancel.
     */
    public interface DismissListener {
        void onDialogDismissed();
    }
}
