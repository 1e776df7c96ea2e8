/*
 * Holds a survey's title, a name string and a list of survey elements, and is read and written
 * only through GrokSurveySerializer. The extra constructor takes the decoder's presence mask plus
 * raw nullable values and rejects incomplete input. The companion's slot 2 holds the lazily built
 * list serializer that both decoding and encoding fetch.
 */
package app.survey

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Serializable(with = GrokSurveySerializer::class)
data class GrokSurvey(
    val title: String,
    val statsigSurveyName: String,
    val elements: List<GrokSurveyElement>
) {
    // Used by the serializer; all three fields are required.
    constructor(
        seen: Int,
        title: String?,
        statsigSurveyName: String?,
        elements: List<GrokSurveyElement>?,
    ) : this(
        kotlin.run {
            // Bits 0, 1 and 2 stand for title, name and elements; e.g. seen 5 (0b101) lacks bit 1,
            // so the call throws before any cast runs.
            if (7 != (seen and 7)) {
                throwMissingFieldException(seen, 7, GrokSurveySerializer.descriptor)
            }
            title as String
        },
        statsigSurveyName as String,
        elements as List<GrokSurveyElement>,
    )

    companion object {
        val elementSerializers = arrayOf(
            null,
            null,
            lazy(
                LazyThreadSafetyMode.PUBLICATION,
                SurveyElementSerializerProvider(0)
            )
        )
    }
}
