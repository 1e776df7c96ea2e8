// Calls the kotlinx.serialization internals that plugin-generated serializers use.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mirelor

import com.x.thrift.onboarding.task.service.thriftjava.ContentContext
import com.x.thrift.onboarding.task.service.thriftjava.UserContext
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
 * Serializes ContentContext.UserContext as a one-element structure whose "value" holds a
 * UserContext. It is registered in SerializerFactory case 0 alongside the other ContentContext
 * cases.
 */
@OptIn(InternalSerializationApi::class)
public object ContentContextUserSerializer : GeneratedSerializer<ContentContext.UserContext> {
    /**
     * Set in init. It describes one non-optional element named "value".
     */
    override val descriptor: SerialDescriptor

    init {
        // The serial name keeps this case distinct within the sealed ContentContext serializer.
        // The count 1 must equal the number of elements added.
        val serialDescriptor =
            PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.task.service.thriftjava.ContentContext.UserContext", this, 1);
        serialDescriptor.addElement("value", false)
        descriptor = serialDescriptor
    }

    /**
     * The single entry matches element 0. Adding an element needs a matching entry here at the
     * same index.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            UserContextSerializer,
        )
    }

    public override fun deserialize(decoder: Decoder): ContentContext.UserContext {
        val descriptor: SerialDescriptor = this.descriptor
        val struct: CompositeDecoder = decoder.beginStructure(descriptor)
        // If element 0 never arrives, this stays null and seen1 stays 0. The constructor receives
        // both.
        var value: UserContext? = null
        var seen1 = 0
        var index: Int
        var loop = true
        // Example: for input with "value", the indexes are 0 and then -1, so one decode happens
        // and seen1 becomes 1. An unexpected index such as 1 throws UnknownFieldException.
        while (loop) {
            index = struct.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // The earlier result goes in as the previous value. A repeated element leaves
                    // the latest one in the local.
                    value =
                        struct.decodeSerializableElement<UserContext?>(descriptor, index, UserContextSerializer, value)
                    seen1 = seen1 or 1
                }
                -1 -> loop = false
                else -> throw UnknownFieldException(index)
            }
        }
        // Runs after DECODE_DONE so the structure opened above is closed.
        struct.endStructure(descriptor)
        return ContentContext.UserContext(
            seen1,
            value,
        )
    }

    public override fun serialize(encoder: Encoder, value: ContentContext.UserContext) {
        val descriptor: SerialDescriptor = this.descriptor
        val struct: CompositeEncoder = encoder.beginStructure(descriptor)
        // Element 0 is always encoded. Omitting it would leave nothing for deserialize to read.
        struct.encodeSerializableElement<UserContext>(descriptor, 0, UserContextSerializer, value.value)
        struct.endStructure(descriptor)
    }
}
