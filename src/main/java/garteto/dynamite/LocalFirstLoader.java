package garteto.dynamite;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class LocalFirstLoader implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleId, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        // The local version decides the flag of the remote query: false when it is
        // non-zero, true when it is zero.
        if ((result.localVersion = versions.getLocalVersion(context, moduleId)) != 0) {
            result.remoteVersion = versions.getRemoteVersion(context, moduleId, false);
        } else {
            result.remoteVersion = versions.getRemoteVersion(context, moduleId, true);
        }
        if (result.localVersion != 0 || result.remoteVersion != 0) {
            // A tie goes to -1, so local 4 and remote 4 give selection -1.
            if (result.localVersion >= result.remoteVersion) {
                result.selection = -1;
            } else {
                result.selection = 1;
            }
        } else {
            // selection is 0 only when both queries return zero.
            result.selection = 0;
        }
        return result;
    }
}
