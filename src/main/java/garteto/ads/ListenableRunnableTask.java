package garteto.ads;

public final class ListenableRunnableTask extends FutureBase.AbstractSettableFuture<Void> implements Runnable {
  public final Runnable task;

  public ListenableRunnableTask(Runnable task) {
    if(task == null) {
      // A null task fails at construction rather than when run.
      throw null;
    } else {
      this.task = task;
    }
  }

  @Override
  public final void run() {
    try {
      task.run();
    } catch (Throwable throwable) {
      this.setException(throwable);
      ErrorReporter.report(throwable);
      throw new RuntimeException(throwable);
    }
  }
}
