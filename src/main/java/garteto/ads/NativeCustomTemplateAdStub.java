/*
 * Server-side binder stub for a native custom template ad: asInterface turns an IBinder into the
 * interface, and dispatchTransaction maps each incoming code from 1 to 15 onto one abstract
 * method. For each known code it reads any arguments from the data parcel, calls the method,
 * writes the no-exception marker and then the result, so the reply layout per code must match what
 * the remote proxy reads back. Codes outside 1 to 15 return false without touching the reply.
 */
package garteto.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import garteto.wrapper.ObjectHandle;
import garteto.wrapper.ObjectWrapper;

import java.util.List;

public abstract class NativeCustomTemplateAdStub extends BinderStub implements INativeCustomTemplateAd {
    public NativeCustomTemplateAdStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }

    public static INativeCustomTemplateAd asInterface(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        // When the binder lives in this process, the local implementation is returned and calls
        // skip parceling; otherwise a proxy marshals each call across the process boundary.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
        if (queryLocalInterface instanceof INativeCustomTemplateAd) {
            return (INativeCustomTemplateAd) queryLocalInterface;
        }
        return new NativeCustomTemplateAdProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1: {
                String text = getAdUnit(data.readString());
                // The status marker goes before the payload because the caller reads the status
                // first and only then the value.
                reply.writeNoException();
                reply.writeString(text);
                break;
            }
            case 2: {
                RemoteVideoInfo asset = getAdapterInfo(data.readString());
                reply.writeNoException();
                // Binder-backed results are written with ParcelUtil.writeObject rather than as
                // strings.
                ParcelUtil.writeObject(reply, asset);
                break;
            }
            case 3: {
                List<String> names = getAvailableAdapters();
                reply.writeNoException();
                // The names are written with writeStringList, so the reader must use the matching
                // string-list read.
                reply.writeStringList(names);
                break;
            }
            case 4: {
                String templateId = getMediationAdapterClassName();
                reply.writeNoException();
                reply.writeString(templateId);
                break;
            }
            case 5:
                // Code 5 takes one string and replies with status only, no payload.
                setUserId(data.readString());
                reply.writeNoException();
                break;
            case 6:
                // Codes 6, 8 and 15 take no arguments and reply with status only.
                pause();
                reply.writeNoException();
                break;
            case 7: {
                VideoController videoController = getVideoController();
                reply.writeNoException();
                ParcelUtil.writeObject(reply, videoController);
                break;
            }
            case 8:
                destroy();
                reply.writeNoException();
                break;
            case 9: {
                ObjectHandle wrapped = getAdWrapper();
                reply.writeNoException();
                ParcelUtil.writeObject(reply, wrapped);
                break;
            }
            case 10: {
                // Code 10 wraps the incoming strong binder before the call, and the boolean result
                // goes through ParcelUtil.writeBoolean.
                boolean attached = loadAdFromWrapper(ObjectWrapper.BinderHelper.wrap(data.readStrongBinder()));
                reply.writeNoException();
                ParcelUtil.writeBoolean(reply, attached);
                break;
            }
            case 11: {
                ObjectHandle outerWrapper = getInnerAdWrapper();
                reply.writeNoException();
                ParcelUtil.writeObject(reply, outerWrapper);
                break;
            }
            case 12: {
                boolean primaryEnabled = isLoaded();
                reply.writeNoException();
                ParcelUtil.writeBoolean(reply, primaryEnabled);
                break;
            }
            case 13: {
                boolean secondaryEnabled = isReady();
                reply.writeNoException();
                ParcelUtil.writeBoolean(reply, secondaryEnabled);
                break;
            }
            case 14:
                // Code 14 wraps its binder argument the same way as code 10 but replies with
                // status only.
                setContextWrapper(ObjectWrapper.BinderHelper.wrap(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 15:
                resume();
                reply.writeNoException();
                break;
            default:
                // Returning false reports an unknown code as not handled by this stub.
                return false;
        }
        return true;
    }
}
