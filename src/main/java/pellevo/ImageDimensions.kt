/*
 * Holds an optional image width and height and converts them to and from protobuf bytes through
 * the companion ADAPTER. Both values are nullable, so null means absent, while 0 is still encoded.
 * Decoding sets each dimension from its tag, sets aside wrongly encoded copies of tags 1 and 2,
 * and keeps other unknown tags. Both encoders write those unknown bytes back after the known
 * fields. The sizes computed by encodedSize must match what encode writes.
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
 * Width and height are independent, so either can be set without the other.
 */
public class ImageDimensions(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 0,
  )
  public val width: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 1,
  )
  public val height: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ImageDimensions, Nothing>(ADAPTER, unknownFields) {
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
    if (other !is ImageDimensions) return false
    // unknownFields is part of equality along with both dimensions.
    if (unknownFields != other.unknownFields) return false
    if (width != other.width) return false
    if (height != other.height) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base class. A result of 0 is not cached and is recomputed. Null dimensions
    // contribute 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (width?.hashCode() ?: 0)
      result = result * 37 + (height?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null dimensions are printed, for example ImageDimensions{width=640} when height is
    // null.
    if (width != null) result += """width=$width"""
    if (height != null) result += """height=$height"""
    return result.joinToString(prefix = "ImageDimensions{", separator = ", ", postfix = "}")
  }

  public fun copy(
    width: Int? = this.width,
    height: Int? = this.height,
    unknownFields: ByteString = this.unknownFields,
  ): ImageDimensions = ImageDimensions(width, height, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ImageDimensions> = object : ProtoAdapter<ImageDimensions>(
      FieldEncoding.LENGTH_DELIMITED,
      ImageDimensions::class,
      "type.googleapis.com/pellevo.ImageDimensions",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: ImageDimensions): Int {
        var size = value.unknownFields.size
        // A width of 1920 costs 3 bytes: one tag byte plus a two-byte varint. A height of 1080
        // adds another 3, for 6. A negative value would take 11 bytes, because INT32 sign-extends
        // to a ten-byte varint. Null adds nothing.
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.width)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.height)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ImageDimensions) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.width)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ImageDimensions) {
        // Reverse order, so the output reads width, height, then unknownFields, matching the
        // forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.width)
      }

      override fun decode(reader: ProtoReader): ImageDimensions {
        var width: Int? = null
        var height: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          if (reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED) {
            when (tag) {
              1, 2 -> {
                reader.readUnknownField(tag)
                return@forEachTag Unit
              }
            }
          }
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last one wins.
            1 -> width = ProtoAdapter.INT32.decode(reader)
            2 -> height = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ImageDimensions(
          width = width,
          height = height,
          unknownFields = unknownFields
        )
      }

      // Dimensions are kept. Only the unknown bytes are dropped.
      override fun redact(`value`: ImageDimensions): ImageDimensions = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
