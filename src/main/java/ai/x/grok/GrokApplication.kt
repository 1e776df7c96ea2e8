package ai.x.grok

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The manifest's Application. It owns the app-wide coroutine scope that the app-level graph
 * (app/component/AppContainer.kt, built as app/backstack/SwitchSupplier.kt kind 25 does) is
 * handed as its event scope.
 */
class GrokApplication : Application() {
    /** Lives as long as the process; a failing job does not cancel the others. */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
