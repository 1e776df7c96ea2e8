/*
 * Holds one page of share link summaries plus an optional token for the next page, and converts it
 * to and from proto3 bytes through the companion ADAPTER. The constructor stores the summary list
 * through immutableCopyOf. ADAPTER.decode rebuilds an instance by reading tags: it appends every
 * tag 1 entry in wire order and keeps the last tag 2 value. Any other tag is kept in
 * unknownFields, so encoding the instance again writes those bytes back out. equals, hashCode and
 * toString all cover the same three pieces of state.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * @property share_link_summaries list of shared links
 * @property next_page_token Token to fetch the next page of results
 */
class ListShareLinkSummariesResponse(
    share_link_summaries: List<ShareLinkSummary> = emptyList(),

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        jsonName = "nextPageToken",
    )
    val next_page_token: String? = null,

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListShareLinkSummariesResponse, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 1,
        adapter = "pellevo.ShareLinkSummary#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
        jsonName = "shareLinkSummaries",
    )
    /**
     * This property is what equals, hashCode, the encoders and redact read, rather than the
     * constructor argument; it is passed through Wire's immutableCopyOf along with the field name.
     */
    val share_link_summaries: List<ShareLinkSummary> = immutableCopyOf("share_link_summaries", share_link_summaries)

    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR)
    /**
     * Always throws, and the ERROR deprecation level stops callers from compiling; use copy to
     * derive a changed instance instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListShareLinkSummariesResponse) return false
        // Retained unknown bytes count toward equality, so two responses with the same summaries
        // and token but different unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (share_link_summaries != other.share_link_summaries) return false
        if (next_page_token != other.next_page_token) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. It
        // is built as ((h(unknown) * 37) + h(list)) * 37 + h(token), and a null token contributes
        // 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + share_link_summaries.hashCode()
            result = result * 37 + next_page_token.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list and a null token are left out entirely, so a default instance prints as
        // ListShareLinkSummariesResponse{}.
        if (share_link_summaries.isNotEmpty()) result += """share_link_summaries=$share_link_summaries"""
        if (next_page_token != null) result += """next_page_token=${sanitize(next_page_token)}"""
        return result.joinToString(prefix = "ListShareLinkSummariesResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Goes through the primary constructor, so the list argument passes through immutableCopyOf
     * again.
     */
    fun copy(
        share_link_summaries: List<ShareLinkSummary> = this.share_link_summaries,
        next_page_token: String? = this.next_page_token,
        unknownFields: ByteString = this.unknownFields,
    ): ListShareLinkSummariesResponse = ListShareLinkSummariesResponse(share_link_summaries, next_page_token, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListShareLinkSummariesResponse> = object : ProtoAdapter<ListShareLinkSummariesResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            ListShareLinkSummariesResponse::class, 
            "type.googleapis.com/pellevo.ListShareLinkSummariesResponse", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            // The size must match what encode writes: the unknown bytes, each summary with its own
            // tag 1 header, and tag 2 only when the token is non-null, since Wire sizes a null
            // value as 0.
            override fun encodedSize(value: ListShareLinkSummariesResponse): Int {
                var size = value.unknownFields.size
                size += ShareLinkSummary.ADAPTER.asRepeated().encodedSizeWithTag(1, value.share_link_summaries)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.next_page_token)
                return size
            }

            // The forward writer emits the known fields in tag order and then appends the retained
            // unknown bytes.
            override fun encode(writer: ProtoWriter, value: ListShareLinkSummariesResponse) {
                ShareLinkSummary.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.share_link_summaries)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer back to front, so the steps run in the opposite
            // order to produce the same byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ListShareLinkSummariesResponse) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
                ShareLinkSummary.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.share_link_summaries)
            }

            override fun decode(reader: ProtoReader): ListShareLinkSummariesResponse {
                val share_link_summaries = mutableListOf<ShareLinkSummary>()
                var next_page_token: String? = null
                // forEachTag returns the bytes collected by readUnknownField for tags this message
                // does not define.
                val unknownFields = reader.forEachTag { tag: Int ->
                    when (tag) {
                        // Each tag 1 occurrence adds one summary, so repeated entries keep their
                        // wire order.
                        1 -> share_link_summaries.add(ShareLinkSummary.ADAPTER.decode(reader))
                        2 -> next_page_token = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListShareLinkSummariesResponse(
                    share_link_summaries = share_link_summaries,
                    next_page_token = next_page_token,
                    unknownFields = unknownFields
                )
            }

            // Redaction redacts each summary through its own adapter and drops unknownFields;
            // next_page_token is kept unchanged.
            override fun redact(value: ListShareLinkSummariesResponse): ListShareLinkSummariesResponse = value.copy(
                share_link_summaries = value.share_link_summaries.redactElements(ShareLinkSummary.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        // Java serialization version marker for this message class.
        private const val serialVersionUID = 0L
    }
}
