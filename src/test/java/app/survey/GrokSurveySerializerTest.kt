package app.survey

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** A reply's survey is read back with its elements through the survey serializers. */
class GrokSurveySerializerTest {
    @Test
    fun readsASurveyWithALikertElement() {
        val text = """{"title":"t","statsigSurveyName":"s","elements":[""" +
            """{"type":"ai.x.grok.chat.model.GrokSurveyElement.Likert","id":"e1","labels":["bad","good"],"values":["1","2"]}]}"""

        val survey = Json.decodeFromString(GrokSurveySerializer, text)

        val likert = survey.elements.single() as GrokSurveyElement.Likert
        assertEquals("e1", likert.id)
        assertEquals(listOf("1", "2"), likert.values)
    }
}
