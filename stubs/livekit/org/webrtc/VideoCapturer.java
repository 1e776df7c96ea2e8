// Stand-in for WebRTC's VideoCapturer (LiveKit's WebRTC build, not served here): a source of
// video frames for a local track; the app calls none of its members.
package livekit.org.webrtc;

public interface VideoCapturer {
}
