package garteto.ads;

import java.io.IOException;

/** ExoPlayer's ExtractorMediaSource.EventListener: told of each load error, on the event handler. */
public interface ExtractorEventListener {
    void onLoadError(IOException error);
}
