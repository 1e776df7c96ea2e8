package dispatch

import app.analytics.TaskDispatcher
import media.PlaybackComponent
import playback.PlaybackUpdate

/** Kind 5 delivers a playback update to the dispatcher's player component on the handler's thread. */
class DispatchRunnable(private val kind: Int, private val dispatcher: TaskDispatcher, private val update: PlaybackUpdate) : Runnable {
    override fun run() {
        (dispatcher.source as PlaybackComponent).onPlaybackUpdate(update)
    }
}
