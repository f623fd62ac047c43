/*
 * Parcelable record that pairs a user property with trigger settings and three CallOrigin events.
 * writeToParcel writes each field under a fixed numbered id inside an object header, and CREATOR
 * rebuilds instances on the reading side. The copy constructor copies every field reference. As a
 * result the copy shares its property and CallOrigin objects with the source, and a change made
 * through either instance shows in both.
 */
package garteto.measurement2;

import garteto.util.Preconditions;

import android.os.Parcel;
import android.os.Parcelable;

import garteto.advertisingid.ParcelHelper;
import garteto.parcel.SafeParcelableBase;

public final class EventParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<EventParcel> CREATOR = new ParcelCreator();
    public String appId;
    public String origin;
    public UserProperty property;
    public long creationTime;
    public boolean active;
    public String triggerEvent;
    /**
     * timeoutEvent, timeToLive and expiredEvent are final and fixed at construction; the other
     * fields can be reassigned.
     */
    public final CallOrigin timeoutEvent;
    public long triggerTimeout;
    public CallOrigin triggeredEvent;
    public final long timeToLive;
    public final CallOrigin expiredEvent;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here must be passed to endObjectHeader after the last field is
        // written.
        int beginObjectHeader = ParcelHelper.beginObjectHeader(parcel);
        // Ids 2 through 12 identify the fields in the parcel; renumbering or retyping one changes
        // the layout that any reader must match.
        ParcelHelper.writeString(parcel, 2, this.appId, false);
        ParcelHelper.writeString(parcel, 3, this.origin, false);
        // The flags argument i is passed on to each nested parcelable.
        ParcelHelper.writeParcelable(parcel, 4, this.property, i, false);
        ParcelHelper.writeLong(parcel, 5, this.creationTime);
        ParcelHelper.writeBoolean(parcel, 6, this.active);
        ParcelHelper.writeString(parcel, 7, this.triggerEvent, false);
        ParcelHelper.writeParcelable(parcel, 8, this.timeoutEvent, i, false);
        ParcelHelper.writeLong(parcel, 9, this.triggerTimeout);
        ParcelHelper.writeParcelable(parcel, 10, this.triggeredEvent, i, false);
        ParcelHelper.writeLong(parcel, 11, this.timeToLive);
        ParcelHelper.writeParcelable(parcel, 12, this.expiredEvent, i, false);
        ParcelHelper.endObjectHeader(parcel, beginObjectHeader);
    }

    public EventParcel(String appId, String origin, UserProperty property, long creationTime, boolean active, String triggerEvent, CallOrigin timeoutEvent, long triggerTimeout, CallOrigin triggeredEvent, long timeToLive, CallOrigin expiredEvent) {
        this.appId = appId;
        this.origin = origin;
        this.property = property;
        this.creationTime = creationTime;
        this.active = active;
        this.triggerEvent = triggerEvent;
        this.timeoutEvent = timeoutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }

    public EventParcel(EventParcel eventParcel) {
        Preconditions.checkNotNull(eventParcel);
        this.appId = eventParcel.appId;
        this.origin = eventParcel.origin;
        this.property = eventParcel.property;
        this.creationTime = eventParcel.creationTime;
        this.active = eventParcel.active;
        this.triggerEvent = eventParcel.triggerEvent;
        this.timeoutEvent = eventParcel.timeoutEvent;
        this.triggerTimeout = eventParcel.triggerTimeout;
        this.triggeredEvent = eventParcel.triggeredEvent;
        this.timeToLive = eventParcel.timeToLive;
        this.expiredEvent = eventParcel.expiredEvent;
    }
}
