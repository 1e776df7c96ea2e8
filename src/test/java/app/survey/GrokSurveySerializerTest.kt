package app.survey

import app.mapping.SurveyMapper
import org.junit.Assert.assertEquals
import org.junit.Test

/** A reply's survey is read back with its elements through the survey serializers. */
class GrokSurveySerializerTest {
    /**
     * Likert, text-box and thumbs elements are all named in the Likert element's scheme (the survey
     * base "ai.x.grok.chat.model.GrokSurveyElement"), as the reply's survey carries them.
     */
    @Test
    fun readsASurveyWithEachKindOfElement() {
        val base = "ai.x.grok.chat.model.GrokSurveyElement"
        val text = """{"title":"t","statsigSurveyName":"s","elements":[""" +
            """{"type":"$base.Likert","id":"e1","labels":["bad","good"],"values":["1","2"]},""" +
            """{"type":"$base.TextBox","id":"e2","items":[{"id":"i1","placeholder":"Why?"}],"size":"LARGE"},""" +
            """{"type":"$base.Thumbs","id":"e3","items":[{"id":"j1","label":"Fast"}]}]}"""

        val elements = SurveyMapper.toGrokSurvey(text).elements

        val likert = elements[0] as GrokSurveyElement.Likert
        assertEquals("e1" to listOf("1", "2"), likert.id to likert.values)
        val textBox = elements[1] as GrokSurveyElement.TextBox
        assertEquals(listOf(TextBoxItem("i1", "Why?")), textBox.items)
        assertEquals(GrokTextBoxSize.LARGE, textBox.size)
        assertEquals(listOf(ThumbsItem("j1", "Fast")), (elements[2] as GrokSurveyElement.Thumbs).items)
    }
}
