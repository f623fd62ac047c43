package garteto.listener2;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioPitchActivity;

import garteto.audioload.MediaUtils;

/**
 * Callback for bitrate probe in audio pitch activity.
 */
public class BitrateProbeCallback implements garteto.command.CommandListener {

    public final AudioPitchActivity activity;

    public BitrateProbeCallback(AudioPitchActivity activity) {
        this.activity = activity;
    }

    /**
     * Adds the bit_rate of every audio stream to unusedIndex, then divides by 1000 using integer
     * division: 128000 gives 128 Kbps. A stream without one (FLAC) takes the format's bit_rate.
     * Without probe streams, the value falls back to 320. The result becomes both the seek bar
     * maximum and its starting value.
     */
    @Override
    public void onCommandComplete(garteto.command.CommandResult bitRate) {
        // The probe ends on its executor thread; the views are set on the main thread.
        activity.runOnUiThread(() -> {
        garteto.probe.MediaInformation format = ((garteto.probe.MediaInformationSession) bitRate).mediaInformation;
        if (format != null && format.streams != null) {
            for (garteto.probe.StreamInformation stream : format.streams) {
                if (stream.getStringProperty("codec_type").equalsIgnoreCase("audio")) {
                    String bitrate = stream.getStringProperty("bit_rate");
                    if (bitrate == null) bitrate = format.bitrate;
                    if (bitrate != null) activity.unusedIndex += Integer.parseInt(bitrate);
                }
            }

            activity.unusedIndex = MediaUtils.roundInt(activity.unusedIndex / 1000, 0);
        } else {
            activity.unusedIndex = 320;
        }

        activity.bitrateSeekBar.setMax(activity.unusedIndex);
        activity.bitrateSeekBar.setProgress(activity.unusedIndex);
        activity.minBitrateText.setText("0");
        activity.maxBitrateText.setText("" + activity.unusedIndex);
        activity.oldBitrateText.setText(activity.unusedIndex + " Kbps");
        activity.newBitrateText.setText(activity.unusedIndex + " Kbps");
        });
    }
}
