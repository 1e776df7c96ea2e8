/*
 * Holds an optional image attachment count and converts it to and from protobuf bytes through the
 * companion ADAPTER. The count is nullable, so null means the field is absent, while any number,
 * including 0, is written out. Decoding keeps unknown tags in unknownFields, and both encoders
 * write them back. redact only drops those unknown bytes.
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
import kotlin.Unit
import okio.ByteString

/**
 * A null count means the field was absent on the wire. A count of 0 is a present value and is
 * still encoded.
 */
public class ImageAttachmentInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "imageAttachmentCount",
    schemaIndex = 0,
  )
  public val image_attachment_count: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ImageAttachmentInfo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws. Use copy to derive changed instances.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ImageAttachmentInfo) return false
    // Unrecognized bytes take part, so otherwise equal messages differ if their unknownFields
    // differ.
    if (unknownFields != other.unknownFields) return false
    if (image_attachment_count != other.image_attachment_count) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and a computed 0 is recomputed on each call. A null
    // count contributes 0 after the multiply by 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (image_attachment_count?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The count is printed only when non-null, so an empty message prints as
    // ImageAttachmentInfo{}.
    if (image_attachment_count != null) result += """image_attachment_count=$image_attachment_count"""
    return result.joinToString(prefix = "ImageAttachmentInfo{", separator = ", ", postfix = "}")
  }

  public fun copy(image_attachment_count: Int? = this.image_attachment_count, unknownFields: ByteString = this.unknownFields): ImageAttachmentInfo = ImageAttachmentInfo(image_attachment_count, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ImageAttachmentInfo> =
        object : ProtoAdapter<ImageAttachmentInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      ImageAttachmentInfo::class,
      "type.googleapis.com/pellevo.ImageAttachmentInfo",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: ImageAttachmentInfo): Int {
        var size = value.unknownFields.size
        // A null count adds 0 bytes. A count of 3 costs one tag byte plus one varint byte, 2 bytes
        // in all.
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.image_attachment_count)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ImageAttachmentInfo) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.image_attachment_count)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ImageAttachmentInfo) {
        // The reverse writer builds from the end, so unknownFields goes first here to land after
        // field 1 in the output.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.image_attachment_count)
      }

      override fun decode(reader: ProtoReader): ImageAttachmentInfo {
        var image_attachment_count: Int? = null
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
            // If tag 1 repeats, the last value wins.
            1 -> image_attachment_count = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ImageAttachmentInfo(
          image_attachment_count = image_attachment_count,
          unknownFields = unknownFields
        )
      }

      // The count is kept unchanged. Only the unknown bytes are removed.
      override fun redact(`value`: ImageAttachmentInfo): ImageAttachmentInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
