/*
 * Defines an immutable proto3 response holding one string, share_link_id (tag 1), plus a
 * ProtoAdapter that sizes, encodes, decodes and redacts it. The same id is also readable under the
 * name share_link. Tags other than 1 are kept as raw unknownFields on decode and written back
 * after the id on encode, so they survive a round trip. An empty id is never written, so it
 * decodes the same as a missing one.
 */
package pellevo

import kotlin.DeprecationLevel.HIDDEN
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class ShareConversationResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "shareLinkId",
        schemaIndex = 0
    )
    val share_link_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ShareConversationResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are blocked. The HIDDEN deprecation hides this method from Kotlin callers, and any
     * call that still reaches it throws, so create instances with the constructor or copy.
     */
    @Deprecated("", level = HIDDEN)
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShareConversationResponse) return false
        // Preserved unknown bytes count toward equality, so the same link id with different
        // unknown data compares unequal.
        if (unknownFields != other.unknownFields) return false
        if (share_link_id != other.share_link_id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero means the hash cached in Message has not been computed yet, so a genuine zero is
        // recomputed each call. The value is unknownFields' hash times 37 plus the id's hash.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + share_link_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    /** The name the conversation repository uses for share_link_id. */
    val share_link: String
        get() = share_link_id

    override fun toString(): String {
        val result = mutableListOf<String>()
        with(result) {
            add("share_link_id=${sanitize(share_link_id)}")
        }
        return result.joinToString(separator = ", ", prefix = "ShareConversationResponse{", postfix
        = "}")
    }

    fun copy(
        share_link_id: String = this.share_link_id,
        unknownFields: ByteString = this.unknownFields
    ): ShareConversationResponse = ShareConversationResponse(share_link_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ShareConversationResponse> = object :
            ProtoAdapter<ShareConversationResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                ShareConversationResponse::class,
                "type.googleapis.com/pellevo.ShareConversationResponse",
                Syntax.PROTO_3,
                null,
                "chat.proto"
            ) {
            // The length prefix is a varint. A 200-character ASCII id therefore costs 1 key byte +
            // 2 length bytes + 200 data bytes = 203, while a 3-character id costs 5. An empty id
            // costs nothing beyond the unknown bytes.
            override fun encodedSize(value: ShareConversationResponse): Int {
                var size = value.unknownFields.size
                if (value.share_link_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                    value.share_link_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ShareConversationResponse) {
                if (value.share_link_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.share_link_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end. Writing unknownFields before field 1 puts
            // them after the id in the output, matching the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: ShareConversationResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.share_link_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.share_link_id)
            }

            override fun decode(reader: ProtoReader): ShareConversationResponse {
                var share_link_id: String = ""
                val beginMessage = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag gives -1 at the end of this message. A repeated tag 1 overwrites the
                    // earlier value, so the last one on the wire wins.
                    if (tag == -1) break
                    when (tag) {
                        1 -> share_link_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
                return ShareConversationResponse(
                    share_link_id = share_link_id,
                    unknownFields = unknownFields
                )
            }

            // With no field marked redacted, only the unknown bytes are cleared and the link id is
            // kept.
            override fun redact(value: ShareConversationResponse): ShareConversationResponse =
                value.copy(
                    unknownFields = ByteString.EMPTY
                )
        }

        // Fixed at zero for Java serialization. Changing it stops instances serialized under the
        // old value from deserializing.
        private const val serialVersionUID: Long = 0L
    }
}
