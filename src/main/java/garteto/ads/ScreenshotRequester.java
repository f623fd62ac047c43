package garteto.ads;

import android.content.Context;

/**
 * Loads DisplaySignals by submitting a ScreenshotCallable that wraps this requester to the
 * executor service, then returns the resulting future at once.
 */
public final class ScreenshotRequester implements TaskSource<DisplaySignals> {
   public final ListenableExecutorService requestFactory;

   public ScreenshotRequester(Context context, ListenableExecutorService requestFactory) {
      this.requestFactory = requestFactory;
   }

   @Override
   public final ListenableFuture<DisplaySignals> load() {
      return this.requestFactory.submitCallable(new ScreenshotCallable(this));
   }
}
