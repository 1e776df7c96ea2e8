package app.stream

import java.io.Closeable
import java.util.concurrent.locks.ReentrantLock

/** Random-access bytes: reads at a position, with a lock that guards the closed flag. */
interface StreamSource : Closeable {
    val lock: ReentrantLock
    val isClosed: Boolean

    /** Reads up to size bytes at position into buffer from offset; -1 at the end. */
    fun read(position: Long, buffer: ByteArray, offset: Int, size: Int): Int

    fun size(): Long
}
