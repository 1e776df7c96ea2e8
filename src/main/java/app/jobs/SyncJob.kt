/*
 * Starts handle-drag detection for the owner on the pointer scope, passing syncContent through
 * unchanged; the coroutine scope argument is unused.
 */
package app.jobs

import kotlinx.coroutines.CoroutineScope
import pointer.PointerScope

internal class SyncJob(
    private val text: PointerScope,
    private val owner: ConfigGroup,
    private val syncContent: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val owner_ = owner
        ConfigGroup.detectHandleDrag(owner_, text, syncContent)
    }
}
