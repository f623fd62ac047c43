/*
 * Carries ad overlay data across a Parcel: several strings, an optional Intent, a listener and a
 * start flag. writeToParcel writes each value under a numbered field id inside an object header.
 * AdOverlayParcelCreator reads those ids back in any order and rebuilds the object through the
 * full constructor. The listener travels as a binder, wrapped in a ContextRef on the way in and
 * unwrapped on the way out, so both convenience constructors wrap their listener first and reuse
 * that same path.
 */
package garteto.overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import garteto.advertisingid.ParcelHelper;
import garteto.parcel.SafeParcelableBase;
import garteto.wrapper.ContextRef;
import garteto.wrapper.ObjectWrapper;

public final class AdOverlayParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<AdOverlayParcel> CREATOR = new AdOverlayParcelCreator();
    public final String placementId;
    public final String adUnitId;
    public final String adHtml;
    public final String title;
    public final String description;
    public final String callToAction;
    public final String clickUrl;
    public final OverlayListener listener;
    public final Intent intent;
    public final boolean showOnStart;

    public AdOverlayParcel(Intent intent, OverlayListener listener) {
        // Intent-only form: every string is null and showOnStart is false.
        this(null, null, null, null, null, null, null, intent, new ContextRef<OverlayListener>(listener), false);
    }

    public AdOverlayParcel(String placementId, String adUnitId, String adHtml, String title, String description, String callToAction, String clickUrl, OverlayListener listener) {
        this(placementId, adUnitId, adHtml, title, description, callToAction, clickUrl, null, new ContextRef<OverlayListener>(listener), false);
    }

    public AdOverlayParcel(String placementId, String adUnitId, String adHtml, String title, String description, String callToAction, String clickUrl, Intent intent, IBinder listener, boolean showOnStart) {
        this.placementId = placementId;
        this.adUnitId = adUnitId;
        this.adHtml = adHtml;
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
        this.clickUrl = clickUrl;
        this.intent = intent;
        // The binder is turned back into a wrapper, unwrapped and then cast, so the cast throws
        // ClassCastException if the wrapped object is not an OverlayListener.
        this.listener = (OverlayListener) ContextRef.unwrap(ObjectWrapper.BinderHelper.fromBinder(listener));

        this.showOnStart = showOnStart;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids 2 to 11 written here must match the cases in AdOverlayParcelCreator; the
        // reader skips any id it does not know, and that field comes back null or false.
        int headerPosition = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeString(parcel, 2, this.placementId, false);
        ParcelHelper.writeString(parcel, 3, this.adUnitId, false);
        ParcelHelper.writeString(parcel, 4, this.adHtml, false);
        ParcelHelper.writeString(parcel, 5, this.title, false);
        ParcelHelper.writeString(parcel, 6, this.description, false);
        ParcelHelper.writeString(parcel, 7, this.callToAction, false);
        ParcelHelper.writeString(parcel, 8, this.clickUrl, false);
        ParcelHelper.writeParcelable(parcel, 9, this.intent, i, false);
        OverlayListener listener = this.listener;
        // The listener is wrapped afresh so it can be written as a binder; the constructor unwraps
        // it on the reading side.
        ParcelHelper.writeBinder(parcel, 10, new ContextRef<>(listener), false);

        ParcelHelper.writeBoolean(parcel, 11, this.showOnStart);
        // Must follow every field write and use the position from beginObjectHeader, so the reader
        // can find where this object ends.
        ParcelHelper.finishHeader(parcel, headerPosition);
    }

}
