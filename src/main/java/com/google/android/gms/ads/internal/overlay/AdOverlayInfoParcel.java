/*
 * Carries an ad overlay's launch data through a Parcel as numbered fields. The constructor gets
 * the click, overlay and leave listeners and the web view as raw IBinder objects and turns these
 * four into typed objects with ObjectWrapper.BinderHelper.fromBinder and ContextRef.unwrap.
 * writeToParcel goes the other way: it wraps those four in a new ContextRef and writes every other
 * binder as it is. All field writes sit between beginObjectHeader and finishHeader, and a reader
 * must use the same ids to rebuild the object.
 */
package com.google.android.gms.ads.internal.overlay;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import garteto.ads.AdWebView;
import garteto.ads.Completable;
import garteto.ads.ExtraInfo;
import garteto.advertisingid.ParcelHelper;
import garteto.core.ImageConfig;
import garteto.overlay.AdOverlayParcel;
import garteto.overlay.OverlayCallbacks;
import garteto.overlay.OverlayInfoCreator;
import garteto.parcel.SafeParcelableBase;
import garteto.wrapper.ContextRef;
import garteto.wrapper.ObjectWrapper;

/**
 * What an ad overlay activity shows, handed to it in the intent: the launcher intent, the click
 * and overlay listeners, the ad web view, its HTML or URL, orientation and window parameters.
 * Listeners travel as wrapped binders and are unwrapped here; the binders no one reads stay as
 * they came. Field ids 2 to 25 match OverlayInfoCreator.
 */
public final class AdOverlayInfoParcel extends SafeParcelableBase {
    /**
     * Android finds a Parcelable's reader through a public static field named exactly CREATOR, so
     * this field's name cannot change.
     */
    public static final Parcelable.Creator<AdOverlayInfoParcel> CREATOR = new OverlayInfoCreator();
    public final AdOverlayParcel intentInfo;
    public final Completable clickListener;
    public final OverlayCallbacks overlayListener;
    public final AdWebView webView;
    public final IBinder appEventListener;
    public final String baseUrl;
    public final boolean customClose;
    public final String html;
    public final Completable leaveListener;
    public final int orientation;
    public final int overlayType;
    public final String url;
    public final ExtraInfo versionInfo;
    public final String debugSignals;
    public final ImageConfig defaults;
    public final IBinder metadataListener;
    public final String requestId;
    public final IBinder binder20;
    public final IBinder binder21;
    public final IBinder binder22;
    public final IBinder binder23;
    public final String gwsQueryId;
    public final String uniqueId;

    public AdOverlayInfoParcel(AdOverlayParcel intentInfo, IBinder clickListener, IBinder overlayListener, IBinder webView, IBinder appEventListener, String baseUrl, boolean customClose, String html, IBinder leaveListener, int orientation, int overlayType, String url, ExtraInfo versionInfo, String debugSignals, ImageConfig defaults, IBinder metadataListener, String requestId, IBinder binder20, IBinder binder21, IBinder binder22, IBinder binder23, String gwsQueryId, String uniqueId) {
        this.intentInfo = intentInfo;
        // The cast throws ClassCastException if the unwrapped object is not a Completable; the
        // same holds for the three other unwrapped fields and their types.
        this.clickListener = (Completable) ContextRef.unwrap(ObjectWrapper.BinderHelper.fromBinder(clickListener));
        this.overlayListener = (OverlayCallbacks) ContextRef.unwrap(ObjectWrapper.BinderHelper.fromBinder(overlayListener));
        this.webView = (AdWebView) ContextRef.unwrap(ObjectWrapper.BinderHelper.fromBinder(webView));
        // This stays a plain IBinder, as do metadataListener and binder20 to binder23, so
        // writeToParcel can write it back unchanged.
        this.appEventListener = appEventListener;
        this.baseUrl = baseUrl;
        this.customClose = customClose;
        this.html = html;
        this.leaveListener = (Completable) ContextRef.unwrap(ObjectWrapper.BinderHelper.fromBinder(leaveListener));
        this.orientation = orientation;
        this.overlayType = overlayType;
        this.url = url;
        this.versionInfo = versionInfo;
        this.debugSignals = debugSignals;
        this.defaults = defaults;
        this.metadataListener = metadataListener;
        this.requestId = requestId;
        this.binder20 = binder20;
        this.binder21 = binder21;
        this.binder22 = binder22;
        this.binder23 = binder23;
        this.gwsQueryId = gwsQueryId;
        this.uniqueId = uniqueId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here must be passed to finishHeader after the last field, so new
        // fields must be written before that call.
        int header = ParcelHelper.beginObjectHeader(parcel);
        ParcelHelper.writeParcelable(parcel, 2, this.intentInfo, flags, false);
        // A fresh ContextRef wraps the typed listener, so field 3 goes out as a binder again, the
        // same form the constructor takes in.
        ParcelHelper.writeBinder(parcel, 3, new ContextRef<>(this.clickListener), false);
        ParcelHelper.writeBinder(parcel, 4, new ContextRef<>(this.overlayListener), false);
        ParcelHelper.writeBinder(parcel, 5, new ContextRef<>(this.webView), false);
        ParcelHelper.writeBinder(parcel, 6, this.appEventListener, false);
        ParcelHelper.writeString(parcel, 7, this.baseUrl, false);
        // Booleans and ints take no null flag; strings, parcelables and binders are each written
        // with false as the last argument.
        ParcelHelper.writeBoolean(parcel, 8, this.customClose);
        ParcelHelper.writeString(parcel, 9, this.html, false);
        ParcelHelper.writeBinder(parcel, 10, new ContextRef<>(this.leaveListener), false);
        ParcelHelper.writeInt(parcel, 11, this.orientation);
        ParcelHelper.writeInt(parcel, 12, this.overlayType);
        ParcelHelper.writeString(parcel, 13, this.url, false);
        ParcelHelper.writeParcelable(parcel, 14, this.versionInfo, flags, false);
        // The next id is 16, not 15, and a reader matching by id must use these exact numbers.
        ParcelHelper.writeString(parcel, 16, this.debugSignals, false);
        ParcelHelper.writeParcelable(parcel, 17, this.defaults, flags, false);
        ParcelHelper.writeBinder(parcel, 18, this.metadataListener, false);
        ParcelHelper.writeString(parcel, 19, this.requestId, false);
        ParcelHelper.writeBinder(parcel, 20, this.binder20, false);
        ParcelHelper.writeBinder(parcel, 21, this.binder21, false);
        ParcelHelper.writeBinder(parcel, 22, this.binder22, false);
        ParcelHelper.writeBinder(parcel, 23, this.binder23, false);
        ParcelHelper.writeString(parcel, 24, this.gwsQueryId, false);
        ParcelHelper.writeString(parcel, 25, this.uniqueId, false);
        ParcelHelper.finishHeader(parcel, header);
    }
}
