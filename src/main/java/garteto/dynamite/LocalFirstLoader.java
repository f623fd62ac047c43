package garteto.dynamite;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class LocalFirstLoader implements DynamiteModule.con {
    @Override
    public final DynamiteModule.con.aux do__2(Context context, String dynamiteVersion, DynamiteModule.con.con_2 firebaseResult) throws DynamiteModule.aux {
        DynamiteModule.con.aux fetchResult = new DynamiteModule.con.aux();
        // The resolver's if__2 result decides the flag for its do__2 call: false when it returned
        // non-zero, true when it returned zero.
        if ((fetchResult.do__2 = firebaseResult.if__2(context, dynamiteVersion)) != 0) {
            fetchResult.if__2 = firebaseResult.do__2(context, dynamiteVersion, false);
        } else {
            fetchResult.if__2 = firebaseResult.do__2(context, dynamiteVersion, true);
        }
        if (fetchResult.do__2 != 0 || fetchResult.if__2 != 0) {
            // A tie goes to -1, so do__2 = 4 and if__2 = 4 give for_ = -1.
            if (fetchResult.do__2 >= fetchResult.if__2) {
                fetchResult.for_ = -1;
            } else {
                fetchResult.for_ = 1;
            }
        } else {
            // for_ is 0 only when both queries return zero.
            fetchResult.for_ = 0;
        }
        return fetchResult;
    }
}
