// Stands in for media3's playback-info update (androidx.media3, Google's Maven only).
package playback

class PlaybackUpdate
