/*
 * Holds a list of FollowUpSuggestion messages and converts it to and from protobuf wire bytes. The
 * companion ADAPTER sizes, writes, reads and redacts the message, and hands each list element to
 * FollowUpSuggestion.ADAPTER under field tag 1. Bytes under any other tag are kept in
 * unknownFields, so they survive a decode followed by an encode. The instance never changes after
 * construction, and copy is how a changed one is made.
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

public class FollowUpSuggestions(
  suggestions: List<FollowUpSuggestion> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FollowUpSuggestions, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.FollowUpSuggestion#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The constructor argument is copied into an immutable list, so later edits to the caller's list
   * never show through. An empty list means no tag-1 entries were read or will be written.
   */
  public val suggestions: List<FollowUpSuggestion> = immutableCopyOf("suggestions", suggestions)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FollowUpSuggestions) return false
    // Unknown bytes take part in equality, so two instances with the same suggestions but
    // different unrecognized fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (suggestions != other.suggestions) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed. A hash that
    // really works out to 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + suggestions.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (suggestions.isNotEmpty()) result += """suggestions=$suggestions"""
    return result.joinToString(prefix = "FollowUpSuggestions{", separator = ", ", postfix = "}")
  }

  public fun copy(suggestions: List<FollowUpSuggestion> = this.suggestions, unknownFields: ByteString = this.unknownFields): FollowUpSuggestions = FollowUpSuggestions(suggestions, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FollowUpSuggestions> =
        object : ProtoAdapter<FollowUpSuggestions>(
      FieldEncoding.LENGTH_DELIMITED,
      FollowUpSuggestions::class,
      "type.googleapis.com/pellevo.FollowUpSuggestions",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: FollowUpSuggestions): Int {
        var size = value.unknownFields.size
        // Each element costs its own key, length prefix and body, so an empty list adds 0 bytes.
        // This total must match what encode writes.
        size += FollowUpSuggestion.ADAPTER.asRepeated().encodedSizeWithTag(1, value.suggestions)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FollowUpSuggestions) {
        FollowUpSuggestion.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.suggestions)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknown bytes go in first and land
      // after the suggestions, as in the forward order.
      override fun encode(writer: ReverseProtoWriter, `value`: FollowUpSuggestions) {
        writer.writeBytes(value.unknownFields)
        FollowUpSuggestion.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.suggestions)
      }

      override fun decode(reader: ProtoReader): FollowUpSuggestions {
        val suggestions = mutableListOf<FollowUpSuggestion>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 field appends one element, so repeated occurrences build the list in the
            // order they appear.
            1 -> suggestions.add(FollowUpSuggestion.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FollowUpSuggestions(
          suggestions = suggestions,
          unknownFields = unknownFields
        )
      }

      // Each suggestion is redacted through its own adapter, and unknown bytes are dropped
      // entirely.
      override fun redact(`value`: FollowUpSuggestions): FollowUpSuggestions = value.copy(
        suggestions = value.suggestions.redactElements(FollowUpSuggestion.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
