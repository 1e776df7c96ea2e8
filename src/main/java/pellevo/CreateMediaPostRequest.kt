/*
 * Represents a request made of an enum media type, a prompt string and an optional media URL,
 * encoded through the companion ADAPTER. media_type and prompt follow proto3 implicit presence and
 * are skipped on the wire at their defaults. media_url tracks presence with null, so an empty URL
 * and an absent one stay distinct. Decoding accepts enum numbers missing from MediaPostType by
 * keeping them as unknown bytes instead of failing.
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
import kotlin.Unit
import okio.ByteString

/**
 * media_type defaults to MEDIA_POST_TYPE_INVALID, the value treated as unset. media_url carries no
 * OMIT_IDENTITY label, so it is nullable rather than given a default.
 */
public class CreateMediaPostRequest(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.MediaPostType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "mediaType",
    schemaIndex = 0,
  )
  public val media_type: MediaPostType = MediaPostType.MEDIA_POST_TYPE_INVALID,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val prompt: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "mediaUrl",
    schemaIndex = 2,
  )
  public val media_url: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateMediaPostRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateMediaPostRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (media_type != other.media_type) return false
    if (prompt != other.prompt) return false
    if (media_url != other.media_url) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + media_type.hashCode()
      result = result * 37 + prompt.hashCode()
      result = result * 37 + (media_url?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """media_type=$media_type"""
    result += """prompt=${sanitize(prompt)}"""
    // media_url appears in the text only when it is non-null, whereas media_type and prompt are
    // always printed.
    if (media_url != null) result += """media_url=${sanitize(media_url)}"""
    return result.joinToString(prefix = "CreateMediaPostRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    media_type: MediaPostType = this.media_type,
    prompt: String = this.prompt,
    media_url: String? = this.media_url,
    unknownFields: ByteString = this.unknownFields,
  ): CreateMediaPostRequest = CreateMediaPostRequest(media_type, prompt, media_url, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateMediaPostRequest> =
        object : ProtoAdapter<CreateMediaPostRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateMediaPostRequest::class,
      "type.googleapis.com/pellevo.CreateMediaPostRequest",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: CreateMediaPostRequest): Int {
        var size = value.unknownFields.size
        // The enum is compared against its default constant, and any other value adds its tag key
        // plus the varint of its number.
        if (value.media_type != pellevo.MediaPostType.MEDIA_POST_TYPE_INVALID) {
          size += MediaPostType.ADAPTER.encodedSizeWithTag(1, value.media_type)
        }
        if (value.prompt != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.prompt)
        }
        // There is no guard here because the tagged STRING methods accept null and add nothing for
        // it. An empty non-null URL is still counted: one key byte plus one zero-length byte, 2
        // bytes in all.
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.media_url)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateMediaPostRequest) {
        if (value.media_type != pellevo.MediaPostType.MEDIA_POST_TYPE_INVALID) {
          MediaPostType.ADAPTER.encodeWithTag(writer, 1, value.media_type)
        }
        if (value.prompt != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.prompt)
        }
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.media_url)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CreateMediaPostRequest) {
        writer.writeBytes(value.unknownFields)
        // Fields go in reverse order, tag 3 before 2 before 1, with unknown fields first, so the
        // final bytes match the forward encode.
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.media_url)
        if (value.prompt != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.prompt)
        }
        if (value.media_type != pellevo.MediaPostType.MEDIA_POST_TYPE_INVALID) {
          MediaPostType.ADAPTER.encodeWithTag(writer, 1, value.media_type)
        }
      }

      override fun decode(reader: ProtoReader): CreateMediaPostRequest {
        var media_type: MediaPostType = MediaPostType.MEDIA_POST_TYPE_INVALID
        var prompt: String = ""
        var media_url: String? = null
        val unknownFields = reader.forEachTag { tag ->
          if (reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED) {
            when (tag) {
              1 -> {
                reader.readUnknownField(tag)
                return@forEachTag Unit
              }
            }
          }
          when (tag) {
            1 -> try {
              media_type = MediaPostType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number missing from MediaPostType is preserved as a varint unknown field,
              // so re-encoding writes it back. media_type itself keeps its previous value, which
              // is MEDIA_POST_TYPE_INVALID unless an earlier tag-1 entry was decoded.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> prompt = ProtoAdapter.STRING.decode(reader)
            3 -> media_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateMediaPostRequest(
          media_type = media_type,
          prompt = prompt,
          media_url = media_url,
          unknownFields = unknownFields
        )
      }

      // No field of this message is redacted; only the unknown fields are cleared.
      override fun redact(`value`: CreateMediaPostRequest): CreateMediaPostRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
