package garteto.dynamite;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class RemoteFirstLoader implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleId, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = versions.getLocalVersion(context, moduleId);
        // Both queries always run, and the remote query is always called with true.
        result.remoteVersion = versions.getRemoteVersion(context, moduleId, true);
        if (result.localVersion != 0 || result.remoteVersion != 0) {
            // A tie goes to 1, the opposite of LocalFirstLoader: 4 and 4 give 1, and remote 2
            // with local 5 gives -1.
            if (result.remoteVersion >= result.localVersion) {
                result.selection = 1;
            } else {
                result.selection = -1;
            }
        } else {
            result.selection = 0;
        }
        return result;
    }
}
