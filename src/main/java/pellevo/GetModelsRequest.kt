// Written for the model selector's model list call (app.imagefeed.ChatViewModel.fetchModels), in
// the form Wire generates, as the other pellevo messages are.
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
 * Holds a language string as field 1. An empty value is treated as unset and never reaches the
 * wire, so a fresh instance encodes to zero bytes.
 */
public class GetModelsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val language: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetModelsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden at the Kotlin level and always throws AssertionError. Build new values with the
   * constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetModelsRequest) return false
    // Checked before language, so instances that differ only in unrecognized bytes are still
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (language != other.language) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Computed once and stored in the base class. A hash of exactly 0 cannot be cached and is
    // redone on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + language.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Language is always listed, even when unset.
    result += """language=${sanitize(language)}"""
    return result.joinToString(prefix = "GetModelsRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(language: String = this.language, unknownFields: ByteString = this.unknownFields): GetModelsRequest = GetModelsRequest(language, unknownFields)

  public companion object {
    // The type URL, proto3 syntax and source file name identify the message. The encoding is
    // length-delimited, as for any embedded message.
    @JvmField
    public val ADAPTER: ProtoAdapter<GetModelsRequest> = object : ProtoAdapter<GetModelsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetModelsRequest::class,
      "type.googleapis.com/pellevo.GetModelsRequest",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: GetModelsRequest): Int {
        var size = value.unknownFields.size
        // Example: "en" costs 1 key byte, 1 length byte and 2 text bytes, 4 in all. This must
        // agree with what both encode methods write.
        if (value.language != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.language)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetModelsRequest) {
        if (value.language != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.language)
        }
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetModelsRequest) {
        // This writer prepends, so unknown bytes are emitted first and end up after field 1.
        writer.writeBytes(value.unknownFields)
        if (value.language != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.language)
        }
      }

      override fun decode(reader: ProtoReader): GetModelsRequest {
        // Stays empty if no tag 1 arrives. A repeated tag 1 overwrites earlier values.
        var language: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> language = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetModelsRequest(
          language = language,
          unknownFields = unknownFields
        )
      }

      // Language passes through redaction unchanged.
      override fun redact(`value`: GetModelsRequest): GetModelsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
