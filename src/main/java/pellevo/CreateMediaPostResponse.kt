/*
 * Wraps a reply holding one optional MediaPost and any unrecognised bytes. The companion ADAPTER
 * writes tag 1 only when post is non-null, reads it back, and redacts by delegating to MediaPost's
 * adapter. Instances are immutable, so copy derives changed ones, and both equality and hashing
 * cover the post and the unknown bytes.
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
 * post is null when tag 1 is absent. A non-null but empty MediaPost is still written, as a tag key
 * and a zero length.
 */
public class CreateMediaPostResponse(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.MediaPost#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val post: MediaPost? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateMediaPostResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws; use copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateMediaPostResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (post != other.post) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is computed once and stored in the Message base. Until then super.hashCode is 0,
    // which is also why a hash that truly equals 0 is recomputed each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (post?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (post != null) result += """post=$post"""
    return result.joinToString(prefix = "CreateMediaPostResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(post: MediaPost? = this.post, unknownFields: ByteString = this.unknownFields): CreateMediaPostResponse = CreateMediaPostResponse(post, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateMediaPostResponse> =
        object : ProtoAdapter<CreateMediaPostResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateMediaPostResponse::class,
      "type.googleapis.com/pellevo.CreateMediaPostResponse",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: CreateMediaPostResponse): Int {
        var size = value.unknownFields.size
        if (value.post != null) {
          // The nested message size is the tag key, the length prefix and MediaPost's own encoded
          // size.
          size += MediaPost.ADAPTER.encodedSizeWithTag(1, value.post)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateMediaPostResponse) {
        if (value.post != null) {
          MediaPost.ADAPTER.encodeWithTag(writer, 1, value.post)
        }
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CreateMediaPostResponse) {
        // Unknown bytes are written first because the reverse writer builds output back to front,
        // which places them after tag 1 in the result.
        writer.writeBytes(value.unknownFields)
        if (value.post != null) {
          MediaPost.ADAPTER.encodeWithTag(writer, 1, value.post)
        }
      }

      override fun decode(reader: ProtoReader): CreateMediaPostResponse {
        var post: MediaPost? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the previous post, so the last one wins; other tags are
            // preserved in unknownFields.
            1 -> post = MediaPost.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateMediaPostResponse(
          post = post,
          unknownFields = unknownFields
        )
      }

      // Redaction reaches into the post through MediaPost's adapter and discards unknown fields.
      override fun redact(`value`: CreateMediaPostResponse): CreateMediaPostResponse = value.copy(
        post = value.post?.let(MediaPost.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
