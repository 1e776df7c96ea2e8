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
import kotlin.Unit
import okio.ByteString

public class AddResponseResponse(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.Response#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "modelResponse",
    schemaIndex = 0,
  )
  public val model_response: Response? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isSoftStop",
    schemaIndex = 1,
  )
  public val is_soft_stop: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AddResponseResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AddResponseResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (model_response != other.model_response) return false
    if (is_soft_stop != other.is_soft_stop) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (model_response?.hashCode() ?: 0)
      result = result * 37 + is_soft_stop.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (model_response != null) result += """model_response=$model_response"""
    result += """is_soft_stop=$is_soft_stop"""
    return result.joinToString(prefix = "AddResponseResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    model_response: Response? = this.model_response,
    is_soft_stop: Boolean = this.is_soft_stop,
    unknownFields: ByteString = this.unknownFields,
  ): AddResponseResponse = AddResponseResponse(model_response, is_soft_stop, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AddResponseResponse> =
        object : ProtoAdapter<AddResponseResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      AddResponseResponse::class,
      "type.googleapis.com/pellevo.AddResponseResponse",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: AddResponseResponse): Int {
        var size = value.unknownFields.size
        if (value.model_response != null) {
          size += Response.ADAPTER.encodedSizeWithTag(1, value.model_response)
        }
        if (value.is_soft_stop != false) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_soft_stop)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AddResponseResponse) {
        if (value.model_response != null) {
          Response.ADAPTER.encodeWithTag(writer, 1, value.model_response)
        }
        if (value.is_soft_stop != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_soft_stop)
        }
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: AddResponseResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.is_soft_stop != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_soft_stop)
        }
        if (value.model_response != null) {
          Response.ADAPTER.encodeWithTag(writer, 1, value.model_response)
        }
      }

      override fun decode(reader: ProtoReader): AddResponseResponse {
        var model_response: Response? = null
        var is_soft_stop: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          if (reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED) {
            when (tag) {
              2 -> {
                reader.readUnknownField(tag)
                return@forEachTag Unit
              }
            }
          }
          when (tag) {
            1 -> model_response = Response.ADAPTER.decode(reader)
            2 -> is_soft_stop = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AddResponseResponse(
          model_response = model_response,
          is_soft_stop = is_soft_stop,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: AddResponseResponse): AddResponseResponse = value.copy(
        model_response = value.model_response?.let(Response.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
