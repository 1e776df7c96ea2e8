/*
 * Holds the Google ID token sent when a session is created, and moves it to and from protobuf
 * bytes through the companion ADAPTER. Field 1 carries the token, and bytes with tags the adapter
 * does not know are kept in unknownFields and written back out. Builders are not available, so a
 * changed copy is made through the constructor.
 */
package cyvovel

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/** A Google ID token to sign in with. */
class GoogleIdToken(
  val idToken: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GoogleIdToken, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean =
    other is GoogleIdToken && unknownFields == other.unknownFields && idToken == other.idToken

  /**
   * Computed again on every call, with nothing cached: the unknown fields' hash times 37, plus the
   * token's hash.
   */
  override fun hashCode(): Int = unknownFields.hashCode() * 37 + idToken.hashCode()

  /**
   * The token's value never appears in this text; only a fixed placeholder is printed.
   */
  override fun toString(): String = "GoogleIdToken{id_token=██}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GoogleIdToken> = object : ProtoAdapter<GoogleIdToken>(
      FieldEncoding.LENGTH_DELIMITED, GoogleIdToken::class,
      "type.googleapis.com/auth_mgmt.CreateSessionRequest.GoogleIdToken", Syntax.PROTO_3, null, "auth_mgmt.proto",
    ) {
      // Under proto3 an empty token is the default and takes no bytes, so with no unknown fields
      // the size is 0.
      override fun encodedSize(value: GoogleIdToken): Int = value.unknownFields.size +
        (if (value.idToken != "") STRING.encodedSizeWithTag(1, value.idToken) else 0)

      override fun encode(writer: ProtoWriter, value: GoogleIdToken) {
        // The token goes first and the kept unknown bytes after it, matching the order encodedSize
        // counts.
        if (value.idToken != "") STRING.encodeWithTag(writer, 1, value.idToken)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GoogleIdToken {
        // Stays empty when tag 1 is absent, which is how an empty token reads back after encode
        // skipped it.
        var idToken = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> idToken = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GoogleIdToken(idToken, unknownFields)
      }

      // Drops both the token and the unknown fields, so a redacted copy carries none of the
      // original bytes.
      override fun redact(value: GoogleIdToken): GoogleIdToken = GoogleIdToken("", ByteString.EMPTY)
    }
  }
}
