package garteto.dynamite;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Forwards both queries to static DynamiteModule methods; only the first declares
 * DynamiteModule.aux.
 */
public final class ModuleSourceResolver implements DynamiteModule.con.con_2 {
    @Override
    public final int do__2(Context context, String moduleName, boolean loadFromCache) throws DynamiteModule.aux {
        return DynamiteModule.try_(context, moduleName, loadFromCache);
    }

    @Override
    public final int if__2(Context context, String moduleName) {
        return DynamiteModule.do__2(context, moduleName);
    }
}
