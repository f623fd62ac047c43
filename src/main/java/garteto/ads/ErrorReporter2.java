package garteto.ads;

/**
 * Reports a request error to the listener, see {@link #reportError(int)} and {@link #deliverError(AdResponseParcel)}.
 */
public final class ErrorReporter2 {

    public final AdapterListenerHolder requestData;
    public final SettableListenableFuture listener;
    public boolean finished;

    /**
     * requestTrackerProvider is not stored; error messages come from the static
     * SignalOwner.getErrorMessage.
     */
    public ErrorReporter2(
            final SignalOwner requestTrackerProvider,
            final AdapterListenerHolder requestData,
            final SettableListenableFuture listener) {
        this.requestData = requestData;
        this.listener = listener;
        this.finished = false;
    }

    /**
     * Report an error with errorCode {@code errorCode}. This will be transformed into a {@link AdResponseParcel}
     * instance and this instance will be passed to {@link #deliverError(AdResponseParcel)}.
     * Nothing is reported once {@link #finished} is set.
     *
     * @param errorCode the error code to report.
     */
    public final void reportError(int errorCode) {
        // finished starts false and is never set here; once set, every later code is dropped
        // without a report.
        if (finished) {
            return;
        }
        final String message = SignalOwner.getErrorMessage(requestData.name, errorCode);
        deliverError(new AdResponseParcel(errorCode, message, "undefined", null, null));
    }

    public final void reportError(int errorCode, String message) {
        if (message == null) {
            reportError(errorCode);
            return;
        }
        if (finished) {
            return;
        }
        deliverError(new AdResponseParcel(errorCode, message, "undefined", null, null));
    }

    public final void onLoaded() {
        listener.setValue(null);
    }

    /**
     * Sends {@code adInfo} to the listener, with {@link ErrorCode#NO_FILL} when the flag is enabled and
     * {@link ErrorCode#INTERNAL_ERROR} otherwise.
     *
     * @param adInfo the info of the error to report
     */
    public final void deliverError(AdResponseParcel adInfo) {
        ErrorCode error = ErrorCode.INTERNAL_ERROR;
        Preference<Boolean> key = AdFlags3.noFillOnError;
        // The flag is read on every delivery, so a change applies to the next error. deliverError
        // itself does not check finished.
        if (ServiceLocator.instance.handler.get(key)) {
            error = ErrorCode.NO_FILL;
        }
        listener.setException(new ErrorResponse(error, adInfo));
    }
}
