/*
 * Describes a proto3 filter with an enum source and an optional user id and media type, and
 * serialises it through the companion ADAPTER. source uses proto3 implicit presence:
 * MEDIA_POST_SOURCE_INVALID is its default, is never written, and is what a missing tag decodes
 * to. The two nullable fields are written only when set. Enum numbers that decode can't match to a
 * constant are kept as varint unknownFields, which encode writes back after the known fields.
 * copy, equals and hashCode all carry unknownFields along with the three fields.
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

public class ListMediaPostsFilter(
  source: MediaPostSource = MediaPostSource.MEDIA_POST_SOURCE_INVALID,
  user_id: String? = null,
  media_type: MediaPostType? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListMediaPostsFilter, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.MediaPostSource#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  /**
   * Never null. MEDIA_POST_SOURCE_INVALID marks the unset state and makes encode skip tag 1.
   */
  public val source: MediaPostSource = source

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "userId",
    schemaIndex = 1,
  )
  /**
   * Null means absent and writes nothing. Any non-null value, including an empty one, is written
   * under tag 2.
   */
  public val user_id: String? = user_id

  @field:WireField(
    tag = 3,
    adapter = "pellevo.MediaPostType#ADAPTER",
    jsonName = "mediaType",
    schemaIndex = 2,
  )
  /**
   * Unlike source, this enum is nullable, so only null marks absence and every non-null constant
   * is written under tag 3.
   */
  public val media_type: MediaPostType? = media_type

  @Deprecated(
      message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
      level = DeprecationLevel.ERROR,
  )
  /**
   * Builders are unsupported. The ERROR-level deprecation blocks Kotlin callers, and a call that
   * gets through throws AssertionError, so use copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    source: MediaPostSource = this.source,
    user_id: String? = this.user_id,
    media_type: MediaPostType? = this.media_type,
    unknownFields: ByteString = this.unknownFields,
  ): ListMediaPostsFilter = ListMediaPostsFilter(source, user_id, media_type, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListMediaPostsFilter) return false
    // Unknown fields are compared first, so an unrecognised enum number saved there makes two
    // otherwise equal filters differ.
    if (unknownFields != other.unknownFields) return false
    if (source != other.source) return false
    if (user_id != other.user_id) return false
    if (media_type != other.media_type) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in super.hashCode, with 0 meaning not yet computed, and null fields
    // contribute 0. For example, unknown-field hash u, source hash s and both nullable fields null
    // give ((u*37+s)*37+0)*37+0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + source.hashCode()
      result = result * 37 + (user_id?.hashCode() ?: 0)
      result = result * 37 + (media_type?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // source is always printed, even at its default, while null user_id and media_type are left
    // out. user_id goes through sanitize before printing.
    result += """source=$source"""
    if (user_id != null) result += """user_id=${sanitize(user_id)}"""
    if (media_type != null) result += """media_type=$media_type"""
    return result.joinToString(prefix = "ListMediaPostsFilter{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListMediaPostsFilter> = object : ProtoAdapter<ListMediaPostsFilter>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListMediaPostsFilter::class, 
      "type.googleapis.com/pellevo.ListMediaPostsFilter", 
      Syntax.PROTO_3, 
      null, 
      "media.proto"
    ) {
      override fun encodedSize(`value`: ListMediaPostsFilter): Int {
        var size = value.unknownFields.size
        // This default check must match the one in both encode methods, or the size would disagree
        // with the bytes written and an enclosing message's length prefix would be wrong.
        if (value.source != MediaPostSource.MEDIA_POST_SOURCE_INVALID) {
          size += MediaPostSource.ADAPTER.encodedSizeWithTag(1, value.source)
        }
        // Null adds 0 here. For example, user_id "u1" adds 4 bytes: one key byte, one length byte
        // and two UTF-8 bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id)
        size += MediaPostType.ADAPTER.encodedSizeWithTag(3, value.media_type)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListMediaPostsFilter) {
        if (value.source != MediaPostSource.MEDIA_POST_SOURCE_INVALID) {
          MediaPostSource.ADAPTER.encodeWithTag(writer, 1, value.source)
        }
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
        MediaPostType.ADAPTER.encodeWithTag(writer, 3, value.media_type)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so unknownFields go first and the tags run 3, 2, 1.
      // The output then reads tags 1, 2, 3 followed by the unknown bytes, the same as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ListMediaPostsFilter) {
        writer.writeBytes(value.unknownFields)
        MediaPostType.ADAPTER.encodeWithTag(writer, 3, value.media_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
        if (value.source != MediaPostSource.MEDIA_POST_SOURCE_INVALID) {
          MediaPostSource.ADAPTER.encodeWithTag(writer, 1, value.source)
        }
      }

      override fun decode(reader: ProtoReader): ListMediaPostsFilter {
        var source: MediaPostSource = MediaPostSource.MEDIA_POST_SOURCE_INVALID
        var user_id: String? = null
        var media_type: MediaPostType? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A varint that matches no MediaPostSource constant raises
            // EnumConstantNotFoundException. Its number is saved as an unknown varint field under
            // tag 1 while source keeps its default, so a later encode still writes the number
            // back.
            1 -> try {
              source = MediaPostSource.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag overwrites the earlier value, so the last one on the wire wins.
            2 -> user_id = ProtoAdapter.STRING.decode(reader)
            // Same handling as tag 1, except media_type stays null when the number is
            // unrecognised.
            3 -> try {
              media_type = MediaPostType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ListMediaPostsFilter(
          source = source,
          user_id = user_id,
          media_type = media_type,
          unknownFields = unknownFields
        )
      }

      // No known field is redacted. The copy only clears unknownFields, which also discards any
      // unrecognised enum numbers saved by decode.
      override fun redact(`value`: ListMediaPostsFilter): ListMediaPostsFilter = value.copy(
        unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
