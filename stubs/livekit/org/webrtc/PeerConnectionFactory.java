// Stands in for LiveKit's bundled WebRTC PeerConnectionFactory (livekit.org.webrtc), which no registry
// here serves: the options type the overrides hold; no factory is built.
package livekit.org.webrtc;

public class PeerConnectionFactory {
    public static class Options {
    }
}
