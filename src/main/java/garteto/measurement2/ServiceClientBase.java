/*
 * Base for components tied to an AppContext: it hands the context's application to ComponentBase
 * and keeps the context for subclasses.
 */
package garteto.measurement2;

import garteto.advertisingid.ParcelHelper;

public class ServiceClientBase extends ComponentBase implements AppComponent {
    public final AppContext context;

    public ServiceClientBase(AppContext appContext) {
        super(appContext.application);
        ParcelHelper.requireNonNull(appContext);
        this.context = appContext;
    }
}
