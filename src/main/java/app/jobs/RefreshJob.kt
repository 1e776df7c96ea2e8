/*
 * Runs the owner's pointer gesture detection on the given pointer scope; the coroutine scope
 * argument is unused.
 */
package app.jobs

import kotlinx.coroutines.CoroutineScope
import pointer.PointerScope

internal class RefreshJob(
    private val text: PointerScope,
    private val owner: ConfigGroup,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.detectPointerGestures(text)
    }
}
