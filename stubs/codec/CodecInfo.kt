// Stands in for media3's MediaCodecInfo (androidx.media3, Google's Maven only).
package codec

class CodecInfo(val name: String, val detachedSurfaceSupported: Boolean = false)
