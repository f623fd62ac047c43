/*
 * Marker type implementing Tag with no members or behavior of its own.
 */
package garteto.webview;

import garteto.ads.Tag;

public final class EmptyCallback implements Tag {
}
