package app.grok

import pellevo.ChatClient
import pellevo.LivekitClient
import selbetra.AuthFrontendClient

/**
 * Gives the service clients that repositories call.
 */
interface ClientProvider {
    fun chatClient(): ChatClient

    fun authClient(): AuthFrontendClient

    val livekitClient: LivekitClient
}
