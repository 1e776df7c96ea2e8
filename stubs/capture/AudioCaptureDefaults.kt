// Stands in for the LiveKit client SDK's LocalAudioTrackOptions (not served by Maven Central): the type
// the room options hold; no audio is captured.
package capture

class AudioCaptureDefaults
