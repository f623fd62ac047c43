/*
 * Holds one wake-lock statistics record in final fields that only the constructor sets, and
 * serializes it into a Parcel. writeToParcel opens an object header, writes each field tagged with
 * its own numeric id, then closes the header with the value the opening call returned, so every
 * field write must sit between those two calls.
 */
package garteto.stats;

import android.os.Parcel;

import java.util.List;

import garteto.advertisingid.ParcelHelper;
import garteto.parcel.SafeParcelableBase;

/**
 * One wake-lock statistics record, parcelled under the field ids WakeLockEventCreator reads.
 */
public final class WakeLockEvent extends SafeParcelableBase {
    /**
     * Android rebuilds Parcelable objects through a public static field named CREATOR, so this
     * field's name and modifiers must stay as they are.
     */
    public static final Creator<WakeLockEvent> CREATOR = new WakeLockEventCreator();

    public final int versionCode;
    public final long timeMillis;
    public final int eventType;
    public final String wakeLockName;
    public final int wakeLockType;
    public final List<String> callingPackages;
    public final String secondaryWakeLockName;
    public final long elapsedRealtime;
    public final int deviceState;
    public final String hostPackage;
    public final String codePackage;
    public final float beginPowerPercentage;
    public final long timeout;
    public final String customParams;
    public final boolean acquiredWithTimeout;

    public WakeLockEvent(int versionCode, long timeMillis, int eventType, String wakeLockName, int wakeLockType,
            List<String> callingPackages, String secondaryWakeLockName, long elapsedRealtime, int deviceState,
            String hostPackage, String codePackage, float beginPowerPercentage, long timeout, String customParams,
            boolean acquiredWithTimeout) {
        this.versionCode = versionCode;
        this.timeMillis = timeMillis;
        this.eventType = eventType;
        this.wakeLockName = wakeLockName;
        this.wakeLockType = wakeLockType;
        this.callingPackages = callingPackages;
        this.secondaryWakeLockName = secondaryWakeLockName;
        this.elapsedRealtime = elapsedRealtime;
        this.deviceState = deviceState;
        this.hostPackage = hostPackage;
        this.codePackage = codePackage;
        this.beginPowerPercentage = beginPowerPercentage;
        this.timeout = timeout;
        this.customParams = customParams;
        this.acquiredWithTimeout = acquiredWithTimeout;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned value marks where the header began; finishObjectHeader needs it to complete
        // the header once all fields are written.
        int header = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeInt(parcel, 1, versionCode);
        ParcelHelper.writeLong(parcel, 2, timeMillis);
        // Ids do not follow declaration order and skip 3, 7 and 9: eventType, declared third, goes
        // under id 11. Changing an id changes the format, so any reader has to use the same
        // numbers.
        ParcelHelper.writeString(parcel, 4, wakeLockName, false);
        ParcelHelper.writeInt(parcel, 5, wakeLockType);
        ParcelHelper.writeStringList(parcel, 6, callingPackages, false);
        ParcelHelper.writeLong(parcel, 8, elapsedRealtime);
        ParcelHelper.writeString(parcel, 10, hostPackage, false);
        ParcelHelper.writeInt(parcel, 11, eventType);
        ParcelHelper.writeString(parcel, 12, secondaryWakeLockName, false);
        ParcelHelper.writeString(parcel, 13, codePackage, false);
        ParcelHelper.writeInt(parcel, 14, deviceState);
        ParcelHelper.writeFloat(parcel, 15, beginPowerPercentage);
        ParcelHelper.writeLong(parcel, 16, timeout);
        ParcelHelper.writeString(parcel, 17, customParams, false);
        ParcelHelper.writeBoolean(parcel, 18, acquiredWithTimeout);
        // Anything written after this call falls outside the object's header.
        ParcelHelper.finishObjectHeader(parcel, header);
    }
}
