// Stands in for WorkManager's WorkManagerImpl (androidx.work, Google Maven only): what the app's
// force-stop handling reads.
package workers

import android.content.Context

class WorkController(
    @JvmField val context: Context,
    @JvmField val workDatabase: WorkDatabase,
    @JvmField val configuration: Any?,
    @JvmField val schedulers: List<Any?>,
)
