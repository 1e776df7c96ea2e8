/*
 * Maps a fixed integer index to a newly built serializer for one of the onboarding injection types
 * or for a list of them. The result is returned as Any, so the caller has to cast it to the
 * serializer it expects. Most branches build a list serializer over an element serializer, an enum
 * serializer from the enum's constants, a type's own companion serializer, or a sealed-class
 * serializer that pairs each subclass with its serializer and handles the Unknown object through
 * an object serializer. Each call to invoke constructs a new instance, and nothing is cached here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.onboarding.serializers

import app.onboarding.serializers.variants.TweetReactiveTriggerSerializer
import com.x.thrift.onboarding.injections.thriftjava.FacepileActionType
import com.x.thrift.onboarding.injections.thriftjava.FeedbackAction
import com.x.thrift.onboarding.injections.thriftjava.HalfCoverDisplayType
import com.x.thrift.onboarding.injections.thriftjava.HorizonIcon
import com.x.thrift.onboarding.injections.thriftjava.ImageAnimationType
import com.x.thrift.onboarding.injections.thriftjava.ImageDisplayType
import com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction
import com.x.thrift.onboarding.injections.thriftjava.InNetworkStatus
import com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger
import com.x.thrift.onboarding.injections.thriftjava.UserFacepileDisplayType
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

// Lazily builds the child serializers of the onboarding injection thrift types, selected by index.
class ThriftSerializerSupplier(val index: Int) : () -> Any {
    /**
     * Indices 0, 5, 7 and 20 to 23 all produce the same list-of-ListItem serializer, and 24 and 25
     * both produce a list of Long. Any index outside 0 to 28, negative ones included, falls to the
     * else branch instead of failing.
     */
    override fun invoke(): Any {
        val serializer: Any = when (index) {
            0 -> ArrayListSerializer(ListItemSerializer)
            // Builds an enum serializer from the given serial name and the full constant array, so
            // its elements follow the declaration order of the constants.
            1 -> createSimpleEnumSerializer(
                serialName = "com.x.thrift.onboarding.injections.thriftjava.FacepileActionType",
                values = FacepileActionType.values()
            )
            2 -> {
                val annotations = emptyArray<Annotation>()
                // The subclasses and subclassSerializers arrays are matched by position, so an
                // entry added to one must go in at the same place in the other. DismissAction is
                // handled by DismissActionSerializer and the Unknown object by an
                // ObjectSerializer.
                SealedClassSerializer<FeedbackAction>(
                    serialName = "com.x.thrift.onboarding.injections.thriftjava.FeedbackAction",
                    baseClass = FeedbackAction::class,
                    subclasses = arrayOf(FeedbackAction.DismissAction::class, FeedbackAction.Unknown::class),
                    subclassSerializers = arrayOf(
                        DismissActionSerializer,
                        ObjectSerializer(
                            serialName = "com.x.thrift.onboarding.injections.thriftjava.FeedbackAction.Unknown",
                            objectInstance = FeedbackAction.Unknown,
                            classAnnotations = annotations
                        )
                    ),
                    classAnnotations = emptyArray()
                )
            }
            3 -> {
                val annotations = emptyArray<Annotation>()
                // Serializes the Unknown object on its own as an empty structure under its serial
                // name; decoding returns that same object instance.
                ObjectSerializer(
                    serialName = "com.x.thrift.onboarding.injections.thriftjava.FeedbackAction.Unknown",
                    objectInstance = FeedbackAction.Unknown,
                    classAnnotations = annotations
                )
            }
            // A list of FeedbackAction values, with each element handled by the serializer that
            // FeedbackAction's companion returns.
            4 -> ArrayListSerializer(FeedbackAction.Companion.serializer())
            5 -> ArrayListSerializer(ListItemSerializer)
            6 -> TimelineKey.serializer()
            7 -> ArrayListSerializer(ListItemSerializer)
            // Index 8 takes the companion's serializer for HalfCoverDisplayType, while index 9
            // builds a plain enum serializer for the same type. Indices 11 and 14 pair up the same
            // way for ImageDisplayType, and 12 and 13 for ImageAnimationType.
            8 -> HalfCoverDisplayType.Companion.serializer()
            9 -> createSimpleEnumSerializer(
                serialName = "com.x.thrift.onboarding.injections.thriftjava.HalfCoverDisplayType",
                values = HalfCoverDisplayType.values()
            )
            10 -> createSimpleEnumSerializer(
                serialName = "com.x.thrift.onboarding.injections.thriftjava.HorizonIcon",
                values = HorizonIcon.values()
            )
            11 -> ImageDisplayType.Companion.serializer()
            12 -> ImageAnimationType.Companion.serializer()
            13 -> createSimpleEnumSerializer(
                serialName = "com.x.thrift.onboarding.injections.thriftjava.ImageAnimationType",
                values = ImageAnimationType.values()
            )
            14 -> createSimpleEnumSerializer(
                serialName = "com.x.thrift.onboarding.injections.thriftjava.ImageDisplayType",
                values = ImageDisplayType.values()
            )
            15 -> {
                val annotations = emptyArray<Annotation>()
                // There are four subclasses in a fixed order. FullCover, HalfCover and
                // SettingsListCover each use their own serializer object, and Unknown uses an
                // ObjectSerializer. The two arrays must keep the same order.
                SealedClassSerializer<ImmediateReaction>(
                    serialName = "com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction",
                    baseClass = ImmediateReaction::class,
                    subclasses = arrayOf(
                        ImmediateReaction.FullCover::class,
                        ImmediateReaction.HalfCover::class,
                        ImmediateReaction.SettingsListCover::class,
                        ImmediateReaction.Unknown::class
                    ),
                    subclassSerializers = arrayOf(
                        ImmediateReactionFullCoverSerializer,
                        ImmediateReactionHalfCoverSerializer,
                        ImmediateReactionSettingsListCoverSerializer,
                        ObjectSerializer(
                            serialName = "com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction.Unknown",
                            objectInstance = ImmediateReaction.Unknown,
                            classAnnotations = annotations
                        )
                    ),
                    classAnnotations = emptyArray()
                )
            }
            16 -> {
                val annotations = emptyArray<Annotation>()
                ObjectSerializer(
                    serialName = "com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction.Unknown",
                    objectInstance = ImmediateReaction.Unknown,
                    classAnnotations = annotations
                )
            }
            17 -> ArrayListSerializer(ImmediateReaction.Companion.serializer())
            18 -> createSimpleEnumSerializer(
                serialName = "com.x.thrift.onboarding.injections.thriftjava.InNetworkStatus",
                values = InNetworkStatus.values()
            )
            19 -> ArrayListSerializer(InjectionSerializer)
            20 -> ArrayListSerializer(ListItemSerializer)
            21 -> ArrayListSerializer(ListItemSerializer)
            22 -> ArrayListSerializer(ListItemSerializer)
            23 -> ArrayListSerializer(ListItemSerializer)
            24 -> ArrayListSerializer(LongSerializer)
            25 -> ArrayListSerializer(LongSerializer)
            26 -> FacepileActionType.Companion.serializer()
            27 -> UserFacepileDisplayType.Companion.serializer()
            28 -> {
                val annotations = emptyArray<Annotation>()
                // The tweet variant of ReactiveTrigger uses the serializer imported from the
                // variants package, while the timeline-item variant uses the one from this
                // package.
                SealedClassSerializer<ReactiveTrigger>(
                    serialName = "com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger",
                    baseClass = ReactiveTrigger::class,
                    subclasses = arrayOf(
                        ReactiveTrigger.TimelineItemReactiveTriggers::class,
                        ReactiveTrigger.TweetReactiveTrigger::class,
                        ReactiveTrigger.Unknown::class
                    ),
                    subclassSerializers = arrayOf(
                        TimelineItemReactiveTriggersSerializer,
                        TweetReactiveTriggerSerializer,
                        ObjectSerializer(
                            serialName = "com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger.Unknown",
                            objectInstance = ReactiveTrigger.Unknown,
                            classAnnotations = annotations
                        )
                    ),
                    classAnnotations = emptyArray()
                )
            }
            else -> {
                // Any index not matched above, such as 29 or -1, yields the object serializer for
                // ReactiveTrigger.Unknown.
                val annotations = emptyArray<Annotation>()
                ObjectSerializer(
                    serialName = "com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger.Unknown",
                    objectInstance = ReactiveTrigger.Unknown,
                    classAnnotations = annotations
                )
            }
        }
        return serializer
    }
}
