package app.homeandhistory

import app.grok.homeandhistory.ConfigArgs
import app.grok.homeandhistory.DefaultGrokHomeAndHistoryPagerComponent
import app.grok.homeandhistory.ImageFeedInput
import app.grok.voice.GrokVoiceController
import com.arkivanov.decompose.ComponentContext

/** Creates the home-and-history pager child of the root (its component factory). */
interface HistoryRepository {
    fun create(componentContext: ComponentContext, args: ConfigArgs, root: ImageFeedInput): DefaultGrokHomeAndHistoryPagerComponent

    /** The user's voice controller, the one the home page's conversation holds: voice mode over the pager runs it. */
    fun voiceController(): GrokVoiceController
}
