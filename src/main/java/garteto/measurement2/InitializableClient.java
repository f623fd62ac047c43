package garteto.measurement2;

/**
 * initCount counts constructed clients and initializedCount counts finished initialize() calls, so
 * the two can be compared.
 */
public abstract class InitializableClient extends ServiceClientBase {
    public boolean initialized;

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }

        // If this throws, the flag and the count stay unchanged and initialize() may be called
        // again. The boolean it returns is ignored.
        doInitialize();

        this.context.initializedCount += 1;
        this.initialized = true;
    }

    public final void ensureInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean doInitialize();

    public InitializableClient(AppContext context) {
        super(context);

        this.context.initCount += 1;
    }
}
