/*
 * Builds a polymorphic serializer for GrokSurveyElement that pairs the Likert, TextBox and Thumbs
 * subclasses with their own serializers by array position, with no extra class annotations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.survey

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
object GrokSurveyElementSerializers {
    /**
     * A new instance is built on every call; the provider's index 0 builds the same sealed
     * serializer but wraps it in a list.
     */
    fun serializer(): KSerializer<*> = SealedClassSerializer(
        "ai.x.grok.chat.model.GrokSurveyElement",
        GrokSurveyElement::class,
        arrayOf(
            GrokSurveyElement.Likert::class,
            GrokSurveyElement.TextBox::class,
            GrokSurveyElement.Thumbs::class
        ),
        arrayOf(
            LikertSurveyElementSerializer,
            TextBoxSurveyElementSerializer,
            ThumbsSurveyElementSerializer
        ),
        arrayOf()
    )
}
