/*
 * Carries connection settings as a value: equals, hashCode and toString cover the six constructor
 * properties, while the mutable started flag and token sit outside all three, so changing them
 * never alters equality or the hash.
 */
package app.livekit

import androidx.fragment.app.w_2
import livekit.org.webrtc.PeerConnection
import protocol.ProtocolVersion

class ConnectOptions(
    val autoSubscribe: Boolean = true,
    val iceServers: List<*>? = null,
    val rtcConfig: PeerConnection.RTCConfiguration? = null,
    val audioEnabled: Boolean = false,
    val videoEnabled: Boolean = false,
    val protocolVersion: ProtocolVersion = ProtocolVersion.v13
) {
    var started: Boolean = false
    var token: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ConnectOptions) {
            return false
        }
        if (this.autoSubscribe != other.autoSubscribe) {
            return false
        }
        if (this.iceServers != other.iceServers) {
            return false
        }
        if (this.rtcConfig != other.rtcConfig) {
            return false
        }
        if (this.audioEnabled != other.audioEnabled) {
            return false
        }
        if (this.videoEnabled != other.videoEnabled) {
            return false
        }
        return this.protocolVersion == other.protocolVersion
    }

    override fun hashCode(): Int {
        // Java's Boolean hash is 1231 for true and 1237 for false, so the default autoSubscribe
        // starts the hash at 1231 * 31 = 38161.
        var result = autoSubscribe.hashCode() * 31
        result = (result + (iceServers?.hashCode() ?: 0)) * 31
        result = w_2.j(w_2.j((result + (rtcConfig?.hashCode() ?: 0)) * 31, 31, audioEnabled), 31, videoEnabled)
        // protocolVersion is added last, without a further multiply by 31.
        return protocolVersion.hashCode() + result
    }

    override fun toString(): String {
        // The audio and video flags print under the shorter labels audio and video.
        return "ConnectOptions(autoSubscribe=" + this.autoSubscribe + ", iceServers=" + this.iceServers + ", rtcConfig=" + this.rtcConfig + ", audio=" + this.audioEnabled + ", video=" + this.videoEnabled + ", protocolVersion=" + this.protocolVersion + ")"
    }
}
