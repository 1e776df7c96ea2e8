package homeui

import app.grok.homeandhistory.Home
import app.home.DefaultHomeComponent
import com.arkivanov.decompose.ComponentContext
import conversation.ConversationComponentFactoryImpl
import home.HomeDependencies
import javax.inject.Provider

/** The home component factory. */
class HomeComponentFactoryImpl(@JvmField val dependencies: HomeDependencies) {
    /** The pager's home page; its conversation runs on the user's chat controller. */
    fun create(componentContext: ComponentContext, config: Home): DefaultHomeComponent {
        val conversation = (dependencies.conversationComponentFactory as Provider<*>).get() as ConversationComponentFactoryImpl
        return DefaultHomeComponent(componentContext, config, conversation.dependencies.chatController as Provider<*>)
    }
}
