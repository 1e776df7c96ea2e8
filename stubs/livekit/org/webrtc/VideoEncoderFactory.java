// Stands in for LiveKit's bundled WebRTC VideoEncoderFactory (livekit.org.webrtc), which no registry
// here serves: the type only; nothing is encoded.
package livekit.org.webrtc;

public interface VideoEncoderFactory {
}
