// Stands in for LiveKit's bundled WebRTC PeerConnection (livekit.org.webrtc), which no registry
// here serves: only the connection-state enum that callers read.
package livekit.org.webrtc;

public class PeerConnection {
    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }
}
