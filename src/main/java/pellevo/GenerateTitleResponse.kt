/*
 * Carries a single new_title string under protobuf tag 1 and converts it to and from wire bytes
 * through the companion ADAPTER. As a proto3 field with implicit presence, an empty title is never
 * written and reads back as empty, so an absent title and an empty one cannot be told apart.
 * Unrecognized tags are kept in unknownFields for re-encoding. The class is immutable, and copy
 * gives a changed instance.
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

public class GenerateTitleResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "newTitle",
    schemaIndex = 0,
  )
  public val new_title: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GenerateTitleResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws. Use the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GenerateTitleResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (new_title != other.new_title) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The multiplier 37 folds each field into the running hash. The result is cached in the base
      // class and is recomputed only while it is 0.
      result = result * 37 + new_title.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The title is always shown, even when empty, after it passes through sanitize.
    result += """new_title=${sanitize(new_title)}"""
    return result.joinToString(prefix = "GenerateTitleResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(new_title: String = this.new_title, unknownFields: ByteString = this.unknownFields): GenerateTitleResponse = GenerateTitleResponse(new_title, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GenerateTitleResponse> =
        object : ProtoAdapter<GenerateTitleResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GenerateTitleResponse::class,
      "type.googleapis.com/pellevo.GenerateTitleResponse",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: GenerateTitleResponse): Int {
        var size = value.unknownFields.size
        // Example: the title "Hi" adds 1 key byte, 1 length byte and 2 UTF-8 bytes, 4 in all. An
        // empty title adds nothing, which matches encode.
        if (value.new_title != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.new_title)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GenerateTitleResponse) {
        if (value.new_title != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.new_title)
        }
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because this writer builds its output back to front.
      override fun encode(writer: ReverseProtoWriter, `value`: GenerateTitleResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.new_title != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.new_title)
        }
      }

      override fun decode(reader: ProtoReader): GenerateTitleResponse {
        var new_title: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value wins.
            1 -> new_title = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GenerateTitleResponse(
          new_title = new_title,
          unknownFields = unknownFields
        )
      }

      // The title is kept as it is, and only unknown bytes are cleared.
      override fun redact(`value`: GenerateTitleResponse): GenerateTitleResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed serialization version for the Java-serializable base class.
    private const val serialVersionUID: Long = 0L
  }
}
