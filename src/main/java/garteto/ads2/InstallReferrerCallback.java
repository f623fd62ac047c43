/*
 * Listener for the install referrer client held by DeviceInfo: when setup finishes it reads the
 * referrer details and copies each value into that DeviceInfo's fields.
 */
package garteto.ads2;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public class InstallReferrerCallback implements InstallReferrerStateListener {
    public final DeviceInfo deviceInfo;

    public InstallReferrerCallback(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void onInstallReferrerSetupFinished(int i) {
        // Only response code 0, the library's OK code, reads the details; any other code leaves
        // the fields unchanged, and a RemoteException during the read is printed, possibly after
        // some fields were already set.
        if (i == 0) {
            try {
                ReferrerDetails response = this.deviceInfo.referrerClient.getInstallReferrer();
                this.deviceInfo.referrerSource = response.getInstallReferrer();
                this.deviceInfo.googlePlayInstant = response.getGooglePlayInstantParam();
                this.deviceInfo.installBeginSeconds = response.getInstallBeginTimestampSeconds();
                this.deviceInfo.installBeginServerSeconds = response.getInstallBeginTimestampServerSeconds();
                this.deviceInfo.referrerClickSeconds = response.getReferrerClickTimestampSeconds();
                this.deviceInfo.referrerClickServerSeconds = response.getReferrerClickTimestampServerSeconds();
                this.deviceInfo.extraInfo = response.getInstallVersion();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void onInstallReferrerServiceDisconnected() {
    }
}
