/*
 * Round-trips a Personality through kotlinx.serialization JSON. Encoding writes all six fields in
 * declaration order, decoding that output gives back an equal object, and PersonalitySerializer
 * throws MissingFieldException when only id and defaultName are present.
 */
package app.grok.voice

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import voice.repo.PersonalityId

class PersonalitySerializerTest {
    @Test
    fun everyFieldIsWrittenAndAllSixAreRequired() {
        val personality = Personality(PersonalityId("assistant"), "Assistant", true, false, false, true)

        val json = Json.encodeToString(Personality.serializer(), personality)

        assertEquals("""{"id":"assistant","defaultName":"Assistant","searchEnabled":true,"selected":false,"mature":false,"kids":true}""", json)
        assertEquals(personality, Json.decodeFromString(Personality.serializer(), json))
        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(PersonalitySerializer, """{"id":"assistant","defaultName":"Assistant"}""")
        }
    }
}
