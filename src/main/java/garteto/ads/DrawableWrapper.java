package garteto.ads;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import garteto.dynamic.ContextRef;
import garteto.dynamic.WrappedObject;
import garteto.nativead2.Metric;
import garteto.util.SdkUtils;

public final class DrawableWrapper extends Metric.MetricInfo {
    public final Drawable drawable;
    public final RemoteVideoInfo remoteView;

    public DrawableWrapper(RemoteVideoInfo remoteVideoInfo) {
        this.remoteView = remoteVideoInfo;
        Drawable wrappedDrawable = null;
        try {
            WrappedObject wrappedObject = remoteVideoInfo.getWrappedObject();
            if (wrappedObject != null) {
                wrappedDrawable = (Drawable) ContextRef.unwrap(wrappedObject);
            }
        } catch (RemoteException e) {
            SdkUtils.logException("", e);
        }
        this.drawable = wrappedDrawable;
        try {
            remoteVideoInfo.getUri();
        } catch (RemoteException e2) {
            SdkUtils.logException("", e2);
        }
        try {
            remoteVideoInfo.getAspectRatio();
        } catch (RemoteException e3) {
            SdkUtils.logException("", e3);
        }
        try {
            remoteVideoInfo.getWidth();
        } catch (RemoteException e4) {
            SdkUtils.logException("", e4);
        }
        try {
            remoteVideoInfo.getHeight();
        } catch (RemoteException e5) {
            SdkUtils.logException("", e5);
        }
    }
}
