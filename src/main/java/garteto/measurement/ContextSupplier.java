package garteto.measurement;

import android.content.Context;

/**
 * Supplies the hermetic flag overrides of a context (written on test devices only, for
 * eng/userdebug system builds). This engine reads none: the answer is absent.
 */
public final class ContextSupplier implements ValueSupplier<Optional<StringMapHolder>> {
    public final Context context;

    public ContextSupplier(Context context) {
        this.context = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Optional<StringMapHolder> get() {
        return (Optional<StringMapHolder>) (Optional<?>) Absent.ABSENT;
    }
}
