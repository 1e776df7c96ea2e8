/*
 * Checks once, at construction, for a Play in-app update and publishes the result through a state
 * flow that other code can observe.
 */
package app.ui2

import android.content.Context
import app.ui2.Dispatcher as FeedbackAnalytics
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.flow.MutableStateFlow

class AppUpdateChecker(
    val owner: FeedbackAnalytics,
    context: Context
) {
    val updateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)
    val scope = MutableStateFlow(UpdateState.IDLE)

    init {
        val listener = ListenerHolder(this)
        // The query completes asynchronously, so scope reads IDLE until it succeeds, and it stays
        // IDLE if no update is available or the task fails.
        updateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                scope.value = UpdateState.AVAILABLE
            }
        }
        updateManager.registerListener(listener)
    }
}
