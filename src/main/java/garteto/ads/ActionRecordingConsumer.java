package garteto.ads;

public final class ActionRecordingConsumer implements ValueCallback {
    public static final ValueCallback instance = new ActionRecordingConsumer();

    @Override // garteto.ads.ValueCallback
    public final void onResult(Object obj) {
        // The input must be a RecordedAction, or the cast throws.
        RecordedAction action = (RecordedAction) obj;
    }
}
