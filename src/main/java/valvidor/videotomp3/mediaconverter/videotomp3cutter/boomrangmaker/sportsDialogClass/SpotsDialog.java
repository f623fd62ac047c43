package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.sportsDialogClass;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A waiting dialog showing a message, in the given theme.
 */
public class SpotsDialog extends ProgressDialog {
    public SpotsDialog(Context context, String message, int theme) {
        super(context, theme);
        setMessage(message);
    }
}
