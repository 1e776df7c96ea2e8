/*
 * Defines the protobuf request for paging through conversations, with an optional page token,
 * search query and pinned filter, plus a companion ADAPTER for encoding and decoding. page_size
 * uses proto3 identity omission, so 0 is never written. The three nullable fields are written
 * whenever they are non-null, so an empty string or false stays distinct from absence. decode
 * rebuilds an instance from tags 1 to 4 and keeps everything else in unknownFields, which
 * equality, hashing and copy carry along.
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
 * Constructor order follows declaration, not tag number. Positional calls pass query (tag 4) third
 * and pinned (tag 3) fourth.
 */
public class ListConversationsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pageSize",
    schemaIndex = 0,
  )
  public val page_size: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "pageToken",
    schemaIndex = 1,
  )
  public val page_token: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
  )
  public val query: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 2,
  )
  public val pinned: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListConversationsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListConversationsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (page_size != other.page_size) return false
    if (page_token != other.page_token) return false
    if (query != other.query) return false
    if (pinned != other.pinned) return false
    return true
  }

  /**
   * Each field is folded in with a factor of 37 in declaration order, and a null field adds 0. A
   * non-zero result is cached in the base class and reused.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + page_size.hashCode()
      result = result * 37 + (page_token?.hashCode() ?: 0)
      result = result * 37 + (query?.hashCode() ?: 0)
      result = result * 37 + (pinned?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // page_size is always shown, even at 0. Null optional fields are left out of the text.
    result += """page_size=$page_size"""
    if (page_token != null) result += """page_token=${sanitize(page_token)}"""
    if (query != null) result += """query=${sanitize(query)}"""
    if (pinned != null) result += """pinned=$pinned"""
    return result.joinToString(prefix = "ListConversationsRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    page_size: Long = this.page_size,
    page_token: String? = this.page_token,
    query: String? = this.query,
    pinned: Boolean? = this.pinned,
    unknownFields: ByteString = this.unknownFields,
  ): ListConversationsRequest = ListConversationsRequest(page_size, page_token, query, pinned, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListConversationsRequest> =
        object : ProtoAdapter<ListConversationsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ListConversationsRequest::class,
      "type.googleapis.com/pellevo.ListConversationsRequest",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: ListConversationsRequest): Int {
        var size = value.unknownFields.size
        if (value.page_size != 0L) {
          // Worked size: page_size 300 takes a one-byte key and a two-byte varint, 3 bytes in all.
          // A negative page_size takes a ten-byte varint, 11 bytes with the key.
          size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.page_size)
        }
        // There is no null check because the adapter counts a null field as 0 bytes, so an absent
        // optional field adds nothing.
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.page_token)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.pinned)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.query)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListConversationsRequest) {
        if (value.page_size != 0L) {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.page_size)
        }
        // Fields are written in tag order 1, 2, 3, 4, even though the constructor takes query
        // before pinned.
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_token)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.pinned)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.query)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ListConversationsRequest) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer gets the fields in descending tag order. The finished bytes then read
        // 1, 2, 3, 4 followed by unknown fields, the same as the forward encode.
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.query)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.pinned)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_token)
        if (value.page_size != 0L) {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.page_size)
        }
      }

      override fun decode(reader: ProtoReader): ListConversationsRequest {
        var page_size: Long = 0L
        var page_token: String? = null
        var pinned: Boolean? = null
        var query: String? = null
        val unknownFields = reader.forEachTag { tag ->
          if (reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED) {
            when (tag) {
              1, 3 -> {
                reader.readUnknownField(tag)
                return@forEachTag Unit
              }
            }
          }
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last occurrence of each field
            // wins.
            1 -> page_size = ProtoAdapter.INT64.decode(reader)
            2 -> page_token = ProtoAdapter.STRING.decode(reader)
            3 -> pinned = ProtoAdapter.BOOL.decode(reader)
            4 -> query = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListConversationsRequest(
          page_size = page_size,
          page_token = page_token,
          query = query,
          pinned = pinned,
          unknownFields = unknownFields
        )
      }

      // No field is redacted; only the unknown bytes are dropped.
      override fun redact(`value`: ListConversationsRequest): ListConversationsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
