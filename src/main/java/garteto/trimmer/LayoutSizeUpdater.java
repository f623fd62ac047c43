package garteto.trimmer;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.trimmervideo.VideoTrimView;

/**
 * Stores the current size of the sticker view as the trim view's target size.
 */
public class LayoutSizeUpdater implements Runnable {
    public final VideoTrimView trimView;
    
    public LayoutSizeUpdater(VideoTrimView trimView) {
        this.trimView = trimView;
    }
    
    @Override
    public void run() {
        // getWidth and getHeight are 0 until the sticker view has been laid out, so this must run
        // after layout.
        trimView.targetWidth = VideoTrimView.stickerView.getWidth();
        trimView.targetHeight = VideoTrimView.stickerView.getHeight();
    }
}
