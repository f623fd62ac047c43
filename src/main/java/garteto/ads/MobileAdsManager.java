package garteto.ads;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.annotation.concurrent.GuardedBy;

import garteto.checks.ParcelHelper;
import garteto.config.RequestSettings;
import garteto.initialization.InitializationCallback;
import garteto.initialization.InitializationResult;
import garteto.result.LoadState;
import garteto.util.AdUtils;

public class MobileAdsManager {
    @GuardedBy(value="InternalMobileAds.class")
    public static MobileAdsManager instance;
    @GuardedBy(value="lock")
    public PreloadServiceInterface service;
    public final Object lock = new Object();
    public boolean initialized = false;
    public boolean initializing = false;
    public InitializationResult initializationStatus;
    public ContextInitializer2 settings;
    public RequestSettings requestConfiguration = new RequestSettings(-1, -1, null, new ArrayList(), null);
    public ArrayList<InitializationCallback> pendingCallbacks = new ArrayList<InitializationCallback>();

    /**
     * Lazily creates the singleton while holding the class lock, which the GuardedBy on instance
     * requires.
     */
    public static MobileAdsManager getInstance() {
        synchronized (MobileAdsManager.class) {
            if (instance == null) {
                instance = new MobileAdsManager();
            }
            return instance;
        }
    }

    /**
     * Enabled entries map to READY and the rest to NOT_READY. An empty list gives an empty result,
     * and a repeated label keeps only its last entry.
     */
    public static InitializationResult convertStatuses(List<SettingParcelable> list) {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        Iterator<SettingParcelable> iterator = list.iterator();
        while (iterator.hasNext()) {
            SettingParcelable settingParcelable = iterator.next();
            LoadState loadState = settingParcelable.enabled ? LoadState.READY : LoadState.NOT_READY;
            AdapterStatusEntry adapterStatusEntry = new AdapterStatusEntry(loadState, settingParcelable.value, settingParcelable.count);
            hashMap.put(settingParcelable.label, adapterStatusEntry);
        }
        return new ResultMap(hashMap);
    }

    /**
     * Caller must hold lock. The service is created only once; later calls keep the existing one.
     */
    @GuardedBy(value="lock")
    public final void createService(Context context) {
        if (this.service == null) {
            AdLoaderHolder adLoaderHolder = ServiceLocator.instance.config;
            ServiceCreator serviceCreator = new ServiceCreator(adLoaderHolder, context);
            this.service = (PreloadServiceInterface)serviceCreator.create(context, false);
        }
    }

    public final InitializationResult getInitializationStatus() {
        Object object = this.lock;
        synchronized (object) {
            String string = "MobileAds.initialize() must be called prior to getting initialization status.";
            // Requires createService to have run first; the message refers to initialize() as the
            // public entry point.
            boolean bl = this.service != null;
            ParcelHelper.checkState(bl, string);
            try {
                // With no cached status, statuses are fetched from the service on every call and
                // not stored.
                if (this.initializationStatus == null) {
                    return MobileAdsManager.convertStatuses(this.service.getAssets());
                }
                return this.initializationStatus;
            }
            catch (RemoteException remoteException) {
                // On remote failure callers receive null, not an empty result.
                string = "Unable to get Initialization status.";
                AdUtils.logWarning(string);
                return null;
            }
        }
    }

    public final String getVersionString() {
        Object object = this.lock;
        synchronized (object) {
            boolean bl = this.service != null;
            String string = "MobileAds.initialize() must be called prior to getting version string.";
            ParcelHelper.checkState(bl, string);
            try {
                // A null id is returned as an empty string, which is also returned on remote
                // failure.
                return StringHelper.nullToEmpty(this.service.getAdUnitId());
            }
            catch (RemoteException remoteException) {
                String string2 = "Unable to get version string.";
                AdUtils.logWarningThrowable(string2, remoteException);
                return "";
            }
        }
    }

    public final class AdapterStatusListener
    extends AdStub {
        // the parameter only marks the constructor for synthetic access
        public AdapterStatusListener(AdapterStatusListenerToken token) {
        }

        @Override
        public final void onAdapterStatusChanged(List<SettingParcelable> list) throws RemoteException {
            MobileAdsManager mobileAdsManager = MobileAdsManager.this;
            mobileAdsManager.initialized = false;
            mobileAdsManager.initializing = true;
            InitializationResult result = MobileAdsManager.convertStatuses(list);
            ArrayList<InitializationCallback> callbacks = MobileAdsManager.getInstance().pendingCallbacks;
            // The size is read once, so callbacks added during notification are not called here
            // and are dropped by the clear below.
            int size = callbacks.size();
            for (int i = 0; i < size; ++i) {
                callbacks.get(i).onResult(result);
            }
            MobileAdsManager.getInstance().pendingCallbacks.clear();
        }
    }
}
