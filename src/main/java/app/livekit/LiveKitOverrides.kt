/*
 * Bundles optional client, factory and audio settings as a value with field-by-field equals,
 * hashCode and toString. Only okHttpClient and audioOptions come from the constructor; the four
 * body properties are vals set to null, so in every instance they are null, compare equal, hash as
 * 0 and print as null.
 */
package app.livekit

import okhttp3.OkHttpClient as OkHttpClientHolder
import livekit.org.webrtc.EglBase
import livekit.org.webrtc.PeerConnectionFactory
import livekit.org.webrtc.VideoDecoderFactory
import livekit.org.webrtc.VideoEncoderFactory

class LiveKitOverrides(
    val okHttpClient: OkHttpClientHolder? = null,
    val audioOptions: ConversationDefaults? = null
) {
    val videoEncoderFactory: VideoEncoderFactory? = null
    val videoDecoderFactory: VideoDecoderFactory? = null
    val eglBase: EglBase? = null
    val peerConnectionFactoryOptions: PeerConnectionFactory.Options? = null

    /**
     * Compares the six properties in an order unlike their declaration; only the two constructor
     * properties can differ between instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LiveKitOverrides) {
            return false
        }
        if (this.okHttpClient != other.okHttpClient) {
            return false
        }
        if (this.videoEncoderFactory != other.videoEncoderFactory) {
            return false
        }
        if (this.videoDecoderFactory != other.videoDecoderFactory) {
            return false
        }
        if (this.audioOptions != other.audioOptions) {
            return false
        }
        if (this.eglBase != other.eglBase) {
            return false
        }
        return this.peerConnectionFactoryOptions == other.peerConnectionFactoryOptions
    }

    override fun hashCode(): Int {
        // Each step adds a property's hash, 0 for null, then multiplies by 31, wrapping on
        // overflow; with only okHttpClient set, to a hash h, the result is h * 31^5 = h *
        // 28629151.
        var result = (okHttpClient?.hashCode() ?: 0) * 31
        result = (result + (videoEncoderFactory?.hashCode() ?: 0)) * 31
        result = (result + (videoDecoderFactory?.hashCode() ?: 0)) * 31
        result = (result + (audioOptions?.hashCode() ?: 0)) * 31
        result = (result + (eglBase?.hashCode() ?: 0)) * 31
        return result + (peerConnectionFactoryOptions?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "LiveKitOverrides(okHttpClient=" + this.okHttpClient + ", videoEncoderFactory=" + this.videoEncoderFactory + ", videoDecoderFactory=" + this.videoDecoderFactory + ", audioOptions=" + this.audioOptions + ", eglBase=" + this.eglBase + ", peerConnectionFactoryOptions=" + this.peerConnectionFactoryOptions + ")"
    }
}
