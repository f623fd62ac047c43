package garteto.dynamite;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class LocalFirstLoader implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String dynamiteVersion, DynamiteModule.VersionPolicy.IVersions firebaseResult) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult fetchResult = new DynamiteModule.VersionPolicy.SelectionResult();
        // The local version decides the flag of the remote query: false when it is
        // non-zero, true when it is zero.
        if ((fetchResult.localVersion = firebaseResult.getLocalVersion(context, dynamiteVersion)) != 0) {
            fetchResult.remoteVersion = firebaseResult.getRemoteVersion(context, dynamiteVersion, false);
        } else {
            fetchResult.remoteVersion = firebaseResult.getRemoteVersion(context, dynamiteVersion, true);
        }
        if (fetchResult.localVersion != 0 || fetchResult.remoteVersion != 0) {
            // A tie goes to -1, so local 4 and remote 4 give selection -1.
            if (fetchResult.localVersion >= fetchResult.remoteVersion) {
                fetchResult.selection = -1;
            } else {
                fetchResult.selection = 1;
            }
        } else {
            // selection is 0 only when both queries return zero.
            fetchResult.selection = 0;
        }
        return fetchResult;
    }
}
