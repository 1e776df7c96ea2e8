/*
 * Builds one row over the viewer that sends display-mode picks back through onEvent as a
 * GalleryEvent.Gallery and passes the caller's PlaybackController, with its current mute flag, to
 * MuteButton; the row keeps no state of its own.
 */
package app.media

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.image.feed.DisplayMode
import app.image.feed.GalleryEvent
import app.ui.util.DisplayModeSelector
import app.ui.util.MuteButton

/**
 * The controls over the media being viewed (when [showControls]): for a video, the video/image
 * switch and the mute button.
 */
@Composable
fun MediaOverlayControls(
    showControls: Boolean,
    isFullscreen: Boolean,
    media: MediaSource?,
    displayMode: DisplayMode,
    onEvent: (GalleryEvent) -> Unit,
    playbackController: PlaybackController,
) {
    // With no media, or a media with no video address, nothing is drawn, not even an empty row.
    if (!showControls || media == null || !media.hasVideo) return
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = if (isFullscreen) 24.dp else 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DisplayModeSelector(displayMode, { mode -> onEvent(GalleryEvent.Gallery(mode)) }, Modifier.weight(1f))
        // In image mode the row holds only the selector, which takes the width through weight(1f).
        if (displayMode == DisplayMode.VIDEO) {
            MuteButton(playbackController, playbackController.isMuted)
        }
    }
}
