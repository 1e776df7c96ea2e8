package charsets

import java.nio.charset.Charset

/** The charset that text made of ASCII bytes is read with. */
object TextCodecs {
    val charset: Charset = Charsets.US_ASCII
}
