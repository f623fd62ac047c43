/*
 * Checked exception for IPC failures, built from a numeric code and a message.
 */
package garteto.ipc;

public final class IpcException extends Exception {
    public IpcException(int i, String str) {
        super(str);
    }
}
