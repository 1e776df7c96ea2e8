/*
 * Wraps a list of XPost entries as one proto3 message, with every entry written as its own tag-1
 * record through XPost.ADAPTER. The stored results property is what immutableCopyOf returns for
 * the constructor argument, and copy, equals, hashCode and toString all use it. decode appends
 * posts in wire order. redact clears unknown bytes here and also in each post.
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
 * This results is a plain constructor parameter. The property below is derived from it.
 */
public class XSearchResults(
  results: List<XPost> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<XSearchResults, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.XPost#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * REPEATED means every XPost is emitted under its own tag 1.
   */
  public val results: List<XPost> = immutableCopyOf("results", results)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws AssertionError, so create variants with copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is XSearchResults) return false
    if (unknownFields != other.unknownFields) return false
    // The comparison is ordered, so the same posts in a different order make the messages unequal.
    if (results != other.results) return false
    return true
  }

  /**
   * Cached in super.hashCode, with 0 meaning unset. The list hash depends on element order too.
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
    // With no posts the output is just XSearchResults{}.
    if (results.isNotEmpty()) result += """results=$results"""
    return result.joinToString(prefix = "XSearchResults{", separator = ", ", postfix = "}")
  }

  public fun copy(results: List<XPost> = this.results, unknownFields: ByteString = this.unknownFields): XSearchResults = XSearchResults(results, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<XSearchResults> = object : ProtoAdapter<XSearchResults>(
      FieldEncoding.LENGTH_DELIMITED,
      XSearchResults::class,
      "type.googleapis.com/pellevo.XSearchResults",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      // Each post is sized with its own tag and length prefix, and the unknown bytes are added on
      // top. An empty list leaves only the unknown bytes.
      override fun encodedSize(`value`: XSearchResults): Int {
        var size = value.unknownFields.size
        size += XPost.ADAPTER.asRepeated().encodedSizeWithTag(1, value.results)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: XSearchResults) {
        XPost.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
        writer.writeBytes(value.unknownFields)
      }

      // The unknown bytes are written first since the reverse writer prepends, so they still end
      // up after the posts.
      override fun encode(writer: ReverseProtoWriter, `value`: XSearchResults) {
        writer.writeBytes(value.unknownFields)
        XPost.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
      }

      override fun decode(reader: ProtoReader): XSearchResults {
        val results = mutableListOf<XPost>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 entry becomes a full XPost appended to the list, so duplicates are kept
            // and order is preserved.
            1 -> results.add(XPost.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return XSearchResults(
          results = results,
          unknownFields = unknownFields
        )
      }

      // redactElements applies XPost.ADAPTER.redact to each post, which drops their unknown bytes,
      // and then this message's own unknown bytes are cleared.
      override fun redact(`value`: XSearchResults): XSearchResults = value.copy(
        results = value.results.redactElements(XPost.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
