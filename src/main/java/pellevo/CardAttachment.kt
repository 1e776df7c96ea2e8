/*
 * Wraps a single string field, json_data, as a proto3 message and provides the ProtoAdapter that
 * turns it into protobuf bytes and back. The empty string is its default: it is never written, and
 * a message with no tag 1 decodes back to it. Unrecognised bytes found while decoding stay with
 * the field and take part in equality, hashing and re-encoding.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * jsonName makes JSON forms of this message use jsonData, while the protobuf tag stays 1.
 */
class CardAttachment(@field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "jsonData", label =
WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
val json_data: String = "", unknownFields: ByteString = ByteString.EMPTY) :
        Message<CardAttachment, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; use the constructor or copy instead.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CardAttachment) return false
        // Differing unknown bytes make otherwise equal messages unequal.
        if (unknownFields != other.unknownFields) return false
        if (json_data != other.json_data) return false
        return true
    }

    override fun hashCode(): Int {
        // Caches the hash in the inherited field; 0 also means not yet computed, so a true hash of
        // 0 is worked out again each time.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + json_data.hashCode()
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // json_data passes through sanitize before it is shown, and it appears even when empty.
        result += """json_data=${sanitize(json_data)}"""
        return result.joinToString(prefix = "CardAttachment{", separator = ", ", postfix = "}")
    }

    fun copy(json_data: String = this.json_data, unknownFields: ByteString = this.unknownFields):
            CardAttachment = CardAttachment(json_data, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CardAttachment> = object : ProtoAdapter<CardAttachment>(
            FieldEncoding.LENGTH_DELIMITED, 
            CardAttachment::class, 
            "type.googleapis.com/pellevo.CardAttachment", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            // Must match encode: json_data "{}" costs one key byte, one length byte and two
            // content bytes, 4 in all, plus the unknown bytes.
            override fun encodedSize(value: CardAttachment): Int {
                var size = value.unknownFields.size
                if (value.json_data != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.json_data)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CardAttachment) {
                if (value.json_data != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.json_data)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writing puts the unknown bytes down first so that they end up after tag 1,
            // matching the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: CardAttachment) {
                writer.writeBytes(value.unknownFields)
                if (value.json_data != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.json_data)
            }

            override fun decode(reader: ProtoReader): CardAttachment {
                var json_data: String = ""
                // A repeated tag 1 overwrites the earlier value; any other tag is kept as unknown
                // bytes and returned by forEachTag.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> json_data = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CardAttachment(
                    json_data = json_data,
                    unknownFields = unknownFields
                )
            }

            // Clears only the unknown bytes; json_data is kept because no field is marked for
            // redaction.
            override fun redact(value: CardAttachment): CardAttachment = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
