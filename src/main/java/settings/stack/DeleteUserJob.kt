/*
 * Soft-deletes the user through the auth client, sending Unit.
 */
package settings.stack

import selbetra.AuthFrontendClient

class DeleteUserJob : suspend (AuthFrontendClient) -> Unit {

    override suspend fun invoke(client: AuthFrontendClient) {
        client.SoftDeleteUser()
            .execute(Unit)
    }

}
