/*
 * Models a proto3 message whose only field is an optional nested SingleThinkingDifferentSummary at
 * tag 1, declared in the oneof named "config", and converts it to and from protobuf bytes. The
 * companion ADAPTER is handed to the Message base class and does all size computation, encoding,
 * decoding and redaction, passing the nested field to SingleThinkingDifferentSummary.ADAPTER. Tags
 * it does not recognize are kept as raw bytes in unknownFields and written back on encode, so they
 * survive a decode and re-encode. Instances are immutable, and copy builds changed variants.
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
import okio.ByteString

class SideBySideConfig(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.SingleThinkingDifferentSummary#ADAPTER",
    jsonName = "singleThinkingDifferentSummary",
    oneofName = "config",
    schemaIndex = 0,
  )
  val single_thinking_different_summary: SingleThinkingDifferentSummary? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SideBySideConfig, Nothing>(ADAPTER, unknownFields) {
  /**
   * newBuilder always throws, and the ERROR deprecation level makes Kotlin calls fail to compile,
   * so new values come from the constructor or copy.
   */
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The parameter for the field is named summary, not single_thinking_different_summary, so
   * named-argument calls must use summary.
   */
  fun copy(
    summary: SingleThinkingDifferentSummary? = single_thinking_different_summary,
    unknownFields: ByteString = this.unknownFields,
  ): SideBySideConfig = SideBySideConfig(summary, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SideBySideConfig) return false
    // Retained unknown bytes take part in equality, so two values with the same summary but
    // different unknownFields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (single_thinking_different_summary != other.single_thinking_different_summary) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, and 0 means "not computed yet"; a hash that
    // really works out to 0 is just recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (single_thinking_different_summary?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null summary is left out, so an empty message prints as SideBySideConfig{}.
    if (single_thinking_different_summary != null)
        result += """single_thinking_different_summary=$single_thinking_different_summary"""
    return result.joinToString(prefix = "SideBySideConfig{", separator = ", ", postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<SideBySideConfig> = object : ProtoAdapter<SideBySideConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      SideBySideConfig::class, 
      "type.googleapis.com/pellevo.SideBySideConfig", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(value: SideBySideConfig): Int {
        var size = value.unknownFields.size
        // Wire's encodedSizeWithTag gives 0 for a null value, so an absent summary adds no bytes.
        size += SingleThinkingDifferentSummary.ADAPTER.encodedSizeWithTag(1,
            value.single_thinking_different_summary)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SideBySideConfig) {
        SingleThinkingDifferentSummary.ADAPTER.encodeWithTag(writer, 1,
            value.single_thinking_different_summary)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields are written in reverse.
      // Writing unknownFields first puts them after tag 1 in the final bytes, the same layout as
      // the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: SideBySideConfig) {
        writer.writeBytes(value.unknownFields)
        SingleThinkingDifferentSummary.ADAPTER.encodeWithTag(writer, 1,
            value.single_thinking_different_summary)
      }

      override fun decode(reader: ProtoReader): SideBySideConfig {
        var single_thinking_different_summary: SingleThinkingDifferentSummary? = null
        // forEachTag walks the fields of this length-delimited message and returns the bytes
        // collected by readUnknownField. If tag 1 appears twice, the later value replaces the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> single_thinking_different_summary = SingleThinkingDifferentSummary.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SideBySideConfig(
          single_thinking_different_summary = single_thinking_different_summary,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested summary through its own adapter and drops all unknown
      // bytes.
      override fun redact(value: SideBySideConfig): SideBySideConfig = value.copy(
        summary = value.single_thinking_different_summary?.let(SingleThinkingDifferentSummary.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
