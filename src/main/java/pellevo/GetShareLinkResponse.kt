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

public class GetShareLinkResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "shareLinkId",
    schemaIndex = 0,
  )
  public val share_link_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetShareLinkResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetShareLinkResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (share_link_id != other.share_link_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + share_link_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """share_link_id=${sanitize(share_link_id)}"""
    return result.joinToString(prefix = "GetShareLinkResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(share_link_id: String = this.share_link_id, unknownFields: ByteString = this.unknownFields): GetShareLinkResponse = GetShareLinkResponse(share_link_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetShareLinkResponse> =
        object : ProtoAdapter<GetShareLinkResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetShareLinkResponse::class,
      "type.googleapis.com/pellevo.GetShareLinkResponse",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: GetShareLinkResponse): Int {
        var size = value.unknownFields.size
        if (value.share_link_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.share_link_id)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetShareLinkResponse) {
        if (value.share_link_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.share_link_id)
        }
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetShareLinkResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.share_link_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.share_link_id)
        }
      }

      override fun decode(reader: ProtoReader): GetShareLinkResponse {
        var share_link_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> share_link_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetShareLinkResponse(
          share_link_id = share_link_id,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: GetShareLinkResponse): GetShareLinkResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
