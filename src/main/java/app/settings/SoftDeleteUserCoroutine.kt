/*
 * A coroutine body that asks the auth client to soft-delete the user through the shared API call
 * helper and reports the outcome on the owner's channel. A failure sends FAILURE and returns. A
 * success saves null to the account store before USER_DELETED is sent.
 */
package app.settings

import settings.stack.DeleteUserJob
import selbetra.AuthFrontendClient
import app.adapter.callApi as executeCall
import kotlinx.coroutines.CoroutineScope
import app.settings.SettingsUiEvent.USER_DELETED as UserDeletedEvent
import app.result.ApiResultError as Failure
import app.result.ApiResultSuccess as Success
import app.settings.SettingsUiEvent.FAILURE as FailureEvent

class SoftDeleteUserCoroutine(
    private val owner: DataControlsComponent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = owner.api
        val authClient: AuthFrontendClient = api.clients.authFrontendClient()
        val result = executeCall(authClient, api.config, api.callOptions, "soft_delete_user", DeleteUserJob())
        when (result) {
            is Failure -> {
                owner.channel.send(FailureEvent)
                return
            }
            is Success -> owner.accountStore.save(null)
        }
        owner.channel.send(UserDeletedEvent)
    }
}
