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

public class CreateConversationAndRespondRequest(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.CreateConversationRequest#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val conversation: CreateConversationRequest? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateConversationAndRespondRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateConversationAndRespondRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation != other.conversation) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (conversation?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (conversation != null) result += """conversation=$conversation"""
    return result.joinToString(prefix = "CreateConversationAndRespondRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(conversation: CreateConversationRequest? = this.conversation, unknownFields: ByteString = this.unknownFields): CreateConversationAndRespondRequest = CreateConversationAndRespondRequest(conversation, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateConversationAndRespondRequest> =
        object : ProtoAdapter<CreateConversationAndRespondRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateConversationAndRespondRequest::class,
      "type.googleapis.com/pellevo.CreateConversationAndRespondRequest",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: CreateConversationAndRespondRequest): Int {
        var size = value.unknownFields.size
        if (value.conversation != null) {
          size += CreateConversationRequest.ADAPTER.encodedSizeWithTag(1, value.conversation)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateConversationAndRespondRequest) {
        if (value.conversation != null) {
          CreateConversationRequest.ADAPTER.encodeWithTag(writer, 1, value.conversation)
        }
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CreateConversationAndRespondRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.conversation != null) {
          CreateConversationRequest.ADAPTER.encodeWithTag(writer, 1, value.conversation)
        }
      }

      override fun decode(reader: ProtoReader): CreateConversationAndRespondRequest {
        var conversation: CreateConversationRequest? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> conversation = CreateConversationRequest.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateConversationAndRespondRequest(
          conversation = conversation,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: CreateConversationAndRespondRequest): CreateConversationAndRespondRequest = value.copy(
        conversation = value.conversation?.let(CreateConversationRequest.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
