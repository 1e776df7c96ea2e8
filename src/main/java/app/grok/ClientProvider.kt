package app.grok

import pellevo.ChatClient

/**
 * Gives the service clients that repositories call.
 */
interface ClientProvider {
    fun chatClient(): ChatClient
}
