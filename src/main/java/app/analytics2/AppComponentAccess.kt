package app.analytics2

import ai.x.grok.GrokApplication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.component.AppContainer
import javax.inject.Provider

/** The app-level bindings a composable reaches: the analytics of the application's container. */
class AppBindings(container: AppContainer) {
  val analytics: Provider<Analytics> = Provider { container.grokConfigProvider.get() as Analytics }
}

/** The app-level bindings of the application the composition runs in. */
@Composable
fun appComponent(): AppBindings {
  val application = LocalContext.current.applicationContext as GrokApplication
  return remember(application) { AppBindings(application.appContainer()) }
}
