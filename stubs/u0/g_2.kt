// Stands in for firebase-crashlytics' continuation that sends the unsent reports once the settings
// task has succeeded (CrashlyticsController, built with the analytics helper that started it): the
// sending needs the Crashlytics back end, so it completes at once.
package u0

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class g_2(@JvmField val helper: Any?) : SuccessContinuation<Any?, Any?> {
    override fun then(result: Any?): Task<Any?> = Tasks.forResult(null)
}
