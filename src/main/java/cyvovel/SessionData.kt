/*
 * Wraps the two kinds of sign-in token that can start a session, each as a nested message: the
 * Google token at tag 1 and the OAuth token at tag 2. The companion ADAPTER hands each field to
 * that type's own adapter. Wire's encodeWithTag and encodedSizeWithTag skip a null value, so only
 * the tokens that are set reach the wire. Decoding fills whichever tags it meets and keeps the
 * rest as unknownFields.
 */
package cyvovel

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/** What a session is created from: a Google ID token or an OAuth data token (one of them). */
class SessionData(
  val googleIdToken: GoogleIdToken? = null,
  val oauthDataToken: OAuthDataToken? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SessionData, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean = other is SessionData && unknownFields == other.unknownFields &&
    googleIdToken == other.googleIdToken && oauthDataToken == other.oauthDataToken

  /**
   * A null field adds 0 here, because Kotlin's nullable hashCode gives 0 for null. With only a
   * Google token set, the result is (unknown fields' hash × 37 + that token's hash) × 37.
   */
  override fun hashCode(): Int = (unknownFields.hashCode() * 37 + googleIdToken.hashCode()) * 37 + oauthDataToken.hashCode()

  override fun toString(): String = "SessionData{google_id_token=$googleIdToken, oauth_data_token=$oauthDataToken}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SessionData> = object : ProtoAdapter<SessionData>(
      FieldEncoding.LENGTH_DELIMITED, SessionData::class,
      "type.googleapis.com/auth_mgmt.CreateSessionRequest.SessionData", Syntax.PROTO_3, null, "auth_mgmt.proto",
    ) {
      override fun encodedSize(value: SessionData): Int = value.unknownFields.size +
        GoogleIdToken.ADAPTER.encodedSizeWithTag(1, value.googleIdToken) +
        OAuthDataToken.ADAPTER.encodedSizeWithTag(2, value.oauthDataToken)

      // Nothing in the shown code stops both tokens being set; both are written when present,
      // Google first.
      override fun encode(writer: ProtoWriter, value: SessionData) {
        GoogleIdToken.ADAPTER.encodeWithTag(writer, 1, value.googleIdToken)
        OAuthDataToken.ADAPTER.encodeWithTag(writer, 2, value.oauthDataToken)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SessionData {
        var googleIdToken: GoogleIdToken? = null
        var oauthDataToken: OAuthDataToken? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> googleIdToken = GoogleIdToken.ADAPTER.decode(reader)
            // Each tag is read on its own, so input that carries both tags yields an object with
            // both tokens set.
            2 -> oauthDataToken = OAuthDataToken.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SessionData(googleIdToken, oauthDataToken, unknownFields)
      }

      // Redacting gives an empty SessionData, with both tokens and the unknown fields gone.
      override fun redact(value: SessionData): SessionData = SessionData()
    }
  }
}
