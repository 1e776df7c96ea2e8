// Stands in for media3's MediaCodecAdapter.Factory (androidx.media3, Google's Maven only).
package codec

import platform.CodecConfiguration
import java.io.IOException

interface CodecFactory {
    @Throws(IOException::class)
    fun createCodec(configuration: CodecConfiguration): AsyncCodecAdapter
}
