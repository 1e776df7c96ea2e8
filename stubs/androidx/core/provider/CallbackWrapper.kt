// Stands in for androidx.core's font CallbackWrapper (androidx.core, Google Maven only): hands a
// request's result to its callback on the callback's executor.
package androidx.core.provider

import java.util.concurrent.Executor

class CallbackWrapper(
    val callback: FontsContractCompat.FontRequestCallback,
    val executor: Executor,
) {
    fun onTypefaceResult(result: FontRequestWorker.TypefaceResult) {
        val typeface = result.typeface
        if (result.result == FontRequestWorker.RESULT_OK && typeface != null) {
            executor.execute { callback.onTypefaceRetrieved(typeface) }
        } else {
            executor.execute { callback.onTypefaceRequestFailed(result.result) }
        }
    }
}
