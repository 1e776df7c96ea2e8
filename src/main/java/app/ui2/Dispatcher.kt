/*
 * Counts the app's started activities and emits a foreground event when the count goes from 0 to
 * 1, and a background event when it goes from 1 to 0. It registers itself on construction, so
 * activities started earlier are not counted. The flow has no replay, so a late collector misses
 * earlier events.
 */
package app.ui2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Follows the application's activities (app lifecycle); one per app. */
class Dispatcher(val application: Application) : Application.ActivityLifecycleCallbacks {
    private var startedActivities = 0

    private val events = MutableSharedFlow<LifecycleEvent>(extraBufferCapacity = 16)

    /** The app entering the foreground or the background, from now on. */
    val updates: SharedFlow<LifecycleEvent> get() = events

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        // The count before the increment is compared, so only the first started activity emits.
        if (startedActivities++ == 0) events.tryEmit(LifecycleEvent.ON_ENTER_FOREGROUND)
    }

    override fun onActivityStopped(activity: Activity) {
        // The positive check keeps the count from going negative when a stop arrives for an
        // activity that was started before registration.
        if (startedActivities > 0 && --startedActivities == 0) events.tryEmit(LifecycleEvent.ON_ENTER_BACKGROUND)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
