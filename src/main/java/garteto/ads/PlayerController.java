package garteto.ads;

import android.content.Context;

/**
 * The video view's volume side: holds the context and the view told when the volume changes.
 */
public final class PlayerController {
    public final Context context;
    public final TaskCallback callback;

    public PlayerController(Context context, TaskCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
