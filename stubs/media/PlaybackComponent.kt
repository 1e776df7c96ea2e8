// Stands in for media3's player internals (androidx.media3, Google's Maven only): takes playback updates.
package media

import playback.PlaybackUpdate

interface PlaybackComponent {
    fun onPlaybackUpdate(update: PlaybackUpdate)
}
