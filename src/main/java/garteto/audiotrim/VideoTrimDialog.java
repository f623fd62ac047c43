/*
 * Confirmation dialog that reads a video's path, size, trim window and mode flags from its
 * arguments and offers lower resolutions that keep the aspect ratio. It lets the user pick a
 * resolution and a fast or stable mode, then on convert asks SaveVideoFileHelper for an output
 * location and hands a command-line argument list to ExecutionActivity. onCreateView fills the
 * fields that onClick and launchConversion later read, and onItemSelected changes resolution and
 * the mode flags. onAttach must run first because both the resolution adapter and launchConversion
 * use the stored context.
 */
package garteto.audiotrim;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.App;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.ExecutionActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.scopeFileHelper.SaveVideoFileHelper;
import garteto.audioload.MediaUtils;
import androidx.fragment.app.DialogFragment;
import garteto.util.StringUtils;

public class VideoTrimDialog extends DialogFragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {

    public Button btnCancel;
    public AppCompatButton btnConvert;
    public Context context;
    /**
     * Fast mode is the starting choice, and stableMode starts false, so launchConversion takes the
     * fast branch unless the mode is changed or muteVideo is set.
     */
    public boolean fastMode = true;
    public TextView fastText;
    public int height;
    /**
     * Kept index-aligned with widths and resolutionList: entry i of each describes the same
     * resolution choice.
     */
    public final ArrayList<Integer> heights = new ArrayList<>();
    public EditText etVideoName;
    public boolean isVideoCutter = false;
    public LinearLayout linearRoot;
    public TextView modeText;
    public boolean muteVideo = false;
    public String outputType;
    public RadioGroup radioGroup;
    public String resolution;
    public RecyclerView recyResolution;
    public final ArrayList<String> resolutionList = new ArrayList<>();
    /**
     * Index into resolutionList; 0 is the source size, which is also the entry the adapter
     * highlights at start.
     */
    public int selectedResolution = 0;
    public int startPosition;
    public boolean stableMode = false;
    public TextView stableText;
    /**
     * Descending sizes; onCreateView keeps only those strictly below the source's matching
     * dimension.
     */
    public final int[] standardHeights = {7680, 3840, 1920, 1080, 720, 640, 480, 360, 240};
    public final int[] standardWidths = {7680, 3840, 1920, 1080, 720, 640, 480, 360, 240};
    public TextView txtSize;
    public int width;
    public final ArrayList<Integer> widths = new ArrayList<>();
    public int endPosition;
    public int duration;
    public String videoName;
    public String videoPath;
    public SaveVideoFileHelper saveVideoFileHelper;
    public Uri documentUri;

    /**
     * Stores the host context for the adapter's inflater, the keyboard service and the launch
     * intent.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cutter_cancel:
                dismiss();
                return;
            case R.id.btn_cutter_convert: {
                // The typed name is trimmed and double quotes become underscores; an empty result
                // stops here with a field error.
                String fileName = etVideoName.getText().toString().trim().replace("\"", "_");

                if (fileName.length() == 0) {
                    etVideoName.setError("Please enter file name to be saved");
                    return;
                }
                String timestamp = MediaUtils.currentTimeStamp();

                // Cutter and mute jobs replace the typed name with a prefix plus timestamp;
                // otherwise outputType keeps whatever value it already had.
                if (isVideoCutter) {
                    outputType = MediaUtils.videoCutterTitle;
                    fileName = StringUtils.buildName("video_cutter_", timestamp);
                } else if (muteVideo) {
                    outputType = MediaUtils.muteVideoTitle;
                    fileName = StringUtils.buildName("mute_video_", timestamp);
                }
                String outputName = fileName;
                String storyExtension = ".mp4";
                String outputFileName = StringUtils.buildName(outputName, storyExtension);

                // The encoder writes into a Video folder under App.externalCachePath, created on
                // first use.
                File saveFile = new File(StringUtils.appendAll(new StringBuilder(), App.externalCachePath, "/Video"));
                if (!saveFile.exists()) {
                    saveFile.mkdirs();
                }

                String MIME_TYPE = "mp4";
                String videoType = outputType;
                // The callback runs once the helper has an output URI and path, and only then is
                // the conversion started.
                saveVideoFileHelper.saveVideo(outputName, storyExtension,
                        MIME_TYPE, videoType,
                        (wasCanceled, outputFilePath, currentMediaPath, outputUri) -> {

                            // Output first goes to a fixed temp.mp4 in the cache folder; the final
                            // URI and path travel separately in the intent.
                            String path = saveFile + "/temp.mp4";
                            launchConversion(path, outputUri, outputFilePath, outputName, outputFileName);
                        });
            }
            default:
        }
    }

    /**
     * Builds one of three argument lists from the dialog's fields, hides the keyboard and starts
     * ExecutionActivity. It then closes the dialog. Mute always wins: the first two branches
     * exclude it, so fastMode=true with muteVideo=true uses the mute list.
     */
    public final void launchConversion(String path, Uri outputUri, String outputFilePath, String videoName, String videoFileName) {
        LinkedList<String> cmd;
        if (fastMode && !this.muteVideo) {
            String srcDir = this.videoPath;
            String quality = this.resolution;
            // -ss takes the formatted start and -t the formatted duration, so the clip length
            // rather than an end time.
            String startPos = MediaUtils.formatDurationShort(this.startPosition);
            String durationShort = MediaUtils.formatDurationShort(this.duration);
            cmd = StringUtils.createCommandList("-ss", startPos, "-t", durationShort, "-y");
            StringUtils.addArgs(cmd, "-i", srcDir, "-s", quality);
            // Fast mode passes "-c copy" and asks for 22050 Hz stereo audio at 128k.
            StringUtils.addArgs(cmd, "-c", "copy", "-ar", "22050");
            StringUtils.addArgs(cmd, "-ac", "2", "-b:a", "128k");
            StringUtils.addArgs(cmd, "-f", "mp4", "-preset", "ultrafast");
            cmd.add(path);
        } else if (stableMode && !muteVideo) {
            String videopath = this.videoPath;
            String quality = this.resolution;
            String startPos = MediaUtils.formatDurationShort(this.startPosition);
            // As in the other branches, -t gets this.duration.
            String endpos = MediaUtils.formatDurationShort(this.duration);
            cmd = StringUtils.createCommandList("-ss", startPos, "-t", endpos, "-y");
            StringUtils.addArgs(cmd, "-i", videopath, "-s", quality);
            // Stable mode has no "-c copy" and asks for 44100 Hz mono audio at 320k.
            StringUtils.addArgs(cmd, "-ar", "44100", "-ac", "1");
            StringUtils.addArgs(cmd, "-b:a", "320k", "-f", "mp4");
            StringUtils.appendArgs(cmd, "-preset", "ultrafast", path);
        } else if (muteVideo) {
            String videoPath = this.videoPath;
            String quality = this.resolution;
            String startPosition = MediaUtils.formatDurationShort(this.startPosition);
            String durationShort = MediaUtils.formatDurationShort(this.duration);
            cmd = StringUtils.createCommandList("-ss", startPosition, "-t", durationShort, "-y");
            StringUtils.addArgs(cmd, "-i", videoPath, "-s", quality);
            StringUtils.addArgs(cmd, "-c", "copy", "-ar", "22050");
            StringUtils.addArgs(cmd, "-ac", "2", "-b:a", "128k");
            // "-an" removes the audio track; this list has no "-f mp4" and ends with the temp
            // path.
            StringUtils.addArgs(cmd, "-an", "-preset", "ultrafast", path);
        } else {
            // Reached only when neither mode flag is set and the video is not muted; nothing is
            // launched.
            Snackbar.make(linearRoot, "Unknown Error !!", Snackbar.LENGTH_LONG).show();
            return;
        }
        // The file-name field may still hold focus, so the keyboard is closed before leaving.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etVideoName.getWindowToken(), 0);

        }
        Intent intent = new Intent(context, ExecutionActivity.class);
        intent.putExtra("outputUri", outputUri);
        intent.putExtra("tempOutputFile", path);
        intent.putExtra("contentUri", documentUri);
        intent.putExtra("filepath", outputFilePath);
        intent.putExtra("titleForConvert", videoName);
        intent.putExtra("videoThumb", videoPath);
        intent.putExtra("command", cmd.toArray(new String[0]));
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        intent.putExtra("resolution", resolution);
        // Positions arrive as ints in the arguments but leave as formatted strings, while duration
        // leaves as an int.
        intent.putExtra("final_startPosition", MediaUtils.formatDurationShort(startPosition));
        intent.putExtra("final_endPosition", MediaUtils.formatDurationShort(endPosition));
        intent.putExtra("duration", duration);
        intent.putExtra("new_videoName", videoFileName);
        intent.putExtra("isVideoCutter", isVideoCutter);
        intent.putExtra("isVideo", true);
        intent.putExtra("muteVideo", muteVideo);
        // The dialog is dismissed after the activity starts, so the job continues without it.
        startActivity(intent);
        dismiss();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the source size and leaves the mode alone. Any smaller size forces the
        // stable branch, the one without "-c copy", and checks the stable radio button to match.
        if (parent.getId() == R.id.spinner_resolution) {
            if (position == 0) {
                resolution = resolutionList.get(position);
                return;
            }
            radioGroup.check(R.id.stable_radio);
            fastMode = false;
            stableMode = true;
            resolution = resolutionList.get(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root parameters come from the dialog window.
        View view = inflater.inflate(R.layout.videotrim_confirm_dialog, null);

        etVideoName = view.findViewById(R.id.et_videoName);
        etVideoName.post(new FileNameUpdater(this));
        linearRoot = view.findViewById(R.id.linear_root_cutter);
        recyResolution = view.findViewById(R.id.recy_resolution);
        btnCancel = view.findViewById(R.id.btn_cutter_cancel);
        btnConvert = view.findViewById(R.id.btn_cutter_convert);
        radioGroup = view.findViewById(R.id.fast_stable_button_view);
        modeText = view.findViewById(R.id.mode_lable);
        radioGroup.setOnCheckedChangeListener(new ModeCheckListener(this));
        fastText = view.findViewById(R.id.txt_fast);

        txtSize = view.findViewById(R.id.txt_size);
        stableText = view.findViewById(R.id.txt_stable);
        // Missing arguments leave width and height at 0: the ratio becomes NaN, no branch adds
        // entries, and the only choice is "0x0".
        Bundle bundle = getArguments();
        if (bundle != null) {
            videoName = bundle.getString("videoName");
            videoPath = bundle.getString("videoPath");
            resolution = bundle.getString("resolution");
            width = bundle.getInt("width");
            height = bundle.getInt("height");
            duration = bundle.getInt("duration");
            startPosition = bundle.getInt("final_startPosition");
            endPosition = bundle.getInt("final_endPosition");
            isVideoCutter = bundle.getBoolean("videoCutter", false);
            muteVideo = bundle.getBoolean("muteVideo", false);
            etVideoName.setText(videoName);
        }
        // Mute jobs ignore the fast and stable flags, so those controls are hidden.
        if (muteVideo) {
            modeText.setVisibility(View.GONE);
            radioGroup.setVisibility(View.GONE);
        }
        btnCancel.setOnClickListener(this);
        btnConvert.setOnClickListener(this);
        fastText.setOnClickListener(this);
        stableText.setOnClickListener(this);
        // Index 0 is always the source size, and later entries only get smaller.
        widths.add(width);

        heights.add(height);
        int i = width;
        int i2 = height;
        // Width over height, used to derive the other side of each smaller size.
        double ratio = ((double) i) / ((double) i2);
        // Scaled dimensions are rounded up to the next even number
        if (i2 < i) {
            for (int standardHeight : standardHeights) {
                if (standardHeight < height) {
                    heights.add(standardHeight);
                    double scaled = standardHeight * ratio;
                    if (Math.ceil(scaled) % 2.0d == 0.0d) {
                        i = (int) Math.ceil(scaled);
                    } else {
                        i = ((int) Math.ceil(scaled)) + 1;
                    }
                    widths.add(i);
                }
            }
        } else if (i < i2) {
            // Portrait: each standard width below the source gets a height of width divided by
            // ratio, rounded up to even. For 1080x1920, 480 divided by 0.5625 gives 853.33, which
            // becomes 854.
            for (int standardWidth : standardWidths) {
                if (standardWidth < width) {
                    widths.add(standardWidth);
                    double scaled = standardWidth / ratio;
                    if (Math.ceil(scaled) % 2.0d == 0.0d) {
                        i = (int) Math.ceil(scaled);
                    } else {
                        i = ((int) Math.ceil(scaled)) + 1;
                    }
                    heights.add(i);
                }
            }

        } else {
            // Square sources reuse each smaller standard size for both sides.
            for (int standardHeight : standardHeights) {
                if (standardHeight < height) {
                    heights.add(standardHeight);
                    widths.add(standardHeight);
                }
            }
        }
        // Builds "WxH" labels in the same order as widths and heights; the loop reuses i, which
        // the scaling loops overwrote.
        for (i = 0; i < heights.size(); i++) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(String.valueOf(widths.get(i)));
            stringBuilder.append("x");
            stringBuilder.append(String.valueOf(heights.get(i)));
            resolutionList.add(stringBuilder.toString());
        }
        // Starts from the source size, replacing the resolution string read from the arguments.
        resolution = resolutionList.get(selectedResolution);
        recyResolution.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyResolution.setAdapter(new ResolutionAdapter());

        return view;
    }

    /**
     * Horizontal list of the resolutionList labels, with the entry at selectedResolution drawn
     * using the selected background.
     */
    public class ResolutionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final VideoTrimDialog dialog = VideoTrimDialog.this;
        /**
         * Created with the dialog's context, so the adapter must be built after onAttach.
         */
        public final LayoutInflater inflater = LayoutInflater.from(context);

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ResolutionViewHolder(inflater.inflate(R.layout.item_resolution, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ResolutionViewHolder viewHolder = (ResolutionViewHolder) holder;
            viewHolder.txtResolution.setText(resolutionList.get(position));
            // Every rebind picks the background again, so a recycled view never keeps a stale
            // highlight.
            viewHolder.txtResolution.setBackgroundResource(selectedResolution == position ? R.drawable.round_select_bg1 : R.drawable.round_select_bg);
            viewHolder.txtResolution.setOnClickListener(new ModeItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // One item per resolution label, so at least one (the source size) once onCreateView
            // has run.
            return resolutionList.size();
        }

        public class ResolutionViewHolder extends RecyclerView.ViewHolder {
            public TextView txtResolution;

            public ResolutionViewHolder(View view) {
                super(view);
                txtResolution = view.findViewById(R.id.txt);
            }
        }
    }
}
