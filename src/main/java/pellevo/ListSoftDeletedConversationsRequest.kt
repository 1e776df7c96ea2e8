/*
 * Holds one request for a page of soft-deleted conversations, a page size and an optional page
 * token, and serializes it as a proto3 message through the companion ADAPTER. The adapter's
 * encodedSize and both encode methods follow the same rule and write page_size only when it is
 * non-zero, so a size computed first matches the bytes written. decode starts from the defaults
 * and overwrites a field each time its tag arrives. It keeps every tag it does not recognize in
 * unknownFields, which encode writes back after the known fields. Instances are immutable: copy
 * makes changed versions, and hashCode caches its result in the base class.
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

/**
 * page_size uses 0 as its unset value and is never put on the wire at 0, so a receiver cannot tell
 * an explicit 0 from an absent field; page_token is nullable, and null marks it absent.
 */
public class ListSoftDeletedConversationsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pageSize",
    schemaIndex = 0,
  )
  public val page_size: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "pageToken",
    schemaIndex = 1,
  )
  public val page_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListSoftDeletedConversationsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Throws on every call; instances are built with the constructor or with copy instead of a
   * builder.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListSoftDeletedConversationsRequest) return false
    // unknownFields takes part in equality, so two requests with the same fields but different
    // retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (page_size != other.page_size) return false
    if (page_token != other.page_token) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode holds 0 until the hash is first computed; a hash that itself works out to 0
    // is recomputed on each call, which gives the same answer.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Int.hashCode is the value itself, so with page_size 5 and a null token the result is (u *
      // 37 + 5) * 37 + 0, where u is the hash of unknownFields.
      result = result * 37 + page_size.hashCode()
      result = result * 37 + (page_token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """page_size=$page_size"""
    // page_size is always listed, even at 0, but page_token only when it is non-null, and its text
    // goes through sanitize first.
    if (page_token != null) result += """page_token=${sanitize(page_token)}"""
    return result.joinToString(prefix = "ListSoftDeletedConversationsRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    page_size: Int = this.page_size,
    page_token: String? = this.page_token,
    unknownFields: ByteString = this.unknownFields,
  ): ListSoftDeletedConversationsRequest = ListSoftDeletedConversationsRequest(page_size, page_token, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListSoftDeletedConversationsRequest> =
        object : ProtoAdapter<ListSoftDeletedConversationsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ListSoftDeletedConversationsRequest::class,
      "type.googleapis.com/pellevo.ListSoftDeletedConversationsRequest",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: ListSoftDeletedConversationsRequest): Int {
        // Starts from the retained unknown bytes, which encode appends verbatim, then adds each
        // field that encode would write, under the same conditions.
        var size = value.unknownFields.size
        if (value.page_size != 0) {
          size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.page_size)
        }
        // Unlike page_size, page_token gets no emptiness check here; its size is left to
        // ProtoAdapter.STRING, matching the unconditional write in encode.
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.page_token)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListSoftDeletedConversationsRequest) {
        if (value.page_size != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page_size)
        }
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_token)
        writer.writeBytes(value.unknownFields)
      }

      // Emits in the reverse of the ProtoWriter overload's order (unknown bytes, then tag 2, then
      // tag 1), so a writer that fills from the end backwards yields the same sequence: tag 1, tag
      // 2, unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: ListSoftDeletedConversationsRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_token)
        if (value.page_size != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page_size)
        }
      }

      override fun decode(reader: ProtoReader): ListSoftDeletedConversationsRequest {
        var page_size: Int = 0
        var page_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          if (reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED) {
            when (tag) {
              1 -> {
                reader.readUnknownField(tag)
                return@forEachTag Unit
              }
            }
          }
          when (tag) {
            // If a tag repeats, the last value read wins.
            1 -> page_size = ProtoAdapter.INT32.decode(reader)
            2 -> page_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListSoftDeletedConversationsRequest(
          page_size = page_size,
          page_token = page_token,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is dropped; page_size and page_token pass through unchanged.
      override fun redact(`value`: ListSoftDeletedConversationsRequest): ListSoftDeletedConversationsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
