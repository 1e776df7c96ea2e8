package app.tasks

import app.analytics.DeferredSyncRunnable
import app.analytics.EngagementRecorder
import app.lifecycle.ForegroundTracker

/** A task posted to run later; [kind] selects what it does with [target]. */
class DelayedRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            // The app went to the background: a pause that no resume followed ends the session.
            19 -> {
                val tracker = target as ForegroundTracker
                if (tracker.started && tracker.paused) {
                    tracker.started = false
                    tracker.session.sessionListener.onSessionEnd()
                }
            }
            // A deferred session sync: the owner's recorder records it on the measurement worker.
            6 -> {
                val sync = target as DeferredSyncRunnable
                (sync.owner.target as EngagementRecorder).recordSync(sync.startTime, sync.timestamp)
            }
            else -> (target as Runnable).run()
        }
    }
}
