/*
 * Builds the home-and-history pager component from the call's context, args and root plus four
 * providers: home factory, sidebar factory, shared-conversation factory and coroutine context,
 * each cast to its expected type. The voice controller comes from the same home factory's
 * conversation factory.
 */
package homehistory

import app.grok.homeandhistory.ConfigArgs
import app.grok.homeandhistory.DefaultGrokHomeAndHistoryPagerComponent
import app.grok.homeandhistory.ImageFeedInput
import app.homeandhistory.HistoryRepository
import com.arkivanov.decompose.ComponentContext
import deps.FourDependencies
import home.SidebarComponentFactoryImpl
import homeui.HomeComponentFactoryImpl
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import sharing.SharedConversationComponentFactoryImpl

/** The home-and-history component factory (the root's home-and-history child helper reads it). */
class HomeAndHistoryComponentFactoryImpl(@JvmField val dependencies: FourDependencies) : HistoryRepository {
    /**
     * Each call resolves the providers through get() again; a provider holding another type fails
     * its cast with ClassCastException.
     */
    override fun create(componentContext: ComponentContext, args: ConfigArgs, root: ImageFeedInput) =
        DefaultGrokHomeAndHistoryPagerComponent(
            componentContext,
            args,
            root,
            (dependencies.first as Provider<*>).get() as HomeComponentFactoryImpl,
            (dependencies.second as Provider<*>).get() as SidebarComponentFactoryImpl,
            (dependencies.third as Provider<*>).get() as SharedConversationComponentFactoryImpl,
            (dependencies.fourth as Provider<*>).get() as CoroutineContext,
        )

    /**
     * Uses the first provider, the same home factory that create hands to the pager.
     */
    override fun voiceController() = ((dependencies.first as Provider<*>).get() as HomeComponentFactoryImpl).voiceController()
}
