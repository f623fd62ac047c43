package garteto.common;

import android.content.Context;

import garteto.ads.PromptAction;

/**
 * The ad web view's click handler: whether the user has clicked or touched the ad, so that
 * links the ad opens follow a real gesture.
 */
public final class UiContext {
    public final Context context;
    public final PromptAction promptAction;
    public boolean clicked;

    public UiContext(Context context, PromptAction promptAction) {
        this.context = context;
        this.promptAction = promptAction;
    }
}
