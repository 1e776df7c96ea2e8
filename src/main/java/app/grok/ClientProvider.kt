package app.grok

import pellevo.ChatClient
import pellevo.LivekitClient
import selbetra.AuthFrontendClient

/**
 * Gives the service clients that repositories call.
 */
interface ClientProvider {
    fun chatClient(): ChatClient

    /** The name the conversation repository uses for chatClient. */
    fun client(): ChatClient = chatClient()

    /** The name the search repository uses for chatClient. */
    fun getClient(): ChatClient = chatClient()

    fun authClient(): AuthFrontendClient

    /** The name the data-controls delete-account job uses for authClient. */
    fun authFrontendClient(): AuthFrontendClient = authClient()

    val livekitClient: LivekitClient
}
