/*
 * Same steps as ConsentUpdateTask: it initializes the holder's AppContext, checks the worker
 * thread and the initialized state, validates the metadata's package name, and applies the
 * metadata through applyConsentOnInit.
 */
package garteto.measurement2;

import garteto.advertisingid.ParcelHelper;

public final class ServiceInitTask implements Runnable {

    public final MeasurementServiceImpl greenService;
    public final ConditionalProperty initMetadata;

    public ServiceInitTask(MeasurementServiceImpl serviceHolder, ConditionalProperty metadata) {
        this.greenService = serviceHolder;
        this.initMetadata = metadata;
    }

    @Override
    public final void run() {
        AppContext appContext = this.greenService.context;
        // initialize is called on every run of this task.
        appContext.initialize();
        AppContext context = appContext;
        ConditionalProperty conditionalProperty = this.initMetadata;
        // The thread and init checks come before the package name is validated and the metadata is
        // applied.
        context.getScheduler().checkOnWorkerThread();
        context.ensureInitialized();
        ParcelHelper.validate(conditionalProperty.packageName);
        context.applyConsentOnInit(conditionalProperty);
    }
}
