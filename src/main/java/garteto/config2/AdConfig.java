/*
 * Immutable group of request settings, all set once by the constructor: app id and version,
 * package name, SDK version, ad format, locale, country, language, and a timeout in milliseconds.
 */
package garteto.config2;

import garteto.ads.AdSize;

public class AdConfig {

    public final String appId;
    public final String appVersion;
    public final String packageName;
    public final String sdkVersion;
    public final AdSize format;
    public final String locale;
    public final String country;
    public final String language;
    public final int timeoutMillis;

    public AdConfig(String appId, String appVersion, String packageName, String sdkVersion, AdSize format,
             String locale, String country, String language, int timeoutMillis) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.format = format;
        this.packageName = packageName;
        this.locale = locale;
        this.country = country;
        this.language = language;
        this.sdkVersion = sdkVersion;
        this.timeoutMillis = timeoutMillis;
    }
}
