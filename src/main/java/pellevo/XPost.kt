/*
 * Models one post as an immutable proto3 message holding an id, a username and text, and ADAPTER
 * encodes and decodes it. All three strings default to empty and are written only when non-empty.
 * encodedSize and the two encode methods must therefore apply identical checks. decode reads tags
 * 1 to 3 and keeps everything else in unknownFields, which equals and hashCode include.
 * XSearchResults uses this ADAPTER for every element of its list.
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

/**
 * post_id carries the JSON name postId, and OMIT_IDENTITY on each field keeps an empty string off
 * the wire.
 */
public class XPost(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "postId",
    schemaIndex = 0,
  )
  public val post_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val username: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val text: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<XPost, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws AssertionError, so new values come from copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is XPost) return false
    if (unknownFields != other.unknownFields) return false
    if (post_id != other.post_id) return false
    if (username != other.username) return false
    if (text != other.text) return false
    return true
  }

  /**
   * Cached in super.hashCode, with 0 as the not-computed marker, so a true hash of 0 is recomputed
   * on each call. The fields are combined in the order post_id, username, text.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + post_id.hashCode()
      result = result * 37 + username.hashCode()
      result = result * 37 + text.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Every field is shown even when empty, each run through sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """post_id=${sanitize(post_id)}"""
    result += """username=${sanitize(username)}"""
    result += """text=${sanitize(text)}"""
    return result.joinToString(prefix = "XPost{", separator = ", ", postfix = "}")
  }

  public fun copy(
    post_id: String = this.post_id,
    username: String = this.username,
    text: String = this.text,
    unknownFields: ByteString = this.unknownFields,
  ): XPost = XPost(post_id, username, text, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<XPost> = object : ProtoAdapter<XPost>(
      FieldEncoding.LENGTH_DELIMITED,
      XPost::class,
      "type.googleapis.com/pellevo.XPost",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      // Adds a field only when it is non-empty, to match encode. For example, text of 10 ASCII
      // characters adds 1 tag byte, 1 length byte and 10 data bytes, 12 in all.
      override fun encodedSize(`value`: XPost): Int {
        var size = value.unknownFields.size
        if (value.post_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.post_id)
        }
        if (value.username != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.username)
        }
        if (value.text != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.text)
        }
        return size
      }

      // Writes fields in tag order and the unknown bytes last, the same layout the reverse encoder
      // ends with.
      override fun encode(writer: ProtoWriter, `value`: XPost) {
        if (value.post_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.post_id)
        }
        if (value.username != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.username)
        }
        if (value.text != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text)
        }
        writer.writeBytes(value.unknownFields)
      }

      // Because the reverse writer prepends, this order of unknown bytes, then text, username and
      // post_id comes out as post_id, username, text, unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: XPost) {
        writer.writeBytes(value.unknownFields)
        if (value.text != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text)
        }
        if (value.username != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.username)
        }
        if (value.post_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.post_id)
        }
      }

      // No length-delimited check is needed since every field is a string. A missing tag leaves
      // its field empty.
      override fun decode(reader: ProtoReader): XPost {
        var post_id: String = ""
        var username: String = ""
        var text: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Should tag 1 occur twice, the later post_id replaces the earlier one.
            1 -> post_id = ProtoAdapter.STRING.decode(reader)
            2 -> username = ProtoAdapter.STRING.decode(reader)
            3 -> text = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return XPost(
          post_id = post_id,
          username = username,
          text = text,
          unknownFields = unknownFields
        )
      }

      // Keeps the post's content and clears only unknownFields. XSearchResults relies on this when
      // it redacts its list.
      override fun redact(`value`: XPost): XPost = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
