package garteto.ads;

import garteto.appopen.AppOpenAd;

/**
 * A loaded app-open ad: its remote ad and the listener adapter its show reports to.
 */
public final class ResponseWrapper extends AppOpenAd {
  public final RemoteAppOpenAd remoteAd;
  public final AdListenerAdapter2 listenerAdapter;

  // The string argument is not used.
  public ResponseWrapper(RemoteAppOpenAd remoteAd, String adUnitId) {
    this.listenerAdapter = new AdListenerAdapter2();
    this.remoteAd = remoteAd;
  }
}
