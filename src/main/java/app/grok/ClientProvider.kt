package app.grok

import pellevo.ChatClient
import selbetra.AuthFrontendClient

/**
 * Gives the service clients that repositories call.
 */
interface ClientProvider {
    fun chatClient(): ChatClient

    fun authClient(): AuthFrontendClient
}
