// Stands in for WorkManager's SystemJobScheduler statics (androidx.work, Google Maven only): the
// pending jobs of the app and cancelling one.
package jobs

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context

object SystemJobs {
    @JvmStatic
    fun pendingJobs(context: Context, scheduler: JobScheduler?): List<JobInfo>? =
        try {
            scheduler?.allPendingJobs?.let { ArrayList(it) }
        } catch (e: Throwable) {
            null
        }

    @JvmStatic
    fun cancelJob(scheduler: JobScheduler?, id: Int) {
        try {
            scheduler?.cancel(id)
        } catch (e: Throwable) {
        }
    }
}
