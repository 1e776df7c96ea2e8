// Stands in for WorkManager's Schedulers.schedule (androidx.work, Google Maven only); there is no
// work to reschedule in the stand-in.
package workers

object WorkRescheduler {
    @JvmStatic
    fun schedule(configuration: Any?, database: WorkDatabase, schedulers: List<Any?>) = Unit
}
