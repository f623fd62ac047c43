/*
 * Supplies the value of one named setting, read afresh on every get call. It calls
 * GservicesFlags.getString on the held context's ContentResolver and passes null as the third
 * argument.
 */
package garteto.measurement;

import garteto.wrapper.ContextHolder;

public final class ContentResolverSettingSupplier implements ValueSupplier {
    public final ContextHolder context;
    public final String settingName;

    @Override
    public final Object get() {
        ContextHolder contextHolder = this.context;
        String str = this.settingName;
        return GservicesFlags.getString(contextHolder.context.getContentResolver(), str, null);
    }

    public ContentResolverSettingSupplier(ContextHolder contextHolder, String str) {
        this.context = contextHolder;
        this.settingName = str;
    }
}
