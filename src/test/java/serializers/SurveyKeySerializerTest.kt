/*
 * Checks SurveyKey's JSON form: both ids are written as numbers under surveyId and surveyVersion,
 * the companion serializer decodes that form, and decoding without surveyVersion throws
 * MissingFieldException.
 */
package serializers

import com.x.thrift.onboarding.injections.thriftjava.SurveyKey
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SurveyKeySerializerTest {
    @Test
    fun bothFieldsAreRequired() {
        val json = """{"surveyId":12,"surveyVersion":3}"""
        assertEquals(SurveyKey(12, 3), Json.decodeFromString(SurveyKey.Companion.serializer(), json))
        assertEquals(json, Json.encodeToString(SurveyKeySerializer, SurveyKey(12, 3)))
        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(SurveyKeySerializer, """{"surveyId":12}""")
        }
    }
}
