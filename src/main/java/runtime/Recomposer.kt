package runtime

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow

/** Runs recompositions on frames; holds the frame awaiter under [stateLock]. */
class Recomposer {
    @JvmField val stateLock = Any()
    @JvmField val state = MutableStateFlow(RecomposerState.Inactive)
    @JvmField var closeCause: Throwable? = null
    private var awaiter: CancellableContinuation<Unit>? = null

    /** Takes the pending frame awaiter; call under [stateLock]. */
    fun pendingAwaiter(): CancellableContinuation<Unit>? = awaiter.also { awaiter = null }
}
