package app.homeandhistory

import app.grok.homeandhistory.ConfigArgs
import app.grok.homeandhistory.DefaultGrokHomeAndHistoryPagerComponent
import app.grok.homeandhistory.ImageFeedInput
import com.arkivanov.decompose.ComponentContext

/** Creates the home-and-history pager child of the root (its component factory). */
interface HistoryRepository {
    fun create(componentContext: ComponentContext, args: ConfigArgs, root: ImageFeedInput): DefaultGrokHomeAndHistoryPagerComponent
}
