package verification

import keys.CacheKey
import results.ResultHolder
import tasks.ReviewResultSource
import tasks.ReviewTask
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Task listeners, chosen by kind. Kind 3: of tasks racing to one [source], the first to complete
 * passes its outcome on and cancels the shared token; later ones are ignored.
 */
class AgeVerificationUiStateCompanion(
    private val source: ReviewResultSource,
    private val finished: AtomicBoolean,
    private val holder: ResultHolder,
    private val kind: Int,
) : (ReviewTask) -> Unit {
    override fun invoke(task: ReviewTask) {
        check(kind == 3) { "AgeVerificationUiStateCompanion kind $kind" }
        if (!finished.compareAndSet(false, true)) return
        val error = task.error
        if (error == null) source.trySetResult(task.result) else source.trySetError(error)
        (holder.value as CacheKey).cancel()
    }
}
