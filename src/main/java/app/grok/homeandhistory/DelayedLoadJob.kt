package app.grok.homeandhistory

import kotlinx.coroutines.delay

internal class DelayedLoadJob(
    private val component: DefaultGrokHomeAndHistoryPagerComponent,
    private val conversationId: String
) {
    // Opens the conversation on the home page, then switches the pager to that page.
    suspend fun execute() {
        component.openDorvoTra(conversationId)
        // The page switch happens 250 ms after the open call. Page 1 is the home slot used by
        // openDorvoTra.
        delay(250L)
        component.updateState(1, true)
    }
}
