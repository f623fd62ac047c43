/*
 * Runs the launch screen and the app's startup work. onCreate first drops a duplicate launcher
 * entry, then does three things in order. It sets up the ad holders and starts the mobile ads SDK
 * under its lock, animates the logo, and builds a remote config instance for one namespace. It
 * then fetches and activates that config, with UpdateCheckCallback as the completion listener on
 * the main thread. That listener is queued on the task, then weakly tied to a view-less lifecycle
 * fragment for this activity. The final notifyListeners call delivers it if the task had already
 * finished. The two static helpers take the screen as their first argument.
 */
package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.R;

import garteto.adconfig.AdRequestConfig;
import garteto.ads2.ActivityHolder;
import garteto.ads2.AdManager;
import garteto.ads2.DeviceInfo;
import garteto.ads2.RectangleAdState;
import garteto.ads2.WebViewLoader;
import garteto.ads.AdInitializer;
import garteto.ads.AdapterCreator;
import garteto.ads.AdsSettingManager;
import garteto.ads.ServiceLocator;
import garteto.ads.DeliverRunnable;
import garteto.ads.FallbackInitStatus;
import garteto.ads.Flags;
import garteto.ads.MobileAdsManager;
import garteto.ads.RequestConfigurationParcel;
import garteto.ads.SdkInitTask;
import garteto.ads.ThreadUtils;
import garteto.adsinit.InitCompleteListener;
import garteto.adsinit.InitStatus;
import garteto.analytics.AnalyticsConnector;
import garteto.audioload.MediaUtils;
import garteto.util.Preconditions;
import garteto.wrapper.ObjectHolder;
import garteto.firebase.AppInstance;
import garteto.inject.Provider;
import garteto.lifecycle.SupportLifecycleFragmentImpl;
import garteto.listener2.DismissAndProceedClickListener;
import garteto.listener2.OpenMainActivityRunnable;
import garteto.listener2.UpdateCheckCallback;
import garteto.listener2.UpdateLinkClickListener;
import garteto.remoteconfig.ConfigSettings;
import garteto.remoteconfig.RemoteConfig;
import garteto.remoteconfig.RemoteConfigRegistry;
import garteto.remoteconfiginternal.ConfigCacheClient;
import garteto.remoteconfiginternal.ConfigContainer;
import garteto.remoteconfiginternal.FetchBackoffStore;
import garteto.remoteconfiginternal.FetchHandler;
import garteto.remoteconfiginternal.ParameterHandler;
import garteto.remoteconfiginternal.PersonalizationTracker;
import garteto.tasks.CompleteListenerRegistration;
import garteto.tasks.Task;
import garteto.tasks.TaskExecutors;
import garteto.tasks.TaskImpl;
import garteto.tasks.Tasks;
import garteto.util.PairConsumer;

public class SplashScreen extends AppCompatActivity {
    public ImageView logoView;

    /**
     * Assigned in onCreate from the registry lock block, then used for both the settings call and
     * the fetch chain.
     */
    public RemoteConfig remoteConfig;

    /**
     * Builds a dialog that can't be cancelled, with title and description rendered as HTML. Cancel hands
     * off to DismissAndProceedClickListener and update hands off to UpdateLinkClickListener with
     * updateLink.
     */
    public static void showUpdateDialog(SplashScreen screen, String title, String description, boolean forceUpdate,
            String updateLink) {
        // The dialog is created before the listeners are attached so that both click listeners get
        // the same dialog instance to dismiss.
        AlertDialog.Builder builder = new AlertDialog.Builder(screen, R.style.AlertDialogCustom);
        View view = screen.getLayoutInflater().inflate(R.layout.dialog_update_app, null);
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        TextView titleView = view.findViewById(R.id.update_title);
        TextView descriptionView = view.findViewById(R.id.update_desc);
        TextView updateButton = view.findViewById(R.id.btn_update);
        TextView cancelButton = view.findViewById(R.id.btn_update_cancel);
        titleView.setText(Html.fromHtml(title));
        descriptionView.setText(Html.fromHtml(description));
        // A forced update can't be dismissed
        cancelButton.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        updateButton.setOnClickListener(new UpdateLinkClickListener(screen, updateLink, dialog));
        cancelButton.setOnClickListener(new DismissAndProceedClickListener(screen, dialog));
        // Android refuses to add a dialog window for an activity that is finishing, so the dialog
        // is not shown in that case.
        if (!screen.isFinishing()) {
            dialog.show();
        }
    }

    public static void openMainDelayed(SplashScreen screen) {
        // A Handler made with no arguments binds to the calling thread's looper, so this must be
        // called on a looper thread. OpenMainActivityRunnable then runs after 8000 ms (eight
        // seconds). No reference to the runnable is kept here.
        new Handler().postDelayed(new OpenMainActivityRunnable(screen), 8000L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // When the launcher starts this activity into a task that already has another root, such
        // as a tap on the icon while the app is open, it finishes at once. The existing task is
        // then shown instead of a second splash.
        if (!isTaskRoot() && getIntent().hasCategory("android.intent.category.LAUNCHER") && getIntent().getAction() != null) {
            if (getIntent().getAction().equals("android.intent.action.MAIN")) {
                finish();
                return;
            }
        }
        try {
            // The ad holders are set up only while ActivityHolder has no root view. The activity
            // recorded there is this splash screen.
            if (ActivityHolder.getInstance().rootView == null) {
                ActivityHolder.getInstance().platform = "Android";
                ActivityHolder.getInstance().activity = this;
                DeviceInfo.uniqueKey = "YOUR_APP_KEY";
                AdManager adManager = AdManager.getInstance();
                // Each container is created only when absent, so an existing one is kept and
                // reused.
                if (adManager.container == null) {
                    Activity activity = ActivityHolder.getInstance().activity;
                    adManager.container = new RelativeLayout(activity);
                }
                RectangleAdState rectangleAdState = RectangleAdState.getInstance();
                if (rectangleAdState.container == null) {
                    Activity activity = ActivityHolder.getInstance().activity;
                    rectangleAdState.container = new RelativeLayout(activity);
                }
                ActivityHolder.getInstance().activity.runOnUiThread(new WebViewLoader());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The status is ignored. The listener exists only so the SDK has a callback to deliver to
        // or queue.
        InitCompleteListener initListener = new InitCompleteListener() {
            @Override
            public void onInitializationComplete(InitStatus status) {
            }
        };
        // Mobile Ads SDK initialization
        MobileAdsManager adsManager = MobileAdsManager.getInstance();
        // Exactly one of three paths runs under the manager's lock. If initialization is in
        // progress, the listener joins the queue. If it has already finished, the status is only
        // read. Otherwise this call starts initialization.
        synchronized (adsManager.lock) {
            if (adsManager.initializing) {
                MobileAdsManager.getInstance().listeners.add(initListener);
            } else if (adsManager.initialized) {
                adsManager.getInitializationStatus();
            } else {
                // The flag is set before any work starts, so callers that arrive later take the
                // queuing branch rather than starting again.
                adsManager.initializing = true;
                MobileAdsManager.getInstance().listeners.add(initListener);
                try {
                    // AdInitializer is a lazily created shared instance and is made only on the
                    // first pass.
                    if (AdInitializer.instance == null) {
                        AdInitializer.instance = new AdInitializer();
                    }
                    AdInitializer.instance.initialize(this, null);
                    adsManager.ensureSettingManager(this);
                    adsManager.settingManager.setInitListener(adsManager.new InitStatusListener(null));
                    adsManager.settingManager.setAdapterCreator(new AdapterCreator());
                    adsManager.settingManager.initialize();
                    AdsSettingManager settingManager = adsManager.settingManager;
                    SdkInitTask initTask = new SdkInitTask(adsManager, this);
                    // The init task is wrapped in an ObjectHolder and handed to the setting
                    // manager to run when it is ready.
                    settingManager.runWhenReady(null, new ObjectHolder<>(initTask));
                    // The request configuration is pushed only when either tag differs from -1. If
                    // pushing it fails, a warning is logged and initialization goes on.
                    if (adsManager.requestConfiguration.tagForChildDirectedTreatment != -1
                            || adsManager.requestConfiguration.tagForUnderAgeOfConsent != -1) {
                        AdRequestConfig requestConfiguration = adsManager.requestConfiguration;
                        try {
                            adsManager.settingManager.setRequestConfiguration(new RequestConfigurationParcel(requestConfiguration));
                        } catch (RemoteException e) {
                            Preconditions.logWarning("Unable to set request configuration parcel.", e);
                        }
                    }
                    Flags.initialize(this);
                    // If the flag lookup says SDK initialization is off and the version string
                    // does not end in 0, a fallback status is installed. The listener is then
                    // delivered through the main handler instead of waiting on the SDK.
                    if (!ServiceLocator.instance.handler.get(Flags.sdkInitializationEnabled).booleanValue()
                            && !adsManager.getVersionString().endsWith("0")) {
                        Preconditions.logInfo("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.initializationStatus = new FallbackInitStatus(adsManager);
                        ThreadUtils.mainHandler.post(new DeliverRunnable(adsManager, initListener));
                    }
                } catch (RemoteException e) {
                    Preconditions.logError("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        this.logoView = findViewById(R.id.logo);
        final Animation splashAnimation = AnimationUtils.loadAnimation(this, R.anim.splash_animation);
        // Posting defers the animation until the logo view has been attached and laid out.
        this.logoView.post(new Runnable() {
            @Override
            public void run() {
                SplashScreen.this.logoView.startAnimation(splashAnimation);
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        MediaUtils.setStatusBarColor(this, "#FAFAFA");
        // Remote config instance for the default namespace
        AppInstance appInstance = AppInstance.getInstance();
        appInstance.checkNotDeleted();
        RemoteConfigRegistry registry = appInstance.components.get(RemoteConfigRegistry.class);
        RemoteConfig createdConfig;
        // The registry is held locked while the three caches, the settings prefs and the handlers
        // for the "firebase" namespace are built. This keeps all of them tied to the one instance
        // created at the end.
        synchronized (registry) {
            ConfigCacheClient fetchedCache = registry.getCacheClient("firebase", "fetch");
            ConfigCacheClient activatedCache = registry.getCacheClient("firebase", "activate");
            ConfigCacheClient defaultsCache = registry.getCacheClient("firebase", "defaults");
            // The prefs file name joins four parts with underscores: frc, the app id, the
            // namespace and settings. Mode 0 is private mode.
            SharedPreferences sharedPreferences = registry.context.getSharedPreferences(String.format("%s_%s_%s_%s", "frc",
                    registry.appId, "firebase", "settings"), 0);
            FetchBackoffStore metadataClient = new FetchBackoffStore(sharedPreferences);
            ParameterHandler parameterHandler = new ParameterHandler(registry.executor, activatedCache, defaultsCache);
            AppInstance registryApp = registry.app;
            Provider<AnalyticsConnector> analyticsProvider = registry.analyticsProvider;
            registryApp.checkNotDeleted();
            PersonalizationTracker tracker;
            // Personalization tracking is attached only for the app named [DEFAULT]. For any other
            // app, tracker stays null and no listener is added.
            if (registryApp.name.equals("[DEFAULT]")) {
                tracker = new PersonalizationTracker(analyticsProvider);
            } else {
                tracker = null;
            }
            if (tracker != null) {
                PersonalizationTracker activeTracker = tracker;
                PairConsumer<String, ConfigContainer> callback = (key, container) -> activeTracker.track(key,
                        container);
                // The callback is added while holding the list's own lock.
                synchronized (parameterHandler.listeners) {
                    parameterHandler.listeners.add(callback);
                }
            }
            createdConfig = registry.createRemoteConfig(registry.app, "firebase", registry.installations,
                    registry.abTesting, registry.executor, fetchedCache, activatedCache, defaultsCache,
                    registry.getFetchHandler("firebase", fetchedCache, metadataClient), parameterHandler, metadataClient);
        }
        this.remoteConfig = createdConfig;
        ConfigSettings.Builder settingsBuilder = new ConfigSettings.Builder();
        settingsBuilder.minimumFetchIntervalInSeconds = 3600L;
        ConfigSettings settings = new ConfigSettings(settingsBuilder);
        RemoteConfig configToSet = this.remoteConfig;
        // The settings (3600 s, one hour, between fetches) are applied on the config's executor.
        // The returned task is not awaited here.
        Tasks.call(configToSet.executor, () -> configToSet.applySettings(settings));
        if (getIntent().getExtras() != null) {
            // A pid is stored only for a notification whose type is new_app (compared ignoring
            // case) and that carries pid. It is stored as a string in MediaUtils.blankText.
            if (getIntent().hasExtra("notification_type") && getIntent().getExtras().get("notification_type").toString().equalsIgnoreCase("new_app") && getIntent().hasExtra("pid")) {
                MediaUtils.blankText = getIntent().getExtras().get("pid").toString();
            }
        }
        // Fetch and activate the remote config, then check for an app update
        RemoteConfig configToFetch = this.remoteConfig;
        FetchHandler fetchHandler = configToFetch.fetchHandler;
        // The interval is read from the metadata prefs, falling back to
        // FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL when the key is absent.
        long minimumFetchInterval = fetchHandler.metadataClient.prefs.getLong("minimum_fetch_interval_in_seconds",
                FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL);
        // The chain starts from the cached fetched config and fetches only if that cache is older
        // than the interval. It then discards the fetch result and activates on the config's
        // executor. A failure at any step skips the later success steps.
        Task fetchTask = fetchHandler.fetchedConfigsCache.get()
                .continueWithTask(fetchHandler.executor, cachedTask -> fetchHandler.fetchIfCacheExpired(minimumFetchInterval, cachedTask))
                .onSuccessTask(RemoteConfig::ignoreFetchResult)
                .onSuccessTask(configToFetch.executor, unused -> configToFetch.activateAfterFetch(unused));
        UpdateCheckCallback updateCheckCallback = new UpdateCheckCallback(this);
        // The task is cast to TaskImpl so the listener entry can be added to its queue and tracked
        // for the stop callback directly.
        TaskImpl task = (TaskImpl) fetchTask;
        Executor mainExecutor = Tasks.MAIN_THREAD_EXECUTOR;
        TaskExecutors.checkExecutor(mainExecutor);
        CompleteListenerRegistration listenerEntry = new CompleteListenerRegistration<>(mainExecutor, updateCheckCallback);
        // The listener is queued before the lifecycle binding below. notifyListeners at the end
        // delivers it if the task already finished.
        task.listeners.addListener(listenerEntry);
        Preconditions.checkNotNull(this, "Activity must not be null");
        // Ties the listener to this activity's lifecycle so it is dropped when the activity stops
        WeakReference<SupportLifecycleFragmentImpl> reference = SupportLifecycleFragmentImpl.fragmentsByActivity.get(this);
        SupportLifecycleFragmentImpl lifecycleFragment;
        // The cached weak reference may be absent or cleared. In that case the fragment is looked
        // up by tag in the fragment manager.
        if (reference == null || (lifecycleFragment = reference.get()) == null) {
            try {
                lifecycleFragment = (SupportLifecycleFragmentImpl) getSupportFragmentManager().findFragmentByTag("SupportLifecycleFragmentImpl");
            } catch (ClassCastException e) {
                throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                        e);
            }
            // A missing fragment, or one being removed, is replaced by a new one.
            // commitAllowingStateLoss lets the add go through even after the activity's state was
            // saved.
            if (lifecycleFragment == null || lifecycleFragment.isRemoving()) {
                lifecycleFragment = new SupportLifecycleFragmentImpl();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Added without a container, so the fragment has no view.
                transaction.add(lifecycleFragment, "SupportLifecycleFragmentImpl");
                transaction.commitAllowingStateLoss();
            }
            // The fragment found or created is cached per activity, so later calls skip the tag
            // lookup.
            SupportLifecycleFragmentImpl.fragmentsByActivity.put(this, new WeakReference<>(lifecycleFragment));
        }
        // The fragment's existing stop callback is reused when it has one. Otherwise a new one is
        // made for it.
        TaskImpl.OnStopCallback stopCallback = lifecycleFragment.getCallbackOrNull("TaskOnStopCallback",
                TaskImpl.OnStopCallback.class);
        if (stopCallback == null) {
            stopCallback = new TaskImpl.OnStopCallback(lifecycleFragment);
        }
        synchronized (stopCallback.listenerRefs) {
            // The entry is held weakly, so the stop callback does not keep the listener or this
            // activity alive.
            stopCallback.listenerRefs.add(new WeakReference(listenerEntry));
        }
        task.notifyListeners();
    }

    /**
     * super is not called, so the back key does nothing while the splash is shown.
     */
    @Override
    public void onBackPressed() {
    }
}
