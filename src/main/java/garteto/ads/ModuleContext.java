package garteto.ads;

import android.view.View;

import java.util.Set;

/**
 * The banner module a component is built with: the ad's view and the request's first ad format.
 * Its web view and video controller source are taken but not read by any provider here.
 */
public final class ModuleContext {
    public final View view;
    public final ModuleValue value;

    public ModuleContext(View view, Object webView, Object videoController, ModuleValue value) {
        this.view = view;
        this.value = value;
    }

    /** The emitter that flushes pending app events on each registered listener's executor. */
    public final AppEventFlushEmitter provide(Set<ExecutorHolder<AppEventFlushable>> listeners) {
        return new AppEventFlushEmitter(listeners);
    }
}
