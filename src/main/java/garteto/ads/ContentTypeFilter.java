/*
 * Stateless filter that accepts content type codes 0 and 1 and rejects every other value.
 */
package garteto.ads;

public final class ContentTypeFilter implements IntFilter {
    public static final IntFilter INSTANCE = new ContentTypeFilter();

    @Override
    public final boolean accept(int contentType) {
        // For example, 1 maps to TYPE_CREATIVE and passes, while 2 maps to null and fails.
        return (contentType != 0 ? contentType != 1 ? null : AdProto.Content.Type.TYPE_CREATIVE : AdProto.Content.Type.TYPE_UNKNOWN) != null;
    }
}
