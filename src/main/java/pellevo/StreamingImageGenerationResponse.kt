/*
 * Represents one update of an image generation as a proto3 message: an image id and URL as
 * strings, an optional progress int and an optional moderated flag. The strings follow proto3
 * defaults and are omitted when empty. progress and moderated are nullable, so null means absent,
 * while 0 or false are still sent. The companion ADAPTER encodes and decodes these four values
 * plus unknown bytes, and equals, hashCode, toString and copy treat the same five values.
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

public class StreamingImageGenerationResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imageId",
    schemaIndex = 0,
  )
  public val image_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imageUrl",
    schemaIndex = 1,
  )
  public val image_url: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 2,
  )
  public val progress: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 3,
  )
  public val moderated: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StreamingImageGenerationResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Nullable fields compare with null as a distinct value, so a null progress is not equal to a
   * progress of 0.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StreamingImageGenerationResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (image_id != other.image_id) return false
    if (image_url != other.image_url) return false
    if (progress != other.progress) return false
    if (moderated != other.moderated) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + image_id.hashCode()
      result = result * 37 + image_url.hashCode()
      // A null progress or moderated contributes 0, so a null progress and a progress of 0 hash
      // the same; equals still tells them apart.
      result = result * 37 + (progress?.hashCode() ?: 0)
      result = result * 37 + (moderated?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """image_id=${sanitize(image_id)}"""
    result += """image_url=${sanitize(image_url)}"""
    // progress and moderated appear only when non-null, while both strings are always listed.
    if (progress != null) result += """progress=$progress"""
    if (moderated != null) result += """moderated=$moderated"""
    return result.joinToString(prefix = "StreamingImageGenerationResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    image_id: String = this.image_id,
    image_url: String = this.image_url,
    progress: Int? = this.progress,
    moderated: Boolean? = this.moderated,
    unknownFields: ByteString = this.unknownFields,
  ): StreamingImageGenerationResponse = StreamingImageGenerationResponse(image_id, image_url, progress, moderated, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StreamingImageGenerationResponse> =
        object : ProtoAdapter<StreamingImageGenerationResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      StreamingImageGenerationResponse::class,
      "type.googleapis.com/pellevo.StreamingImageGenerationResponse",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: StreamingImageGenerationResponse): Int {
        var size = value.unknownFields.size
        if (value.image_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_id)
        }
        if (value.image_url != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.image_url)
        }
        // There is no guard here because Wire counts nothing for a null value; a progress of 0
        // still costs two bytes, key and value, while null costs none.
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.progress)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.moderated)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: StreamingImageGenerationResponse) {
        if (value.image_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_id)
        }
        if (value.image_url != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url)
        }
        // Tags are written in ascending order, 1 to 4, with the unknown bytes last.
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.progress)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.moderated)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: StreamingImageGenerationResponse) {
        writer.writeBytes(value.unknownFields)
        // This writer builds its output from the end, so fields go in descending tag order; the
        // finished bytes match the forward encode.
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.moderated)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.progress)
        if (value.image_url != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url)
        }
        if (value.image_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_id)
        }
      }

      override fun decode(reader: ProtoReader): StreamingImageGenerationResponse {
        var image_id: String = ""
        var image_url: String = ""
        var progress: Int? = null
        var moderated: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          if (reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED) {
            when (tag) {
              3, 4 -> {
                reader.readUnknownField(tag)
                // return@forEachTag ends only this tag's handling, and the loop goes on to the
                // next tag.
                return@forEachTag Unit
              }
            }
          }
          when (tag) {
            1 -> image_id = ProtoAdapter.STRING.decode(reader)
            2 -> image_url = ProtoAdapter.STRING.decode(reader)
            // A tag 3 read as a varint sets progress even when it is 0, so a received 0 stays
            // distinct from a missing field.
            3 -> progress = ProtoAdapter.INT32.decode(reader)
            4 -> moderated = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StreamingImageGenerationResponse(
          image_id = image_id,
          image_url = image_url,
          progress = progress,
          moderated = moderated,
          unknownFields = unknownFields
        )
      }

      // Redaction drops the unknown bytes but keeps the id, URL, progress and flag.
      override fun redact(`value`: StreamingImageGenerationResponse): StreamingImageGenerationResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
