// Stands in for androidx.activity.result.contract.ActivityResultContract (androidx.activity, served
// from Google's Maven only): only the synchronous answer, since no other activity is started here.
package androidx.activity.result.contract

import android.content.Context

abstract class ActivityResultContract<I, O> {
    abstract fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>?

    class SynchronousResult<T>(val value: T)
}
