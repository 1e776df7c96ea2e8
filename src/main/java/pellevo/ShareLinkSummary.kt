/*
 * Holds a share link id and a conversation id as a proto3 message, which the companion ADAPTER
 * encodes and decodes through Wire. Both fields are strings under tags 1 and 2. Either one is left
 * out of the output when empty, so after decoding an empty value cannot be told apart from an
 * absent field. The class members and ADAPTER work on one set of values, the two strings plus
 * unknownFields, which carries unknown tags from decode back into encode.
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
import okio.ByteString

public class ShareLinkSummary(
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
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "conversationId",
    schemaIndex = 1,
  )
  public val conversation_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShareLinkSummary, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShareLinkSummary) return false
    // Unknown bytes take part in equality, so two summaries with equal ids but different extra
    // fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (share_link_id != other.share_link_id) return false
    if (conversation_id != other.conversation_id) return false
    return true
  }

  override fun hashCode(): Int {
    // Fields are folded in tag order as result * 37 + field hash, the same order equals checks
    // them. The result is stored in super.hashCode, so it is computed once per instance unless it
    // comes out as 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + share_link_id.hashCode()
      result = result * 37 + conversation_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both ids are listed even when empty, and each passes through sanitize before the parts are
    // joined.
    result += """share_link_id=${sanitize(share_link_id)}"""
    result += """conversation_id=${sanitize(conversation_id)}"""
    return result.joinToString(prefix = "ShareLinkSummary{", separator = ", ", postfix = "}")
  }

  /**
   * copy keeps unknownFields unless a new value is passed, so extra fields survive a change to
   * either id.
   */
  public fun copy(
    share_link_id: String = this.share_link_id,
    conversation_id: String = this.conversation_id,
    unknownFields: ByteString = this.unknownFields,
  ): ShareLinkSummary = ShareLinkSummary(share_link_id, conversation_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ShareLinkSummary> = object : ProtoAdapter<ShareLinkSummary>(
      FieldEncoding.LENGTH_DELIMITED,
      ShareLinkSummary::class,
      "type.googleapis.com/pellevo.ShareLinkSummary",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: ShareLinkSummary): Int {
        // Each non-empty id adds a key byte, a length prefix and its UTF-8 bytes; ASCII ids of 10
        // and 36 characters give 12 plus 38, so 50 bytes before the unknown fields.
        var size = value.unknownFields.size
        if (value.share_link_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.share_link_id)
        }
        if (value.conversation_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.conversation_id)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ShareLinkSummary) {
        if (value.share_link_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.share_link_id)
        }
        if (value.conversation_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.conversation_id)
        }
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ShareLinkSummary) {
        // Because this writer builds its output from the end, fields go in reverse tag order, 2
        // then 1, after the unknown bytes; the result matches the forward encode byte for byte.
        writer.writeBytes(value.unknownFields)
        if (value.conversation_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.conversation_id)
        }
        if (value.share_link_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.share_link_id)
        }
      }

      override fun decode(reader: ProtoReader): ShareLinkSummary {
        var share_link_id: String = ""
        var conversation_id: String = ""
        // Tags may arrive in any order; each recognised tag overwrites its local, and any other
        // tag is read into the unknown bytes that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> share_link_id = ProtoAdapter.STRING.decode(reader)
            2 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ShareLinkSummary(
          share_link_id = share_link_id,
          conversation_id = conversation_id,
          unknownFields = unknownFields
        )
      }

      // Redacting removes only the unknown bytes and leaves both ids in place.
      override fun redact(`value`: ShareLinkSummary): ShareLinkSummary = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
