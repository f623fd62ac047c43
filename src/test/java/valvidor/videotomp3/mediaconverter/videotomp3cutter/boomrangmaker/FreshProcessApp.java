package valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker;

import garteto.firebase.AppInstance;
import garteto.remoteconfiginternal.JsonFileCache;

/**
 * App as a fresh process sees it: Robolectric runs every test in the same JVM, so the Firebase
 * app and the config file caches of an earlier test (with that test's context) are dropped first.
 */
public class FreshProcessApp extends App {
    @Override
    public void onCreate() {
        AppInstance.instance = null;
        JsonFileCache.INSTANCES.clear();
        super.onCreate();
    }
}
