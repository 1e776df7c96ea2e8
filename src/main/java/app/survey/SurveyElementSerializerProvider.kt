/*
 * Builds one value per integer index when invoked and serves as a lazy initializer; GrokSurvey's
 * companion wraps index 0 in a PUBLICATION lazy, so concurrent first reads may each call invoke
 * but only one result is kept. Most indices return kotlinx serializers: list, enum, sealed-class
 * and object serializers for survey elements, task recurrence and status, date-time units and page
 * enums. Others return class descriptors or plain values such as a channel, a saved-state handle,
 * a view-model factory, a Compose state or Unit. Callers cast the Any result to the type their
 * index implies.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.survey

import app.history.HistoryMainConfig
import app.imagefeed.PromptType
import app.shared.SharedComponent
import app.shared.SharedLambda
import app.tasks.DailyRecurrenceSerializer
import app.tasks.GrokTaskModelMode
import app.tasks.GrokTaskRecurrence
import app.tasks.GrokTaskStatus
import app.tasks.MonthlyRecurrenceSerializer
import app.tasks.OnceRecurrenceSerializer
import app.tasks.PausedStatusSerializer
import app.tasks.ScheduledStatusSerializer
import app.tasks.WeeklyRecurrenceSerializer
import app.tasks.YearlyRecurrenceSerializer
import app.taskspage.TasksPage
import kotlinx.coroutines.channels.Channel
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer
import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer
import kotlinx.datetime.serializers.TimeBasedDateTimeUnitSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

// Shared factory for lazily created serializers and values, selected by index.
@OptIn(InternalSerializationApi::class)
class SurveyElementSerializerProvider(private val index: Int) : () -> Any {
    /**
     * Nothing is cached here; callers that need one shared instance go through a lazy wrapper, as
     * GrokSurvey does.
     */
    override fun invoke(): Any {
        return when (index) {
            // Index 0 is the list serializer for GrokSurvey's elements field; each item is written
            // with the subclass serializer matching its runtime class, in the same order as
            // GrokSurveyElementSerializers.
            0 -> ListSerializer(
                SealedClassSerializer(
                    "ai.x.grok.chat.model.GrokSurveyElement",
                    GrokSurveyElement::class,
                    arrayOf(
                        GrokSurveyElement.Likert::class,
                        GrokSurveyElement.TextBox::class,
                        GrokSurveyElement.Thumbs::class,
                    ),
                    arrayOf(
                        LikertSurveyElementSerializer,
                        TextBoxSurveyElementSerializer,
                        ThumbsSurveyElementSerializer,
                    ),
                    arrayOf(),
                )
            )

            // Indices 1, 2 and 4 wrap element serializers in lists; the index-to-value mapping is
            // fixed, so reordering branches changes what every lazy holder receives.
            1 -> ListSerializer(String.serializer())
            2 -> ListSerializer(TextBoxItemSerializer)
            // Indices 3 and 5 both cover GrokTextBoxSize: 3 asks the enum for its own serializer,
            // while 5 builds a plain serializer by constant name; 6 and 7 do the same for
            // SurveyThumbsType.
            3 -> GrokTextBoxSize.serializer()
            4 -> ListSerializer(ThumbsItemSerializer)
            5 -> createSimpleEnumSerializer(
                "ai.x.grok.chat.model.GrokTextBoxSize",
                GrokTextBoxSize.values(),
            )

            6 -> SurveyThumbsType.serializer()
            7 -> createSimpleEnumSerializer(
                "ai.x.grok.chat.model.SurveyThumbsType",
                SurveyThumbsType.values(),
            )

            // Index 8 returns a new buffered channel, not a serializer.
            8 -> Channel<Any?>(Channel.BUFFERED)
            // Index 9 and the else branch build the same recurrence serializer, so any index below
            // 0 or above 28 falls back to it; e.g. index 40 yields a GrokTaskRecurrence
            // serializer.
            9 -> SealedClassSerializer(
                "ai.x.grok.tasks.GrokTaskRecurrence",
                GrokTaskRecurrence::class,
                arrayOf(
                    GrokTaskRecurrence.Daily::class,
                    GrokTaskRecurrence.Monthly::class,
                    GrokTaskRecurrence.Once::class,
                    GrokTaskRecurrence.Weekly::class,
                    GrokTaskRecurrence.Yearly::class,
                ),
                arrayOf(
                    DailyRecurrenceSerializer,
                    MonthlyRecurrenceSerializer,
                    OnceRecurrenceSerializer,
                    WeeklyRecurrenceSerializer,
                    YearlyRecurrenceSerializer,
                ),
                arrayOf(),
            )

            // Archived and Completed are singletons, so object serializers with no fields handle
            // them, while Paused and Scheduled have their own serializers; indices 14 and 15
            // return those two object serializers on their own.
            10 -> SealedClassSerializer(
                "ai.x.grok.tasks.GrokTaskStatus",
                GrokTaskStatus::class,
                arrayOf(
                    GrokTaskStatus.Archived::class,
                    GrokTaskStatus.Completed::class,
                    GrokTaskStatus.Paused::class,
                    GrokTaskStatus.Scheduled::class,
                ),
                arrayOf(
                    ObjectSerializer(
                        "ai.x.grok.tasks.GrokTaskStatus.Archived",
                        GrokTaskStatus.Archived,
                        arrayOf<Annotation>(),
                    ),
                    ObjectSerializer(
                        "ai.x.grok.tasks.GrokTaskStatus.Completed",
                        GrokTaskStatus.Completed,
                        arrayOf<Annotation>(),
                    ),
                    PausedStatusSerializer,
                    ScheduledStatusSerializer,
                ),
                arrayOf(),
            )

            // Indices 11 and 13 both cover GrokTaskModelMode; 12 serializes the library's
            // DayOfWeek by constant name.
            11 -> createSimpleEnumSerializer(
                "ai.x.grok.tasks.GrokTaskModelMode",
                GrokTaskModelMode.values(),
            )

            12 -> createSimpleEnumSerializer(
                "kotlinx.datetime.DayOfWeek",
                DayOfWeek.values(),
            )

            13 -> GrokTaskModelMode.serializer()
            14 -> ObjectSerializer(
                "ai.x.grok.tasks.GrokTaskStatus.Archived",
                GrokTaskStatus.Archived,
                arrayOf<Annotation>(),
            )

            15 -> ObjectSerializer(
                "ai.x.grok.tasks.GrokTaskStatus.Completed",
                GrokTaskStatus.Completed,
                arrayOf<Annotation>(),
            )

            // Index 16 gives a new empty SavedStateHandle; 17 gives a view-model factory with one
            // initializer registered for SharedComponent.
            16 -> androidx.lifecycle.SavedStateHandle()
            17 -> androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder()
                .apply {
                    addInitializer(SharedComponent::class, SharedLambda(0))
                }
                .build()

            // Index 18 covers only the date-based day and month units, while 19 adds time-based
            // units; neither passes an annotation array.
            18 -> SealedClassSerializer(
                "kotlinx.datetime.DateTimeUnit.DateBased",
                DateTimeUnit.DateBased::class,
                arrayOf(
                    DateTimeUnit.DayBased::class,
                    DateTimeUnit.MonthBased::class,
                ),
                arrayOf(
                    DayBasedDateTimeUnitSerializer,
                    MonthBasedDateTimeUnitSerializer,
                ),
            )

            19 -> SealedClassSerializer(
                "kotlinx.datetime.DateTimeUnit",
                DateTimeUnit::class,
                arrayOf(
                    DateTimeUnit.DayBased::class,
                    DateTimeUnit.MonthBased::class,
                    DateTimeUnit.TimeBased::class,
                ),
                arrayOf(
                    DayBasedDateTimeUnitSerializer,
                    MonthBasedDateTimeUnitSerializer,
                    TimeBasedDateTimeUnitSerializer,
                ),
            )

            // Indices 20 to 22 return class descriptors rather than serializers, with no type
            // parameters; SharedLambda actions 9, 10 and 11 fill in their contents.
            20 -> buildClassSerialDescriptor(
                "kotlinx.datetime.DayBased",
                *arrayOf<SerialDescriptor>(),
                builderAction = SharedLambda(9),
            )

            21 -> buildClassSerialDescriptor(
                "kotlinx.datetime.MonthBased",
                *arrayOf<SerialDescriptor>(),
                builderAction = SharedLambda(10),
            )

            22 -> buildClassSerialDescriptor(
                "kotlinx.datetime.TimeBased",
                *arrayOf<SerialDescriptor>(),
                builderAction = SharedLambda(11),
            )

            // Index 23 serializes the HistoryMainConfig object under the serial name given here
            // rather than its Kotlin name.
            23 -> ObjectSerializer(
                "com.x.grok.history.history.DefaultGrokHistoryComponent.Config.Main",
                HistoryMainConfig,
                arrayOf<Annotation>(),
            )

            // Index 24 creates a Compose state holding true; 25 returns Unit.
            24 -> androidx.compose.runtime.mutableStateOf(true)
            25 -> Unit
            26 -> createSimpleEnumSerializer(
                "ai.x.grok.conversation.modelselector.PromptType",
                PromptType.values(),
            )

            27 -> y8.d_2(0, TasksPage.entries)
            // Index 28 serializes TasksPage by constant name.
            28 -> createSimpleEnumSerializer(
                "ai.x.grok.tasks.tasks.GrokTasksComponent.TasksPage",
                TasksPage.values(),
            )

            else -> SealedClassSerializer(
                "ai.x.grok.tasks.GrokTaskRecurrence",
                GrokTaskRecurrence::class,
                arrayOf(
                    GrokTaskRecurrence.Daily::class,
                    GrokTaskRecurrence.Monthly::class,
                    GrokTaskRecurrence.Once::class,
                    GrokTaskRecurrence.Weekly::class,
                    GrokTaskRecurrence.Yearly::class,
                ),
                arrayOf(
                    DailyRecurrenceSerializer,
                    MonthlyRecurrenceSerializer,
                    OnceRecurrenceSerializer,
                    WeeklyRecurrenceSerializer,
                    YearlyRecurrenceSerializer,
                ),
                arrayOf(),
            )
        }
    }
}
