/*
 * Choice shown before making a slide show: either pick an audio track or convert without one. The
 * slide show data arrives as the fragment arguments and is passed on to the next screen with a
 * flag added. Both buttons close this dialog before opening the next step.
 */
package garteto.audiotrim;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import androidx.fragment.app.DialogFragment;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;
import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioListActivity;

public class SlideShowAudioDialog extends DialogFragment implements View.OnClickListener, ConvertNameDialog.DismissListener {

    public Button pickButton, convertButton;
    /**
     * The same bundle object as the arguments, so the flags put on it change the arguments too.
     */
    public Bundle slideShowBundle;
    public AppCompatActivity activity;

    public Context context;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_convert:
                // Closes this choice before opening the naming dialog, which is shown on the
                // activity's fragment manager because this fragment is going away.
                dismiss();
                ConvertNameDialog convertNameDialog = new ConvertNameDialog();
                // Sets isSlideShowAudioAdded to false, as this path skips picking audio.
                slideShowBundle.putBoolean("isSlideShowAudioAdded", false);
                convertNameDialog.initSaveHelpers(activity, null);
                convertNameDialog.setArguments(slideShowBundle);
                convertNameDialog.show(requireActivity().getSupportFragmentManager(), "fileNameToExecutionDialog");
                break;
            case R.id.btn_pick: {
                dismiss();
                intent = new Intent(context, AudioListActivity.class);
                // The audio list receives the whole slide show bundle under slideShowBundle,
                // flagged with audioSelectorForSlideShow.
                slideShowBundle.putBoolean("audioSelectorForSlideShow", true);
                intent.putExtra("slideShowBundle", slideShowBundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        // Inflated with no parent; the builder attaches the view.
        @SuppressLint("InflateParams") View fileRenameDialog = Objects.requireNonNull(requireActivity()).getLayoutInflater().inflate(R.layout.bottom_pick_audio_or_convert, null);
        context = requireActivity().getApplicationContext();

        builder.setView(fileRenameDialog);
        //create the alert dialog
        final Dialog dialog = builder.create();

        //initialise the view
        pickButton = fileRenameDialog.findViewById(R.id.btn_pick);
        convertButton = fileRenameDialog.findViewById(R.id.btn_convert);

        //set listener to the view
        pickButton.setOnClickListener(this);
        convertButton.setOnClickListener(this);

        //getting the input from arguments
        Bundle bundle = getArguments();
        // Missing arguments show an error toast and dismiss, yet the built dialog is still
        // returned.
        if (bundle != null) {
            slideShowBundle = bundle;
        } else {
            Toast.makeText(context, "Error getting Slide Show Data", Toast.LENGTH_SHORT).show();
            dismiss();
        }


        //return the dialog
        return dialog;
    }

    @Override
    public void onDialogDismissed() {

    }
}
