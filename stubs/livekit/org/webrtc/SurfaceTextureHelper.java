// Stands in for LiveKit's bundled WebRTC SurfaceTextureHelper (livekit.org.webrtc), which no registry
// here serves: the two calls the code makes; no texture is held.
package livekit.org.webrtc;

public class SurfaceTextureHelper {
    public void stopListening() {
    }

    public void dispose() {
    }
}
