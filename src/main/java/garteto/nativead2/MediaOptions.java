/*
 * Declares a final class with no declared members.
 */
package garteto.nativead2;

public final class MediaOptions {
}
