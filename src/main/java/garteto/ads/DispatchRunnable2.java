package garteto.ads;

public final class DispatchRunnable2 implements Runnable {
   public final RequestBuilder owner;
   public final AdWebView task;

   public DispatchRunnable2(RequestBuilder owner, AdWebView task) {
      this.owner = owner;
      this.task = task;
   }

   @Override
   public final void run() {
      RequestBuilder owner = this.owner;
      AdWebView task = this.task;
      if (owner == null) {
         throw null;
      }
      task.prepare();
      VideoController controller = task.getAdListenerHolder();
      VideoOptions options = owner.adConfig.videoOptions;
      if (options != null && controller != null) {
         controller.sendInitialState(options);
      }
   }
}
