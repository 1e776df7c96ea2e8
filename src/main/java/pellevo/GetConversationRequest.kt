/*
 * Carries a conversation_id string under tag 1 and a send_defaults flag under tag 2, and converts
 * them to and from protobuf wire bytes through the companion ADAPTER. Both fields use proto3
 * implicit presence: an empty id and a false flag are left off the wire and read back as those
 * same defaults. If tag 2 arrives in a length-delimited form, decoding keeps those bytes as
 * unknown data instead of reading them as a bool. Unrecognized tags are kept so that a re-encode
 * carries them along.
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
import kotlin.Unit
import okio.ByteString

public class GetConversationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "conversationId",
    schemaIndex = 0,
  )
  public val conversation_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sendDefaults",
    schemaIndex = 1,
  )
  public val send_defaults: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetConversationRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetConversationRequest) return false
    // Unknown bytes count toward equality. A message that kept a skipped length-delimited tag 2
    // therefore differs from one without it, even when both flags match.
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    if (send_defaults != other.send_defaults) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversation_id.hashCode()
      result = result * 37 + send_defaults.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """conversation_id=${sanitize(conversation_id)}"""
    // Both fields are always listed, defaults included, so the text shows false rather than
    // leaving the flag out.
    result += """send_defaults=$send_defaults"""
    return result.joinToString(prefix = "GetConversationRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    conversation_id: String = this.conversation_id,
    send_defaults: Boolean = this.send_defaults,
    unknownFields: ByteString = this.unknownFields,
  ): GetConversationRequest = GetConversationRequest(conversation_id, send_defaults, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetConversationRequest> =
        object : ProtoAdapter<GetConversationRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetConversationRequest::class,
      "type.googleapis.com/pellevo.GetConversationRequest",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: GetConversationRequest): Int {
        var size = value.unknownFields.size
        if (value.conversation_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
        }
        // Example: the id "c1" with a true flag takes (1+1+2) + (1+1) = 6 bytes. With the flag
        // false, only the 4 id bytes count.
        if (value.send_defaults != false) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.send_defaults)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetConversationRequest) {
        if (value.conversation_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
        }
        if (value.send_defaults != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.send_defaults)
        }
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in descending tag order because this writer fills from the end. The
      // finished bytes then read id, flag, unknown data, as the forward encode does.
      override fun encode(writer: ReverseProtoWriter, `value`: GetConversationRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.send_defaults != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.send_defaults)
        }
        if (value.conversation_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
        }
      }

      override fun decode(reader: ProtoReader): GetConversationRequest {
        var conversation_id: String = ""
        var send_defaults: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          if (reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED) {
            when (tag) {
              2 -> {
                reader.readUnknownField(tag)
                // Returning here skips the when below, which would otherwise try to decode these
                // bytes as a bool.
                return@forEachTag Unit
              }
            }
          }
          when (tag) {
            1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            // A later tag-2 value overrides an earlier one.
            2 -> send_defaults = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetConversationRequest(
          conversation_id = conversation_id,
          send_defaults = send_defaults,
          unknownFields = unknownFields
        )
      }

      // Neither field is cleared; redaction only removes unknown bytes.
      override fun redact(`value`: GetConversationRequest): GetConversationRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
