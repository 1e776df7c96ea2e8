package json

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/** Decodes JSON text with a serializer. */
class JsonCodec(private val json: Json) {
    fun decode(text: String, serializer: DeserializationStrategy<*>): Any? = json.decodeFromString(serializer, text)
}
