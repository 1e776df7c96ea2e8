/*
 * Holds a reply made of one optional Conversation plus any bytes from fields this schema does not
 * recognise. The companion ADAPTER converts it to and from protobuf bytes. encodedSize, both
 * encode methods and decode must agree on tag 1, and redact hands the nested value to
 * Conversation's adapter. Instances are immutable, so changes go through copy, and hashCode caches
 * its result in the Message base.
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
import okio.ByteString

/**
 * conversation stays null when tag 1 never appears in the input, and null is never written, so
 * null round-trips as absence.
 */
public class CloneConversationResponse(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.Conversation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val conversation: Conversation? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CloneConversationResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws; derive a changed instance with copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CloneConversationResponse) return false
    // Unknown fields take part in equality, so two replies with the same conversation but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (conversation != other.conversation) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode holds 0 until the hash is first computed and is reused afterwards; a hash
    // that itself comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (conversation?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (conversation != null) result += """conversation=$conversation"""
    return result.joinToString(prefix = "CloneConversationResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(conversation: Conversation? = this.conversation, unknownFields: ByteString = this.unknownFields): CloneConversationResponse = CloneConversationResponse(conversation, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CloneConversationResponse> =
        object : ProtoAdapter<CloneConversationResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      CloneConversationResponse::class,
      "type.googleapis.com/pellevo.CloneConversationResponse",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: CloneConversationResponse): Int {
        var size = value.unknownFields.size
        if (value.conversation != null) {
          // The size counts the tag key, the length prefix and the nested message bytes, and a
          // null conversation adds nothing.
          size += Conversation.ADAPTER.encodedSizeWithTag(1, value.conversation)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CloneConversationResponse) {
        if (value.conversation != null) {
          Conversation.ADAPTER.encodeWithTag(writer, 1, value.conversation)
        }
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CloneConversationResponse) {
        // The reverse writer fills its buffer from the end, so unknown fields are written first
        // here in order to land last in the output, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.conversation != null) {
          Conversation.ADAPTER.encodeWithTag(writer, 1, value.conversation)
        }
      }

      override fun decode(reader: ProtoReader): CloneConversationResponse {
        var conversation: Conversation? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier value, so the last occurrence wins; any other
            // tag is kept as raw bytes in unknownFields.
            1 -> conversation = Conversation.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CloneConversationResponse(
          conversation = conversation,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested Conversation through its own adapter and drops unknown
      // fields, since their contents cannot be inspected.
      override fun redact(`value`: CloneConversationResponse): CloneConversationResponse = value.copy(
        conversation = value.conversation?.let(Conversation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
