package garteto.ads;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import garteto.adevents.ListenerBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A click (Completable.complete) reaches the app's listener as onAdClicked and an impression
 * (ResultListener.onAdClicked) as onAdImpression, whether it comes to the dispatcher directly or
 * through the component host. Ad events sent through a binder reach the callback they were sent
 * for.
 */
@RunWith(RobolectricTestRunner.class)
public class ClickImpressionRoutingTest {

    @Test
    public void clickAndImpressionReachTheirListenerMethods() {
        List<String> calls = new ArrayList<>();
        IAdListener listener = (IAdListener) Proxy.newProxyInstance(IAdListener.class.getClassLoader(),
                new Class<?>[] {IAdListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        AppEventDispatcher dispatcher = new AppEventDispatcher(null);
        dispatcher.adListener.set(listener);
        ComponentHost host = new ComponentHost();
        host.firstDelegate = dispatcher;

        dispatcher.complete();
        dispatcher.onAdClicked();
        host.complete();
        host.onAdClicked();

        assertEquals(Arrays.asList("onAdClicked", "onAdImpression", "onAdClicked", "onAdImpression"), calls);
    }

    @Test
    public void adEventsSentThroughTheBinderReachTheirListenerMethods() throws Exception {
        List<String> calls = new ArrayList<>();
        IAdListener remote = new AdListenerProxy(new DelegatingListener(new ListenerBase() {
            @Override public void onAdClicked() { calls.add("onAdClicked"); }
            @Override public void onAdClosed() { calls.add("onAdClosed"); }
            @Override public void onAdImpression() { calls.add("onAdImpression"); }
            @Override public void onAdLeftApplication() { calls.add("onAdLeftApplication"); }
            @Override public void onAdLoaded() { calls.add("onAdLoaded"); }
            @Override public void onAdOpened() { calls.add("onAdOpened"); }
        }).asBinder());

        remote.onAdLoaded();
        remote.onAdOpened();
        remote.onAdImpression();
        remote.onAdClicked();
        remote.onAdLeftApplication();
        remote.onAdClosed();

        assertEquals(Arrays.asList("onAdLoaded", "onAdOpened", "onAdImpression", "onAdClicked", "onAdLeftApplication", "onAdClosed"), calls);
    }
}
