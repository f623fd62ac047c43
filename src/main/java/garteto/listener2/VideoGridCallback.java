package garteto.listener2;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.activity.VideoCompressActivity;

import garteto.adapter.CompressionResolutionAdapter;

/**
 * Resolution selection callback for video compression activity.
 */
public class VideoGridCallback implements CompressionResolutionAdapter.ResolutionSelector {

    /**
     * This is the activity acted on when a resolution is picked. VideoGridSetupRunnable sets this
     * as the adapter's selectionListener.
     */
    public final VideoCompressActivity activity;

    public VideoGridCallback(VideoCompressActivity activity) {
        this.activity = activity;
    }
}
