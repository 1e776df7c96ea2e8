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

public class Response(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "responseId",
    schemaIndex = 0,
  )
  public val response_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val message: String = "",
  file_attachments: List<String> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "parentResponseId",
    schemaIndex = 3,
  )
  public val parent_response_id: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val sender: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Response, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "fileAttachments",
    schemaIndex = 2,
  )
  public val file_attachments: List<String> = immutableCopyOf("file_attachments", file_attachments)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Response) return false
    if (unknownFields != other.unknownFields) return false
    if (response_id != other.response_id) return false
    if (message != other.message) return false
    if (file_attachments != other.file_attachments) return false
    if (parent_response_id != other.parent_response_id) return false
    if (sender != other.sender) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + response_id.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + file_attachments.hashCode()
      result = result * 37 + (parent_response_id?.hashCode() ?: 0)
      result = result * 37 + sender.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """response_id=${sanitize(response_id)}"""
    result += """message=${sanitize(message)}"""
    if (file_attachments.isNotEmpty()) result += """file_attachments=${sanitize(file_attachments)}"""
    if (parent_response_id != null) result += """parent_response_id=${sanitize(parent_response_id)}"""
    result += """sender=${sanitize(sender)}"""
    return result.joinToString(prefix = "Response{", separator = ", ", postfix = "}")
  }

  public fun copy(
    response_id: String = this.response_id,
    message: String = this.message,
    file_attachments: List<String> = this.file_attachments,
    parent_response_id: String? = this.parent_response_id,
    sender: String = this.sender,
    unknownFields: ByteString = this.unknownFields,
  ): Response = Response(response_id, message, file_attachments, parent_response_id, sender, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Response> = object : ProtoAdapter<Response>(
      FieldEncoding.LENGTH_DELIMITED,
      Response::class,
      "type.googleapis.com/pellevo.Response",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: Response): Int {
        var size = value.unknownFields.size
        if (value.response_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.response_id)
        }
        if (value.message != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        }
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.file_attachments)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.parent_response_id)
        if (value.sender != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.sender)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Response) {
        if (value.response_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
        }
        if (value.message != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        }
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.file_attachments)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.parent_response_id)
        if (value.sender != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sender)
        }
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: Response) {
        writer.writeBytes(value.unknownFields)
        if (value.sender != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sender)
        }
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.parent_response_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.file_attachments)
        if (value.message != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        }
        if (value.response_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
        }
      }

      override fun decode(reader: ProtoReader): Response {
        var response_id: String = ""
        var message: String = ""
        val file_attachments = mutableListOf<String>()
        var parent_response_id: String? = null
        var sender: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> response_id = ProtoAdapter.STRING.decode(reader)
            2 -> message = ProtoAdapter.STRING.decode(reader)
            3 -> file_attachments.add(ProtoAdapter.STRING.decode(reader))
            4 -> parent_response_id = ProtoAdapter.STRING.decode(reader)
            5 -> sender = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Response(
          response_id = response_id,
          message = message,
          file_attachments = file_attachments,
          parent_response_id = parent_response_id,
          sender = sender,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Response): Response = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
