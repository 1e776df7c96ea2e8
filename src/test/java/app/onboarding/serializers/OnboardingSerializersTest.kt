/*
 * Checks serializers taken from OnboardingSerializers and ThriftSerializerSupplier, each picked by
 * an integer argument and cast to the type under test. The sealed TimelineEntry is written with a
 * "type" key holding the variant's qualified class name, and it reads back equal. Its Unknown
 * object round-trips too. The InNetworkStatus enum is written and read by its constant name.
 */
package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.InNetworkStatus
import com.x.thrift.onboarding.injections.thriftjava.TimelineEntry
import com.x.thrift.onboarding.injections.thriftjava.TweetTimelineEntry
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class OnboardingSerializersTest {
    @Suppress("UNCHECKED_CAST")
    private val serializer = OnboardingSerializers(26).invoke() as KSerializer<TimelineEntry>

    @Test
    fun sealedTimelineEntryRoundTripsWithItsUnknownVariant() {
        val tweet = TimelineEntry.Tweet(TweetTimelineEntry(tweetId = 7))
        val json = Json.encodeToString(serializer, tweet)
        assertTrue(json, json.contains("\"type\":\"com.x.thrift.onboarding.injections.thriftjava.TimelineEntry.Tweet\""))
        assertEquals(tweet, Json.decodeFromString(serializer, json))

        val unknown = Json.encodeToString(serializer, TimelineEntry.Unknown)
        // assertSame rather than assertEquals, because decoding must give back the Unknown
        // singleton itself.
        assertSame(TimelineEntry.Unknown, Json.decodeFromString(serializer, unknown))
    }

    @Test
    fun enumIsWrittenByConstantName() {
        @Suppress("UNCHECKED_CAST")
        val status = ThriftSerializerSupplier(18).invoke() as KSerializer<InNetworkStatus>
        assertEquals("\"OUT_OF_NETWORK\"", Json.encodeToString(status, InNetworkStatus.OUT_OF_NETWORK))
        assertEquals(InNetworkStatus.IN_NETWORK, Json.decodeFromString(status, "\"IN_NETWORK\""))
    }
}
