package garteto.ads2;

import com.android.installreferrer.api.InstallReferrerClient;

/**
 * Keys sent with every house-ad request and the screen orientation the full-screen ads use.
 */
public class DeviceInfo {
    public static String uniqueKey = "";
    public static String deviceId = "";
    public static String orientation = "portrait";
    // Install referrer client and the details InstallReferrerCallback reads from it.
    public InstallReferrerClient referrerClient;
    public String referrerSource;
    public boolean googlePlayInstant;
    public long installBeginSeconds;
    public long installBeginServerSeconds;
    public long referrerClickSeconds;
    public long referrerClickServerSeconds;
    public String extraInfo;
}
