/*
 * Serializes single variants of thrift unions as a structure with one element, value, which
 * carries the variant's payload. UnionVariantSerializer holds the shared logic. Encoding calls
 * unwrap to take the payload out of the variant object and writes it as element 0. Decoding reads
 * element 0 through the payload serializer and rebuilds the variant with wrap. Each object below
 * sets the four constructor arguments for one variant: a serial name made of PKG, the union name
 * and the variant name; the payload's serializer; the variant's constructor; and its payload
 * property.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.DismissAction
import com.x.thrift.onboarding.injections.thriftjava.FeedbackActionConfig
import com.x.thrift.onboarding.injections.thriftjava.FullCover
import com.x.thrift.onboarding.injections.thriftjava.GraphQLRemoteTimelineReaction
import com.x.thrift.onboarding.injections.thriftjava.HalfCover
import com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction
import com.x.thrift.onboarding.injections.thriftjava.ImmediateTimelineReaction
import com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger
import com.x.thrift.onboarding.injections.thriftjava.ReferenceObject
import com.x.thrift.onboarding.injections.thriftjava.RemoteTimelineReaction
import com.x.thrift.onboarding.injections.thriftjava.RichTextHashtag
import com.x.thrift.onboarding.injections.thriftjava.RichTextList
import com.x.thrift.onboarding.injections.thriftjava.RichTextMention
import com.x.thrift.onboarding.injections.thriftjava.RichTextUser
import com.x.thrift.onboarding.injections.thriftjava.SettingsListCover
import com.x.thrift.onboarding.injections.thriftjava.TileContent
import com.x.thrift.onboarding.injections.thriftjava.TileContentCallToAction
import com.x.thrift.onboarding.injections.thriftjava.TileContentStandard
import com.x.thrift.onboarding.injections.thriftjava.TimelineEntry
import com.x.thrift.onboarding.injections.thriftjava.TimelineItemReactiveTriggers
import com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution
import com.x.thrift.onboarding.injections.thriftjava.TweetReactiveTrigger
import com.x.thrift.onboarding.injections.thriftjava.Url
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The serializer of one variant of a thrift union, in the shape of ReferenceObjectCashtagSerializer:
 * the variant is a structure under the name "<Union>.<Variant>" with one required element,
 * "value", that holds the variant's payload.
 */
@OptIn(ExperimentalSerializationApi::class)
open class UnionVariantSerializer<T : Any, V>(
    serialName: String,
    private val valueSerializer: KSerializer<V>,
    private val wrap: (V) -> T,
    private val unwrap: (T) -> V,
) : KSerializer<T> {
    /**
     * Built once per instance. A JSON format, for example, would write ReferenceObject.Url's
     * payload u as {"value": u}.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(serialName) {
        // The element is not marked optional, so the descriptor reports it as required. Its index
        // is 0, which both deserialize and serialize rely on.
        element("value", valueSerializer.descriptor)
    }

    /**
     * decodeStructure begins the structure, runs this block, ends the structure and returns the
     * block's result.
     */
    override fun deserialize(decoder: Decoder): T = decoder.decodeStructure(descriptor) {
        // Presence is tracked apart from value, because a payload serializer over a nullable V may
        // legitimately decode null.
        var seen = false
        var value: V? = null
        while (true) {
            // Any index other than 0 or DECODE_DONE ends decoding with UnknownFieldException, for
            // example CompositeDecoder.UNKNOWN_NAME for a key the descriptor lacks.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // The earlier result is passed in as the previous value, so a repeated value
                    // key is decoded again with that result available to the payload serializer.
                    value = decodeSerializableElement(descriptor, 0, valueSerializer, value)
                    seen = true
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // An empty structure, such as {} in JSON, leaves seen false and fails here with the field
        // name and this variant's serial name.
        if (!seen) throw MissingFieldException("value", descriptor.serialName)
        // The cast only drops the nullability the loop variable needed. With seen true, value
        // holds whatever valueSerializer returned.
        @Suppress("UNCHECKED_CAST")
        wrap(value as V)
    }

    /**
     * Writes element 0 and nothing else, matching the descriptor, so output from serialize decodes
     * back through deserialize.
     */
    override fun serialize(encoder: Encoder, value: T) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, valueSerializer, unwrap(value))
    }
}

/**
 * Prefix of every serial name in this file and in the tweet reactive trigger variant serializer,
 * which imports it. Being internal keeps it inside the module.
 */
internal const val PKG = "com.x.thrift.onboarding.injections.thriftjava"

/**
 * The ReferenceObject variants share one pattern: the serial name ends in ReferenceObject and the
 * variant name, wrap is the variant's constructor, and unwrap reads the property of the same name.
 */
object ReferenceObjectHashtagSerializer : UnionVariantSerializer<ReferenceObject.Hashtag, RichTextHashtag>(
    "$PKG.ReferenceObject.Hashtag", RichTextHashtag.serializer(), { ReferenceObject.Hashtag(it) }, { it.hashtag })

object ReferenceObjectMentionSerializer : UnionVariantSerializer<ReferenceObject.Mention, RichTextMention>(
    "$PKG.ReferenceObject.Mention", RichTextMention.serializer(), { ReferenceObject.Mention(it) }, { it.mention })

object ReferenceObjectTwitterListSerializer : UnionVariantSerializer<ReferenceObject.TwitterList, RichTextList>(
    "$PKG.ReferenceObject.TwitterList", RichTextList.serializer(), { ReferenceObject.TwitterList(it) }, { it.twitterList })

object ReferenceObjectUrlSerializer : UnionVariantSerializer<ReferenceObject.Url, Url>(
    "$PKG.ReferenceObject.Url", Url.serializer(), { ReferenceObject.Url(it) }, { it.url })

object ReferenceObjectUserSerializer : UnionVariantSerializer<ReferenceObject.User, RichTextUser>(
    "$PKG.ReferenceObject.User", RichTextUser.serializer(), { ReferenceObject.User(it) }, { it.user })

object TileContentCallToActionSerializer : UnionVariantSerializer<TileContent.CallToAction, TileContentCallToAction>(
    "$PKG.TileContent.CallToAction", TileContentCallToAction.serializer(), { TileContent.CallToAction(it) }, { it.callToAction })

object TileContentStandardSerializer : UnionVariantSerializer<TileContent.Standard, TileContentStandard>(
    "$PKG.TileContent.Standard", TileContentStandard.serializer(), { TileContent.Standard(it) }, { it.standard })

/**
 * The payload serializer here is the package's TweetTimelineEntrySerializer object rather than a
 * generated serializer() call.
 */
object TimelineEntryTweetSerializer : UnionVariantSerializer<TimelineEntry.Tweet, com.x.thrift.onboarding.injections.thriftjava.TweetTimelineEntry>(
    "$PKG.TimelineEntry.Tweet", TweetTimelineEntrySerializer, { TimelineEntry.Tweet(it) }, { it.tweet })

/**
 * The three TimelineReactionExecution variants follow, and each payload is a separate reaction
 * model with its own generated serializer.
 */
object TimelineReactionExecutionGraphQLRemoteSerializer : UnionVariantSerializer<TimelineReactionExecution.GraphQLRemote, GraphQLRemoteTimelineReaction>(
    "$PKG.TimelineReactionExecution.GraphQLRemote", GraphQLRemoteTimelineReaction.serializer(), { TimelineReactionExecution.GraphQLRemote(it) }, { it.graphQLRemote })

object TimelineReactionExecutionImmediateSerializer : UnionVariantSerializer<TimelineReactionExecution.Immediate, ImmediateTimelineReaction>(
    "$PKG.TimelineReactionExecution.Immediate", ImmediateTimelineReaction.serializer(), { TimelineReactionExecution.Immediate(it) }, { it.immediate })

object TimelineReactionExecutionRemoteSerializer : UnionVariantSerializer<TimelineReactionExecution.Remote, RemoteTimelineReaction>(
    "$PKG.TimelineReactionExecution.Remote", RemoteTimelineReaction.serializer(), { TimelineReactionExecution.Remote(it) }, { it.remote })

/**
 * The serial name puts this variant under FeedbackAction while the Kotlin class is the top-level
 * DismissAction, and the payload goes through FeedbackActionConfigSerializer.
 */
object DismissActionSerializer : UnionVariantSerializer<DismissAction, FeedbackActionConfig>(
    "$PKG.FeedbackAction.DismissAction", FeedbackActionConfigSerializer, { DismissAction(it) }, { it.dismissAction })

object ImmediateReactionFullCoverSerializer : UnionVariantSerializer<ImmediateReaction.FullCover, FullCover>(
    "$PKG.ImmediateReaction.FullCover", FullCover.serializer(), { ImmediateReaction.FullCover(it) }, { it.fullCover })

object ImmediateReactionHalfCoverSerializer : UnionVariantSerializer<ImmediateReaction.HalfCover, HalfCover>(
    "$PKG.ImmediateReaction.HalfCover", HalfCover.serializer(), { ImmediateReaction.HalfCover(it) }, { it.halfCover })

object ImmediateReactionSettingsListCoverSerializer : UnionVariantSerializer<ImmediateReaction.SettingsListCover, SettingsListCover>(
    "$PKG.ImmediateReaction.SettingsListCover", SettingsListCover.serializer(), { ImmediateReaction.SettingsListCover(it) }, { it.settingsListCover })

/**
 * ReactiveTrigger's timeline-item variant. The serializer for its tweet variant is declared in the
 * variants package.
 */
object TimelineItemReactiveTriggersSerializer : UnionVariantSerializer<ReactiveTrigger.TimelineItemReactiveTriggers, TimelineItemReactiveTriggers>(
    "$PKG.ReactiveTrigger.TimelineItemReactiveTriggers", TimelineItemReactiveTriggers.serializer(), { ReactiveTrigger.TimelineItemReactiveTriggers(it) }, { it.timelineItemReactiveTriggers })
