package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.elementNames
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

    @Test
    fun sealedDescriptorListsEachSubclassUnderTheValueElement() {
        val serializer = SealedClassSerializer("Shape", Shape::class, arrayOf(Circle::class), arrayOf(Circle.serializer()))
        val value = serializer.descriptor.getElementDescriptor(1)

        assertEquals(listOf("type", "value"), serializer.descriptor.elementNames.toList())
        assertEquals("kotlinx.serialization.Sealed<Shape>", value.serialName)
        assertEquals(listOf("circle"), value.elementNames.toList())
        assertEquals(Circle(3), Json.decodeFromString(serializer, Json.encodeToString(serializer, Circle(3))))
    }
}
