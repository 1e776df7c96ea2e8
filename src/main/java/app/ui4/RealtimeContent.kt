package app.ui4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * One content item of a realtime conversation event: its [type], the spoken [transcript], the
 * [audio] (encoded), the [text], the [requestId] it answers and its [properties]. Written and read
 * by [RealtimeContentSerializer].
 */
@Serializable(with = RealtimeContentSerializer::class)
class RealtimeContent(
    val type: RealtimeContentType?,
    val transcript: String? = null,
    val audio: String? = null,
    val text: String? = null,
    val requestId: String? = null,
    val properties: RealtimeProperties?,
) {
    /** The decoded form: [seen] holds one bit per element present in the input (type 1 ... properties 32). */
    constructor(seen: Int, type: RealtimeContentType?, transcript: String?, audio: String?, text: String?, requestId: String?,
                properties: RealtimeProperties?) : this(type, transcript, audio, text, requestId, properties)

    override fun equals(other: Any?): Boolean = other is RealtimeContent && type == other.type && transcript == other.transcript &&
        audio == other.audio && text == other.text && requestId == other.requestId && properties == other.properties

    override fun hashCode(): Int = listOf(type, transcript, audio, text, requestId, properties).hashCode()

    companion object {
        /** The element serializers that are not built in: the type's. */
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { RealtimeContentType.serializer() })
    }
}
