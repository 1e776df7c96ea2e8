/*
 * Defines the protobuf response for a page of media posts: a list of MediaPost messages and an
 * optional cursor for the next page, with a companion ADAPTER. MediaPost.ADAPTER sizes, writes,
 * reads and redacts each post, one tag-1 entry per element, while the cursor travels as tag 2.
 * Unknown tags are preserved in unknownFields, which also feeds equality, hashing and copy.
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

public class ListMediaPostsResponse(
  posts: List<MediaPost> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "nextCursor",
    schemaIndex = 1,
  )
  public val next_cursor: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListMediaPostsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.MediaPost#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The stored list is the immutableCopyOf result, and both copy and decode pass through this
   * line.
   */
  public val posts: List<MediaPost> = immutableCopyOf("posts", posts)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListMediaPostsResponse) return false
    if (unknownFields != other.unknownFields) return false
    // Post lists compare element by element, in order.
    if (posts != other.posts) return false
    if (next_cursor != other.next_cursor) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + posts.hashCode()
      result = result * 37 + (next_cursor?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // toString embeds every post's own text, so the output grows with the number of posts.
    if (posts.isNotEmpty()) result += """posts=$posts"""
    if (next_cursor != null) result += """next_cursor=${sanitize(next_cursor)}"""
    return result.joinToString(prefix = "ListMediaPostsResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    posts: List<MediaPost> = this.posts,
    next_cursor: String? = this.next_cursor,
    unknownFields: ByteString = this.unknownFields,
  ): ListMediaPostsResponse = ListMediaPostsResponse(posts, next_cursor, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListMediaPostsResponse> =
        object : ProtoAdapter<ListMediaPostsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ListMediaPostsResponse::class,
      "type.googleapis.com/pellevo.ListMediaPostsResponse",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: ListMediaPostsResponse): Int {
        var size = value.unknownFields.size
        size += MediaPost.ADAPTER.asRepeated().encodedSizeWithTag(1, value.posts)
        // Unlike the conversations response, there is no explicit null check here. A null cursor
        // sizes as 0 bytes and is not written, while an empty string is still written.
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.next_cursor)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListMediaPostsResponse) {
        MediaPost.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.posts)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_cursor)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ListMediaPostsResponse) {
        writer.writeBytes(value.unknownFields)
        // The cursor goes in before the posts, after the unknown bytes, so the final output reads
        // posts, cursor, unknown bytes.
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_cursor)
        MediaPost.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.posts)
      }

      override fun decode(reader: ProtoReader): ListMediaPostsResponse {
        val posts = mutableListOf<MediaPost>()
        var next_cursor: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Posts are appended in the order their entries arrive. A repeated tag 2 overwrites
            // the cursor, so the last one wins.
            1 -> posts.add(MediaPost.ADAPTER.decode(reader))
            2 -> next_cursor = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListMediaPostsResponse(
          posts = posts,
          next_cursor = next_cursor,
          unknownFields = unknownFields
        )
      }

      // Each post is redacted by its own adapter, and the cursor is left as it is.
      override fun redact(`value`: ListMediaPostsResponse): ListMediaPostsResponse = value.copy(
        posts = value.posts.redactElements(MediaPost.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
