package garteto.measurement2;

public final class DispatchRunnable implements Runnable
{
    public final ServiceBinder service;
    public final UserProperty property;
    public final ConditionalProperty metadata;
    
    public DispatchRunnable(final ServiceBinder service, final UserProperty property, final ConditionalProperty metadata) {
        this.service = service;
        this.property = property;
        this.metadata = metadata;
    }
    
    @Override
    public final void run() {
        // The app context must be ready before either branch runs. A null value removes the
        // property instead of setting it.
        this.service.appContext.ensureReady();
        if (this.property.getValue() == null) {
            this.service.appContext.removeUserProperty(this.property, this.metadata);
            return;
        }
        this.service.appContext.setUserProperty(this.property, this.metadata);
    }
}
