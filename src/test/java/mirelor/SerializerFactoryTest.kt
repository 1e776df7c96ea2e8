/*
 * Checks serializers that SerializerFactory builds for an integer index. Index 0 gives the
 * polymorphic ContentContext serializer and index 19 the TweetActionType enum serializer.
 * ContentContext variants are written as an object with the variant's full class name under "type"
 * and its fields under "value".
 */
package mirelor

import com.x.thrift.onboarding.task.service.thriftjava.ContentContext
import com.x.thrift.onboarding.task.service.thriftjava.TweetActionType
import com.x.thrift.onboarding.task.service.thriftjava.TweetContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SerializerFactoryTest {
    @Suppress("UNCHECKED_CAST")
    private val contentContext = SerializerFactory(0)() as KSerializer<ContentContext>
    private val base = "com.x.thrift.onboarding.task.service.thriftjava.ContentContext"

    @Test
    fun enumGoesByConstantName() {
        @Suppress("UNCHECKED_CAST")
        val serializer = SerializerFactory(19)() as KSerializer<TweetActionType>
        // The enum is written as its constant name in quotes, and the same string decodes back.
        assertEquals("\"RETWEET\"", Json.encodeToString(serializer, TweetActionType.RETWEET))
        assertEquals(TweetActionType.RETWEET, Json.decodeFromString(serializer, "\"RETWEET\""))
    }

    @Test
    fun tweetVariantRoundTripsAndAnUnknownTypeFallsBackToUnknown() {
        val json = """{"type":"$base.TweetContext","value":{"tweetId":7,"action":"LIKE"}}"""
        val tweet = Json.decodeFromString(contentContext, json)
        assertEquals(ContentContext.TweetContext(TweetContext(7, TweetActionType.LIKE)), tweet)
        // Re-encoding the decoded value must give the identical string, key order included.
        assertEquals(json, Json.encodeToString(contentContext, tweet))

        // The default deserializer registered for ContentContext makes the unknown name "Later"
        // decode to Unknown.
        val lenient = Json {
            serializersModule = SerializersModule {
                polymorphic(ContentContext::class) { defaultDeserializer { ContentContext.Unknown.serializer() } }
            }
        }
        assertEquals(ContentContext.Unknown, lenient.decodeFromString(contentContext, """{"type":"$base.Later"}"""))
    }

    @Test
    fun variantWithoutValueFails() {
        // A known type without its value object is rejected as a missing field rather than filled
        // with defaults.
        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(contentContext, """{"type":"$base.TweetContext"}""")
        }
    }
}
