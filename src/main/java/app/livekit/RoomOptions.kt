/*
 * Groups room-level flags and the capture and publish defaults for audio, video and screen share
 * as a value. equals checks all eight constructor properties in declaration order, and hashCode
 * folds them into one Int. toString prints them under longer track-prefixed labels, along with a
 * fixed e2eeOptions=null entry that matches no property.
 */
package app.livekit

import androidx.fragment.app.w_2
import capture.AudioCaptureDefaults
import capture.VideoCaptureDefaults
import publish.AudioPublishDefaults
import publish.VideoPublishDefaults

class RoomOptions(
    val adaptiveStream: Boolean = false,
    val dynacast: Boolean = false,
    val audioCaptureDefaults: AudioCaptureDefaults? = null,
    val videoCaptureDefaults: VideoCaptureDefaults? = null,
    val audioPublishDefaults: AudioPublishDefaults? = null,
    val videoPublishDefaults: VideoPublishDefaults? = null,
    val screenShareCaptureDefaults: VideoCaptureDefaults? = null,
    val screenSharePublishDefaults: VideoPublishDefaults? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RoomOptions) {
            return false
        }
        if (this.adaptiveStream != other.adaptiveStream) {
            return false
        }
        if (this.dynacast != other.dynacast) {
            return false
        }
        if (this.audioCaptureDefaults != other.audioCaptureDefaults) {
            return false
        }
        if (this.videoCaptureDefaults != other.videoCaptureDefaults) {
            return false
        }
        if (this.audioPublishDefaults != other.audioPublishDefaults) {
            return false
        }
        if (this.videoPublishDefaults != other.videoPublishDefaults) {
            return false
        }
        if (this.screenShareCaptureDefaults != other.screenShareCaptureDefaults) {
            return false
        }
        return this.screenSharePublishDefaults == other.screenSharePublishDefaults
    }

    override fun hashCode(): Int {
        // 961 = 31 * 31: the always-null e2ee options slot adds nothing to the hash
        var result = w_2.j(adaptiveStream.hashCode() * 31, 961, dynacast)
        // Each default adds its hash, 0 when null, and multiplies by 31, so with all six defaults
        // null a start value r ends as r * 31^5, with Int overflow wrapping.
        result = (result + (audioCaptureDefaults?.hashCode() ?: 0)) * 31
        result = (result + (videoCaptureDefaults?.hashCode() ?: 0)) * 31
        result = (result + (audioPublishDefaults?.hashCode() ?: 0)) * 31
        result = (result + (videoPublishDefaults?.hashCode() ?: 0)) * 31
        result = (result + (screenShareCaptureDefaults?.hashCode() ?: 0)) * 31
        return result + (screenSharePublishDefaults?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // Labels differ from the property names, e.g. audioCaptureDefaults prints as
        // audioTrackCaptureDefaults, and e2eeOptions is literal text.
        return "RoomOptions(adaptiveStream=" + this.adaptiveStream + ", dynacast=" + this.dynacast + ", e2eeOptions=null, audioTrackCaptureDefaults=" + this.audioCaptureDefaults + ", videoTrackCaptureDefaults=" + this.videoCaptureDefaults + ", audioTrackPublishDefaults=" + this.audioPublishDefaults + ", videoTrackPublishDefaults=" + this.videoPublishDefaults + ", screenShareTrackCaptureDefaults=" + this.screenShareCaptureDefaults + ", screenShareTrackPublishDefaults=" + this.screenSharePublishDefaults + ")"
    }
}
