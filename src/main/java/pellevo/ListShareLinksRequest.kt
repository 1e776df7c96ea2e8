/*
 * Describes a paged request for share links, carrying a page size, a continuation token, a
 * shared-with-me flag and optional conversation and response ids, encoded as proto3 through the
 * companion ADAPTER. page_size and shared_with_me follow proto3 identity omission. A value of 0 or
 * false is never written, and decoding fills in those same defaults when the tag is absent, so an
 * explicit zero cannot be told apart from a missing field. The three strings are nullable and are
 * written only when non-null. Unrecognized tags survive decode in unknownFields and are written
 * back after the known fields.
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
 * Request to list share links, one page at a time.
 */
class ListShareLinksRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        jsonName = "pageSize",
    )
    val page_size: Long = 0L,

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        jsonName = "pageToken",
    )
    val page_token: String? = null,

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
        jsonName = "sharedWithMe",
    )
    val shared_with_me: Boolean = false,

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
        jsonName = "conversationId",
    )
    val conversation_id: String? = null,

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4,
        jsonName = "responseId",
    )
    val response_id: String? = null,

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListShareLinksRequest, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR)
    /**
     * Always throws, and the ERROR deprecation level blocks compiling callers; copy is the way to
     * derive a modified request.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListShareLinksRequest) return false
        // Retained unknown bytes take part in equality along with all five known fields.
        if (unknownFields != other.unknownFields) return false
        if (page_size != other.page_size) return false
        if (page_token != other.page_token) return false
        if (shared_with_me != other.shared_with_me) return false
        if (conversation_id != other.conversation_id) return false
        if (response_id != other.response_id) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited field, with 0 meaning not yet computed, and each
        // field folds in as result * 37 + fieldHash. Null strings add 0, and the Boolean uses the
        // JVM hash, so shared_with_me = true adds 1231 and false adds 1237.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + page_size.hashCode()
            result = result * 37 + page_token.hashCode()
            result = result * 37 + shared_with_me.hashCode()
            result = result * 37 + conversation_id.hashCode()
            result = result * 37 + response_id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // page_size and shared_with_me are always printed, even at their defaults, while the
        // nullable strings appear only when set.
        result += """page_size=$page_size"""
        if (page_token != null) result += """page_token=${sanitize(page_token)}"""
        result += """shared_with_me=${shared_with_me}"""
        if (conversation_id != null) result += """conversation_id=${sanitize(conversation_id)}"""
        if (response_id != null) result += """response_id=${sanitize(response_id)}"""
        return result.joinToString(prefix = "ListShareLinksRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Every argument defaults to the current value, so copy(page_token = t) keeps the other fields
     * and the unknown bytes.
     */
    fun copy(
        page_size: Long = this.page_size,
        page_token: String? = this.page_token,
        shared_with_me: Boolean = this.shared_with_me,
        conversation_id: String? = this.conversation_id,
        response_id: String? = this.response_id,
        unknownFields: ByteString = this.unknownFields,
    ): ListShareLinksRequest = ListShareLinksRequest(page_size, page_token, shared_with_me, conversation_id, response_id,
        unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListShareLinksRequest> = object : ProtoAdapter<ListShareLinksRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            ListShareLinksRequest::class, 
            "type.googleapis.com/pellevo.ListShareLinksRequest", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            // The default checks here must mirror encode exactly. For example, page_size 50 adds 2
            // bytes: key 8 for tag 1 as a varint, then 50 in one byte. page_size 0 adds nothing.
            override fun encodedSize(value: ListShareLinksRequest): Int {
                var size = value.unknownFields.size
                if (value.page_size != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.page_size)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.page_token)
                // A true flag costs 2 bytes: key 24 for tag 3, then the value 1.
                if (value.shared_with_me != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.shared_with_me)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.conversation_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.response_id)
                return size
            }

            // The forward writer emits tags 1 through 5 in order, skipping default scalars, then
            // appends the unknown bytes.
            override fun encode(writer: ProtoWriter, value: ListShareLinksRequest) {
                if (value.page_size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.page_size)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_token)
                if (value.shared_with_me != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.shared_with_me)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.conversation_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.response_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output back to front, so tags run 5 down to 1 after the
            // unknown bytes; the final bytes match the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ListShareLinksRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.response_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.conversation_id)
                if (value.shared_with_me != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.shared_with_me)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_token)
                if (value.page_size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.page_size)
            }

            override fun decode(reader: ProtoReader): ListShareLinksRequest {
                // These locals start at the proto3 defaults, so any tag missing from the input
                // leaves the field at 0, false or null.
                var page_size: Long = 0L
                var page_token: String? = null
                var shared_with_me: Boolean = false
                var conversation_id: String? = null
                var response_id: String? = null
                val unknownFields = reader.forEachTag { tag: Int ->
                    when (tag) {
                        // If a tag appears more than once, each read overwrites the previous
                        // value, so the last occurrence wins.
                        1 -> page_size = ProtoAdapter.INT64.decode(reader)
                        2 -> page_token = ProtoAdapter.STRING.decode(reader)
                        3 -> shared_with_me = ProtoAdapter.BOOL.decode(reader)
                        4 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                        5 -> response_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListShareLinksRequest(
                    page_size = page_size,
                    page_token = page_token,
                    shared_with_me = shared_with_me,
                    conversation_id = conversation_id,
                    response_id = response_id,
                    unknownFields = unknownFields
                )
            }

            // Redaction only clears unknownFields; every known field, including the ids and the
            // page token, is kept.
            override fun redact(value: ListShareLinksRequest): ListShareLinksRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Java serialization version marker for this message class.
        private const val serialVersionUID = 0L
    }
}
