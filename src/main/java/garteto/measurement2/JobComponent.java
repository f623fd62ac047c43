package garteto.measurement2;

/** A component of the engine that needs no start-up work of its own. */
public final class JobComponent extends BaseComponent {
    public JobComponent(AnalyticsManager analyticsManager) {
        super(analyticsManager);
    }

    @Override
    public final boolean handlesInitialization() {
        return false;
    }
}
