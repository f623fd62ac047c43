package garteto.measurement2;

/**
 * Base of the engine components that are initialized once, right after the AnalyticsManager
 * builds them.
 */
public abstract class BaseComponent extends ComponentBase {
    public boolean initialized;

    public BaseComponent(AnalyticsManager analyticsManager) {
        super(analyticsManager);
        this.app.pendingCount++;
    }

    /** True when the component finishes its initialization itself, later. */
    public abstract boolean handlesInitialization();

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!handlesInitialization()) {
            this.app.refCount.incrementAndGet();
            this.initialized = true;
        }
    }
}
