/*
 * Decodes a LoggingResult from JSON and encodes it back to the same text, then checks that JSON
 * without its value field throws MissingFieldException naming only that field.
 */
package app.survey

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class LoggingResultTest {
    @Test
    fun roundTripsAndNamesAMissingField() {
        val result = Json.decodeFromString(LoggingResult.serializer(), """{"valueId":"a","value":true}""")
        assertEquals(LoggingResult("a", true), result)
        assertEquals("""{"valueId":"a","value":true}""", Json.encodeToString(LoggingResult.serializer(), result))
        try {
            Json.decodeFromString(LoggingResult.serializer(), """{"valueId":"a"}""")
            // This is reached only if decoding succeeds, and the catch below does not handle
            // AssertionError, so the test fails.
            throw AssertionError("expected a missing field")
        } catch (e: MissingFieldException) {
            assertEquals(listOf("value"), e.missingFields)
        }
    }
}
