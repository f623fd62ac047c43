/*
 * Shows the details of one audio file in an AlertDialog. onCreateDialog inflates the info layout,
 * stores its text views in public fields, fills name, location, size, date and length from the
 * fragment's arguments, and wires the OK button to dismiss. Size and length are formatted through
 * MediaUtils, and the other values are shown as passed.
 */
package garteto.audiotrim;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Objects;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import garteto.audioload.MediaUtils;
import androidx.fragment.app.DialogFragment;

public class AudioInfoDialog extends DialogFragment {
    public Button okButton;
    public TextView nameText;
    public TextView locationText;
    public TextView sizeText;
    public TextView dateText;
    public TextView formatText;
    public TextView lengthText;
    public TextView bitrateText;
    public TextView channelText;
    public TextView frequencyText;
    public TextView titleText;
    public TextView artistText;
    public TextView albumText;
    public TextView genreText;

    @SuppressLint("SetTextI18n")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // requireNonNull throws if the fragment is not attached to an activity. The view is
        // inflated without a parent because the dialog supplies its own container.
        View v = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.audioinfo_dialog, null);
        builder.setView(v);
        // The dialog has to exist before the OK listener below captures it for dismissal.
        final Dialog dialog = builder.create();

        okButton = v.findViewById(R.id.btn_ok);
        nameText = v.findViewById(R.id.txt_infoName);
        locationText = v.findViewById(R.id.txt_infoLocation);
        sizeText = v.findViewById(R.id.txt_infoSize);
        dateText = v.findViewById(R.id.txt_infoDate);
        formatText = v.findViewById(R.id.txt_infoFormat);
        lengthText = v.findViewById(R.id.txt_infoLength);
        bitrateText = v.findViewById(R.id.txt_infoBitrate);
        channelText = v.findViewById(R.id.txt_infoChannel);
        frequencyText = v.findViewById(R.id.txt_infoFrequency);
        titleText = v.findViewById(R.id.txt_infoTitle);
        artistText = v.findViewById(R.id.txt_infoArtist);
        albumText = v.findViewById(R.id.txt_infoAlbum);
        genreText = v.findViewById(R.id.txt_infoGenre);

        // With no arguments, the text views keep whatever text the layout gives them.
        if (getArguments() != null) {
            getArguments().getString("audioLocation");
            String audioName = getArguments().getString("name");
            String path = getArguments().getString("location");
            // Bundle.getLong returns 0 for a missing key, so an absent size or length is formatted
            // as 0 instead of failing the lookup.
            long audioSize = getArguments().getLong("size");
            String audioDate = getArguments().getString("date");
            long audioLength = getArguments().getLong("length");

            nameText.setText(audioName);
            locationText.setText(path);
            sizeText.setText(MediaUtils.formatFileSize(audioSize, false));
            dateText.setText(audioDate);
            lengthText.setText(MediaUtils.formatDurationShort(audioLength));
        }
        // The OK button just closes the dialog.
        okButton.setOnClickListener(v1 -> dialog.dismiss());
        return dialog;
    }
}
