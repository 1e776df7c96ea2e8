/*
 * Converts TweetTimelineEntry values to and from a three-element structure holding a tweet id, an
 * in-network status and a relevance score, all optional. Decoding records in a bit mask which of
 * them appeared and passes that mask to the constructor with the values. Encoding drops each
 * element that holds its default (zero for the id and null for the others) unless the format asks
 * for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.InNetworkStatus
import com.x.thrift.onboarding.injections.thriftjava.TweetTimelineEntry
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TweetTimelineEntrySerializer : GeneratedSerializer<TweetTimelineEntry> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.TweetTimelineEntry", this, 3)
            .apply {
                addElement("tweetId", true)
                addElement("inNetworkStatus", true)
                addElement("relevanceScore", true)
            }

    /**
     * The id uses the plain Long serializer because it is a primitive with default zero. The
     * status serializer comes from the type's own lazily held array and the score from the
     * built-in Double serializer, and both are made nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            LongSerializer,
            TweetTimelineEntry.childSerializers[1].value.nullable,
            DoubleSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): TweetTimelineEntry {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val kSerializerArray = TweetTimelineEntry.childSerializers
        // Bit mask of the elements that were present in the input
        var seenMask = 0
        // An absent id stays 0 with the bit of value 1 clear, so the mask is the only way to tell
        // a missing id from an id of zero.
        var tweetId: Long = 0
        var inNetworkStatus: InNetworkStatus? = null
        var relevanceScore: Double? = null
        var shouldBreak = false
        // For example, input with only inNetworkStatus and relevanceScore yields seenMask 2 | 4 =
        // 6 and tweetId 0. An unknown index throws UnknownFieldException.
        while (!shouldBreak) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldBreak = true
                0 -> {
                    tweetId = composite.decodeLongElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    inNetworkStatus = composite.decodeNullableSerializableElement(descriptor, 1, kSerializerArray[1].value as KSerializer<InNetworkStatus>, inNetworkStatus)
                    seenMask = seenMask or 2
                }
                2 -> {
                    relevanceScore = composite.decodeNullableSerializableElement(descriptor, 2, DoubleSerializer, relevanceScore)
                    seenMask = seenMask or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return TweetTimelineEntry(seenMask, tweetId, inNetworkStatus, relevanceScore)
    }

    override fun serialize(encoder: Encoder, value: TweetTimelineEntry) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // An id of 0 is not written unless the encoder encodes defaults. So an entry with tweetId
        // 0, a null status and score 0.5 is written with only relevanceScore and decodes back with
        // mask 4.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.tweetId != 0L) {
            composite.encodeLongElement(descriptor, 0, value.tweetId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.inNetworkStatus != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, TweetTimelineEntry.childSerializers[1].value as KSerializer<InNetworkStatus>, value.inNetworkStatus)
        }
        // The score is compared with null, not zero, so a score of 0.0 is still written.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.relevanceScore != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, DoubleSerializer, value.relevanceScore)
        }
        composite.endStructure(descriptor)
    }
}
