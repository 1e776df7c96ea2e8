/*
 * Config for the home page. It holds an optional starting conversation id and an optional imagine
 * deep link, and HomeSerializer encodes and decodes it.
 */
package app.grok.homeandhistory

import app.data.ConversationId
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import navigation.deeplink.Imagine

public data class Home(
    public val initialConversationId: ConversationId?,
    public val imagineDeepLink: Imagine?
) : Config {

    // Used by the serializer; both elements must have been read.
    @OptIn(InternalSerializationApi::class)
    public constructor(
        seen: Int,
        initialConversationId: ConversationId?,
        imagineDeepLink: Imagine?
    ) : this(initialConversationId, imagineDeepLink) {
        // Bit 1 marks element 0 and bit 2 marks element 1. For example, seen = 1 gives 1 and 3 =
        // 1, not 3, so the call throws and names the missing element from the descriptor.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, HomeSerializer.descriptor)
        }
    }

    public companion object {
        /**
         * Returns the HomeSerializer object, so every caller shares the same serializer.
         */
        public fun serializer(): KSerializer<Home> = HomeSerializer
    }
}
