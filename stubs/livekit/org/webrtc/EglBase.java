// Stands in for LiveKit's bundled WebRTC EglBase (livekit.org.webrtc), which no registry here serves:
// the type only; no EGL context is made.
package livekit.org.webrtc;

public interface EglBase {
}
