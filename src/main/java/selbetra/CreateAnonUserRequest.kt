/*
 * A proto3 message holding a string challenge response under tag 1 and a bytes public key under
 * tag 2. It also keeps any unknown fields met while decoding. The companion ADAPTER sizes,
 * encodes, decodes and redacts it. A field equal to its default ("" or empty bytes) is never
 * written, so it decodes the same as a field that was absent. equals and hashCode take the unknown
 * fields into account; toString does not print them.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package selbetra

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

public class CreateAnonUserRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "challengeResponse",
    schemaIndex = 0,
  )
  public val challenge_response: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "publicKey",
    schemaIndex = 1,
  )
  public val public_key: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateAnonUserRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin and always throws; build changed values with copy instead.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two requests with the same fields but different unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateAnonUserRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (challenge_response != other.challenge_response) return false
    if (public_key != other.public_key) return false
    return true
  }

  /**
   * The hash is stored in the message's cached hashCode field after the first call. A stored 0
   * means "not computed yet", so a hash that works out to 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + challenge_response.hashCode()
      result = result * 37 + public_key.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize escapes characters that would confuse the braces-and-commas layout. The ByteString
    // prints itself in hex form.
    result += """challenge_response=${sanitize(challenge_response)}"""
    result += """public_key=$public_key"""
    return result.joinToString(prefix = "CreateAnonUserRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new request; any argument left out keeps this request's value.
   */
  public fun copy(
    challenge_response: String = this.challenge_response,
    public_key: ByteString = this.public_key,
    unknownFields: ByteString = this.unknownFields,
  ): CreateAnonUserRequest = CreateAnonUserRequest(challenge_response, public_key, unknownFields)

  public companion object {
    // LENGTH_DELIMITED because a message nested in another travels as length-prefixed bytes. The
    // type URL names the message when it is packed in an Any.
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateAnonUserRequest> =
        object : ProtoAdapter<CreateAnonUserRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateAnonUserRequest::class,
      "type.googleapis.com/selbetra.CreateAnonUserRequest",
      PROTO_3,
      null,
      "selbetra.proto"
    ) {
      // Example: challenge_response "ab" costs a one-byte key, a one-byte length and 2 bytes, 4 in
      // all. A 32-byte public_key costs 1 + 1 + 32 = 34 bytes, giving 38 plus the unknown fields'
      // length.
      override fun encodedSize(`value`: CreateAnonUserRequest): Int {
        var size = value.unknownFields.size
        if (value.challenge_response != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.challenge_response)
        }
        if (value.public_key != ByteString.EMPTY) {
          size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.public_key)
        }
        return size
      }

      // Writes tag 1, then tag 2, then the unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: CreateAnonUserRequest) {
        if (value.challenge_response != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.challenge_response)
        }
        if (value.public_key != ByteString.EMPTY) {
          ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.public_key)
        }
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end. Writing unknown fields, then tag 2,
      // then tag 1 therefore gives the same byte order as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: CreateAnonUserRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.public_key != ByteString.EMPTY) {
          ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.public_key)
        }
        if (value.challenge_response != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.challenge_response)
        }
      }

      // Fields start at their defaults, and a tag seen twice keeps its last value. Unknown tags
      // are read and stored, and forEachTag returns them as bytes so re-encoding keeps them.
      override fun decode(reader: ProtoReader): CreateAnonUserRequest {
        var challenge_response: String = ""
        var public_key: ByteString = ByteString.EMPTY
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> challenge_response = ProtoAdapter.STRING.decode(reader)
            2 -> public_key = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateAnonUserRequest(
          challenge_response = challenge_response,
          public_key = public_key,
          unknownFields = unknownFields
        )
      }

      // Keeps both fields and drops only the unknown fields.
      override fun redact(`value`: CreateAnonUserRequest): CreateAnonUserRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed Java serialization version for the message class.
    private const val serialVersionUID: Long = 0L
  }
}
