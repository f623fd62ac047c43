// Stand-in for Play services' DynamiteModule (play-services-basement), which loads module code
// from the Google Play services app. There is no Play services app on this machine: the remote
// (Play services) version of every module is 0; the local version is read from the module's
// descriptor class when the app bundles one, as the library does.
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
