/*
 * Converts PromptUserFacepile values to and from any kotlinx.serialization format as a structure
 * of six indexed elements, in the same shape as plugin-generated serializers. The file-level
 * suppressions and opt-in let it use the library's internal serializer classes. The descriptor
 * fixes each element's name, index and optionality, and childSerializers lists the matching
 * serializers by the same index. Deserialize and serialize walk those same indices, so all four
 * must be changed together. Decoding records which elements appeared in a bit mask handed to the
 * constructor; encoding always writes the two id lists and writes the four optional elements only
 * when they are set or when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.ButtonAction
import com.x.thrift.onboarding.injections.thriftjava.FacepileActionType
import com.x.thrift.onboarding.injections.thriftjava.PromptUserFacepile
import com.x.thrift.onboarding.injections.thriftjava.UserFacepileDisplayType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PromptUserFacepileSerializer : GeneratedSerializer<PromptUserFacepile> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.PromptUserFacepile", this, 6)
            .apply {
                // The second argument marks optionality: the two id lists are required and the
                // last four are optional. The order of these calls fixes the indices 0 to 5 used
                // everywhere below.
                addElement("userIds", false)
                addElement("featuredUserIds", false)
                addElement("action", true)
                addElement("actionType", true)
                addElement("displaysFeaturingText", true)
                addElement("displayType", true)
            }

    /**
     * Reuses entries 0, 1, 3 and 5 of the type's own lazily held serializer array and wraps the
     * optional ones in nullable, since they may be absent or null. Indices 2 and 4 use
     * ActionBinding and the built-in Boolean serializer directly.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val kSerializerArray = PromptUserFacepile.childSerializers
        return arrayOf(
            kSerializerArray[0].value,
            kSerializerArray[1].value,
            ActionBinding.nullable,
            kSerializerArray[3].value.nullable,
            BooleanSerializer.nullable,
            kSerializerArray[5].value.nullable
        )
    }

    override fun deserialize(decoder: Decoder): PromptUserFacepile {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val kSerializerArray = PromptUserFacepile.childSerializers
        // Bit mask of the elements that were present in the input
        var seenMask = 0
        // Each slot starts as null and stays null if its element never arrives, so presence is
        // read from the mask and not from the value.
        var userIds: List<Long>? = null
        var featuredUserIds: List<Long>? = null
        var action: ButtonAction? = null
        var actionType: FacepileActionType? = null
        var displaysFeaturingText: Boolean? = null
        var displayType: UserFacepileDisplayType? = null
        var shouldBreak = false
        // Reads elements in whatever order the format supplies until it reports DECODE_DONE; any
        // index outside 0 to 5 aborts with UnknownFieldException. For example, input holding
        // userIds, featuredUserIds and displayType ends with seenMask 1 | 2 | 0x20 = 0x23.
        while (!shouldBreak) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldBreak = true
                0 -> {
                    // The previous value is passed so a repeated element is decoded against what
                    // was read before rather than from nothing; the bit stays set either way.
                    userIds = composite.decodeSerializableElement(descriptor, 0, kSerializerArray[0].value as KSerializer<List<Long>>, userIds)
                    seenMask = seenMask or 1
                }
                1 -> {
                    featuredUserIds = composite.decodeSerializableElement(descriptor, 1, kSerializerArray[1].value as KSerializer<List<Long>>, featuredUserIds)
                    seenMask = seenMask or 2
                }
                2 -> {
                    // An explicit null still sets the bit of value 4, so a null that was present
                    // differs in the mask from an element that was absent.
                    action = composite.decodeNullableSerializableElement(descriptor, 2, ActionBinding, action)
                    seenMask = seenMask or 4
                }
                3 -> {
                    actionType = composite.decodeNullableSerializableElement(descriptor, 3, kSerializerArray[3].value as KSerializer<FacepileActionType>, actionType)
                    seenMask = seenMask or 8
                }
                4 -> {
                    displaysFeaturingText = composite.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer, displaysFeaturingText)
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    displayType = composite.decodeNullableSerializableElement(descriptor, 5, kSerializerArray[5].value as KSerializer<UserFacepileDisplayType>, displayType)
                    seenMask = seenMask or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure closes the composite opened by beginStructure above and runs before the
        // object is built.
        composite.endStructure(descriptor)
        // The mask goes in as the first argument, ahead of the six values in descriptor order.
        return PromptUserFacepile(
            seenMask,
            userIds,
            featuredUserIds,
            action,
            actionType,
            displaysFeaturingText,
            displayType
        )
    }

    override fun serialize(encoder: Encoder, value: PromptUserFacepile) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val kSerializerArray = PromptUserFacepile.childSerializers
        // The two required lists are written unconditionally, whatever their contents.
        composite.encodeSerializableElement(descriptor, 0, kSerializerArray[0].value as KSerializer<List<Long>>, value.userIds)
        composite.encodeSerializableElement(descriptor, 1, kSerializerArray[1].value as KSerializer<List<Long>>, value.featuredUserIds)
        // Optional elements are skipped when null unless the encoder's shouldEncodeElementDefault
        // asks for defaults, in which case a null is written explicitly.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.action != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, ActionBinding, value.action)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.actionType != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, kSerializerArray[3].value as KSerializer<FacepileActionType>, value.actionType)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.displaysFeaturingText != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, BooleanSerializer, value.displaysFeaturingText)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.displayType != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, kSerializerArray[5].value as KSerializer<UserFacepileDisplayType>, value.displayType)
        }
        composite.endStructure(descriptor)
    }
}
