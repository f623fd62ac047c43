package garteto.ads;

/**
 * The module holding the ad refresh timer (MediaPlayer2) that FieldSupplier hands out.
 */
public final class PlayerHolder {
    public final MediaPlayer2 player;

    public PlayerHolder(MediaPlayer2 player) {
        this.player = player;
    }
}
