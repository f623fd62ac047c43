package garteto.ads;

import java.util.concurrent.Executor;

public final class HandlerFactory
  implements Provider
{
  public final Provider2<Executor> executorProvider;
  public final Provider2<TaskHandler> handlerProvider;
  
  public HandlerFactory(Provider2<Executor> executorProvider, Provider2<TaskHandler> handlerProvider)
  {
    this.executorProvider = executorProvider;
    this.handlerProvider = handlerProvider;
  }
  
  @Override
  public final Object get()
  {
    Executor executor = this.executorProvider.get();
    TaskHandler handler = this.handlerProvider.get();
    // Builds a new holder on every get(), pairing the current executor with the current handler.
    return new ExecutorHolder3(executor, handler);
  }
}
