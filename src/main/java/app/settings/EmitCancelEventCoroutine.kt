/*
 * A coroutine body that sends CANCEL on the owner's channel, suspending while the channel cannot
 * accept it.
 */
package app.settings

import app.settings.SettingsUiEvent.CANCEL as CancelEvent
import kotlinx.coroutines.CoroutineScope

class EmitCancelEventCoroutine(
    private val owner: DataControlsComponent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.channel.send(CancelEvent)
    }
}
