// Stands in for media3's MediaCodecAdapter.Configuration (androidx.media3, Google's Maven only).
package platform

class CodecConfiguration(
    val codecInfo: Any,
    val format: Any?,
    val surface: Any?,
    val crypto: Any?,
    val bridge: Any? = null,
)
