/*
 * Pairs a label with a query string and converts the pair to and from protobuf bytes through the
 * companion ADAPTER. Both are proto3 implicit-presence strings that are skipped when "" and come
 * back as "" when absent. A suggestion with an empty query therefore cannot be told from one whose
 * query was never set. Unrecognized tags are held in unknownFields and written after the two known
 * fields.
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

/**
 * label is tag 1 and query is tag 2; both default to "", and OMIT_IDENTITY marks that this default
 * is not emitted.
 */
public class FollowUpSuggestion(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val label: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val query: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FollowUpSuggestion, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FollowUpSuggestion) return false
    // Unknown bytes take part in equality, so identical label and query values are not enough when
    // the preserved extras differ.
    if (unknownFields != other.unknownFields) return false
    if (label != other.label) return false
    if (query != other.query) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Field order matters: label "a" with query "b" hashes differently from label "b" with query
      // "a". The result is cached in the base field, with 0 meaning not computed.
      result = result * 37 + label.hashCode()
      result = result * 37 + query.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are printed even when empty, unlike the encoder.
    result += """label=${sanitize(label)}"""
    result += """query=${sanitize(query)}"""
    return result.joinToString(prefix = "FollowUpSuggestion{", separator = ", ", postfix = "}")
  }

  public fun copy(
    label: String = this.label,
    query: String = this.query,
    unknownFields: ByteString = this.unknownFields,
  ): FollowUpSuggestion = FollowUpSuggestion(label, query, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FollowUpSuggestion> =
        object : ProtoAdapter<FollowUpSuggestion>(
      FieldEncoding.LENGTH_DELIMITED,
      FollowUpSuggestion::class,
      "type.googleapis.com/pellevo.FollowUpSuggestion",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: FollowUpSuggestion): Int {
        var size = value.unknownFields.size
        // Example: label "Yes" with an empty query sizes to 1 + 1 + 3 = 5 bytes plus the unknown
        // bytes.
        if (value.label != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.label)
        }
        if (value.query != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.query)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FollowUpSuggestion) {
        // These checks must mirror encodedSize, or a length prefix taken from that size would
        // disagree with the bytes written.
        if (value.label != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
        }
        if (value.query != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.query)
        }
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: FollowUpSuggestion) {
        // Query is written before label because the reverse writer builds output from the end,
        // giving label then query then unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.query != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.query)
        }
        if (value.label != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
        }
      }

      override fun decode(reader: ProtoReader): FollowUpSuggestion {
        var label: String = ""
        var query: String = ""
        // A repeated tag keeps its last value; unlisted tags go into the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> label = ProtoAdapter.STRING.decode(reader)
            2 -> query = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FollowUpSuggestion(
          label = label,
          query = query,
          unknownFields = unknownFields
        )
      }

      // The label and query are kept; only the unknown bytes are removed.
      override fun redact(`value`: FollowUpSuggestion): FollowUpSuggestion = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
