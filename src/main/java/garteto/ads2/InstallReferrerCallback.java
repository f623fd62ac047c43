package garteto.ads2;

import android.os.RemoteException;

import garteto.referrer.ReferrerInfo;
import garteto.referrer.ReferrerStateListener;

public class InstallReferrerCallback implements ReferrerStateListener {
    public final DeviceInfo deviceInfo;

    public InstallReferrerCallback(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void onInstallReferrerSetupFinished(int i) {
        if (i == 0) {
            try {
                ReferrerInfo response = this.deviceInfo.referrerClient.getInstallReferrer();
                this.deviceInfo.referrerSource = response.bundle.getString("install_referrer");
                this.deviceInfo.googlePlayInstant = response.bundle.getBoolean("google_play_instant");
                this.deviceInfo.installBeginSeconds = response.bundle.getLong("install_begin_timestamp_seconds");
                this.deviceInfo.installBeginServerSeconds = response.bundle.getLong("install_begin_timestamp_server_seconds");
                this.deviceInfo.referrerClickSeconds = response.bundle.getLong("referrer_click_timestamp_seconds");
                this.deviceInfo.referrerClickServerSeconds = response.bundle.getLong("referrer_click_timestamp_server_seconds");
                this.deviceInfo.extraInfo = response.bundle.getString("install_version");
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
