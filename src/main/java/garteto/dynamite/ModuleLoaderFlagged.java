package garteto.dynamite;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ModuleLoaderFlagged implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String dynamiteVersion, DynamiteModule.VersionPolicy.IVersions firebaseResult) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult fetchResult = new DynamiteModule.VersionPolicy.SelectionResult();
        // The remote version is asked first; a non-zero one selects remote (1) and skips the local
        // query.
        if ((fetchResult.remoteVersion = firebaseResult.getRemoteVersion(context, dynamiteVersion, true)) != 0) {
            fetchResult.selection = 1;
        } else if ((fetchResult.localVersion = firebaseResult.getLocalVersion(context, dynamiteVersion)) != 0) {
            fetchResult.selection = -1;
        }
        // If both queries return zero, selection is left untouched.
        return fetchResult;
    }
}
