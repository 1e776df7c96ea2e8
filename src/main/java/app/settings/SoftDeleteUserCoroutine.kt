package app.settings

import api.AuthCall
import selbetra.AuthFrontendClient
import calls.executeCall
import clients.ClientProvider
import kotlinx.coroutines.CoroutineScope
import outcome.Failure
import outcome.Success

class SoftDeleteUserCoroutine(
    private val owner: DataControlsComponent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = owner.api
        val authClient: AuthFrontendClient = (api.clients as ClientProvider).authFrontendClient()
        val result = executeCall(authClient, api.config, api.callOptions, "soft_delete_user", AuthCall(2, null))
        // On failure only FailureEvent is sent and the stored account stays. On success the
        // account is cleared before UserDeletedEvent is sent.
        when (result) {
            is Failure -> {
                owner.events.send(FailureEvent)
                return
            }
            is Success -> owner.accountStore.save(null)
        }
        owner.events.send(UserDeletedEvent)
    }
}
