@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo_v2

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

public class GetGoogleObfuscatedIdResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "obfuscatedId",
    schemaIndex = 0,
  )
  public val obfuscated_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetGoogleObfuscatedIdResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetGoogleObfuscatedIdResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (obfuscated_id != other.obfuscated_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + obfuscated_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """obfuscated_id=${sanitize(obfuscated_id)}"""
    return result.joinToString(prefix = "GetGoogleObfuscatedIdResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(obfuscated_id: String = this.obfuscated_id, unknownFields: ByteString = this.unknownFields): GetGoogleObfuscatedIdResponse = GetGoogleObfuscatedIdResponse(obfuscated_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetGoogleObfuscatedIdResponse> =
        object : ProtoAdapter<GetGoogleObfuscatedIdResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetGoogleObfuscatedIdResponse::class,
      "type.googleapis.com/pellevo_v2.GetGoogleObfuscatedIdResponse",
      PROTO_3,
      null,
      "pellevo_v2.proto"
    ) {
      override fun encodedSize(`value`: GetGoogleObfuscatedIdResponse): Int {
        var size = value.unknownFields.size
        if (value.obfuscated_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.obfuscated_id)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetGoogleObfuscatedIdResponse) {
        if (value.obfuscated_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.obfuscated_id)
        }
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetGoogleObfuscatedIdResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.obfuscated_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.obfuscated_id)
        }
      }

      override fun decode(reader: ProtoReader): GetGoogleObfuscatedIdResponse {
        var obfuscated_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> obfuscated_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetGoogleObfuscatedIdResponse(
          obfuscated_id = obfuscated_id,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: GetGoogleObfuscatedIdResponse): GetGoogleObfuscatedIdResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
