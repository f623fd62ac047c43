/*
 * A single-method contract that takes a StringCallback to receive a String result.
 */
package garteto.request;

public interface Requester {
    void request(StringCallback callback);
}
