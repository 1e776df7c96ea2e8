package app.di

import ai.x.grok.GrokApplication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.component.AppContainer
import app.webview.WebViewPool
import javax.inject.Provider

/** The app-level bindings a composable reaches: the pool of chart web views of the application's container. */
class AppBindings(container: AppContainer) {
    /** The container's one WebViewPool (ServiceFactory kind 8). */
    val webViewPool: Provider<PooledWebViews> = Provider { PooledWebViews(container.clientProvider.get() as WebViewPool) }
}

/** The app-level bindings of the application the composition runs in. */
@Composable
fun appComponent(): AppBindings {
    val application = LocalContext.current.applicationContext as GrokApplication
    return remember(application) { AppBindings(application.appContainer()) }
}
