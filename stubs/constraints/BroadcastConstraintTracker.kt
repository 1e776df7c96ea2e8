// Stands in for WorkManager's broadcast constraint trackers (androidx.work, Google Maven only):
// [type] 0 charging, 1 battery level, else storage; [state] the constraint's last value.
package constraints

open class BroadcastConstraintTracker(@JvmField val type: Int) {
    @Volatile var state: Boolean? = null
        private set

    fun setState(value: Boolean) {
        state = value
    }
}
