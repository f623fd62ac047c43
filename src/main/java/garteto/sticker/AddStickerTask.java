package garteto.sticker;

import valvidor.videotomp3.mediaconverter.videotomp3cutter.boomrangmaker.sticker.StickerView;

/**
 * Adds a sticker once the sticker view has been laid out.
 */
public class AddStickerTask implements Runnable {
    public final StickerView view;
    public final Sticker sticker;
    public final int position;

    public AddStickerTask(StickerView view, Sticker sticker, int position) {
        this.view = view;
        this.sticker = sticker;
        this.position = position;
    }

    @Override
    public void run() {
        view.addSticker(sticker, position);
    }
}
