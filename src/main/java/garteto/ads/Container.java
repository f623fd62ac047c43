package garteto.ads;

/**
 * The parent of a box (mp4parser's Container): the file's box list or a box that holds boxes. It
 * declares no methods.
 */
public interface Container {
}
