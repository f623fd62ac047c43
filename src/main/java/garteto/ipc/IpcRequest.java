package garteto.ipc;

import android.os.Bundle;

import garteto.tasks.TaskCompletionSource;

/**
 * One request to the Play-services messenger: id and what go in the message, payload as its
 * data; the answer completes completion.
 */
public abstract class IpcRequest<T> {
    public final int id;
    public final int what;
    public final Bundle payload;
    public final TaskCompletionSource<T> completion = new TaskCompletionSource<>();

    public IpcRequest(int id, int what, Bundle payload) {
        this.id = id;
        this.what = what;
        this.payload = payload;
    }

    public abstract boolean isOneWay();

    public abstract void handleResponse(Bundle response);

    public final void complete(T result) {
        completion.trySetResult(result);
    }

    public final void fail(IpcException e) {
        completion.trySetException(e);
    }
}
