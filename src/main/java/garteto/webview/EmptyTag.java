/*
 * Holds no fields or behaviour beyond a no-argument constructor.
 */
package garteto.webview;

public final class EmptyTag {
    public EmptyTag() {
    }
}
