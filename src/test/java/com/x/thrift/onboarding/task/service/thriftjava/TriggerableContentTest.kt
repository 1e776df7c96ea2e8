/*
 * Round-trips TriggerableContent through kotlinx.serialization JSON; its entry is a sealed type
 * tagged by a fully qualified "type" discriminator. Does the same for TimelineKey's HomeTimeline
 * case with a null value. A missing required entry must throw SerializationException.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import gen.twitter.strato.graphql.timelines.timeline_keys.`TimelineKey$HomeTimeline`
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class TriggerableContentTest {
    /**
     * Encoding must give back this exact string, so key order matters, including the discriminator
     * coming first inside entry.
     */
    private val json = """{"entryId":"e1","entry":{"type":"com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry.Tweet","tweet":{"tweetId":7}}}"""

    @Test
    fun sealedEntryRoundTrips() {
        val content = Json.decodeFromString(TriggerableContent.serializer(), json)
        assertEquals(TriggerableContent("e1", TriggerableEntry.Tweet(Tweet(7))), content)
        assertEquals(json, Json.encodeToString(TriggerableContent.serializer(), content))
    }

    @Test
    fun missingEntryFailsToDecode() {
        assertThrows(SerializationException::class.java) {
            Json.decodeFromString(TriggerableContent.serializer(), """{"entryId":"e1"}""")
        }
    }

    @Test
    fun timelineKeyWithoutValueRoundTrips() {
        // ${'$'} puts a literal dollar sign into the raw string, because the class name contains
        // one and a bare $ would start a template.
        val key = Json.decodeFromString(TimelineKey.serializer(), """{"type":"gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey${'$'}HomeTimeline","value":null}""")
        assertEquals(`TimelineKey$HomeTimeline`(null), key)
        // Decoding the encoded key must give an equal key; the encoded text itself is not
        // compared.
        assertEquals(key, Json.decodeFromString(TimelineKey.serializer(), Json.encodeToString(TimelineKey.serializer(), key)))
    }
}
