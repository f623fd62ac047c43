package garteto.audioload;

import garteto.ads2.AdCallback;

/**
 * Banner listener AdHelper.showBanner registers; it reacts to no banner event.
 */
public class BannerListenerImpl extends AdCallback {
}
