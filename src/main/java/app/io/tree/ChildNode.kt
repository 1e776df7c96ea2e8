package app.io.tree

import java.io.IOException
import java.nio.channels.WritableByteChannel

/** A child of a [SourceNode]: its size in bytes, and how it writes itself to a channel. */
interface ChildNode {
    fun getSize(): Long

    @Throws(IOException::class)
    fun getBox(w: WritableByteChannel)
}
