package app.grok.homeandhistory

import app.data.ConversationId
import kotlinx.coroutines.CoroutineScope

/** The job that opens [conversationId] on the pager's home page, then selects that page (DelayedLoadJob). */
internal fun LoadConversationCoroutine(
    pager: DefaultGrokHomeAndHistoryPagerComponent,
    conversationId: ConversationId,
): suspend CoroutineScope.() -> Unit = {
    DelayedLoadJob(pager, conversationId.value).execute()
}
