package app.conversation

import app.binding.ActionBinding
import app.history.ConversationItem
import app.result.ApiResult
import kotlinx.coroutines.flow.Flow
import pellevo.UpdateConversationResponse

/** A history list the user pages through and edits: conversations or generated media. */
interface ConversationRepo {
    /** The page after [pageToken] (empty: the first). */
    suspend fun listConversations(pageToken: String): ApiResult<ConversationPage>

    suspend fun softDeleteConversation(conversation: ActionBinding): ApiResult<Unit>

    suspend fun updateTitle(conversation: ActionBinding, title: String): ApiResult<UpdateConversationResponse>

    suspend fun setStarred(conversation: ActionBinding, starred: Boolean): ApiResult<UpdateConversationResponse>

    /** The rows changed through this repository (renamed, deleted, pinned), once each change succeeded. */
    val updates: Flow<ActionBinding>
}

/** One page of history: its rows and the token of the next page (null: the last page). */
data class ConversationPage(
    val nextPageToken: String?,
    val conversations: List<ConversationItem>,
)

/**
 * The pinned filter a history repository lists by: true only the starred conversations, false
 * only the others, null all of them (the paged list's is PendingDeletionCheck: false while pinned
 * chats are on, else null).
 */
fun interface AuthInitialisationUseCase {
    suspend fun isAuthenticated(): Boolean?
}
