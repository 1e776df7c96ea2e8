package app.chat.list

import app.context.LaunchScope
import app.ui2.PermissionResult
import app.ui2.Permissions
import nodes.ComposeNodeFactory

/**
 * Asks for the storage write permission and saves the request's content once it is granted.
 */
class RequestStoragePermissionCoroutine(
    val owner: HistoryComponent,
    val request: EmptyLayout,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        val launcher = owner.callbacks
        val permissions = arrayOf(Permissions.WRITE_EXTERNAL_STORAGE)
        // Suspends until the permission result arrives.
        val result = ComposeNodeFactory.runWithInterceptors(launcher, permissions) as PermissionResult

        // A denied request saves nothing and reports no error.
        if (result.granted()) {
            owner.historyRepository.save(request.payload, true)
        }
    }
}
