/*
 * Worker job that initializes the services' AppContext, checks the thread and the initialized
 * state, validates the consent's package name, and then applies that consent.
 */
package garteto.measurement2;

import garteto.advertisingid.ParcelHelper;

public final class ConsentUpdateTask implements Runnable {
    public final ConditionalProperty consentUpdate;
    public final MeasurementServiceImpl services;

    public ConsentUpdateTask(MeasurementServiceImpl services, ConditionalProperty consentUpdate) {
        this.services = services;
        this.consentUpdate = consentUpdate;
    }

    @Override
    public final void run() {
        AppContext app = this.services.context;
        // initialize is called on every run of this task.
        app.initialize();
        AppContext context = app;
        ConditionalProperty consent = this.consentUpdate;
        // Runs the thread and init checks first, then validates the package name and applies the
        // consent.
        context.getScheduler().checkOnWorkerThread();
        context.ensureInitialized();
        ParcelHelper.validate(consent.packageName);
        context.applyConsentOnInit(consent);
    }
}
