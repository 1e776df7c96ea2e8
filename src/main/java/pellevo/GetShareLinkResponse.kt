/*
 * Holds the reply to a share-link lookup: a link id, an optional conversation and a list of
 * responses. The companion ADAPTER turns it into protobuf bytes and back. Decoding fills the
 * fields tag by tag and keeps any tag it does not know in unknownFields. Encoding writes those
 * bytes back after the known fields, so they survive a round trip. Instances are immutable, and
 * copy makes changed versions. equals, hashCode and toString all cover the same three fields, and
 * all but toString also cover unknownFields. redact returns a copy with the nested messages
 * redacted and the unknown bytes dropped.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.JvmField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import kotlin.Any
import kotlin.AssertionError
import kotlin.Boolean
import kotlin.Deprecated
import kotlin.DeprecationLevel
import kotlin.Int
import kotlin.Long
import kotlin.Nothing
import kotlin.String
import kotlin.Suppress
import kotlin.collections.List
import okio.ByteString

/**
 * An empty share_link_id and a null conversation are the proto3 defaults. The encoder leaves such
 * fields out, so a decoded message that lacks them equals one built with the defaults.
 */
public class GetShareLinkResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "shareLinkId",
    schemaIndex = 0,
  )
  public val share_link_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "pellevo.Conversation#ADAPTER",
    schemaIndex = 1,
  )
  public val conversation: Conversation? = null,
  responses: List<Response> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetShareLinkResponse, Nothing>(ADAPTER, unknownFields) {
  /** The shared conversation's responses, which the app maps into the shared view's turns. */
  @field:WireField(
    tag = 3,
    adapter = "pellevo.Response#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  /**
   * Stored as an immutable copy, so later changes to the list passed in do not show up here.
   */
  public val responses: List<Response> = immutableCopyOf("responses", responses)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws. Kotlin callers use copy to derive changed instances.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetShareLinkResponse) return false
    // unknownFields takes part in the comparison, so two messages with the same known fields but
    // different unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (share_link_id != other.share_link_id) return false
    if (conversation != other.conversation) return false
    if (responses != other.responses) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, where 0 means not yet computed, so a hash that truly
    // works out to 0 is recomputed on every call. For each field, the running value is multiplied
    // by 37 and the field's hash is added.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + share_link_id.hashCode()
      result = result * 37 + (conversation?.hashCode() ?: 0)
      result = result * 37 + responses.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // share_link_id is always printed, even when empty. conversation and responses appear only
    // when set or non-empty.
    result += """share_link_id=${sanitize(share_link_id)}"""
    if (conversation != null) result += """conversation=$conversation"""
    if (responses.isNotEmpty()) result += """responses=$responses"""
    return result.joinToString(prefix = "GetShareLinkResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    share_link_id: String = this.share_link_id,
    conversation: Conversation? = this.conversation,
    responses: List<Response> = this.responses,
    unknownFields: ByteString = this.unknownFields,
  ): GetShareLinkResponse = GetShareLinkResponse(share_link_id, conversation, responses, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetShareLinkResponse> =
        object : ProtoAdapter<GetShareLinkResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetShareLinkResponse::class,
      "type.googleapis.com/pellevo.GetShareLinkResponse",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: GetShareLinkResponse): Int {
        var size = value.unknownFields.size
        // An empty id adds no bytes because encode also skips it. This method and both encode
        // methods must agree, or the length prefix written for this message would not match its
        // body.
        if (value.share_link_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.share_link_id)
        }
        if (value.conversation != null) {
          size += Conversation.ADAPTER.encodedSizeWithTag(2, value.conversation)
        }
        // An empty list adds nothing. Each element counts its own tag, length prefix and body.
        size += Response.ADAPTER.asRepeated().encodedSizeWithTag(3, value.responses)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetShareLinkResponse) {
        if (value.share_link_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.share_link_id)
        }
        if (value.conversation != null) {
          Conversation.ADAPTER.encodeWithTag(writer, 2, value.conversation)
        }
        Response.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.responses)
        // Unknown fields go last, after every known field.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetShareLinkResponse) {
        // ReverseProtoWriter builds the output from the end, so fields go in reverse tag order.
        // The bytes then come out as tag 1, tag 2, tag 3 and then unknownFields, the same as the
        // forward encode.
        writer.writeBytes(value.unknownFields)
        Response.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.responses)
        if (value.conversation != null) {
          Conversation.ADAPTER.encodeWithTag(writer, 2, value.conversation)
        }
        if (value.share_link_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.share_link_id)
        }
      }

      override fun decode(reader: ProtoReader): GetShareLinkResponse {
        var share_link_id: String = ""
        var conversation: Conversation? = null
        val responses = mutableListOf<Response>()
        // forEachTag walks every field in the input and returns the bytes that readUnknownField
        // collected along the way.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 or 2 appears more than once, the later value overwrites the earlier one.
            // Each tag 3 entry is appended in the order it arrives.
            1 -> share_link_id = ProtoAdapter.STRING.decode(reader)
            2 -> conversation = Conversation.ADAPTER.decode(reader)
            3 -> responses.add(Response.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetShareLinkResponse(
          share_link_id = share_link_id,
          conversation = conversation,
          responses = responses,
          unknownFields = unknownFields
        )
      }

      // The conversation and each response go through their own adapter's redact. The unknown
      // bytes are dropped because their content cannot be inspected.
      override fun redact(`value`: GetShareLinkResponse): GetShareLinkResponse = value.copy(
        conversation = value.conversation?.let(Conversation.ADAPTER::redact),
        responses = value.responses.redactElements(Response.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed at 0 for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
