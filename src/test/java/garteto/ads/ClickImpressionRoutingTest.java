package garteto.ads;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A click (Completable.complete) reaches the app's listener as onAdClicked and an impression
 * (ResultListener.onAdClicked) as onAdImpression, whether it comes to the dispatcher directly or
 * through the component host.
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
}
