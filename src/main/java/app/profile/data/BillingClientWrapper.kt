package app.profile.data

import app.analytics2.Analytics
import app.auth.CoroutineContextHolder
import app.grok.ClientProvider
import cyvovel.SetBirthDateRequest
import java.time.Instant
import kotlinx.coroutines.flow.StateFlow
import app.auth.EditUserRequest

/** What the profile editor needs: the stored profile, the profile calls, and what each call reports to. */
class BillingClientWrapper(
    val profileStore: ProfileStore,
    val clientProvider: ProfileClientProvider,
    val collector: Analytics,
    val contextHolder: CoroutineContextHolder,
) {
    /** The profile as last loaded (the settings' syncSettingsJob reads it by this name). */
    fun getState(): StateFlow<FeedItem> = profileStore.state
}

/** The user's profile as last loaded. */
class ProfileStore(val state: StateFlow<FeedItem>)

/** Gives the profile calls over the service's account client. */
class ProfileClientProvider(private val clients: ClientProvider) {
    fun client(): ProfileClient = ProfileClient(clients)
}

/** The account calls that change the profile. */
class ProfileClient(private val clients: ClientProvider) {
    /** Both names are sent together; a missing one is sent empty. */
    suspend fun editUser(firstName: String?, lastName: String?) {
        clients.authClient().EditUser().execute(EditUserRequest(given_name = firstName.orEmpty(), family_name = lastName.orEmpty()))
    }

    suspend fun setBirthDate(birthDate: Instant) =
        clients.authClient().SetBirthDate().execute(SetBirthDateRequest(birth_date = birthDate))
}
