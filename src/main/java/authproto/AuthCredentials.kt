/*
 * A Wire proto3 message with one optional OAuth2 response as field 1, and an adapter that sizes,
 * writes, reads and redacts it; unknown fields are kept on decode and written back on encode.
 */
package authproto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import cyvovel.OAuth2Response
import okio.ByteString

/** The OAuth2 redirect a session is created from. */
class AuthCredentials(
  val oauth2: OAuth2Response? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AuthCredentials, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean =
    other is AuthCredentials && unknownFields == other.unknownFields && oauth2 == other.oauth2

  /**
   * A null oauth2 hashes to 0 through Kotlin's null-safe hashCode.
   */
  override fun hashCode(): Int = unknownFields.hashCode() * 37 + oauth2.hashCode()

  override fun toString(): String = "AuthCredentials{oauth2=$oauth2}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AuthCredentials> = object : ProtoAdapter<AuthCredentials>(
      FieldEncoding.LENGTH_DELIMITED, AuthCredentials::class,
      "type.googleapis.com/auth_mgmt.CreateSessionRequest.OAuthRequest", Syntax.PROTO_3, null, "auth_mgmt.proto",
    ) {
      // The size is the kept unknown bytes plus field 1 with its tag; encodedSizeWithTag counts
      // nothing for a null value.
      override fun encodedSize(value: AuthCredentials): Int =
        value.unknownFields.size + OAuth2Response.ADAPTER.encodedSizeWithTag(1, value.oauth2)

      override fun encode(writer: ProtoWriter, value: AuthCredentials) {
        OAuth2Response.ADAPTER.encodeWithTag(writer, 1, value.oauth2)
        // Unknown fields are written last, after the known field, as the decoder collected them.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AuthCredentials {
        var oauth2: OAuth2Response? = null
        // forEachTag reads to the end of the message and returns the unknown fields gathered by
        // readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> oauth2 = OAuth2Response.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AuthCredentials(oauth2, unknownFields)
      }

      // Redaction returns an empty message, which drops both the OAuth2 response and the unknown
      // fields.
      override fun redact(value: AuthCredentials): AuthCredentials = AuthCredentials()
    }
  }
}
