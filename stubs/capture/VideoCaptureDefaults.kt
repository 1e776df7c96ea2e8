// Stands in for the LiveKit client SDK's LocalVideoTrackOptions (not served by Maven Central): the type
// the room options hold; no video is captured.
package capture

class VideoCaptureDefaults
