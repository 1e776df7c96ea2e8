package app.grok.homeandhistory

import kotlin.coroutines.CoroutineContext

/** The history page's factory: the sidebar (history root) component factory. */
typealias ChatStateFactory = home.SidebarComponentFactoryImpl

/** The shared-conversation child's providers: the shared-conversation component factory. */
typealias DorvoTraRepository = sharing.SharedConversationComponentFactoryImpl

/** The context the pager's scope runs in (the main context). */
typealias AppScope = CoroutineContext

/** What the pager asks of the root: to open one of the root's screens (image feed, upgrade) on top of it. */
fun interface ImageFeedInput {
    fun open(config: navigation.deeplink.Functions)
}
