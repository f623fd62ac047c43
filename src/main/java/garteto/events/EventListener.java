/*
 * Single-method callback that is handed an Event of its type parameter.
 */
package garteto.events;

public abstract interface EventListener<T>
{
  public abstract void onEvent(Event<T> paramEvent);
}
