// Stands in for WorkManager's ChargingTracker (androidx.work, Google Maven only): its log tag.
package constraints

object ChargingTracker {
    @JvmStatic
    fun tag(): String = "WM-BatteryChrgTracker"
}
