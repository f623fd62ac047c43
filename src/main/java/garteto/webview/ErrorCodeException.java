/*
 * Checked exception that pairs a message with an integer error code, kept in errorCode.
 */
package garteto.webview;

public final class ErrorCodeException extends Exception {
    public final int errorCode;

    public ErrorCodeException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
