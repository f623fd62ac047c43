package garteto.ads;

/** ExoPlayer's ExtractorOutput: receives an extractor's tracks and seek map (Track). */
public interface ExtractorOutput {
}
