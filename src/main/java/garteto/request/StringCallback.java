/*
 * Receives one String result, and having a single method lets it be written as a lambda.
 */
package garteto.request;

public interface StringCallback {
    void onResult(String result);
}
