/*
 * Carries one page of soft-deleted conversations plus the token for the next page, and serializes
 * it as a proto3 message through the companion ADAPTER. That adapter hands each list element to
 * Conversation.ADAPTER. decode gathers conversations into a mutable list as tag 1 repeats and
 * passes that list to the constructor, which stores an immutable copy, so the public list cannot
 * be changed afterwards. encodedSize and both encode methods cover the same fields, so sizes and
 * bytes agree, and unrecognized tags ride along in unknownFields. redact relies on each
 * Conversation's own redaction and drops the unknown bytes.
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

public class ListSoftDeletedConversationsResponse(
  conversations: List<Conversation> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "nextPageToken",
    schemaIndex = 1,
  )
  public val next_page_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListSoftDeletedConversationsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.Conversation#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The stored list is a copy, so later changes to the list passed in, such as the mutable one
   * built by decode, do not show through.
   */
  public val conversations: List<Conversation> = immutableCopyOf("conversations", conversations)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListSoftDeletedConversationsResponse) return false
    if (unknownFields != other.unknownFields) return false
    // Lists compare element by element in order, so the same conversations in a different order
    // make two responses unequal.
    if (conversations != other.conversations) return false
    if (next_page_token != other.next_page_token) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The list's hash depends on element order as well, which keeps it consistent with equals.
      result = result * 37 + conversations.hashCode()
      result = result * 37 + (next_page_token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty conversations list is left out of the text entirely, and the token appears only
    // when it is non-null.
    if (conversations.isNotEmpty()) result += """conversations=$conversations"""
    if (next_page_token != null) result += """next_page_token=${sanitize(next_page_token)}"""
    return result.joinToString(prefix = "ListSoftDeletedConversationsResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    conversations: List<Conversation> = this.conversations,
    next_page_token: String? = this.next_page_token,
    unknownFields: ByteString = this.unknownFields,
  ): ListSoftDeletedConversationsResponse = ListSoftDeletedConversationsResponse(conversations, next_page_token, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListSoftDeletedConversationsResponse> =
        object : ProtoAdapter<ListSoftDeletedConversationsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ListSoftDeletedConversationsResponse::class,
      "type.googleapis.com/pellevo.ListSoftDeletedConversationsResponse",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: ListSoftDeletedConversationsResponse): Int {
        var size = value.unknownFields.size
        // Each conversation counts as its own tag-1 entry, so the total grows with the list and an
        // empty list contributes no element entries.
        size += Conversation.ADAPTER.asRepeated().encodedSizeWithTag(1, value.conversations)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.next_page_token)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListSoftDeletedConversationsResponse) {
        // Writes one tag-1 record per element in list order, before the token and then the
        // retained unknown bytes.
        Conversation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.conversations)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ListSoftDeletedConversationsResponse) {
        // Reverses the ProtoWriter order so that the backward writer yields the same bytes:
        // conversations, then token, then unknown bytes.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_page_token)
        Conversation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.conversations)
      }

      override fun decode(reader: ProtoReader): ListSoftDeletedConversationsResponse {
        val conversations = mutableListOf<Conversation>()
        var next_page_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one decoded Conversation, so the list keeps wire order;
            // there is no encoding check first because both known fields are length-delimited.
            1 -> conversations.add(Conversation.ADAPTER.decode(reader))
            // A repeated tag 2 keeps only the last token read.
            2 -> next_page_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListSoftDeletedConversationsResponse(
          conversations = conversations,
          next_page_token = next_page_token,
          unknownFields = unknownFields
        )
      }

      // Each Conversation is replaced by its redacted form via Conversation.ADAPTER, while
      // next_page_token is kept as it is.
      override fun redact(`value`: ListSoftDeletedConversationsResponse): ListSoftDeletedConversationsResponse = value.copy(
        conversations = value.conversations.redactElements(Conversation.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
