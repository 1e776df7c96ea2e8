/*
 * Builds one serializer from the onboarding Thrift model each time it is invoked, chosen by kind.
 * The results include sealed-class serializers that dispatch among subclasses, object serializers
 * for the singleton Unknown cases, enum serializers, list and map serializers, and serializers
 * looked up through the types' own serializer() functions. The return type is Any, so the caller
 * must cast the result to the serializer type it expects for that kind. Any kind outside 0 to 28,
 * including negative values, falls through to the TimelineReactionExecution sealed serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.HorizonIcon
import com.x.thrift.onboarding.injections.thriftjava.ReferenceObject
import com.x.thrift.onboarding.injections.thriftjava.RelevancePromptDisplayType
import com.x.thrift.onboarding.injections.thriftjava.RichTextAlignment
import com.x.thrift.onboarding.injections.thriftjava.RichTextFormat
import com.x.thrift.onboarding.injections.thriftjava.RosettaColor
import com.x.thrift.onboarding.injections.thriftjava.SettingsListCoverDisplayType
import com.x.thrift.onboarding.injections.thriftjava.SettingsValueType
import com.x.thrift.onboarding.injections.thriftjava.TileContent
import com.x.thrift.onboarding.injections.thriftjava.TimelineEntry
import com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Builds a serializer of the onboarding Thrift data model on first use; [kind] selects which one.
 */
@OptIn(InternalSerializationApi::class)
class OnboardingSerializers(@JvmField val kind: Int) : () -> Any {
    /**
     * Every call constructs a new serializer and keeps nothing. For example, kind 5 yields a
     * String-to-String MapSerializer, while kind 42 reaches the else branch.
     */
    override fun invoke(): Any = when (kind) {
        // SealedClassSerializer pairs the subclass array with the serializer array by position, so
        // both arrays must keep the same order and length, seven here. Unknown is a singleton
        // object, so ObjectSerializer writes it with no fields and decodes it back to that same
        // instance.
        0 -> SealedClassSerializer("com.x.thrift.onboarding.injections.thriftjava.ReferenceObject", ReferenceObject::class, arrayOf(ReferenceObject.Cashtag::class, ReferenceObject.Hashtag::class, ReferenceObject.Mention::class, ReferenceObject.TwitterList::class, ReferenceObject.Unknown::class, ReferenceObject.Url::class, ReferenceObject.User::class), arrayOf(ReferenceObjectCashtagSerializer, ReferenceObjectHashtagSerializer, ReferenceObjectMentionSerializer, ReferenceObjectTwitterListSerializer, ObjectSerializer("com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.Unknown", ReferenceObject.Unknown, emptyArray<Annotation>()), ReferenceObjectUrlSerializer, ReferenceObjectUserSerializer), emptyArray<Annotation>())
        // The same Unknown object serializer that kind 0 places inside the ReferenceObject sealed
        // serializer, available here on its own.
        1 -> ObjectSerializer("com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.Unknown", ReferenceObject.Unknown, emptyArray<Annotation>())
        2 -> RelevancePromptDisplayType.serializer()
        // Kind 17 returns an identical ListSerializer(ListItemSerializer), built separately.
        3 -> ListSerializer(ListItemSerializer)
        // Kinds 2 and 4 both serve RelevancePromptDisplayType. This one builds the enum serializer
        // directly from values(), so its element order follows declaration order, and reordering
        // the constants changes the index each one gets.
        4 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.RelevancePromptDisplayType", RelevancePromptDisplayType.values())
        5 -> MapSerializer(String.serializer(), String.serializer())
        // The only type here from outside the onboarding Thrift package.
        6 -> TimelineKey.serializer()
        7 -> ListSerializer(RichTextItemSerializer)
        8 -> RichTextAlignment.serializer()
        9 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.RichTextAlignment", RichTextAlignment.values())
        10 -> ReferenceObject.serializer()
        11 -> RichTextFormat.serializer()
        12 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.RichTextFormat", RichTextFormat.values())
        // RosettaColor has only this direct enum form. No case here calls
        // RosettaColor.serializer().
        13 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.RosettaColor", RosettaColor.values())
        14 -> HorizonIcon.serializer()
        15 -> SettingsListCoverDisplayType.serializer()
        16 -> ListSerializer(SettingsListCoverItemSerializer)
        17 -> ListSerializer(ListItemSerializer)
        18 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.SettingsListCoverDisplayType", SettingsListCoverDisplayType.values())
        19 -> SettingsValueType.serializer()
        20 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.SettingsValueType", SettingsValueType.values())
        21 -> TileContent.serializer()
        // Three subclasses pair by position with three serializers, and Unknown again uses an
        // object serializer.
        22 -> SealedClassSerializer("com.x.thrift.onboarding.injections.thriftjava.TileContent", TileContent::class, arrayOf(TileContent.CallToAction::class, TileContent.Standard::class, TileContent.Unknown::class), arrayOf(TileContentCallToActionSerializer, TileContentStandardSerializer, ObjectSerializer("com.x.thrift.onboarding.injections.thriftjava.TileContent.Unknown", TileContent.Unknown, emptyArray<Annotation>())), emptyArray<Annotation>())
        23 -> ObjectSerializer("com.x.thrift.onboarding.injections.thriftjava.TileContent.Unknown", TileContent.Unknown, emptyArray<Annotation>())
        24 -> ListSerializer(TilesCarouselItemSerializer)
        25 -> TimelineEntry.serializer()
        // Only Tweet and the Unknown object are registered, so decoding any other TimelineEntry
        // subclass name through this serializer fails.
        26 -> SealedClassSerializer("com.x.thrift.onboarding.injections.thriftjava.TimelineEntry", TimelineEntry::class, arrayOf(TimelineEntry.Tweet::class, TimelineEntry.Unknown::class), arrayOf(TimelineEntryTweetSerializer, ObjectSerializer("com.x.thrift.onboarding.injections.thriftjava.TimelineEntry.Unknown", TimelineEntry.Unknown, emptyArray<Annotation>())), emptyArray<Annotation>())
        27 -> ObjectSerializer("com.x.thrift.onboarding.injections.thriftjava.TimelineEntry.Unknown", TimelineEntry.Unknown, emptyArray<Annotation>())
        // The sealed serializer for this same type is the else branch below, not a numbered case.
        28 -> TimelineReactionExecution.serializer()
        else -> SealedClassSerializer("com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution", TimelineReactionExecution::class, arrayOf(TimelineReactionExecution.GraphQLRemote::class, TimelineReactionExecution.Immediate::class, TimelineReactionExecution.Remote::class, TimelineReactionExecution.Unknown::class), arrayOf(TimelineReactionExecutionGraphQLRemoteSerializer, TimelineReactionExecutionImmediateSerializer, TimelineReactionExecutionRemoteSerializer, ObjectSerializer("com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution.Unknown", TimelineReactionExecution.Unknown, emptyArray<Annotation>())), emptyArray<Annotation>())
    }
}
