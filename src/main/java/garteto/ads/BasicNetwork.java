package garteto.ads;

import java.io.IOException;

/**
 * The queue's network: one exchange through the HttpStack. A failed connection or a status
 * outside 2xx becomes an AdException, which the queue hands to the request's error callback.
 */
public class BasicNetwork implements Interceptor {
    public final HttpStack httpStack;

    public BasicNetwork(HttpStack httpStack) {
        this.httpStack = httpStack;
    }

    @Override
    public NetworkResponse intercept(Request<?> request) throws AdException {
        NetworkResponse response;
        try {
            response = this.httpStack.execute(request);
        } catch (IOException e) {
            throw new AdException(e);
        }
        if (response.statusCode < 200 || response.statusCode > 299) {
            throw new AdException("Unexpected response code " + response.statusCode + " for " + request.url);
        }
        return response;
    }
}
