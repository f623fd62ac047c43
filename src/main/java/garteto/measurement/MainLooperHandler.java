package garteto.measurement;

import android.os.Handler;
import android.os.Looper;

/**
 * The measurement SDK's plain Handler, bound to the looper it is given (the main looper).
 */
public class MainLooperHandler extends Handler {
    public MainLooperHandler(Looper looper) {
        super(looper);
    }
}
