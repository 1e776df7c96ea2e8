package ai.x.grok

import android.app.Application
import app.backstack.SwitchSupplier
import app.component.AppContainer
import app.component.AppLogger
import app.component.CrashHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import logging.LogRegistry

/**
 * The manifest's Application. It owns the app-wide coroutine scope that the app-level graph
 * (app/component/AppContainer.kt, built as app/backstack/SwitchSupplier.kt kind 25 does) is
 * handed as its event scope.
 */
class GrokApplication : Application() {
    /** Lives as long as the process; a failing job does not cancel the others. */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** The app-level graph, built on first use (the AppComponentFactory may ask before onCreate). */
    private val container by lazy { SwitchSupplier(25, this).invoke() as AppContainer }

    fun appContainer(): AppContainer = container

    override fun onCreate() {
        super.onCreate()
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this, Thread.getDefaultUncaughtExceptionHandler()))
        LogRegistry.loggers["app"] = AppLogger
        // The app-level initializers start when their set is built.
        appContainer().storageProvider.get()
    }
}
