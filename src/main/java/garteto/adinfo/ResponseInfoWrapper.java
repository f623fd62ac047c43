package garteto.adinfo;

import garteto.ads.IAppInfoService;

/**
 * Response info of an ad request, read through its remote interface.
 */
public class ResponseInfoWrapper {
    public final IAppInfoService delegate;

    public ResponseInfoWrapper(IAppInfoService delegate) {
        this.delegate = delegate;
    }
}
