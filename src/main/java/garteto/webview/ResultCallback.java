/*
 * Generic single-method callback that receives one result value of type T.
 */
package garteto.webview;

public interface ResultCallback<T> {
    void onResult(T t);
}
