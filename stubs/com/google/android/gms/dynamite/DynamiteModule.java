// Stand-in for Play services' DynamiteModule (play-services-basement), which loads module code
// from the Google Play services app. There is no Play services app on this machine: the remote
// (Play services) version of every module is 0; the local version is read from the module's
// descriptor class when the app bundles one, as the library does. The served library
// (play-services-basement 17.6.0) can't be used: its VersionPolicy and the types of its method are
// obfuscated, so the version policies in garteto/dynamite can't implement it.
package com.google.android.gms.dynamite;

import android.content.Context;

public final class DynamiteModule {
    public static class LoadingException extends Exception {
    }

    /** Chooses between the local and the remote copy of a module. */
    public interface VersionPolicy {
        SelectionResult selectModule(Context context, String moduleId, IVersions versions) throws LoadingException;

        interface IVersions {
            int getRemoteVersion(Context context, String moduleId, boolean forceStaging) throws LoadingException;

            int getLocalVersion(Context context, String moduleId);
        }

        /** selection: -1 local, 1 remote, 0 none. */
        class SelectionResult {
            public int localVersion;
            public int remoteVersion;
            public int selection;
        }
    }

    /** The higher version wins; a tie goes to the local copy. */
    public static final VersionPolicy PREFER_HIGHEST_OR_LOCAL_VERSION = new garteto.dynamite.LocalFirstLoader();

    /** The app's own classes, when the policy selects a local copy of the module. */
    public final Context moduleContext;

    public DynamiteModule(Context moduleContext) {
        this.moduleContext = moduleContext;
    }

    public static DynamiteModule load(Context context, VersionPolicy policy, String moduleId) throws LoadingException {
        VersionPolicy.SelectionResult result = policy.selectModule(context, moduleId, new garteto.dynamite.ModuleSourceResolver());
        if (result.selection == -1 && result.localVersion != 0) {
            return new DynamiteModule(context.getApplicationContext());
        }
        // No local copy, and no Play services app to load a remote one from.
        throw new LoadingException();
    }

    public android.os.IBinder instantiate(String className) throws LoadingException {
        try {
            return (android.os.IBinder) moduleContext.getClassLoader().loadClass(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new LoadingException();
        }
    }

    public static int getRemoteVersion(Context context, String moduleId) {
        return 0;
    }

    public static int getRemoteVersion(Context context, String moduleId, boolean forceStaging) throws LoadingException {
        return 0;
    }

    public static int getLocalVersion(Context context, String moduleId) {
        try {
            Class<?> descriptor = context.getApplicationContext().getClassLoader()
                    .loadClass("com.google.android.gms.dynamite.descriptors." + moduleId + ".ModuleDescriptor");
            return descriptor.getDeclaredField("MODULE_VERSION").getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
