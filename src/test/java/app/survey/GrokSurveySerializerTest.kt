package app.survey

import app.mapping.SurveyMapper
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

    /**
     * Text-box and thumbs elements are named in the Likert element's scheme (the survey base
     * "ai.x.grok.chat.model.GrokSurveyElement"), as the reply's survey carries them.
     */
    @Test
    fun readsTextBoxAndThumbsElementsNamedLikeTheLikertOne() {
        val base = "ai.x.grok.chat.model.GrokSurveyElement"
        val text = """{"title":"t","statsigSurveyName":"s","elements":[""" +
            """{"type":"$base.TextBox","id":"e2","items":[{"id":"i1","placeholder":"Why?"}],"size":"LARGE"},""" +
            """{"type":"$base.Thumbs","id":"e3","items":[{"id":"j1","label":"Fast"}]}]}"""

        val elements = SurveyMapper.toGrokSurvey(text).elements

        val textBox = elements[0] as GrokSurveyElement.TextBox
        assertEquals(listOf(TextBoxItem("i1", "Why?")), textBox.items)
        assertEquals(GrokTextBoxSize.LARGE, textBox.size)
        assertEquals(listOf(ThumbsItem("j1", "Fast")), (elements[1] as GrokSurveyElement.Thumbs).items)
    }
}
