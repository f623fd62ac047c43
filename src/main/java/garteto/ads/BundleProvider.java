package garteto.ads;

import android.os.Bundle;

/** A TaskSource implementation which submits a {@link NewInstanceCallable} to the scheduler. */
public final class BundleProvider implements TaskSource<BundleAppender> {
  public final ListenableExecutorService scheduler;
  public final Bundle extras;

  public BundleProvider(ListenableExecutorService scheduler, Bundle extras) {
    this.scheduler = scheduler;
    this.extras = extras;
  }

  @Override
  public final ListenableFuture<BundleAppender> load() {
    // Every call submits a new NewInstanceCallable built from this provider. Results are not
    // cached.
    return scheduler.submitCallable(new NewInstanceCallable(this));
  }
}
