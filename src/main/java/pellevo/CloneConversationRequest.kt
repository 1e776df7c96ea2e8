/*
 * Holds one string, share_link_id, as a proto3 message and supplies the ProtoAdapter that writes
 * it to protobuf bytes and reads it back. An empty id is the default, so it is never put on the
 * wire, and a missing tag 1 decodes back to "". Any other tags read while decoding are kept as
 * unknown bytes, which are written out again after the id and count toward equals and hashCode.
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
 * jsonName gives JSON forms the name shareLinkId; OMIT_IDENTITY means an empty id is omitted when
 * encoding.
 */
class CloneConversationRequest(@field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "shareLinkId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
val share_link_id: String = "", unknownFields: ByteString = ByteString.EMPTY) : Message<CloneConversationRequest,
        Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so build instances with the constructor or copy.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CloneConversationRequest) return false
        // Unknown bytes are part of equality, so two requests with the same id can still differ.
        if (unknownFields != other.unknownFields) return false
        if (share_link_id != other.share_link_id) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is stored in the inherited hashCode field after the first call; since 0 marks
        // it as unset, a hash that is really 0 is recomputed every time.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + share_link_id.hashCode()
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The id is passed through sanitize and shown even when empty.
        result += """share_link_id=${sanitize(share_link_id)}"""
        return result.joinToString(prefix = "CloneConversationRequest{", separator = ", ", postfix = "}")
    }

    fun copy(share_link_id: String = this.share_link_id, unknownFields: ByteString = this.unknownFields):
            CloneConversationRequest = CloneConversationRequest(share_link_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CloneConversationRequest> = object : ProtoAdapter<CloneConversationRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            CloneConversationRequest::class, 
            "type.googleapis.com/pellevo.CloneConversationRequest", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            // Must give the exact length encode writes: an id of "abc" takes one key byte, one
            // length byte and three content bytes, 5 in all, plus the unknown bytes.
            override fun encodedSize(value: CloneConversationRequest): Int {
                var size = value.unknownFields.size
                if (value.share_link_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.share_link_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CloneConversationRequest) {
                if (value.share_link_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.share_link_id)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes are written first here because this writer fills from the end, so they
            // still land after tag 1 as in the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: CloneConversationRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.share_link_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.share_link_id)
            }

            override fun decode(reader: ProtoReader): CloneConversationRequest {
                var share_link_id: String = ""
                // Each tag 1 replaces the id read so far, so the last one wins; other tags go to
                // readUnknownField and are returned as the unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> share_link_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CloneConversationRequest(
                    share_link_id = share_link_id,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy with the id kept and the unknown bytes cleared, since no field is
            // marked for redaction.
            override fun redact(value: CloneConversationRequest): CloneConversationRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
