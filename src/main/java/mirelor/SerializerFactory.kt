// Calls the kotlinx.serialization internals that plugin-generated serializers use.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mirelor

import androidx.compose.runtime.mutableStateOf
import data.ErrorAction
import navigation.deeplink.GrokDeepLink as DeepLink
import holder.ValueHolder
import theme.ThemeState
import com.x.thrift.onboarding.task.service.thriftjava.ContentContext
import com.x.thrift.onboarding.task.service.thriftjava.ReactiveDisplayLocation
import com.x.thrift.onboarding.task.service.thriftjava.TaskServiceErrorCode
import com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry
import com.x.thrift.onboarding.task.service.thriftjava.TweetActionType
import com.x.thrift.onboarding.task.service.thriftjava.UserActionType
import com.x.thrift.onboarding.task.service.thriftjava.VerificationType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

// Builds the value selected by [type] on each call.
@OptIn(InternalSerializationApi::class)
class SerializerFactory(val type: Int) : () -> Any {
    /**
     * Each call runs the when again, so each branch that calls a constructor or builder returns a
     * new object. The result is typed Any, so callers must cast it to what their type code yields.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                // A separate object serializer for ContentContext.Unknown, built for use in the
                // sealed serializer below.
                val unknownSerializer = ObjectSerializer(
                    "com.x.thrift.onboarding.task.service.thriftjava.ContentContext.Unknown",
                    ContentContext.Unknown,
                    emptyArray()
                )
                // The class array and the serializer array are matched by position and must have
                // the same length. Reordering one without the other would pair a subclass with the
                // wrong serializer. The final empty array gives no class annotations.
                SealedClassSerializer(
                    "com.x.thrift.onboarding.task.service.thriftjava.ContentContext",
                    ContentContext::class,
                    arrayOf(
                        ContentContext.ContextualFollowPromptContext::class,
                        ContentContext.FocusedTimelineActionContext::class,
                        ContentContext.TweetContext::class,
                        ContentContext.Unknown::class,
                        ContentContext.UserContext::class,
                    ),
                    arrayOf(
                        ContentContextContextualFollowPromptSerializer,
                        ContentContextFocusedTimelineActionSerializer,
                        ContentContextTweetSerializer,
                        unknownSerializer,
                        ContentContextUserSerializer,
                    ),
                    emptyArray()
                )
            }

            // Builds the same kind of Unknown serializer as case 0, on its own.
            1 -> ObjectSerializer(
                "com.x.thrift.onboarding.task.service.thriftjava.ContentContext.Unknown",
                ContentContext.Unknown,
                emptyArray()
            )

            // Codes 2 to 6, 8 and 23 each return an identical List<String> serializer.
            2 -> ListSerializer(String.serializer())
            3 -> ListSerializer(String.serializer())
            4 -> ListSerializer(String.serializer())
            5 -> ListSerializer(String.serializer())
            6 -> ListSerializer(String.serializer())
            // Maps String keys to lists of String.
            7 -> MapSerializer(String.serializer(), ListSerializer(String.serializer()))
            8 -> ListSerializer(String.serializer())
            9 -> MapSerializer(String.serializer(), ProductConfigInfoSerializer)
            // Enum entries follow the order of values(), so reordering the constants of
            // ReactiveDisplayLocation changes how they map to encoded indexes. Codes 14, 19, 21
            // and 24 build the same kind of enum serializer for other enums.
            10 -> createSimpleEnumSerializer(
                "com.x.thrift.onboarding.task.service.thriftjava.ReactiveDisplayLocation",
                ReactiveDisplayLocation.values()
            )

            // Codes 11, 12, 15, 16, 20, 22 and 26 return whatever serializer the named companion
            // provides, instead of building one here.
            11 -> ContentContext.Companion.serializer()
            12 -> ReactiveDisplayLocation.Companion.serializer()
            13 -> ListSerializer(TriggerableContentSerializer)
            14 -> createSimpleEnumSerializer(
                "com.x.thrift.onboarding.task.service.thriftjava.TaskServiceErrorCode",
                TaskServiceErrorCode.values()
            )

            15 -> TaskServiceErrorCode.Companion.serializer()
            16 -> TriggerableEntry.Companion.serializer()
            17 -> {
                val unknownSerializer = ObjectSerializer(
                    "com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry.Unknown",
                    TriggerableEntry.Unknown,
                    emptyArray()
                )
                // Pairs TriggerableEntry.Tweet with TriggerableEntryTweetSerializer and Unknown
                // with the object serializer above, by position in the two arrays.
                SealedClassSerializer(
                    "com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry",
                    TriggerableEntry::class,
                    arrayOf(
                        TriggerableEntry.Tweet::class,
                        TriggerableEntry.Unknown::class,
                    ),
                    arrayOf(
                        TriggerableEntryTweetSerializer,
                        unknownSerializer
                    ),
                    emptyArray()
                )
            }

            18 -> ObjectSerializer(
                "com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry.Unknown",
                TriggerableEntry.Unknown,
                emptyArray()
            )

            19 -> createSimpleEnumSerializer(
                "com.x.thrift.onboarding.task.service.thriftjava.TweetActionType",
                TweetActionType.values()
            )

            20 -> TweetActionType.Companion.serializer()
            21 -> createSimpleEnumSerializer(
                "com.x.thrift.onboarding.task.service.thriftjava.UserActionType",
                UserActionType.values()
            )

            22 -> UserActionType.Companion.serializer()
            23 -> ListSerializer(String.serializer())
            24 -> createSimpleEnumSerializer(
                "com.x.thrift.onboarding.task.service.thriftjava.VerificationType",
                VerificationType.values()
            )

            // The serial name passed here is the one the descriptor reports for ErrorAction.
            25 -> createSimpleEnumSerializer("ai.x.grok.chat.GrokChatComponent.ErrorAction", ErrorAction.values())
            26 -> DeepLink.Companion.serializer()
            // A fresh Compose state holder starting at false, so each call gets independent state.
            27 -> mutableStateOf(false)
            // Every type outside 0 to 28, negatives included, falls through to the else branch and
            // gets a new ThemeState.
            28 -> ValueHolder()
            else -> ThemeState()
        }
    }
}
