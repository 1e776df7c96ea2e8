/*
 * Holds one proto3 boolean, video_gen, under tag 1, and converts it to and from protobuf wire
 * bytes through the companion ADAPTER. Instances are immutable. New values come from the
 * constructor or from copy. Decode builds a fresh instance and collects every tag it does not
 * recognise into unknownFields. Encode writes those bytes back after the known field. The field
 * drops its identity value, so false never reaches the wire, and an absent tag decodes back to
 * false.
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
 * Tools a request turns on for its response, beyond the model's defaults.
 */
public class ToolOverrides(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "videoGen",
    schemaIndex = 0,
  )
  public val video_gen: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToolOverrides, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin and always throws, so a changed value has to be made with copy or the
   * constructor.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality also covers the retained unknown bytes. Two messages with the same video_gen but
   * different unrecognised fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ToolOverrides) return false
    if (unknownFields != other.unknownFields) return false
    if (video_gen != other.video_gen) return false
    return true
  }

  /**
   * The hash is cached in the base class field, and 0 there means not yet computed. A hash that
   * really comes out as 0 is recomputed on every call. With video_gen true the result is
   * unknownFields.hashCode() * 37 + 1231, from the JVM Boolean hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + video_gen.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """video_gen=$video_gen"""
    return result.joinToString(prefix = "ToolOverrides{", separator = ", ", postfix = "}")
  }

  public fun copy(
    video_gen: Boolean = this.video_gen,
    unknownFields: ByteString = this.unknownFields,
  ): ToolOverrides = ToolOverrides(video_gen, unknownFields)

  public companion object {
    // The base class is given this shared adapter. The type URL names the message when it is
    // packed into a protobuf Any.
    @JvmField
    public val ADAPTER: ProtoAdapter<ToolOverrides> =
        object : ProtoAdapter<ToolOverrides>(
      FieldEncoding.LENGTH_DELIMITED,
      ToolOverrides::class,
      "type.googleapis.com/pellevo.ToolOverrides",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      // With video_gen true and no unknown bytes this returns 2: one byte for the tag 1 key and
      // one for the varint value. With false it returns only the unknown byte count.
      override fun encodedSize(`value`: ToolOverrides): Int {
        var size = value.unknownFields.size
        if (value.video_gen != false) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.video_gen)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ToolOverrides) {
        if (value.video_gen != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.video_gen)
        }
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end. Writing the unknown bytes first puts them
      // last, the same layout the forward encode produces.
      override fun encode(writer: ReverseProtoWriter, `value`: ToolOverrides) {
        writer.writeBytes(value.unknownFields)
        if (value.video_gen != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.video_gen)
        }
      }

      // Each tag 1 record overwrites the one before, so the last one wins. forEachTag returns
      // every other tag as the unknownFields bytes.
      override fun decode(reader: ProtoReader): ToolOverrides {
        var video_gen: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> video_gen = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ToolOverrides(
          video_gen = video_gen,
          unknownFields = unknownFields
        )
      }

      // Keeps video_gen and drops only the unrecognised bytes.
      override fun redact(`value`: ToolOverrides): ToolOverrides = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
