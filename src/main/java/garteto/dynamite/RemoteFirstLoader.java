package garteto.dynamite;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class RemoteFirstLoader implements DynamiteModule.con {
    @Override
    public final DynamiteModule.con.aux do__2(Context context, String dynamiteVersion, DynamiteModule.con.con_2 firebaseResult) throws DynamiteModule.aux {
        DynamiteModule.con.aux fetchResult = new DynamiteModule.con.aux();
        fetchResult.do__2 = firebaseResult.if__2(context, dynamiteVersion);
        // Both queries always run, and the resolver's do__2 is always called with true.
        fetchResult.if__2 = firebaseResult.do__2(context, dynamiteVersion, true);
        if (fetchResult.do__2 != 0 || fetchResult.if__2 != 0) {
            // A tie goes to 1, the opposite of LocalFirstLoader: 4 and 4 give 1, and if__2 = 2
            // with do__2 = 5 gives -1.
            if (fetchResult.if__2 >= fetchResult.do__2) {
                fetchResult.for_ = 1;
            } else {
                fetchResult.for_ = -1;
            }
        } else {
            fetchResult.for_ = 0;
        }
        return fetchResult;
    }
}
