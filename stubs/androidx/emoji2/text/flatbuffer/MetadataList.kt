// Stands in for emoji2's flatbuffer MetadataList (Google's Maven only): the emoji metadata table
// found in a font's "meta" table (the root read only).
package androidx.emoji2.text.flatbuffer

import java.nio.ByteBuffer
import java.nio.ByteOrder

class MetadataList private constructor(val buffer: ByteBuffer, val position: Int) {
    companion object {
        @JvmStatic
        fun getRootAsMetadataList(buffer: ByteBuffer): MetadataList {
            // A flatbuffer is little-endian; its first word is the offset of the root table.
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            return MetadataList(buffer, buffer.getInt(buffer.position()) + buffer.position())
        }
    }
}
