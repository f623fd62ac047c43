package garteto.ads;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class JsonCallable implements Callable {
  public final ProviderTask input;

  public JsonCallable(ProviderTask input) {
    this.input = input;
  }

  @Override
  public final Object call() {
    ProviderTask task = this.input;
    JSONObject object = new JSONObject();
    JsonPopulator populator = task.populator;
    if (populator != null) {
      populator.populate(task.primaryInput, task.secondaryInput, object);
    }
    return new ContentInfoMerger(object);
  }
}
