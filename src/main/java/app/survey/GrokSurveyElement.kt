package app.survey

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/** One question of a survey attached to a reply: a scale, a text box or thumbs. */
sealed class GrokSurveyElement {
    abstract val id: String
    abstract val complete: Boolean
    abstract val type: String

    /** A scale whose points carry [labels] and answer with the matching [values]. */
    @OptIn(InternalSerializationApi::class)
    data class Likert(
        override val id: String,
        override val complete: Boolean = false,
        override val type: String = "likert",
        val labels: List<String>,
        val values: List<String>,
    ) : GrokSurveyElement() {
        // Used by the serializer: id (1), labels (8) and values (16) are required.
        constructor(
            seen: Int,
            id: String?,
            complete: Boolean,
            type: String?,
            labels: List<String>?,
            values: List<String>?,
        ) : this(
            kotlin.run {
                if (25 != (seen and 25)) {
                    throwMissingFieldException(seen, 25, LikertSurveyElementSerializer.descriptor)
                }
                id as String
            },
            if (seen and 2 != 0) complete else false,
            if (seen and 4 != 0) type as String else "likert",
            labels as List<String>,
            values as List<String>,
        )

        companion object {
            // Aligned with the descriptor indexes; slots 3 and 4 are the label and value lists.
            val elementSerializers: Array<Lazy<Any>?> = arrayOf(
                null,
                null,
                null,
                lazy(LazyThreadSafetyMode.PUBLICATION, SurveyElementSerializerProvider(1)),
                lazy(LazyThreadSafetyMode.PUBLICATION, SurveyElementSerializerProvider(1)),
            )
        }
    }

    /** Free text answers, one box per item, of the given [size]. */
    @Serializable
    @SerialName("ai.x.grok.chat.model.GrokSurveyElement.TextBox")
    data class TextBox(
        override val id: String,
        override val complete: Boolean = false,
        override val type: String = "text_box",
        val items: List<TextBoxItem> = emptyList(),
        val size: GrokTextBoxSize = GrokTextBoxSize.SMALL,
    ) : GrokSurveyElement()

    /** A thumbs up or down answer per item. */
    @Serializable
    @SerialName("ai.x.grok.chat.model.GrokSurveyElement.Thumbs")
    data class Thumbs(
        override val id: String,
        override val complete: Boolean = false,
        override val type: String = "thumbs",
        val items: List<ThumbsItem> = emptyList(),
        val thumbsType: SurveyThumbsType = SurveyThumbsType.UP_DOWN,
    ) : GrokSurveyElement()
}

@Serializable
data class TextBoxItem(val id: String, val placeholder: String = "")

@Serializable
data class ThumbsItem(val id: String, val label: String = "")

@Serializable
enum class GrokTextBoxSize { SMALL, LARGE }

@Serializable
enum class SurveyThumbsType { UP_DOWN, UP_ONLY }

object TextBoxSurveyElementSerializer : KSerializer<GrokSurveyElement.TextBox> by GrokSurveyElement.TextBox.serializer()

object ThumbsSurveyElementSerializer : KSerializer<GrokSurveyElement.Thumbs> by GrokSurveyElement.Thumbs.serializer()

object TextBoxItemSerializer : KSerializer<TextBoxItem> by TextBoxItem.serializer()

object ThumbsItemSerializer : KSerializer<ThumbsItem> by ThumbsItem.serializer()
