package garteto.ads;

import garteto.base.BaseResponse;

/**
 * Holds an ad response and a listener adapter.
 */
public final class ResponseWrapper extends BaseResponse {
  public final AdResponse response;
  public final AdListenerAdapter2 listenerAdapter;

  // The string argument is not used.
  public ResponseWrapper(AdResponse response, String adUnitId) {
    this.listenerAdapter = new AdListenerAdapter2();
    this.response = response;
  }
}
