// Calls the kotlinx.serialization internals that plugin-generated serializers use.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mirelor

import com.x.thrift.onboarding.task.service.thriftjava.ContentContext
import com.x.thrift.onboarding.task.service.thriftjava.FocusedTimelineActionContext
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializes the FocusedTimelineActionContext case of ContentContext as a one-element structure
 * whose "value" holds a FocusedTimelineActionContext. SerializerFactory case 0 registers it at the
 * same position as that subclass.
 */
@OptIn(InternalSerializationApi::class)
public object ContentContextFocusedTimelineActionSerializer :
    GeneratedSerializer<ContentContext.FocusedTimelineActionContext> {
    /**
     * Built in init. It has a single non-optional element, "value", at index 0.
     */
    override val descriptor: SerialDescriptor

    init {
        // The serial name must differ from those of the other ContentContext cases, and the
        // element count 1 must match the addElement call.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.x.thrift.onboarding.task.service.thriftjava.ContentContext.FocusedTimelineActionContext",
            this,
            1
        )
        serialDescriptor.addElement("value", isOptional = false)
        descriptor = serialDescriptor
    }

    /**
     * The order here follows the element indices of the descriptor. Only index 0 exists.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            FocusedTimelineActionContextSerializer
        )
    }

    public override fun deserialize(decoder: Decoder): ContentContext.FocusedTimelineActionContext {
        val descriptor: SerialDescriptor = this.descriptor
        val struct: CompositeDecoder = decoder.beginStructure(descriptor)
        // Example: input holding only "value" makes the loop run once with index 0 and then
        // receive -1, so seen1 ends at 1. Empty input leaves it at 0.
        var seen1 = 0
        var value: FocusedTimelineActionContext? = null
        var index: Int
        // The loop stops on -1 (DECODE_DONE). Any index other than 0 is rejected with
        // UnknownFieldException.
        while (struct.decodeElementIndex(descriptor).also { index = it } != -1) {
            when (index) {
                0 -> {
                    // The previous value is supplied as the prior result. A repeated element
                    // leaves the last one decoded in the local.
                    value = struct.decodeSerializableElement(
                        descriptor,
                        0,
                        FocusedTimelineActionContextSerializer,
                        value
                    )
                    seen1 = seen1 or 1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        // The mask and the possibly null value both go to the constructor, which therefore learns
        // whether the element arrived.
        return ContentContext.FocusedTimelineActionContext(
            seen1,
            value,
        )
    }

    public override fun serialize(encoder: Encoder, value: ContentContext.FocusedTimelineActionContext) {
        val descriptor: SerialDescriptor = this.descriptor
        val struct: CompositeEncoder = encoder.beginStructure(descriptor)
        // Always writes index 0 with value.value, whatever its contents. Without it, the output
        // would not match the structure deserialize expects.
        struct.encodeSerializableElement(
            descriptor,
            0,
            FocusedTimelineActionContextSerializer,
            value.value
        )
        struct.endStructure(descriptor)
    }
}
