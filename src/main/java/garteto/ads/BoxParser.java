package garteto.ads;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The top-level boxes of an MP4 file held in a reader (mp4parser's IsoFile). */
public final class BoxParser implements Container {
    public final List<Box> children = new ArrayList<>();

    public BoxParser(ByteBufferReader reader, BoxFactory factory) throws IOException {
        Box box;
        while ((box = factory.parseBox(reader, this)) != null) {
            this.children.add(box);
        }
    }

    public final List<Box> getChildren() {
        return this.children;
    }
}
