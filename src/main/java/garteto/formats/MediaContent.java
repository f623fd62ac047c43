package garteto.formats;

/**
 * The media (image or video) of a native ad, as shown in a MediaView.
 */
public interface MediaContent {
}
