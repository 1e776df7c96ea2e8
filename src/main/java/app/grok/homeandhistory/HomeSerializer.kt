/*
 * Serializes Home as a two-element structure. Element 0 is initialConversationId and element 1 is
 * imagineDeepLink, and each is nullable. serialize writes both elements in index order.
 * deserialize reads elements in any order, records each one seen in a bit mask, and gives that
 * mask to Home's checking constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.grok.homeandhistory

import app.data.ConversationId
import conversation.ConversationIdSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import navigation.deeplink.Imagine

@OptIn(InternalSerializationApi::class)
object HomeSerializer : GeneratedSerializer<Home> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.x.grok.homeandhistory.DefaultGrokHomeAndHistoryPagerComponent.Config.Home",
        generatedSerializer = this,
        elementsCount = 2
    ).apply {
        // Both elements are marked non-optional, so input that lacks either one fails in Home's
        // constructor, even when the value would be null.
        addElement("initialConversationId", false)
        addElement("imagineDeepLink", false)
    }

    override fun serialize(
        p1: Encoder,
        p2: Home
    ) {
        val descriptor = this.descriptor
        val composite = p1.beginStructure(descriptor)
        // A null value is still written as an element, which keeps both indices present for
        // deserialize.
        composite.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = ConversationIdSerializer,
            value = p2.initialConversationId
        )
        composite.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = ImagineSerializer,
            value = p2.imagineDeepLink
        )
        composite.endStructure(descriptor)
    }

    /**
     * Entry order must follow the element indices 0 and 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        ConversationIdSerializer.nullable,
        ImagineSerializer.nullable
    )

    override fun deserialize(
        p1: Decoder
    ): Home {
        val descriptor = this.descriptor
        val composite = p1.beginStructure(descriptor)
        var reading = true
        var size = 0
        var initialConversationId: ConversationId? = null
        var imagineDeepLink: Imagine? = null
        // Reading stops at index -1, which the decoder returns when the structure has no more
        // elements.
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    // Passing the earlier value as previousValue covers a repeated index. The new
                    // read replaces it, and the mask bit stays set.
                    initialConversationId = composite.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = ConversationIdSerializer,
                        previousValue = initialConversationId
                    )
                    size = size or 1
                }
                1 -> {
                    imagineDeepLink = composite.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = ImagineSerializer,
                        previousValue = imagineDeepLink
                    )
                    size = size or 2
                }
                else -> {
                    // Any index other than 0 or 1 aborts the whole decode.
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Here size is the seen mask, 3 when both were read. The constructor throws for any other
        // value.
        return Home(size, initialConversationId, imagineDeepLink)
    }
}
