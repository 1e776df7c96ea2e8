/*
 * Adapts a StreamSource to the platform MediaDataSource: reads, size queries and close go straight
 * to the source, and each read first checks, under the source's lock, that the source is not
 * closed.
 */
package app.media2

import android.media.MediaDataSource
import app.stream.StreamSource
import java.io.IOException

/**
 * [MediaDataSource] that reads from a [StreamSource].
 */
class MediaSourceAdapter(val source: StreamSource) : MediaDataSource() {

    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        val lock = source.lock
        lock.lock()
        try {
            if (source.isClosed) throw IllegalStateException("closed")
        } finally {
            lock.unlock()
        }
        return source.read(position, buffer, offset, size)
    }

    override fun close() {
        source.close()
    }

    @Throws(IOException::class)
    override fun getSize(): Long = source.size()
}
