/*
 * Builds the history screen. create pulls five bindings from the shared FiveDependencies, builds a
 * HistoryComponent from them and wraps it in HistoryScreen. HistoryScreen's refresh reloads the
 * conversation list's kept controller when a list child is showing.
 */
package history

import app.analytics2.Analytics
import app.chat.HistoryPane
import app.chat.list.FlexibleInput
import app.chat.list.HistoryDependencies
import app.history.HistoryComponentFactory
import app.navigation.NavigationSource
import app.search.SearchDependencies
import com.arkivanov.decompose.ComponentContext
import conversation.FiveDependencies
import credentials.CredentialsRepository
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

/** The history component factory: the history screen over its list and search bindings. */
class HistoryComponentFactoryImpl(@JvmField val dependencies: FiveDependencies) : HistoryComponentFactory {
    override fun create(context: ComponentContext, navigation: NavigationSource): HistoryPane {
        // Each provider is cast to the type of its argument slot, so the order first to fifth must
        // match HistoryComponent's parameters or the cast throws ClassCastException.
        val screen = HistoryComponent(
            context,
            navigation,
            (dependencies.first as Provider<*>).get() as CoroutineContext,
            (dependencies.second as Provider<*>).get() as HistoryDependencies,
            (dependencies.third as Provider<*>).get() as SearchDependencies,
            (dependencies.fourth as Provider<*>).get() as CredentialsRepository,
            (dependencies.fifth as Provider<*>).get() as Analytics,
        )
        return HistoryScreen(screen)
    }
}

/** The history screen as the history root holds it: resuming the root reloads its list's first page. */
class HistoryScreen(val component: HistoryComponent) : HistoryPane {
    override fun refresh() {
        // Nothing is reloaded when the slot holds no Chat child, or when the kept "conv" instance
        // is missing or is not a FlexibleInput.
        val list = component.childSlot.value.items.map { it.instance }.filterIsInstance<HistoryChild.Chat>().firstOrNull()
        val controller = list?.component?.instanceKeeper?.get("conv") as? FlexibleInput
        controller?.scope?.launch { controller.reload() }
    }
}
