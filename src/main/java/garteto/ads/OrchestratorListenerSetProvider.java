package garteto.ads;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import garteto.util.Preconditions;

/**
 * Builds the listener set for the orchestrator; the returned set always holds zero or one element.
 */
public final class OrchestratorListenerSetProvider implements Provider {

    public final InstanceProvider<Orchestrator> orchestratorProvider;

    public final InstanceProvider<Executor> executorProvider;

    public final InstanceProvider<JSONObject> jsonProvider;

    public OrchestratorListenerSetProvider(InstanceProvider<Orchestrator> orchestratorProvider, InstanceProvider<Executor> executorProvider,
                        InstanceProvider<JSONObject> jsonProvider) {
        this.orchestratorProvider = orchestratorProvider;
        this.executorProvider = executorProvider;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public final Object get() {
        // Both providers are queried even when the set ends up empty.
        Orchestrator orchestrator = orchestratorProvider.get();
        Executor executor = executorProvider.get();
        Set set;
        // Without a JSON configuration no listener is registered.
        if (jsonProvider.get() == null) {
            set = Collections.emptySet();
        } else {
            // A single holder pairing the orchestrator with the injected executor.
            set = Collections.singleton(new ExecutorHolder<>(orchestrator, executor));
        }
        Preconditions.checkNotNull(set);
        return set;
    }

}
