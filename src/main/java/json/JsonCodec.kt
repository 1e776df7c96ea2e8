package json

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/** Decodes JSON text with a serializer. */
class JsonCodec(private val json: Json) {
    fun <T> decode(text: String, serializer: DeserializationStrategy<T>): T = json.decodeFromString(serializer, text)

    companion object {
        /** The codec for payloads of other services: keys it does not know are skipped. */
        @JvmField
        val shared = JsonCodec(Json { ignoreUnknownKeys = true })
    }
}
