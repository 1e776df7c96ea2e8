/*
 * Plays a video through Media3. showVideo turns a video URL and an optional audio URL into one
 * MediaSource. renderVideo shows the controller's player on a sized surface, with an optional
 * poster image. renderPlayer ties that source to the lifecycle through a disposable effect.
 * Sources are remembered by their inputs, so recomposing with the same URLs and factory reuses
 * them.
 */
package app.video

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.ui.compose.PlayerSurface
import app.ui.MultiActionLambda
import app.ui.animation.UiComponents
import app.video.playback.MediaSourceProvider
import app.video.playback.VideoPlaybackController
import app.video.sizing.PlayerSizing
import app.video.state.VideoUiState

class VideoComposables(
		val mediaSourceProvider: MediaSourceProvider,
	) {
    @Composable
    fun renderPlayer(
    		videoPlaybackController: VideoPlaybackController,
    		mediaSource: MediaSource,
    	) {
        val lifecycleOwner = LocalLifecycleOwner.current
        val function = remember(
            lifecycleOwner,
            videoPlaybackController,
            mediaSource
        ) { MultiActionLambda(lifecycleOwner, videoPlaybackController, mediaSource, 24) }
        // When the lifecycle owner, the source or the remembered function changes, the previous
        // effect is disposed before the new one runs, so a new controller also restarts it.
        DisposableEffect(lifecycleOwner, mediaSource, function)
    }

    @Composable
    fun renderVideo(
    		mediaSource: MediaSource,
    		posterUrl: String?,
    		videoPlaybackController: VideoPlaybackController,
    		uiState: VideoUiState,
    		modifier: Modifier,
    	) {
        renderPlayer(videoPlaybackController, mediaSource)
        PlayerSurface(
            videoPlaybackController.playerHolder.player(),
            PlayerSizing.resize(modifier, uiState.playerSize()),
    				1,
        )
        // The poster shows only when the state asks for it and a URL exists, so a null posterUrl
        // skips it even when showImage is true.
        if (uiState.showImage() && posterUrl != null) {
            UiComponents.RemoteImage(posterUrl, null, modifier)
        }
    }

    @Composable
    fun showVideo(
    		videoUrl: String,
    		audioUrl: String?,
    		posterUrl: String?,
    		modifier: Modifier,
    		videoPlaybackController: VideoPlaybackController,
    		uiState: VideoUiState,
    	) {
        val mediaSourceFactory = mediaSourceProvider.factory.value
        val videoItem = MediaItem.Builder().setUri(videoUrl).setMimeType("video/*").build()
        // videoItem is rebuilt on every composition, but the source is created only when the
        // factory or the video URL changes.
        val mediaSource = remember(mediaSourceFactory, videoUrl) { mediaSourceFactory.createMediaSource(videoItem) }

        // A separate audio stream is merged into the video source when present
        val finalSource = remember(mediaSource, audioUrl) { if (audioUrl != null) {
            // This block is keyed on the video source, which already changes with the factory, so
            // a new factory also rebuilds the audio source and the merge.
            val audioItem = MediaItem.Builder().setUri(audioUrl).setMimeType("audio/*").build()
            val audioSource = mediaSourceFactory.createMediaSource(audioItem)
            MergingMediaSource(mediaSource, audioSource)
        } else {
            // With no audio URL the video source is used as is, with no merging wrapper.
            mediaSource
        } }
        renderVideo(
            finalSource,
            posterUrl,
            videoPlaybackController,
            uiState,
            modifier
        )
    }
}
