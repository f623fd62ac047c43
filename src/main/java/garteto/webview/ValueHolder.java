/*
 * A mutable box for one value of any type, null until set.
 */
package garteto.webview;

public final class ValueHolder<T> {

  public T value;
}
