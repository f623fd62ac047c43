package garteto.dynamite;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ModuleLoaderFlagged implements DynamiteModule.con {
    @Override
    public final DynamiteModule.con.aux do__2(Context context, String dynamiteVersion, DynamiteModule.con.con_2 firebaseResult) throws DynamiteModule.aux {
        DynamiteModule.con.aux fetchResult = new DynamiteModule.con.aux();
        // The fields are crossed: if__2 holds the resolver's do__2 result and do__2 holds its
        // if__2. A non-zero first query sets for_ to 1 and skips the second.
        if ((fetchResult.if__2 = firebaseResult.do__2(context, dynamiteVersion, true)) != 0) {
            fetchResult.for_ = 1;
        } else if ((fetchResult.do__2 = firebaseResult.if__2(context, dynamiteVersion)) != 0) {
            fetchResult.for_ = -1;
        }
        // If both queries return zero, for_ is left untouched.
        return fetchResult;
    }
}
