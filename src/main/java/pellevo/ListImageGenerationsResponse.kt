/*
 * Holds a repeated list of ImageGeneration messages as an immutable proto3 message and converts it
 * to and from protobuf bytes through the companion ADAPTER. decode gathers every tag-1 entry in
 * wire order and keeps any other tag as raw unknownFields. encode writes those unknownFields back
 * after the list, so unrecognised data survives a round trip. equals and hashCode both include
 * unknownFields, and redact passes each element through ImageGeneration's own redaction.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class ListImageGenerationsResponse(
  generations: List<ImageGeneration> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListImageGenerationsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.ImageGeneration#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The list is stored through immutableCopyOf rather than as the caller's list, so the message
   * behaves as an immutable value.
   */
  public val generations: List<ImageGeneration> = immutableCopyOf("generations", generations)

  @Deprecated(
      message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
      level = DeprecationLevel.ERROR,
  )
  /**
   * Builders are not available here. The ERROR-level deprecation stops Kotlin callers at compile
   * time, and any call that still gets through throws AssertionError, so use copy to change a
   * field.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(generations: List<ImageGeneration> = this.generations,
      unknownFields: ByteString = this.unknownFields): ListImageGenerationsResponse =
      ListImageGenerationsResponse(generations, unknownFields)

  /**
   * Unknown fields take part in equality, so two responses with the same generations but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListImageGenerationsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (generations != other.generations) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed, so a message whose real
    // hash is 0 recomputes on every call. For example, unknown-field hash u and list hash g give
    // u*37+g.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + generations.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty response prints as ListImageGenerationsResponse{}.
    if (generations.isNotEmpty()) result += """generations=$generations"""
    return result.joinToString(prefix = "ListImageGenerationsResponse{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListImageGenerationsResponse> = object :
        ProtoAdapter<ListImageGenerationsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListImageGenerationsResponse::class, 
      "type.googleapis.com/pellevo.ListImageGenerationsResponse", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(`value`: ListImageGenerationsResponse): Int {
        var size = value.unknownFields.size
        // Each element adds its own tag-1 key, length prefix and body, so an empty list adds 0
        // bytes.
        size += ImageGeneration.ADAPTER.asRepeated().encodedSizeWithTag(1, value.generations)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListImageGenerationsResponse) {
        ImageGeneration.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.generations)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the forward
      // encode (unknownFields first, then the list) and the final bytes come out in the same
      // order.
      override fun encode(writer: ReverseProtoWriter, `value`: ListImageGenerationsResponse) {
        writer.writeBytes(value.unknownFields)
        ImageGeneration.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.generations)
      }

      override fun decode(reader: ProtoReader): ListImageGenerationsResponse {
        val generations = mutableListOf<ImageGeneration>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence decodes one element and appends it, keeping wire order even
            // when other tags are interleaved.
            1 -> generations.add(ImageGeneration.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListImageGenerationsResponse(
          generations = generations,
          unknownFields = unknownFields
        )
      }

      // Besides redacting every element, the redacted copy drops unknownFields entirely.
      override fun redact(`value`: ListImageGenerationsResponse): ListImageGenerationsResponse =
          value.copy(generations = value.generations.redactElements(ImageGeneration.ADAPTER),
          unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
