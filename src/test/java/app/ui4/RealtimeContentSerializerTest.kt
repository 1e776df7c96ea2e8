/*
 * Round-trips RealtimeContent through RealtimeContentSerializer with the default Json and checks
 * the exact text written.
 */
package app.ui4

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class RealtimeContentSerializerTest {

    @Test
    fun writesTypeAndPropertiesAlwaysAndSkipsAbsentFields() {
        val content = RealtimeContent(RealtimeContentType.TEXT, text = "Hi", requestId = "r1", properties = RealtimeProperties(true))
        val json = Json.encodeToString(RealtimeContentSerializer, content)
        assertEquals("""{"type":"text","text":"Hi","requestId":"r1","properties":{"isComplete":true}}""", json)
        assertEquals(content, Json.decodeFromString(RealtimeContentSerializer, json))
        // A null properties is still written as null, while the omitted text and requestId do not
        // appear at all.
        assertEquals("""{"type":"reset","properties":null}""", Json.encodeToString(RealtimeContentSerializer, RealtimeContent(RealtimeContentType.RESET, properties = null)))
    }
}
