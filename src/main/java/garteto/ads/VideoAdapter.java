package garteto.ads;

import android.content.Context;

/**
 * The ExoPlayer-backed ad video view; its posted runnables read listener when they run.
 */
public abstract class VideoAdapter extends VideoTextureView {
    public VideoListener listener;

    public VideoAdapter(Context context) {
        super(context);
    }

    @Override
    public void setListener(VideoListener videoListener) {
        this.listener = videoListener;
    }
}
