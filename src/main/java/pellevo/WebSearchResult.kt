/*
 * Represents one web search hit as an immutable proto3 message made of three strings, and ADAPTER
 * handles its protobuf encoding. Each string defaults to empty, and empty strings are left off the
 * wire. encodedSize and both encode methods share the same non-empty checks, which must stay in
 * step. decode fills the strings from tags 1 to 3 and keeps other tags in unknownFields.
 * WebSearchResults relies on this ADAPTER for each element of its list.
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
 * OMIT_IDENTITY on each field marks the empty string as the value that is not written. ADAPTER and
 * the kept unknown bytes go to the Message base.
 */
public class WebSearchResult(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val title: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val preview: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WebSearchResult, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws AssertionError, so copy is the way to derive new
   * instances.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebSearchResult) return false
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (title != other.title) return false
    if (preview != other.preview) return false
    return true
  }

  /**
   * super.hashCode caches the result, with 0 meaning unset. The fields are folded in a fixed order
   * through the multiplier 37, so swapping title and preview generally changes the hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + url.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + preview.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * All three fields are printed even when empty, and each is passed through sanitize first.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """url=${sanitize(url)}"""
    result += """title=${sanitize(title)}"""
    result += """preview=${sanitize(preview)}"""
    return result.joinToString(prefix = "WebSearchResult{", separator = ", ", postfix = "}")
  }

  public fun copy(
    url: String = this.url,
    title: String = this.title,
    preview: String = this.preview,
    unknownFields: ByteString = this.unknownFields,
  ): WebSearchResult = WebSearchResult(url, title, preview, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WebSearchResult> = object : ProtoAdapter<WebSearchResult>(
      FieldEncoding.LENGTH_DELIMITED,
      WebSearchResult::class,
      "type.googleapis.com/pellevo.WebSearchResult",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      // Sizes only the non-empty strings, so it matches encode byte for byte. A 5-character ASCII
      // url adds 1 tag byte, 1 length byte and 5 data bytes, 7 in total.
      override fun encodedSize(`value`: WebSearchResult): Int {
        var size = value.unknownFields.size
        if (value.url != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        }
        if (value.title != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        }
        if (value.preview != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.preview)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: WebSearchResult) {
        if (value.url != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        }
        if (value.title != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        }
        if (value.preview != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.preview)
        }
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so writing preview, title and url after the unknown bytes
      // gives a final layout of url, title, preview, then unknown bytes. That is the same layout
      // the forward encode produces.
      override fun encode(writer: ReverseProtoWriter, `value`: WebSearchResult) {
        writer.writeBytes(value.unknownFields)
        if (value.preview != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.preview)
        }
        if (value.title != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        }
        if (value.url != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        }
      }

      // All three fields are strings, which protobuf always sends length-delimited, so no encoding
      // check comes first. A tag that never arrives leaves its string empty.
      override fun decode(reader: ProtoReader): WebSearchResult {
        var url: String = ""
        var title: String = ""
        var preview: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last url read wins.
            1 -> url = ProtoAdapter.STRING.decode(reader)
            2 -> title = ProtoAdapter.STRING.decode(reader)
            3 -> preview = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WebSearchResult(
          url = url,
          title = title,
          preview = preview,
          unknownFields = unknownFields
        )
      }

      // Keeps all three strings and drops only the unknown bytes. WebSearchResults calls this for
      // each element when it is redacted.
      override fun redact(`value`: WebSearchResult): WebSearchResult = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
