// Stands in for WorkManager's StorageTracker (androidx.work, Google Maven only): its log tag.
package constraints

object StorageTracker {
    @JvmStatic
    fun tag(): String = "WM-StorageNotLowTracker"
}
