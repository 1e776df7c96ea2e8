// Stand-in for androidx.media3.extractor.metadata.MetadataInputBuffer (Google Maven only): the buffer a
// metadata decoder reads.
package androidx.media3.extractor.metadata;

import java.nio.ByteBuffer;

public class MetadataInputBuffer {
    public ByteBuffer data;
}
