/*
 * Declares two ways to register a listener for an event class, one of which also takes an
 * Executor.
 */
package garteto.events;

import java.util.concurrent.Executor;

public abstract interface EventBus
{
  public abstract <T> void subscribe(Class<T> paramClass, EventListener<? super T> paramEventListener);
  
  public abstract <T> void subscribeOn(Class<T> paramClass, Executor paramExecutor, EventListener<? super T> paramEventListener);
}
