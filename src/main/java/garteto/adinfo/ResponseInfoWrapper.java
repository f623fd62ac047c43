package garteto.adinfo;

import garteto.ads.IResponseInfo;

/**
 * Response info of an ad request, read through its remote interface.
 */
public class ResponseInfoWrapper {
    public final IResponseInfo delegate;

    public ResponseInfoWrapper(IResponseInfo delegate) {
        this.delegate = delegate;
    }
}
