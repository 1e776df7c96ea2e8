/*
 * Describes one generated image: its URL, the response and conversation ids it belongs to, and an
 * optional creation time. The companion ADAPTER converts it to and from protobuf bytes. The three
 * strings default to empty and are left out of the encoding when empty, while create_time is left
 * out when null. Decoding restores those defaults for absent tags and keeps unknown tags in
 * unknownFields, which both encoders write back last. redact passes the timestamp through the
 * INSTANT adapter's redact and drops the unknown bytes.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Instant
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
 * Absent fields decode to "" or null, so a message with only image_url set equals one built with
 * just that argument.
 */
public class ImageGeneration(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imageUrl",
    schemaIndex = 0,
  )
  public val image_url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "responseId",
    schemaIndex = 1,
  )
  public val response_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "conversationId",
    schemaIndex = 2,
  )
  public val conversation_id: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "createTime",
    schemaIndex = 3,
  )
  public val create_time: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ImageGeneration, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws. Use copy to derive changed instances.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ImageGeneration) return false
    // All four fields and unknownFields must match for two instances to be equal.
    if (unknownFields != other.unknownFields) return false
    if (image_url != other.image_url) return false
    if (response_id != other.response_id) return false
    if (conversation_id != other.conversation_id) return false
    if (create_time != other.create_time) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base class, where 0 means not yet computed. Each field's hash is folded in by
    // multiplying the running value by 37 first. A null create_time contributes 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + image_url.hashCode()
      result = result * 37 + response_id.hashCode()
      result = result * 37 + conversation_id.hashCode()
      result = result * 37 + (create_time?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The three strings are always printed, even when empty. create_time appears only when
    // non-null.
    result += """image_url=${sanitize(image_url)}"""
    result += """response_id=${sanitize(response_id)}"""
    result += """conversation_id=${sanitize(conversation_id)}"""
    if (create_time != null) result += """create_time=$create_time"""
    return result.joinToString(prefix = "ImageGeneration{", separator = ", ", postfix = "}")
  }

  public fun copy(
    image_url: String = this.image_url,
    response_id: String = this.response_id,
    conversation_id: String = this.conversation_id,
    create_time: Instant? = this.create_time,
    unknownFields: ByteString = this.unknownFields,
  ): ImageGeneration = ImageGeneration(image_url, response_id, conversation_id, create_time, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ImageGeneration> = object : ProtoAdapter<ImageGeneration>(
      FieldEncoding.LENGTH_DELIMITED,
      ImageGeneration::class,
      "type.googleapis.com/pellevo.ImageGeneration",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: ImageGeneration): Int {
        var size = value.unknownFields.size
        // An empty string adds nothing. A 10-character ASCII image_url costs 12 bytes: one tag
        // byte, one length byte and the 10 bytes of text.
        if (value.image_url != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url)
        }
        if (value.response_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.response_id)
        }
        if (value.conversation_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.conversation_id)
        }
        // The timestamp is a nested length-delimited message, so its size includes a tag, a length
        // prefix and its body.
        if (value.create_time != null) {
          size += ProtoAdapter.INSTANT.encodedSizeWithTag(4, value.create_time)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ImageGeneration) {
        if (value.image_url != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
        }
        if (value.response_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.response_id)
        }
        if (value.conversation_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.conversation_id)
        }
        if (value.create_time != null) {
          ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.create_time)
        }
        // Unknown fields follow all known ones.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ImageGeneration) {
        // Written back to front, so the result reads tags 1 to 4 followed by unknownFields, the
        // same order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.create_time != null) {
          ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.create_time)
        }
        if (value.conversation_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.conversation_id)
        }
        if (value.response_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.response_id)
        }
        if (value.image_url != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
        }
      }

      override fun decode(reader: ProtoReader): ImageGeneration {
        var image_url: String = ""
        var response_id: String = ""
        var conversation_id: String = ""
        var create_time: Instant? = null
        // Each tag sets its own variable, and a tag that repeats overwrites it, so the last value
        // wins. Other tags are collected as unknown bytes and returned by forEachTag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> image_url = ProtoAdapter.STRING.decode(reader)
            2 -> response_id = ProtoAdapter.STRING.decode(reader)
            3 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            // The timestamp is decoded from its nested message into an Instant.
            4 -> create_time = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ImageGeneration(
          image_url = image_url,
          response_id = response_id,
          conversation_id = conversation_id,
          create_time = create_time,
          unknownFields = unknownFields
        )
      }

      // The strings are kept as they are. Only create_time goes through the INSTANT adapter's
      // redact, and the unknown bytes are cleared.
      override fun redact(`value`: ImageGeneration): ImageGeneration = value.copy(
        create_time = value.create_time?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed at 0 for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
