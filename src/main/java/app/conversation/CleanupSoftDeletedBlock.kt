/*
 * Fetches the first page of soft-deleted conversations, which republishes that page on the
 * repository's shared flow.
 */
package app.conversation

import kotlinx.coroutines.CoroutineScope

class CleanupSoftDeletedBlock(
    private val repo: RecentlyDeletedConversationRepo,
) {
    suspend operator fun CoroutineScope.invoke() {
        repo.fetchSoftDeletedConversations(pageToken = null)
    }
}
