/*
 * Defines the protobuf response listing a conversation's Response messages together with a list of
 * strings in inflight_responses, plus a companion ADAPTER. Both fields are repeated. The adapter
 * writes one tag-1 entry per Response through Response.ADAPTER and one tag-2 entry per string, and
 * decode appends to the matching list each time a tag appears. Unknown tags go into unknownFields,
 * which counts in equality, hashing and copy. Redaction touches the Response elements and the
 * unknown bytes but leaves the strings.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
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
import kotlin.collections.List
import okio.ByteString

/**
 * The constructor parameters are plain values. The properties below hold the immutableCopyOf
 * results under the same names.
 */
public class ListResponsesResponse(
  responses: List<Response> = emptyList(),
  inflight_responses: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListResponsesResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.Response#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val responses: List<Response> = immutableCopyOf("responses", responses)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "inflightResponses",
    schemaIndex = 1,
  )
  /**
   * This field is declared as a REPEATED STRING, so each element is its own tag-2 entry rather
   * than one joined value.
   */
  public val inflight_responses: List<String> =
      immutableCopyOf("inflight_responses", inflight_responses)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListResponsesResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (responses != other.responses) return false
    // Lists compare in order, so the same strings in a different order make two responses unequal.
    if (inflight_responses != other.inflight_responses) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + responses.hashCode()
      result = result * 37 + inflight_responses.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (responses.isNotEmpty()) result += """responses=$responses"""
    // The string list goes through sanitize before printing, and an empty list is left out
    // entirely.
    if (inflight_responses.isNotEmpty()) result += """inflight_responses=${sanitize(inflight_responses)}"""
    return result.joinToString(prefix = "ListResponsesResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    responses: List<Response> = this.responses,
    inflight_responses: List<String> = this.inflight_responses,
    unknownFields: ByteString = this.unknownFields,
  ): ListResponsesResponse = ListResponsesResponse(responses, inflight_responses, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListResponsesResponse> =
        object : ProtoAdapter<ListResponsesResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ListResponsesResponse::class,
      "type.googleapis.com/pellevo.ListResponsesResponse",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: ListResponsesResponse): Int {
        var size = value.unknownFields.size
        size += Response.ADAPTER.asRepeated().encodedSizeWithTag(1, value.responses)
        // Worked size: inflight_responses ["ab", "c"] gives two entries. Each has a one-byte key
        // and a one-byte length, plus 2 and 1 data bytes, 7 bytes in all.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.inflight_responses)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListResponsesResponse) {
        Response.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.responses)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.inflight_responses)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ListResponsesResponse) {
        writer.writeBytes(value.unknownFields)
        // Tag 2 goes in before tag 1 so that the final bytes hold responses, then the strings,
        // then the unknown bytes.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.inflight_responses)
        Response.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.responses)
      }

      override fun decode(reader: ProtoReader): ListResponsesResponse {
        val responses = mutableListOf<Response>()
        val inflight_responses = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Tags may interleave, and each list keeps its own arrival order.
            1 -> responses.add(Response.ADAPTER.decode(reader))
            2 -> inflight_responses.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListResponsesResponse(
          responses = responses,
          inflight_responses = inflight_responses,
          unknownFields = unknownFields
        )
      }

      // Only the Response elements are redacted through their adapter; the in-flight strings pass
      // through unchanged.
      override fun redact(`value`: ListResponsesResponse): ListResponsesResponse = value.copy(
        responses = value.responses.redactElements(Response.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
