package garteto.ads;

import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;

import garteto.text.Concat;

public final class ExtractorSelector {
    public StreamExtractor selectedExtractor;
    public final StreamExtractor[] extractors;
    public final ExtractorSink input;

    public ExtractorSelector(StreamExtractor[] extractors, ExtractorSink input) {
        this.extractors = extractors;
        this.input = input;
    }

    public final StreamExtractor selectExtractor(TagInterface extractorInput, Uri uri) throws IOException, InterruptedException {
        StreamExtractor extractor = this.selectedExtractor;
        if (extractor != null) {
            return extractor;
        }
        for (StreamExtractor candidate : this.extractors) {
            try {
                if (candidate.sniff(extractorInput)) {
                    this.selectedExtractor = candidate;
                    break;
                }
            } catch (EOFException e) {
                // The stream ended before this extractor could decide; try the next one.
            } finally {
                ((StreamInput) extractorInput).peekPosition = 0;
            }
        }
        StreamExtractor selected = this.selectedExtractor;
        if (selected != null) {
            selected.init(this.input);
            return this.selectedExtractor;
        }
        String extractorNames = SearchUtils.formatArray(this.extractors);
        throw new ManifestException(Concat.join(Concat.sized(extractorNames, 58),
                "None of the available extractors (", extractorNames, ") could read the stream."), uri);
    }
}
