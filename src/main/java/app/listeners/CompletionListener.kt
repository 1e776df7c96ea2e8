package app.listeners

import java.util.concurrent.atomic.AtomicBoolean

/** A listener for a running task; cancelled is set once the caller gives up waiting. */
class CompletionListener {
    val cancelled = AtomicBoolean(false)
}
