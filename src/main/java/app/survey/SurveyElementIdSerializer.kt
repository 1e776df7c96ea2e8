/*
 * Encodes SurveyElementId as its bare string through the inline-class path, so the wrapper adds no
 * structure to the output; decoding reads one string and wraps it. The Likert serializer uses it
 * for its id field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.survey

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor

@OptIn(InternalSerializationApi::class)
object SurveyElementIdSerializer : GeneratedSerializer<SurveyElementId> {
    override val descriptor: SerialDescriptor =
        InlineClassDescriptor("ai.x.grok.chat.model.SurveyElementId", this).apply {
            addElement("value", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun serialize(encoder: Encoder, value: SurveyElementId) {
        // The string must go to the encoder returned by encodeInline, which may differ from the
        // outer one for a given format.
        encoder.encodeInline(this.descriptor).also {
            it.encodeString(value.value)
        }
    }

    override fun deserialize(decoder: Decoder): SurveyElementId =
        decoder.decodeInline(this.descriptor).decodeString().let { SurveyElementId(it) }
}
