// Stands in for LiveKit's bundled WebRTC VideoDecoderFactory (livekit.org.webrtc), which no registry
// here serves: the type only; nothing is decoded.
package livekit.org.webrtc;

public interface VideoDecoderFactory {
}
