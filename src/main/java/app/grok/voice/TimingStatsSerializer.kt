/*
 * Encodes and decodes TimingStats as a structure of seven Long elements, all optional. Decoding
 * reads elements in whatever order the format yields them, leaving any absent one at 0, then
 * builds the object in element-index order. Encoding writes an element only when its value is
 * nonzero or the encoder asks for defaults, so an all-zero value can serialize as an empty
 * structure. The descriptor drives both directions, so names, indices and the element count must
 * stay in step across the descriptor, childSerializers and both methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.grok.voice

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TimingStatsSerializer : GeneratedSerializer<TimingStats> {
    /**
     * The serial name and the order of the addElement calls fix the index each field is read and
     * written at.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grok.voice.GrokVoiceController.TimingStats", this, 7).apply {
            addElement("startTime", isOptional = true)
            addElement("gotToken", isOptional = true)
            addElement("roomConnect", isOptional = true)
            addElement("trackPublished", isOptional = true)
            addElement("rpcRegistered", isOptional = true)
            addElement("rpcAgentReady", isOptional = true)
            addElement("connected", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Long.serializer(),
            Long.serializer(),
            Long.serializer(),
            Long.serializer(),
            Long.serializer(),
            Long.serializer(),
            Long.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): TimingStats {
        val desc = this.descriptor
        val input = decoder.beginStructure(desc)
        // Zero is the default for every field, matching the nonzero test in serialize.
        var startTime = 0L
        var gotToken = 0L
        var roomConnect = 0L
        var tracks = 0L
        var rpcReg = 0L
        var rpcAgent = 0L
        var connected = 0L
        var decodeDone = false
        while (!decodeDone) {
            // The decoder returns indices until DECODE_DONE; an index outside 0..6 raises
            // UnknownFieldException.
            when (val idx = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> decodeDone = true
                0 -> startTime = input.decodeLongElement(desc, 0)
                1 -> gotToken = input.decodeLongElement(desc, 1)
                2 -> roomConnect = input.decodeLongElement(desc, 2)
                3 -> tracks = input.decodeLongElement(desc, 3)
                4 -> rpcReg = input.decodeLongElement(desc, 4)
                5 -> rpcAgent = input.decodeLongElement(desc, 5)
                6 -> connected = input.decodeLongElement(desc, 6)
                else -> throw UnknownFieldException(idx)
            }
        }
        input.endStructure(desc)
        // Arguments go in index order; the local tracks carries the trackPublished element.
        return TimingStats(startTime, gotToken, roomConnect, tracks, rpcReg, rpcAgent, connected)
    }

    override fun serialize(encoder: Encoder, value: TimingStats) {
        val desc = this.descriptor
        val output = encoder.beginStructure(desc)
        // For example, startTime 0 with default encoding off is omitted and decodes back as 0,
        // while startTime 5 is always written.
        if (output.shouldEncodeElementDefault(desc, 0) || value.startTime != 0L) {
            output.encodeLongElement(desc, 0, value.startTime)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.gotToken != 0L) {
            output.encodeLongElement(desc, 1, value.gotToken)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.roomConnect != 0L) {
            output.encodeLongElement(desc, 2, value.roomConnect)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.trackPublished != 0L) {
            output.encodeLongElement(desc, 3, value.trackPublished)
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.rpcRegistered != 0L) {
            output.encodeLongElement(desc, 4, value.rpcRegistered)
        }
        if (output.shouldEncodeElementDefault(desc, 5) || value.rpcAgentReady != 0L) {
            output.encodeLongElement(desc, 5, value.rpcAgentReady)
        }
        if (output.shouldEncodeElementDefault(desc, 6) || value.connected != 0L) {
            output.encodeLongElement(desc, 6, value.connected)
        }
        // endStructure closes what beginStructure opened and must follow the last element.
        output.endStructure(desc)
    }
}
