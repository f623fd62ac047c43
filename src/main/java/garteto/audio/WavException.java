package garteto.audio;

/**
 * A wav file whose header or data WavReader can't read.
 */
public class WavException extends Exception {

    public WavException(String message) {
        super(message);
    }
}
