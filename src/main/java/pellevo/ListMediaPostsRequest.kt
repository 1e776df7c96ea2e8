/*
 * Carries an optional int32 limit, string cursor and nested ListMediaPostsFilter as a proto3
 * message, and serialises it through the companion ADAPTER. Each field is nullable and is written
 * only when non-null. The filter's bytes come from ListMediaPostsFilter.ADAPTER as a
 * length-delimited tag-3 field, so that adapter's rules for defaults and unknown enum numbers
 * apply inside it. Unrecognised tags go to unknownFields and are written back after the known
 * fields. redact hands the filter to its own adapter and drops this message's unknownFields.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ListMediaPostsRequest(
  limit: Int? = null,
  cursor: String? = null,
  filter: ListMediaPostsFilter? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListMediaPostsRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 0,
  )
  /**
   * Null means absent. Negative values are int32 varints sign-extended to ten bytes, so a limit of
   * -1 adds 11 bytes, while a limit of 20 adds 2 (one key byte, one value byte).
   */
  public val limit: Int? = limit

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  public val cursor: String? = cursor

  @field:WireField(
    tag = 3,
    adapter = "pellevo.ListMediaPostsFilter#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  /**
   * Null is not written, but a non-null filter whose fields are all defaults is still encoded as
   * tag 3 with zero length. It decodes back to a non-null filter holding defaults.
   */
  public val filter: ListMediaPostsFilter? = filter

  @Deprecated(
      message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
      level = DeprecationLevel.ERROR,
  )
  /**
   * Builders are unsupported. The ERROR-level deprecation blocks Kotlin callers, and any call that
   * gets through throws AssertionError, so use copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    limit: Int? = this.limit,
    cursor: String? = this.cursor,
    filter: ListMediaPostsFilter? = this.filter,
    unknownFields: ByteString = this.unknownFields,
  ): ListMediaPostsRequest = ListMediaPostsRequest(limit, cursor, filter, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListMediaPostsRequest) return false
    // The nested filter is compared with its own equals, which also compares the filter's
    // unknownFields.
    if (unknownFields != other.unknownFields) return false
    if (limit != other.limit) return false
    if (cursor != other.cursor) return false
    if (filter != other.filter) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in super.hashCode, with 0 meaning not yet computed, and null fields
    // contribute 0. For example, unknown-field hash u, limit 20, and null cursor and filter give
    // ((u*37+20)*37+0)*37+0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (limit?.hashCode() ?: 0)
      result = result * 37 + (cursor?.hashCode() ?: 0)
      result = result * 37 + (filter?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (limit != null) result += """limit=$limit"""
    // Null fields are left out, so a request with nothing set prints ListMediaPostsRequest{}.
    // cursor goes through sanitize.
    if (cursor != null) result += """cursor=${sanitize(cursor)}"""
    if (filter != null) result += """filter=$filter"""
    return result.joinToString(prefix = "ListMediaPostsRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListMediaPostsRequest> = object :
        ProtoAdapter<ListMediaPostsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListMediaPostsRequest::class, 
      "type.googleapis.com/pellevo.ListMediaPostsRequest", 
      Syntax.PROTO_3, 
      null, 
      "media.proto"
    ) {
      override fun encodedSize(`value`: ListMediaPostsRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.limit)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.cursor)
        // The filter adds a key byte, a length prefix and its own encoded size. For a filter
        // holding only user_id "u1" (4 bytes), that is 1+1+4 = 6 bytes.
        if (value.filter != null) {
          size += ListMediaPostsFilter.ADAPTER.encodedSizeWithTag(3, value.filter)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListMediaPostsRequest) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.limit)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cursor)
        if (value.filter != null) {
          ListMediaPostsFilter.ADAPTER.encodeWithTag(writer, 3, value.filter)
        }
        writer.writeBytes(value.unknownFields)
      }

      // Because the reverse writer fills from the end, unknownFields are written first and the
      // tags run 3, 2, 1. The final bytes then match the forward encode's order.
      override fun encode(writer: ReverseProtoWriter, `value`: ListMediaPostsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.filter != null) {
          ListMediaPostsFilter.ADAPTER.encodeWithTag(writer, 3, value.filter)
        }
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cursor)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.limit)
      }

      override fun decode(reader: ProtoReader): ListMediaPostsRequest {
        var limit: Int? = null
        var cursor: String? = null
        var filter: ListMediaPostsFilter? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated scalar tag overwrites the earlier value, so the last one on the wire
            // wins.
            1 -> limit = ProtoAdapter.INT32.decode(reader)
            2 -> cursor = ProtoAdapter.STRING.decode(reader)
            // The nested adapter reads only the filter's length-delimited bytes, so unknown tags
            // inside the filter stay in the filter's unknownFields and not in this request's. A
            // later tag-3 field replaces an earlier filter whole.
            3 -> filter = ListMediaPostsFilter.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListMediaPostsRequest(
          limit = limit,
          cursor = cursor,
          filter = filter,
          unknownFields = unknownFields
        )
      }

      // Only a non-null filter is passed to its adapter's redact, which clears the filter's
      // unknownFields. This request's own unknownFields are cleared too, while limit and cursor
      // are kept.
      override fun redact(`value`: ListMediaPostsRequest): ListMediaPostsRequest = value.copy(
        filter = value.filter?.let(ListMediaPostsFilter.ADAPTER::redact),
        unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
