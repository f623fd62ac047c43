/*
 * Connects to a service on its own handler thread, sends one AdRequestParcel built from the two
 * constructor strings, and puts the result onto responseQueue for a consumer to take. A suspended
 * connection, a failed connection or any error from the request puts a fallback NfResult with a
 * fixed flags value instead. After a request attempt the client disconnects and the thread quits;
 * the suspend and failure callbacks leave both running.
 */
package garteto.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.HandlerThread;

import java.util.concurrent.LinkedBlockingQueue;

import garteto.account.ServiceClient;
import garteto.connection.Connection;

public final class AdSignalClient implements ServiceClient.ClientCallbacks, ServiceClient.ConnectionFailedListener {
    public final HandlerThread handlerThread;
    public GassClient gmsClient;

    public final LinkedBlockingQueue<NfResult> responseQueue;

    public final String appId;
    public final String apiKey;

    public AdSignalClient(Context context, String str, String str2) {
        this.appId = str;
        this.apiKey = str2;
        // The thread is started before the client is built, because the client is given this
        // thread's looper.
        this.handlerThread = new HandlerThread("GassClient");
        this.handlerThread.start();
        this.gmsClient = new GassClient(context, this.handlerThread.getLooper(), this, this, 9200000);
        // The queue is created before connect() because the callbacks put into it.
        this.responseQueue = new LinkedBlockingQueue<>();
        this.gmsClient.connect();
    }

    public static NfResult buildFallbackResponse() {
        NfResult.Builder builder = NfResult.newBuilder();
        builder.setFlags(32768L);
        return (NfResult) ((ProtoMessage) builder.build());
    }

    @Override
    public final void onConnectionSuspended(int i) {
        try {
            this.responseQueue.put(buildFallbackResponse());
        } catch (InterruptedException unused) {
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        IGassService iAdRequestService = null;
        try {
            iAdRequestService = this.gmsClient.getService();
        } catch (IllegalStateException | DeadObjectException unused) {
        }
        // If no service is obtained, nothing is queued and the client is left connected.
        if (iAdRequestService != null) {
            try {
                this.responseQueue.put(iAdRequestService.createResponse(new AdRequestParcel(this.appId, this.apiKey)).get());
            } catch (Throwable e) {
                // Any Throwable, including one from createResponse or get(), yields the fallback;
                // the finally block disconnects and quits even if put is interrupted.
                try {
                    this.responseQueue.put(buildFallbackResponse());
                } catch (InterruptedException unused2) {
                } finally {
                    disconnect();
                    this.handlerThread.quit();
                }
                return;
            }
            disconnect();
            this.handlerThread.quit();
        }
    }

    @Override
    public final void onConnectionFailed(Connection result) {
        try {
            this.responseQueue.put(buildFallbackResponse());
        } catch (InterruptedException unused) {
        }
    }

    public final void disconnect() {
        GassClient client = this.gmsClient;
        if (client != null && (client.isConnected() || this.gmsClient.isConnecting())) {
            this.gmsClient.disconnect();
        }
    }
}
