/*
 * Holds a token and a request id and converts them to and from protobuf bytes through the
 * companion ADAPTER. Both are proto3 implicit-presence strings: "" is the default, is never
 * written, and is what decode yields for a missing tag. An empty value and an absent one therefore
 * look the same after a round trip. Tags this class does not know are kept in unknownFields and
 * appended after the known fields when encoding.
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
 * token is tag 1 and request_id is tag 2 (requestId in JSON); OMIT_IDENTITY marks that the empty
 * default is not emitted.
 */
public class CreateTokenResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val token: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "requestId",
    schemaIndex = 1,
  )
  public val request_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateTokenResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateTokenResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (token != other.token) return false
    if (request_id != other.request_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The hash is cached in the base field, with 0 meaning not computed. Its value is (U * 37 +
      // hash(token)) * 37 + hash(request_id), where U is the unknown-bytes hash, so swapping the
      // two strings changes the result.
      result = result * 37 + token.hashCode()
      result = result * 37 + request_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the encoder, both fields are printed even when empty.
    result += """token=${sanitize(token)}"""
    result += """request_id=${sanitize(request_id)}"""
    return result.joinToString(prefix = "CreateTokenResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    token: String = this.token,
    request_id: String = this.request_id,
    unknownFields: ByteString = this.unknownFields,
  ): CreateTokenResponse = CreateTokenResponse(token, request_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateTokenResponse> =
        object : ProtoAdapter<CreateTokenResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateTokenResponse::class,
      "type.googleapis.com/pellevo.CreateTokenResponse",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: CreateTokenResponse): Int {
        var size = value.unknownFields.size
        // Example: token "abc" and an empty request_id give 1 + 1 + 3 = 5 bytes for tag 1 and
        // nothing for tag 2, so the size is 5 plus the unknown bytes.
        if (value.token != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
        }
        if (value.request_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.request_id)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateTokenResponse) {
        // These empty checks must match encodedSize, since otherwise a length prefix taken from
        // that size would not fit the bytes written here.
        if (value.token != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        }
        if (value.request_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.request_id)
        }
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CreateTokenResponse) {
        // Reverse writing starts from the end, so the unknown bytes and tag 2 are written first
        // here and end up after tag 1 in the output.
        writer.writeBytes(value.unknownFields)
        if (value.request_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.request_id)
        }
        if (value.token != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        }
      }

      override fun decode(reader: ProtoReader): CreateTokenResponse {
        var token: String = ""
        var request_id: String = ""
        // Missing tags leave "", and a repeated tag keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> token = ProtoAdapter.STRING.decode(reader)
            2 -> request_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateTokenResponse(
          token = token,
          request_id = request_id,
          unknownFields = unknownFields
        )
      }

      // The token and request id are both kept; only the unknown bytes are removed.
      override fun redact(`value`: CreateTokenResponse): CreateTokenResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
