/*
 * Dialog for renaming one output file in place. onCreateDialog reads the folder, current name,
 * extension and list positions from the arguments and prefills the field, so it must run before
 * any click. On rename the trimmed name is checked, the old file must exist, and no other file may
 * hold the new name. After a successful rename the output folder screen is told through its static
 * handler, a toast confirms, and the dialog closes. Every failure path shows a toast and leaves
 * the dialog open.
 */
package garteto.audiotrim;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.util.Objects;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.OutputFolderActivity;

import androidx.fragment.app.DialogFragment;
import garteto.text.StringHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class RenameFileDialog extends DialogFragment implements View.OnClickListener {
    public EditText renameEditText;
    public Button cancelButton, renameButton;

    /**
     * Index of the file in its list and of the tab it belongs to; both are passed back to the
     * output folder screen unchanged.
     */
    public int position, fragPosition;
    /**
     * Filled from the arguments; they stay null when no arguments are given.
     */
    public String path, fileName, extension;

    public Context context;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_rename: {
                String editName = renameEditText.getText().toString().trim();
                // Only whitespace counts as empty, since the name was trimmed.
                if (editName.length() == 0) {
                    renameEditText.setError("Please enter file name to be saved");
                } else {
                    File file = new File(path, StringHelper.buildFileName(fileName, extension));
                    File newFile = new File(path, StringHelper.buildFileName(editName, extension));
                    // This plainly joined path is what gets reported as the new location.
                    String newfilepathname = path + "/" + editName + extension;
                    if (file.exists()) {
                        // Renaming to the same name is allowed; only a different existing file
                        // blocks the rename.
                        if (!newFile.equals(file) && newFile.exists()) {
                            Toast.makeText(context, "A file with this name already exists", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // renameTo reports failure by returning false instead of throwing.
                        if (!file.renameTo(newFile)) {
                            Toast.makeText(context, "File can not be Renamed", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The update message is only sent when a handler is set; the rename itself
                        // has already happened.
                        if (OutputFolderActivity.handler != null) {
                            try {
                                JSONObject obj = new JSONObject();
                                obj.put("path", path);
                                obj.put("newPath", newfilepathname);
                                // The lists hold titles without the extension, as the next rename expects.
                                obj.put("title", editName);
                                obj.put("position", position);
                                obj.put("fragPosition", fragPosition);
                                Message msg = new Message();
                                msg.what = 2001;
                                msg.obj = obj;
                                OutputFolderActivity.handler.sendMessage(msg);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Tabs 0, 2 and 3 are reported as audio, every other tab as video.
                        if (fragPosition == 0 || fragPosition == 2 || fragPosition == 3) {
                            Toast.makeText(context, "Audio Renamed Successfully", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "Video Renamed Successfully", Toast.LENGTH_SHORT).show();
                        }
                        dismiss();

                    } else {
                        // Hides the soft keyboard, then reports the missing source file; the
                        // dialog stays open.
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(renameEditText.getWindowToken(), 0);
                        }
                        Toast.makeText(context, "Input file does not exists,File can not be Renamed", Toast.LENGTH_SHORT).show();

                    }

                }
            }
            break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Inflated with no parent; the builder attaches the view.
        @SuppressLint("InflateParams") View fileRenameDialog = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.rename_dialog, null);
        // Toasts use the application context, which outlives this dialog's activity.
        context = getActivity().getApplicationContext();

        builder.setView(fileRenameDialog);
        //create the alert dialog
        final Dialog dialog = builder.create();

        //initialise the view
        renameEditText = fileRenameDialog.findViewById(R.id.et_rename);
        cancelButton = fileRenameDialog.findViewById(R.id.btn_cancel);
        renameButton = fileRenameDialog.findViewById(R.id.btn_rename);

        // Without arguments nothing is prefilled.
        Bundle bundle = getArguments();
        if (bundle != null) {
            path = bundle.getString("path");
            fileName = bundle.getString("fileName");
            extension = bundle.getString("extension");
            position = bundle.getInt("position");
            fragPosition = bundle.getInt("fragPosition");
            renameEditText.setText(fileName);
        }

        //set listener for view
        cancelButton.setOnClickListener(this);
        renameButton.setOnClickListener(this);

        //return the dialog
        return dialog;
    }
}
