/*
 * A coroutine body that sends CONFIRM on the owner's channel, suspending while the channel cannot
 * accept it.
 */
package app.settings

import app.settings.SettingsUiEvent.CONFIRM as ConfirmEvent
import kotlinx.coroutines.CoroutineScope

class EmitUnitEventCoroutine(
    private val owner: DataControlsComponent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.channel.send(ConfirmEvent)
    }
}
