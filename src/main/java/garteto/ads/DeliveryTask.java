/*
 * Runnable that hands one ad response to the delivery object reached through its listener, for
 * whichever thread or executor runs it.
 */
package garteto.ads;

public final class DeliveryTask implements Runnable {
    public final AdResponseParcel response;
    public final NativeAdLoadListener listener;

    @Override
    public final void run() {
        NativeAdLoadListener listener = this.listener;
        AdResponseParcel response = this.response;
        // The listener-to-delivery chain is followed when the task runs, not when it is built.
        listener.lock.handler.delivery.deliver(response);
    }

    public DeliveryTask(NativeAdLoadListener listener, AdResponseParcel response) {
        this.listener = listener;
        this.response = response;
    }
}
