package garteto.dynamite;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class RemoteFirstLoader implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String dynamiteVersion, DynamiteModule.VersionPolicy.IVersions firebaseResult) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult fetchResult = new DynamiteModule.VersionPolicy.SelectionResult();
        fetchResult.localVersion = firebaseResult.getLocalVersion(context, dynamiteVersion);
        // Both queries always run, and the remote query is always called with true.
        fetchResult.remoteVersion = firebaseResult.getRemoteVersion(context, dynamiteVersion, true);
        if (fetchResult.localVersion != 0 || fetchResult.remoteVersion != 0) {
            // A tie goes to 1, the opposite of LocalFirstLoader: 4 and 4 give 1, and remote 2
            // with local 5 gives -1.
            if (fetchResult.remoteVersion >= fetchResult.localVersion) {
                fetchResult.selection = 1;
            } else {
                fetchResult.selection = -1;
            }
        } else {
            fetchResult.selection = 0;
        }
        return fetchResult;
    }
}
