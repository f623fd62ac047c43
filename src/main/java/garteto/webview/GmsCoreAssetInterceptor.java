/*
 * Network layer that can serve selected cacheable requests through Play services instead of the
 * HTTP stack. intercept first checks the request flags, then matches the URL against a regular
 * expression read from a flag, then checks the installed Play services version. Only when all of
 * these pass does it try RemoteRequestExecutor. A non-null response is returned directly;
 * otherwise, or when any check fails, the request falls through to BasicNetwork's own handling.
 */
package garteto.webview;

import android.content.Context;

import java.util.regex.Pattern;

import garteto.ads.AdException;
import garteto.ads.AdFlags3;
import garteto.ads.BasicNetwork;
import garteto.ads.HttpStack;
import garteto.ads.NetworkResponse;
import garteto.ads.PlayServicesUtil;
import garteto.ads.Preference;
import garteto.ads.RemoteRequestExecutor;
import garteto.ads.Request;
import garteto.ads.ServiceLocator;
import garteto.advertisingid.ParcelHelper;

public final class GmsCoreAssetInterceptor extends BasicNetwork {
    public final Context context;

    public GmsCoreAssetInterceptor(Context context, HttpStack httpStack) {
        super(httpStack);
        this.context = context;
    }

    @Override
    public final NetworkResponse intercept(Request<?> request) throws AdException {
        // GET requests whose URL matches the configured pattern are served through Play services when it is recent enough.
        if (request.shouldCache && request.method == 0) {
            String url = request.url;
            Preference<String> patternFlag = AdFlags3.assetPatternFlag;
            // Pattern.matches requires the whole URL to match, not just a substring. The pattern
            // is re-read from the flag on every call.
            if (Pattern.matches(ServiceLocator.instance.handler.get(patternFlag), url)) {
                PlayServicesUtil playServicesUtil = ServiceLocator.instance.playServicesUtil;
                if (PlayServicesUtil.isVersionAtLeast(context, 13400000)) {
                    NetworkResponse response = new RemoteRequestExecutor(context).intercept(request);
                    if (response != null) {
                        String message = String.valueOf(request.url);
                        if (message.length() != 0) {
                            "Got gmscore asset response: ".concat(message);
                        } else {
                            new String("Got gmscore asset response: ");
                        }
                        ParcelHelper.checkVerboseLogging();
                        return response;
                    }
                    String message = String.valueOf(request.url);
                    if (message.length() != 0) {
                        "Failed to get gmscore asset response: ".concat(message);
                    } else {
                        new String("Failed to get gmscore asset response: ");
                    }
                    ParcelHelper.checkVerboseLogging();
                }
            }
        }
        // Reached after any failed check or a null remote response, which makes the HTTP stack the
        // fallback.
        return super.intercept(request);
    }
}
