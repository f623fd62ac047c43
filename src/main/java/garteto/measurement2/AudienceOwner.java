package garteto.measurement2;

/**
 * Owner of the audiences' filter states (FilterStateBuilder); its app's config answers the
 * filter flags.
 */
public final class AudienceOwner extends ComponentBase {
    public AudienceOwner(AnalyticsManager analyticsManager) {
        super(analyticsManager);
    }
}
