package homeui

import app.grok.homeandhistory.DefaultGrokHomeAndHistoryPagerComponent
import app.grok.homeandhistory.Home
import app.home.DefaultHomeComponent
import app.home.HomeOutputs
import app.grok.voice.GrokVoiceController
import com.arkivanov.decompose.ComponentContext
import conversation.ConversationComponentFactoryImpl
import home.HomeDependencies
import javax.inject.Provider

/** The home component factory. */
class HomeComponentFactoryImpl(@JvmField val dependencies: HomeDependencies) {
    /** The pager's home page; its conversation page comes from the user graph's conversation factory. */
    fun create(componentContext: ComponentContext, config: Home, pager: DefaultGrokHomeAndHistoryPagerComponent): DefaultHomeComponent {
        val conversation = (dependencies.conversationComponentFactory as Provider<*>).get() as ConversationComponentFactoryImpl
        return DefaultHomeComponent(componentContext, config, conversation, HomeOutputs(pager))
    }

    /** The conversation page's voice: the user's voice controller. */
    fun voiceController(): GrokVoiceController {
        val conversation = (dependencies.conversationComponentFactory as Provider<*>).get() as ConversationComponentFactoryImpl
        return (conversation.dependencies.grokVoiceController as Provider<*>).get() as GrokVoiceController
    }
}
