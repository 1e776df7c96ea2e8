/*
 * Converts ErrorItem to and from a six-element structure for kotlinx.serialization. The descriptor
 * fixes element names, indices and optionality, and childSerializers returns one serializer per
 * index in the same order. The serializers for action and loginRedirectSource come from
 * ErrorItem.lazySerializers. deserialize accepts elements in any order the decoder yields them and
 * passes a bitmask of the ones it saw to the ErrorItem constructor. serialize always writes
 * message and parentResponseId, and skips the other four when they hold their default unless the
 * format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.chat2

import app.navigation.deeplink.BaseRequest as ErrorItemLoginRedirectSource
import data.ErrorAction as ErrorItemAction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("UNCHECKED_CAST")
object ErrorItemSerializer : GeneratedSerializer<ErrorItem> {
    /**
     * The serial name below, not the Kotlin class name, identifies the type in encoded data; 6 is
     * the element count and must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grok.chat.GrokChatComponent.ErrorItem", this, 6).apply {
            // The second argument marks an element optional: title, showIcon, action and
            // loginRedirectSource may be absent, while message and parentResponseId may not.
            addElement("title", true)
            addElement("message", false)
            addElement("showIcon", true)
            addElement("parentResponseId", false)
            addElement("action", true)
            addElement("loginRedirectSource", true)
        }

    /**
     * Array positions must match descriptor indices; indices 4 and 5 use the serializers at the
     * same positions of ErrorItem.lazySerializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = ErrorItem.lazySerializers
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer,
            Boolean.serializer(),
            stringSerializer,
            (lazySerializers[4].value as KSerializer<ErrorItemAction>).nullable,
            (lazySerializers[5].value as KSerializer<ErrorItemLoginRedirectSource>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): ErrorItem {
        val composite = decoder.beginStructure(descriptor)
        val lazySerializers = ErrorItem.lazySerializers
        // Bit n is set once element n is decoded, so input with only message and parentResponseId
        // gives 2 or 8 = 10.
        var seen = 0
        // These starting values stand for absent elements until the loop replaces them.
        var showIcon = false
        var title: String? = null
        var message: String? = null
        var parentResponseId: String? = null
        var action: ErrorItemAction? = null
        var loginRedirectSource: ErrorItemLoginRedirectSource? = null
        var decoding = true
        while (decoding) {
            // -1 means no elements remain; any index outside 0..5 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    // The current value goes in as the previous value for the decoder to merge or
                    // replace.
                    title = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), title)
                    seen = seen or 1
                }
                1 -> {
                    message = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    showIcon = composite.decodeBooleanElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    parentResponseId = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    action = composite.decodeNullableSerializableElement(
                        descriptor, 4, lazySerializers[4].value as KSerializer<ErrorItemAction>, action
                    )
                    seen = seen or 16
                }
                5 -> {
                    loginRedirectSource = composite.decodeNullableSerializableElement(
                        descriptor, 5, lazySerializers[5].value as KSerializer<ErrorItemLoginRedirectSource>, loginRedirectSource
                    )
                    seen = seen or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The bitmask goes first, followed by the six values in descriptor index order.
        return ErrorItem(seen, title, message, showIcon, parentResponseId, action, loginRedirectSource)
    }

    override fun serialize(encoder: Encoder, value: ErrorItem) {
        val composite = encoder.beginStructure(descriptor)
        // A null title is left out unless the format encodes defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.title)
        }
        composite.encodeStringElement(descriptor, 1, value.message)
        // showIcon is written only when false unless defaults are encoded, so true acts as its
        // default.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || !value.showIcon) {
            composite.encodeBooleanElement(descriptor, 2, value.showIcon)
        }
        composite.encodeStringElement(descriptor, 3, value.parentResponseId)
        // action and loginRedirectSource follow the title rule: null is omitted unless defaults
        // are encoded.
        val encodeAction = composite.shouldEncodeElementDefault(descriptor, 4)
        val lazySerializers = ErrorItem.lazySerializers
        if (encodeAction || value.action != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 4, lazySerializers[4].value as KSerializer<ErrorItemAction>, value.action
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.loginRedirectSource != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 5, lazySerializers[5].value as KSerializer<ErrorItemLoginRedirectSource>, value.loginRedirectSource
            )
        }
        composite.endStructure(descriptor)
    }
}
