package settings.stack

import app.analytics2.Analytics
import app.analytics2.BillingOptions
import app.auth.CoroutineContextHolder
import app.grok.ClientProvider
import kotlinx.coroutines.flow.StateFlow
import pellevo.SettingsClient

/**
 * The data-controls screen's repository: the settings client, the user's clients, the credentials holder and analytics
 * that go with each call, and the config the fetched settings default from.
 */
class SettingsRepository(
    val clientHolder: SettingsClientHolder,
    val context: CoroutineContextHolder,
    val tag: Analytics,
    val grokConfig: BillingOptions,
    /** The user's gRPC clients: the delete jobs call the chat and auth services. */
    val clients: ClientProvider,
) {
    /** The delete jobs' names for the credentials holder and analytics that go with each call. */
    val config: CoroutineContextHolder get() = context
    val callOptions: Analytics get() = tag
}

/** The settings client as state: each call reads its current value. */
class SettingsClientHolder(val client: StateFlow<SettingsClient>)
