package ui.textfield.internal

import app.chat.list.FlexibleInput
import app.chat.list.PinnedChatsFlagLoader
import app.conversation.ConversationRepo
import app.conversation.HistoryEvents
import kotlin.coroutines.CoroutineContext

/** The pinned conversations' list controller, over the history list's repository. */
fun newPinnedSessionRequest(
    repo: ConversationRepo,
    events: HistoryEvents,
    mainImmediateContext: CoroutineContext,
    pinnedChatsFlagLoader: PinnedChatsFlagLoader,
): FlexibleInput = FlexibleInput(repo, events, mainImmediateContext, 2, pinnedChatsFlagLoader)
