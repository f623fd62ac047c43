package garteto.audio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Reads an audio file's frame gains without decoding it. The parser is chosen by the file's
 * extension from the factories below.
 */
public abstract class MediaParser extends SoundData {

    public File file;
    public ProgressListener listener;

    public static final MediaParserFactory[] factories = {Mp4Parser.factory(), WavParser.factory(), Mp3Parser.factory()};

    /**
     * Told the fraction parsed so far; returning false stops the parse.
     */
    public interface ProgressListener {
        boolean updateProgress(double fraction);
    }

    public abstract void parse(File file) throws IOException;

    /**
     * Parses the file at path with the parser for its extension. Returns null when no parser
     * takes that extension.
     */
    public static MediaParser parse(String path, ProgressListener listener) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            throw new FileNotFoundException(path);
        }
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        for (MediaParserFactory factory : factories) {
            for (String name : factory.getExtensions()) {
                if (name.equals(extension)) {
                    MediaParser parser = factory.create();
                    parser.listener = listener;
                    parser.parse(file);
                    return parser;
                }
            }
        }
        return null;
    }
}
