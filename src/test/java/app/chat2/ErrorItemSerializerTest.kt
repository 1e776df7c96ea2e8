/*
 * Round-trips an ErrorItem through ErrorItemSerializer with the default Json instance and checks
 * that decoding insists on the message field.
 */
package app.chat2

import data.ErrorAction
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** A chat error item is saved and restored through its serializer. */
class ErrorItemSerializerTest {
    @Test
    fun restoresASavedItemAndNeedsItsMessage() {
        val item = ErrorItem(message = "Too many requests", showIcon = false, parentResponseId = "r1", action = ErrorAction.UPGRADE)
        val saved = Json.encodeToString(ErrorItemSerializer, item)

        assertEquals(item, Json.decodeFromString(ErrorItemSerializer, saved))
        assertThrows(MissingFieldException::class.java) {
            // An object carrying only parentResponseId is rejected with MissingFieldException
            // rather than filled with defaults.
            Json.decodeFromString(ErrorItemSerializer, """{"parentResponseId":"r1"}""")
        }
    }
}
