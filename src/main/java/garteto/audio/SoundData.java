package garteto.audio;

/**
 * Frame data of a loaded audio file: one gain value per frame of getSamplesPerFrame() samples.
 * The cutter's waveform draws from it and its info line shows codec, sample rate and bitrate.
 */
public abstract class SoundData {

    public abstract int getFrameCount();

    public abstract int[] getFrameGains();

    public abstract int getSamplesPerFrame();

    public abstract int getSampleRate();

    /**
     * Average bitrate in kbps.
     */
    public abstract int getBitrate();

    public abstract String getCodecName();
}
