package garteto.audio;

/**
 * Makes a parser for the file extensions it names.
 */
public interface MediaParserFactory {

    MediaParser create();

    String[] getExtensions();
}
