/*
 * Checks kotlinx.serialization's PolymorphicSerializer over the Shape interface with a module that
 * registers Circle as "circle" and UnknownShape as the default deserializer. A Circle encodes with
 * its type name first under a "type" key and decodes back equal. An unregistered type name such as
 * "square" decodes to UnknownShape, and ignoreUnknownKeys lets its extra side field pass.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass
import org.junit.Assert.assertEquals
import org.junit.Test

class PolymorphicSerializerTest {
    interface Shape

    @Serializable @SerialName("circle")
    data class Circle(val radius: Int) : Shape

    @Serializable
    data object UnknownShape : Shape

    private val json = Json {
        ignoreUnknownKeys = true
        serializersModule = SerializersModule {
            polymorphic(Shape::class) {
                subclass(Circle::class)
                defaultDeserializer { UnknownShape.serializer() }
            }
        }
    }

    @Test
    fun roundTripsARegisteredSubclassAndFallsBackOnAnUnknownType() {
        val serializer = PolymorphicSerializer(Shape::class)
        val text = json.encodeToString(serializer, Circle(2))

        assertEquals("""{"type":"circle","radius":2}""", text)
        assertEquals(Circle(2), json.decodeFromString(serializer, text))
        assertEquals(UnknownShape, json.decodeFromString(serializer, """{"type":"square","side":1}"""))
    }
}
