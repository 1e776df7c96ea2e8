/*
 * Round-trips a FeedbackActionConfig through FeedbackActionConfigSerializer: JSON with two fields
 * decodes to the matching config, and encoding it again gives the same text, so null fields are
 * left out.
 */
package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.FeedbackActionConfig
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class FeedbackActionConfigSerializerTest {
    @Test
    fun readsAndWritesTheFieldsPresentAndSkipsNulls() {
        val json = """{"prompt":"Why?","hasUndoAction":true}"""
        val config = Json.decodeFromString(FeedbackActionConfigSerializer, json)
        assertEquals(FeedbackActionConfig(prompt = "Why?", hasUndoAction = true), config)
        assertEquals(json, Json.encodeToString(FeedbackActionConfigSerializer, config))
    }
}
