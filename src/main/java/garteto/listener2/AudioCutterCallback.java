/*
 * Holds an AudioCutterActivity as a FormatChecker.Listener, giving the format checker a callback
 * object tied to that screen.
 */
package garteto.listener2;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.AudioCutterActivity;

import garteto.soundfile.FormatChecker;

public class AudioCutterCallback implements FormatChecker.Listener
{
    public final AudioCutterActivity activity;

    public AudioCutterCallback(AudioCutterActivity activity)
    {
        this.activity = activity;
    }
}
