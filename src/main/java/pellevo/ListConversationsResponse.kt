/*
 * Defines the protobuf response for a page of conversations: a list of Conversation messages plus
 * an optional token for the next page, with a companion ADAPTER. Encoding hands each list element
 * to Conversation.ADAPTER. Decoding appends one Conversation per tag-1 entry in arrival order, and
 * redaction also redacts each nested Conversation. Unknown tags are kept in unknownFields and
 * carried through equality, hashing and copy.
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
 * The conversations parameter is not itself the property. The class body stores the
 * immutableCopyOf result under the same name, which is why the field annotation sits there.
 */
public class ListConversationsResponse(
  conversations: List<Conversation> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "nextPageToken",
    schemaIndex = 1,
  )
  public val next_page_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListConversationsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.Conversation#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Every constructor path goes through this line, including copy and decode, so the property is
   * always the result of immutableCopyOf.
   */
  public val conversations: List<Conversation> = immutableCopyOf("conversations", conversations)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListConversationsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (conversations != other.conversations) return false
    if (next_page_token != other.next_page_token) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A list's hash depends on element order and on each Conversation's own hashCode. The same
      // items in another order hash and compare differently.
      result = result * 37 + conversations.hashCode()
      result = result * 37 + (next_page_token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out of the text, as is a null token.
    if (conversations.isNotEmpty()) result += """conversations=$conversations"""
    if (next_page_token != null) result += """next_page_token=${sanitize(next_page_token)}"""
    return result.joinToString(prefix = "ListConversationsResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    conversations: List<Conversation> = this.conversations,
    next_page_token: String? = this.next_page_token,
    unknownFields: ByteString = this.unknownFields,
  ): ListConversationsResponse = ListConversationsResponse(conversations, next_page_token, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListConversationsResponse> =
        object : ProtoAdapter<ListConversationsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ListConversationsResponse::class,
      "type.googleapis.com/pellevo.ListConversationsResponse",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: ListConversationsResponse): Int {
        var size = value.unknownFields.size
        // asRepeated sizes every element as its own tag-1 entry, and an empty list adds 0 bytes.
        size += Conversation.ADAPTER.asRepeated().encodedSizeWithTag(1, value.conversations)
        // A non-null next_page_token is written even when empty, so "" and null stay distinct
        // after a round trip.
        if (value.next_page_token != null) {
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.next_page_token)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListConversationsResponse) {
        Conversation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.conversations)
        if (value.next_page_token != null) {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
        }
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ListConversationsResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.next_page_token != null) {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
        }
        // This is written after the token so that, with the buffer filled from the end,
        // conversations come before the token in the output, as in the forward encode.
        Conversation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.conversations)
      }

      override fun decode(reader: ProtoReader): ListConversationsResponse {
        val conversations = mutableListOf<Conversation>()
        var next_page_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 entry decodes one whole Conversation and appends it. Entries need not be
            // adjacent, and their order is kept.
            1 -> conversations.add(Conversation.ADAPTER.decode(reader))
            2 -> next_page_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListConversationsResponse(
          conversations = conversations,
          next_page_token = next_page_token,
          unknownFields = unknownFields
        )
      }

      // Each nested Conversation is redacted through its own adapter before the unknown bytes are
      // cleared.
      override fun redact(`value`: ListConversationsResponse): ListConversationsResponse = value.copy(
        conversations = value.conversations.redactElements(Conversation.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
