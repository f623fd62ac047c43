package garteto.ads;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import garteto.util.AdUtil;

public final class ClickSignalsProvider implements ValueFactory {
    public final ValueProvider<Orchestrator> signalsProvider;
    public final ValueProvider<Executor> executorProvider;
    public final ValueProvider<JSONObject> jsonProvider;

    public ClickSignalsProvider(
            ValueProvider<Orchestrator> signalsProvider,
            ValueProvider<Executor> executorProvider,
            ValueProvider<JSONObject> jsonProvider) {
        this.signalsProvider = signalsProvider;
        this.executorProvider = executorProvider;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public final Object get() {
        Orchestrator header = signalsProvider.get();
        Executor executor = executorProvider.get();
        JSONObject json = jsonProvider.get();
      Set set;
      if (json == null) {
          set = Collections.emptySet();
      } else {
          set = Collections.singleton(new ExecutorHolder<>(header, executor));
      }
        AdUtil.checkNotNull(set);
        return set;
    }
}
