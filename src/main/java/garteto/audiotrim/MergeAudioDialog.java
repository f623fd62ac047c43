/*
 * Confirms and starts a merge of the selected audio items. onCreateDialog reads the list and count
 * from the arguments, sums the durations and posts FileNameTask to fill a default name. Tapping
 * merge checks the name, makes sure the cache Audio folder exists and asks SaveAudioFileHelper for
 * an output. On success, mergeAudio builds an argument list that joins every input into one mp3
 * and starts ExecutionActivity with it. onCreateDialog must run before any click, because it sets
 * context, nameInput and audioList.
 */
package garteto.audiotrim;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.App;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.ExecutionActivity;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.scopeFileHelper.SaveAudioFileHelper;

import garteto.audioload.MediaUtils;
import androidx.fragment.app.DialogFragment;
import garteto.model.AudioItem;
import garteto.util.StringUtils;

public class MergeAudioDialog extends DialogFragment implements View.OnClickListener {
    public Context context;
    public EditText nameInput;
    public LinearLayout rootLayout;
    public TextView totalFilesText;
    public TextView cancelButton;
    public TextView mergeButton;
    public SaveAudioFileHelper saveHelper;
    /**
     * Holds milliseconds. It is accumulated once in onCreateDialog and sent as the "duration"
     * extra.
     */
    public int totalDuration = 0;
    /**
     * Starts empty, so the duration loop and the merge count work even when no arguments were
     * supplied.
     */
    public ArrayList<AudioItem> audioList = new ArrayList<>();

    /**
     * Reached only from the save callback, after the helper reported success.
     */
    public final void mergeAudio(String tempOutputFile, Uri uri, String filePath, String fileName, String newVideo) {
        ArrayList<AudioItem> audioItems = audioList;
        LinkedList<String> commands = new LinkedList<>();
        // In FFmpeg argument form, -y overwrites an existing output. This matters because every
        // merge writes to the same temp.mp3.
        commands.add("-y");
        // Adds one -i per item in list order, and that order becomes the order of the joined
        // audio.
        for (int i = 0; i < audioItems.size(); i++) {
            commands.add("-i");
            commands.add(audioItems.get(i).path);
        }
        commands.add("-filter_complex");
        // For example, with three items this reads "concat=n=3:v=0:a=1": three inputs joined into
        // one audio stream with no video stream.
        commands.add("concat=n=" + audioItems.size() + ":v=0:a=1");
        commands.add("-c");
        StringUtils.addFourArgs(commands, "copy", "-c:a", "mp3", "-vn");
        StringUtils.addThreeArgs(commands, "-preset", "ultrafast", tempOutputFile);
        // Hides the soft keyboard left open by the name field before the next screen opens.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
        }
        Intent intent = new Intent(context, ExecutionActivity.class);
        intent.putExtra("outputUri", uri);
        intent.putExtra("tempOutputFile", tempOutputFile);
        intent.putExtra("filepath", filePath);
        intent.putExtra("titleForConvert", fileName);
        // toArray(new String[0]) gives a typed String[], which is what the extra carries.
        intent.putExtra("command", commands.toArray(new String[0]));
        intent.putExtra("duration", totalDuration);
        intent.putExtra("new_videoName", newVideo);
        intent.putExtra("isAudioMerging", true);
        intent.putExtra("isAudio", true);

        startActivity(intent);
        dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_merge:
                Bundle bundle = new Bundle();
                bundle.putInt("selected_audio_list_count", audioList.size());

                // Trims the name and replaces double quotes with underscores. For example, '
                // my"mix ' becomes 'my_mix'.
                String mergeName = nameInput.getText().toString().trim().replace("\"", "_");
                // An empty name shows an error on the field and stops here, so nothing is saved or
                // started.
                if (mergeName.length() == 0) {
                    nameInput.setError("Please enter file name to be saved");
                    return;
                }
                String fileName = mergeName;
                String titleForConvert = MediaUtils.audioMergeTitle;

                String newVideo = StringUtils.concat(fileName, ".mp3");
                // The folder is the external cache path plus "/Audio" and is created if it is
                // missing.
                File root = new File(StringUtils.appendAll(new StringBuilder(), App.externalCachePath, "/Audio"));
                if (!root.exists()) {
                    root.mkdirs();
                }
                // The callback gets a success flag, path, display name and uri. On failure it
                // returns and no merge starts.
                saveHelper.saveAudio(fileName, "mp3", "mpeg", titleForConvert,
                        (isSuccess, filePath, displayName, uri) -> {
                            if (!isSuccess) {
                                return;
                            }
                            // The temp file name is fixed, so each merge writes to the same file
                            // under the Audio folder.
                            String tempOutputFile = root + "/temp.mp3";
                            mergeAudio(tempOutputFile, uri, filePath, fileName, newVideo);
                        });
                break;
            case R.id.btn_merge_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View v = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.audiomerge_confirm_dialog, null);
        // The application context is used later for the input method service and for building the
        // ExecutionActivity intent.
        context = getActivity().getApplicationContext();
        builder.setView(v);
        final Dialog dialog = builder.create();

        rootLayout = v.findViewById(R.id.linear_root);
        nameInput = v.findViewById(R.id.et_audioName);
        totalFilesText = v.findViewById(R.id.txt_total_files);
        cancelButton = v.findViewById(R.id.btn_merge_cancel);
        mergeButton = v.findViewById(R.id.btn_merge);
        // post defers the default name until the field's queued UI work runs.
        nameInput.post(new FileNameTask(this));

        if (getArguments() != null) {
            int count = getArguments().getInt("count");
            // Unchecked cast: the argument must hold an ArrayList of AudioItem, or reading its
            // elements will throw.
            audioList = (ArrayList<AudioItem>) getArguments().getSerializable("selectedAudioList");
            // The label uses the passed count, not audioList.size().
            totalFilesText.setText("Merge " + count + " files");
        }
        // Sum up the "hh:mm:ss" durations of all selected items in milliseconds.
        for (int i = 0; i < audioList.size(); i++) {
            // Each duration needs at least three colon-separated integers, or parsing or indexing
            // throws. For example, "01:02:03" adds 3600000 + 120000 + 3000 = 3723000.
            String[] durations = audioList.get(i).duration.split(":");
            int totalHour = (Integer.parseInt(durations[0]) * 1000 * 60 * 60);
            int totalMin = (Integer.parseInt(durations[1]) * 1000 * 60);
            int totalSek = (Integer.parseInt(durations[2]) * 1000);
            totalDuration = totalDuration + totalHour + totalMin + totalSek;
        }
        mergeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        return dialog;
    }
}
