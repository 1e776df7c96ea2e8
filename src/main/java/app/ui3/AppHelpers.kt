package app.ui3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import app.focus.CoroutineScopeHolder
import app.result.ApiResult
import kotlinx.coroutines.suspendCancellableCoroutine
import results.ifSuccessAwait

object AppHelpers {
    /** A one-colour brush of the packed colour [color]; [base] is the brush factory it comes from. */
    @JvmStatic
    fun createBrush(base: Brush.Companion, color: Long): Brush = SolidColor(Color(color.toULong()))

    /**
     * Suspends the pointer-input handler [holder] until its next event: the waiting continuation is
     * left in holder.continuation, where the event, a timeout (DelayedResumeContinuation) or an
     * error resumes or cancels it.
     */
    @JvmStatic
    suspend fun awaitFirstReadyResult(holder: CoroutineScopeHolder?): Any? =
        suspendCancellableCoroutine { continuation -> holder!!.continuation = continuation }

    /** Runs [block] on the value of a success, then gives [result] back unchanged. */
    suspend fun <T> ifSuccessAwait(result: ApiResult<T>, block: suspend (T) -> Unit): ApiResult<T> =
        result.ifSuccessAwait(block)
}
