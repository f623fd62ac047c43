package garteto.ads;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * The in-process response info (IResponseInfo) of a loaded ad: the mediation adapter class name,
 * the response id of its ad configuration and the adapter responses collected while loading.
 */
public final class BannerQualityProvider extends BinderStub implements IAppInfoService {
    public final String adapterClassName;
    public final String responseId;
    public final List<AdErrorParcel> adapterResponses;

    public BannerQualityProvider(ExperimentConfig config, String adapterClassName, EntryRegistry2 adapterResponses) {
        super("com.google.android.gms.ads.internal.client.IResponseInfo");
        this.adapterClassName = adapterClassName;
        this.responseId = config == null ? null : config.id;
        this.adapterResponses = adapterResponses.entries;
    }

    @Override
    public final String getPackageName() {
        return this.adapterClassName;
    }

    @Override
    public final String getAdUnitId() {
        return this.responseId;
    }

    @Override
    public final List<AdErrorParcel> getAdInfos() {
        return this.adapterResponses;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            reply.writeNoException();
            reply.writeString(getPackageName());
            return true;
        } else if (code == 2) {
            reply.writeNoException();
            reply.writeString(getAdUnitId());
            return true;
        } else if (code == 3) {
            reply.writeNoException();
            reply.writeTypedList(getAdInfos());
            return true;
        }
        return false;
    }
}
