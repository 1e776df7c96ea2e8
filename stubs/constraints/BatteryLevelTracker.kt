// Stands in for WorkManager's BatteryLevelTracker (androidx.work, Google Maven only): its log tag.
package constraints

object BatteryLevelTracker {
    @JvmStatic
    fun tag(): String = "WM-BatteryNotLowTracker"
}
