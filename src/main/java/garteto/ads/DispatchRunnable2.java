/*
 * Runs work for an AdWebView: sends its volume state, then sends the owner's video options as the
 * initial state. The second step happens only when the options exist and the view's listener
 * holder is a VideoPlaybackController.
 */
package garteto.ads;

public final class DispatchRunnable2 implements Runnable {
   public final ExecutorDispatcher owner;
   public final AdWebView task;

   public DispatchRunnable2(ExecutorDispatcher owner, AdWebView task) {
      this.owner = owner;
      this.task = task;
   }

   @Override
   public final void run() {
      ExecutorDispatcher owner = this.owner;
      AdWebView task = this.task;
      // A null owner throws before the web view is touched, so no volume state is sent.
      if (owner == null) {
         throw null;
      }
      task.sendVolumeState();
      VideoPlaybackController controller = task.getAdListenerHolder() instanceof VideoPlaybackController ? (VideoPlaybackController) task.getAdListenerHolder() : null;
      AdOptionsWrapper options = owner.config.videoOptions;
      if (options != null && controller != null) {
         controller.sendInitialState(options);
      }
   }
}
