/*
 * Wraps a list of WebSearchResult entries as one proto3 message, and each entry is written as its
 * own tag-1 record through WebSearchResult.ADAPTER. The constructor's list passes through
 * immutableCopyOf before it is stored in results. copy, equals, hashCode and toString all read
 * that stored list. decode collects entries in the order they arrive, and redact walks the list so
 * that each entry is redacted too.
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

/**
 * Here results is only a constructor parameter. The property below holds what immutableCopyOf
 * returns for it.
 */
public class WebSearchResults(
  results: List<WebSearchResult> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WebSearchResults, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.WebSearchResult#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * REPEATED makes each element a separate tag-1 entry on the wire.
   */
  public val results: List<WebSearchResult> = immutableCopyOf("results", results)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws AssertionError, so build variants with copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebSearchResults) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares element by element and in order, so the same results in a different
    // order are not equal.
    if (results != other.results) return false
    return true
  }

  /**
   * Cached in super.hashCode, where 0 means not yet computed. The list hash also depends on
   * element order.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + results.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints as WebSearchResults{}.
    if (results.isNotEmpty()) result += """results=$results"""
    return result.joinToString(prefix = "WebSearchResults{", separator = ", ", postfix = "}")
  }

  public fun copy(results: List<WebSearchResult> = this.results, unknownFields: ByteString = this.unknownFields): WebSearchResults = WebSearchResults(results, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WebSearchResults> = object : ProtoAdapter<WebSearchResults>(
      FieldEncoding.LENGTH_DELIMITED,
      WebSearchResults::class,
      "type.googleapis.com/pellevo.WebSearchResults",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      // asRepeated sizes every element with its own tag and length prefix. With no elements, only
      // the unknown bytes are counted.
      override fun encodedSize(`value`: WebSearchResults): Int {
        var size = value.unknownFields.size
        size += WebSearchResult.ADAPTER.asRepeated().encodedSizeWithTag(1, value.results)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: WebSearchResults) {
        WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
        writer.writeBytes(value.unknownFields)
      }

      // The unknown bytes go in first because the reverse writer prepends, which puts them after
      // the list in the output, as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: WebSearchResults) {
        writer.writeBytes(value.unknownFields)
        WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
      }

      override fun decode(reader: ProtoReader): WebSearchResults {
        // Each tag-1 entry is decoded as a full WebSearchResult and appended, so wire order
        // becomes list order.
        val results = mutableListOf<WebSearchResult>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> results.add(WebSearchResult.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return WebSearchResults(
          results = results,
          unknownFields = unknownFields
        )
      }

      // redactElements runs WebSearchResult.ADAPTER.redact on each element, which drops their
      // unknown bytes, and this message's own unknown bytes are cleared as well.
      override fun redact(`value`: WebSearchResults): WebSearchResults = value.copy(
        results = value.results.redactElements(WebSearchResult.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
