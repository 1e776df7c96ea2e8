// Stands in for WorkManager's system job scheduler helpers (androidx.work, Google Maven only): the
// job namespace WorkManager schedules its jobs under (API 34+).
package jobs

import android.app.job.JobScheduler
import android.content.Context

object JobNamespaces {
    @JvmStatic
    fun forContext(context: Context): JobScheduler =
        context.getSystemService(JobScheduler::class.java).forNamespace("androidx.work.systemjobscheduler")
}
