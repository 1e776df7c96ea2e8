/*
 * Holds a conversation id string, an optional title and an optional starred flag, and serialises
 * them as proto3 through the companion ADAPTER. conversation_id has implicit presence: an empty id
 * is never written, and a missing tag decodes to "". title and starred are nullable. Null stays
 * distinct from an empty title or false, and only non-null values reach the wire. Decode gathers
 * unrecognised tags, and any tag 3 record with the wrong wire type, into unknownFields. Encode
 * writes those bytes after the known fields.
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

public class UpdateConversationRequest(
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
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  public val title: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 2,
  )
  public val starred: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateConversationRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin and always throws, so use copy to derive changed requests.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * A null title is not equal to "", and a null starred is not equal to false. The unknown bytes
   * also have to match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateConversationRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    if (title != other.title) return false
    if (starred != other.starred) return false
    return true
  }

  /**
   * title and starred add 0 when null. The cached value lives in the base class, and 0 there
   * forces a fresh computation.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversation_id.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (starred?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * conversation_id is printed even when empty. title and starred appear only when non-null, and
   * both strings pass through sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """conversation_id=${sanitize(conversation_id)}"""
    if (title != null) result += """title=${sanitize(title)}"""
    if (starred != null) result += """starred=$starred"""
    return result.joinToString(prefix = "UpdateConversationRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    conversation_id: String = this.conversation_id,
    title: String? = this.title,
    starred: Boolean? = this.starred,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateConversationRequest = UpdateConversationRequest(conversation_id, title, starred, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateConversationRequest> =
        object : ProtoAdapter<UpdateConversationRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      UpdateConversationRequest::class,
      "type.googleapis.com/pellevo.UpdateConversationRequest",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      // Example: id "abc", title "" and starred false with no unknown bytes. The id costs 5 (key,
      // length, three characters), the set-but-empty title costs 2 and the false flag costs 2, 9
      // bytes in all.
      override fun encodedSize(`value`: UpdateConversationRequest): Int {
        var size = value.unknownFields.size
        if (value.conversation_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
        }
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.starred)
        return size
      }

      // Must match the conditions in encodedSize so that a length prefix computed from the size
      // still fits the bytes written.
      override fun encode(writer: ProtoWriter, `value`: UpdateConversationRequest) {
        if (value.conversation_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
        }
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.starred)
        writer.writeBytes(value.unknownFields)
      }

      // Highest tag first, because the reverse writer prepends. The id is still skipped when
      // empty, exactly as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: UpdateConversationRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.starred)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.conversation_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
        }
      }

      override fun decode(reader: ProtoReader): UpdateConversationRequest {
        var conversation_id: String = ""
        var title: String? = null
        var starred: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          if (reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED) {
            when (tag) {
              3 -> {
                reader.readUnknownField(tag)
                return@forEachTag Unit
              }
            }
          }
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          when (tag) {
            1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            2 -> title = ProtoAdapter.STRING.decode(reader)
            3 -> starred = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateConversationRequest(
          conversation_id = conversation_id,
          title = title,
          starred = starred,
          unknownFields = unknownFields
        )
      }

      // Keeps the id, title and starred flag, and drops only the unrecognised bytes.
      override fun redact(`value`: UpdateConversationRequest): UpdateConversationRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
