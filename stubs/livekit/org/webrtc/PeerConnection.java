// Stands in for LiveKit's bundled WebRTC PeerConnection (livekit.org.webrtc), which no registry
// here serves: the connection-state enum that callers read and the configuration type the connect
// options hold.
package livekit.org.webrtc;

public class PeerConnection {
    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public static class RTCConfiguration {
    }
}
