package app.tasks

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
            else -> (target as Runnable).run()
        }
    }
}
