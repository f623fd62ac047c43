package garteto.core;

import android.os.Build;

import garteto.overlay.Constants;
import garteto.overlay.GatewayServices;
import garteto.overlay.Services;
import garteto.overlay.Utilities;
import garteto.ads.AdWebViewFactory;
import garteto.ads.AdsInitializer2;
import garteto.ads.CacheServiceManager;
import garteto.ads.CsiConfigurator;
import garteto.ads.Dispatcher;
import garteto.ads.EmptyHolder11;
import garteto.ads.EntryRegistry3;
import garteto.ads.Finalizer;
import garteto.ads.Gateway;
import garteto.ads.Holder2;
import garteto.ads.Journal;
import garteto.ads.Locator;
import garteto.ads.Monitor2;
import garteto.ads.Registry2;
import garteto.ads.Reporter;
import garteto.internal.VolumeSettings;
import garteto.util.Clock;
import garteto.util.DefaultClock;
import garteto.webview.AdWebHelper;
import garteto.webview.ApiCompatBase;
import garteto.webview.BitmapCache;
import garteto.webview.CookieApiCompat;
import garteto.webview.DisplayCutoutCompat;
import garteto.webview.Gateway2;
import garteto.webview.LooperHolder;
import garteto.webview.PlatformCompat;
import garteto.webview.ScreenStateMonitor;
import garteto.webview.TelephonyApiCompat;

public final class ServiceContainer {
    /**
     * Created during class initialization, so a throwing collaborator constructor surfaces as
     * ExceptionInInitializerError on first use of the class. The field is not final: the static
     * getters below always read whatever instance holds at call time.
     */
    public static ServiceContainer instance = new ServiceContainer();

    public final Services services;
    public final GatewayServices gatewayServices;
    public final AdWebHelper sessionManager;
    public final AdWebViewFactory webViewFactory;
    public final PlatformCompat transportFactory;
    public final Journal journal;
    public final AdsInitializer2 timer;
    public final VolumeSettings transport;
    public final CacheServiceManager queue;
    public final Clock sink;
    public final Host host;
    public final Monitor2 dispatcher;
    public final Gateway2 gateway;
    public final Gateway coordinator;
    public final Holder2 taskQueue;
    public final Reporter reporter;
    public final LooperHolder monitor;
    public final Constants cache;
    public final Utilities handler;
    public final Registry2 registry;
    public final BitmapCache policy;
    public final Locator locator;
    public final EmptyHolder11 router;
    public final Dispatcher finalizer;
    public final ScreenStateMonitor defaults;
    public final EntryRegistry3 extension;
    public final Finalizer cleanup;
    public final CsiConfigurator csiConfigurator;

    /**
     * Every collaborator is built eagerly here, with nothing created lazily later.
     */
    public ServiceContainer() {
        Services services = new Services();
        GatewayServices gatewayServices = new GatewayServices();
        AdWebHelper adWebHelper = new AdWebHelper();
        AdWebViewFactory adWebViewFactory = new AdWebViewFactory();
        final int i = Build.VERSION.SDK_INT;
        CookieApiCompat cookieApiCompat;
        // Thresholds are checked from highest to lowest so a newer device takes the most specific
        // branch. Testing 24 first would capture API 28 devices too. For example, API 27 fails the
        // first test and gets TelephonyApiCompat, API 25 gets ApiCompatBase, and anything below 24
        // gets the base CookieApiCompat.
        if (i >= 28) {
            cookieApiCompat = new DisplayCutoutCompat();
        } else if (i >= 26) {
            cookieApiCompat = new TelephonyApiCompat();
        } else if (i >= 24) {
            cookieApiCompat = new ApiCompatBase();
        } else {
            cookieApiCompat = new CookieApiCompat();
        }
        Journal journal = new Journal();
        AdsInitializer2 adsInitializer2 = new AdsInitializer2();
        VolumeSettings volumeSettings = new VolumeSettings();
        CacheServiceManager cacheServiceManager = new CacheServiceManager();
        // A shared singleton, not a fresh object, so every container instance uses the same clock.
        DefaultClock clock = DefaultClock.INSTANCE;
        Host host = new Host();
        Monitor2 monitor2 = new Monitor2();
        Gateway2 gateway2 = new Gateway2();
        Gateway gateway = new Gateway();
        Holder2 holder2 = new Holder2();
        Reporter reporter = new Reporter();
        LooperHolder looperHolder = new LooperHolder();
        Constants constants = new Constants();
        Utilities utilities = new Utilities();
        Registry2 registry2 = new Registry2();
        BitmapCache bitmapCache = new BitmapCache();
        Locator locator = new Locator();
        EmptyHolder11 emptyHolder11 = new EmptyHolder11();
        Dispatcher dispatcher = new Dispatcher();
        ScreenStateMonitor screenStateMonitor = new ScreenStateMonitor();
        EntryRegistry3 entryRegistry3 = new EntryRegistry3();
        Finalizer finalizer = new Finalizer();
        CsiConfigurator csiConfigurator = new CsiConfigurator();

        // Fields are assigned only after every collaborator has been constructed, so a constructor
        // failure leaves no partly filled object visible.
        this.services = services;
        this.gatewayServices = gatewayServices;
        this.sessionManager = adWebHelper;
        this.webViewFactory = adWebViewFactory;
        this.transportFactory = cookieApiCompat;
        this.journal = journal;
        this.timer = adsInitializer2;
        this.transport = volumeSettings;
        this.queue = cacheServiceManager;
        this.sink = clock;
        this.host = host;
        this.dispatcher = monitor2;
        this.gateway = gateway2;
        this.coordinator = gateway;
        this.taskQueue = holder2;
        this.reporter = reporter;
        this.monitor = looperHolder;
        this.cache = constants;
        this.handler = utilities;
        this.registry = registry2;
        this.policy = bitmapCache;
        this.locator = locator;
        this.router = emptyHolder11;
        this.finalizer = dispatcher;
        this.defaults = screenStateMonitor;
        this.extension = entryRegistry3;
        this.cleanup = finalizer;
        this.csiConfigurator = csiConfigurator;
    }

    /**
     * Static shortcuts into the current instance, read at call time.
     */
    public static AdsInitializer2 getTimer() {
        return instance.timer;
    }

    public static Holder2 getTaskQueue() {
        return instance.taskQueue;
    }

    public static Clock getSink() {
        return instance.sink;
    }
}
