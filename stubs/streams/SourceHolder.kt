// Stands in for coil's ImageSource (the image loader, not served here): an open source of bytes that is closed after use.
package streams

import java.io.Closeable
import okio.BufferedSource

abstract class SourceHolder : Closeable {
    abstract val source: BufferedSource
}
