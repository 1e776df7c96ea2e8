package app.settings

import kotlinx.coroutines.CoroutineScope

class EmitCancelEventCoroutine(
    private val owner: DataControlsComponent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only sends CancelEvent. Nothing is deleted or changed here.
        owner.events.send(CancelEvent)
    }
}
