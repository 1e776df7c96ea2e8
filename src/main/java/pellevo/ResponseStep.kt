/*
 * Holds one step of a response as a proto3 message of five repeated fields, with an adapter that
 * sizes, writes, reads and redacts it; Response carries these steps in its tag 9 list. Every field
 * is a list, so there are no identity or null checks, and an empty list simply writes nothing.
 * encodedSize, both encode methods and decode must agree on tags 1 to 5. Other tags survive a
 * round trip as unknownFields, written after the known fields.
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
 * The constructor parameters are plain arguments, and the matching properties below are built from
 * them through immutableCopyOf, so callers read those results rather than the arguments.
 */
public class ResponseStep(
  text: List<String> = emptyList(),
  tags: List<String> = emptyList(),
  web_search_results: List<WebSearchResult> = emptyList(),
  tool_usage_card_ids: List<String> = emptyList(),
  x_search_results: List<XPost> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ResponseStep, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * A step can hold several strings; decode appends each tag 1 occurrence in input order.
   */
  public val text: List<String> = immutableCopyOf("text", text)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  public val tags: List<String> = immutableCopyOf("tags", tags)

  @field:WireField(
    tag = 3,
    adapter = "pellevo.WebSearchResult#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "webSearchResults",
    schemaIndex = 2,
  )
  /**
   * Same WebSearchResult type as Response's tag 10 list, but held per step under tag 3.
   */
  public val web_search_results: List<WebSearchResult> =
      immutableCopyOf("web_search_results", web_search_results)

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "toolUsageCardIds",
    schemaIndex = 3,
  )
  public val tool_usage_card_ids: List<String> =
      immutableCopyOf("tool_usage_card_ids", tool_usage_card_ids)

  @field:WireField(
    tag = 5,
    adapter = "pellevo.XPost#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "xSearchResults",
    schemaIndex = 4,
  )
  /**
   * Uses the XPost adapter under tag 5, as Response's xposts field does.
   */
  public val x_search_results: List<XPost> = immutableCopyOf("x_search_results", x_search_results)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin, so a changed step is made with copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields take part in the comparison, so steps with equal lists but different unknown
   * bytes are not equal. List order matters.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ResponseStep) return false
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (tags != other.tags) return false
    if (web_search_results != other.web_search_results) return false
    if (tool_usage_card_ids != other.tool_usage_card_ids) return false
    if (x_search_results != other.x_search_results) return false
    return true
  }

  /**
   * Caches the result in the base class field, with 0 meaning not yet computed. For an all-empty
   * step each list hashes to 1, so the value is unknownFields.hashCode() * 37^5 + 37^4 + 37^3 +
   * 37^2 + 37 + 1, with Int overflow wrapping.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + tags.hashCode()
      result = result * 37 + web_search_results.hashCode()
      result = result * 37 + tool_usage_card_ids.hashCode()
      result = result * 37 + x_search_results.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-empty lists are shown, so a step with nothing set prints ResponseStep{}. String lists
   * go through sanitize, and message lists print through their own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (text.isNotEmpty()) result += """text=${sanitize(text)}"""
    if (tags.isNotEmpty()) result += """tags=${sanitize(tags)}"""
    if (web_search_results.isNotEmpty()) result += """web_search_results=$web_search_results"""
    if (tool_usage_card_ids.isNotEmpty()) result += """tool_usage_card_ids=${sanitize(tool_usage_card_ids)}"""
    if (x_search_results.isNotEmpty()) result += """x_search_results=$x_search_results"""
    return result.joinToString(prefix = "ResponseStep{", separator = ", ", postfix = "}")
  }

  /**
   * unknownFields carry over unless a new value is passed; redact uses this to clear them.
   */
  public fun copy(
    text: List<String> = this.text,
    tags: List<String> = this.tags,
    web_search_results: List<WebSearchResult> = this.web_search_results,
    tool_usage_card_ids: List<String> = this.tool_usage_card_ids,
    x_search_results: List<XPost> = this.x_search_results,
    unknownFields: ByteString = this.unknownFields,
  ): ResponseStep = ResponseStep(text, tags, web_search_results, tool_usage_card_ids, x_search_results, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ResponseStep> = object : ProtoAdapter<ResponseStep>(
      FieldEncoding.LENGTH_DELIMITED,
      ResponseStep::class,
      "type.googleapis.com/pellevo.ResponseStep",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      // Must match what encode writes. For example, tags = ["a", "bc"] adds (1+1+1) + (1+1+2) = 7
      // bytes, because each element gets its own key and length.
      override fun encodedSize(`value`: ResponseStep): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.text)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.tags)
        size += WebSearchResult.ADAPTER.asRepeated().encodedSizeWithTag(3, value.web_search_results)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.tool_usage_card_ids)
        size += XPost.ADAPTER.asRepeated().encodedSizeWithTag(5, value.x_search_results)
        return size
      }

      // Writes tags 1 to 5 in order and then unknownFields, so retained unknown bytes always end
      // up after the known fields.
      override fun encode(writer: ProtoWriter, `value`: ResponseStep) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.text)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.tags)
        WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.web_search_results)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.tool_usage_card_ids)
        XPost.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.x_search_results)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in the reverse order of the forward encode, because ReverseProtoWriter fills from the
      // end; both methods must list the same fields.
      override fun encode(writer: ReverseProtoWriter, `value`: ResponseStep) {
        writer.writeBytes(value.unknownFields)
        XPost.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.x_search_results)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.tool_usage_card_ids)
        WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.web_search_results)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.tags)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.text)
      }

      // Every known tag appends to its list, so absent tags leave empty lists and repeated
      // occurrences keep input order. Any other tag is kept by readUnknownField and returned by
      // forEachTag as unknownFields.
      override fun decode(reader: ProtoReader): ResponseStep {
        val text = mutableListOf<String>()
        val tags = mutableListOf<String>()
        val web_search_results = mutableListOf<WebSearchResult>()
        val tool_usage_card_ids = mutableListOf<String>()
        val x_search_results = mutableListOf<XPost>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text.add(ProtoAdapter.STRING.decode(reader))
            2 -> tags.add(ProtoAdapter.STRING.decode(reader))
            3 -> web_search_results.add(WebSearchResult.ADAPTER.decode(reader))
            4 -> tool_usage_card_ids.add(ProtoAdapter.STRING.decode(reader))
            5 -> x_search_results.add(XPost.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ResponseStep(
          text = text,
          tags = tags,
          web_search_results = web_search_results,
          tool_usage_card_ids = tool_usage_card_ids,
          x_search_results = x_search_results,
          unknownFields = unknownFields
        )
      }

      // Redacts each nested WebSearchResult and XPost through its adapter and clears
      // unknownFields; text, tags and tool_usage_card_ids stay as they are.
      override fun redact(`value`: ResponseStep): ResponseStep = value.copy(
        web_search_results = value.web_search_results.redactElements(WebSearchResult.ADAPTER),
        x_search_results = value.x_search_results.redactElements(XPost.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for ResponseStep.
    private const val serialVersionUID: Long = 0L
  }
}
