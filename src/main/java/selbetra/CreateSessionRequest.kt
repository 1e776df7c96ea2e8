/*
 * A proto3 message with two optional nested messages, sessionData under tag 1 and oauthRequest
 * under tag 2, and an mfaVerified flag under tag 3. A nested field is null when absent and is
 * written only when non-null. The flag is written only when true. Unknown tags met while decoding
 * are kept and written back after the known fields.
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
import com.squareup.wire.Syntax.PROTO_3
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
import authproto.AuthCredentials
import cyvovel.SessionData
import okio.ByteString

public class CreateSessionRequest(
  /** The token a session is created from (Google ID token or OAuth data token). */
  public val sessionData: SessionData? = null,
  /** The OAuth2 redirect a session is created from. */
  public val oauthRequest: AuthCredentials? = null,
  public val mfaVerified: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateSessionRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws; there is no builder for this message.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields count toward equality, so two requests with the same fields but different
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateSessionRequest) return false
    if (unknownFields != other.unknownFields) return false
    return sessionData == other.sessionData && oauthRequest == other.oauthRequest && mfaVerified == other.mfaVerified
  }

  /**
   * Computed on every call and never cached. A null field's hashCode() is 0 in Kotlin. Example:
   * with all defaults it is ((u*37 + 0)*37 + 0)*37 + 1237, where u is the unknown bytes' hash and
   * 1237 is the hash of false.
   */
  override fun hashCode(): Int = ((unknownFields.hashCode() * 37 + sessionData.hashCode()) * 37 + oauthRequest.hashCode()) * 37 + mfaVerified.hashCode()

  /**
   * Uses the proto's snake_case names and leaves out the unknown fields.
   */
  override fun toString(): String = "CreateSessionRequest{session_data=$sessionData, oauth_request=$oauthRequest, mfa_verified=$mfaVerified}"

  /**
   * Only the unknown fields can be replaced; the other three fields are carried over as they are.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): CreateSessionRequest = CreateSessionRequest(sessionData, oauthRequest, mfaVerified, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateSessionRequest> =
        object : ProtoAdapter<CreateSessionRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateSessionRequest::class,
      "type.googleapis.com/selbetra.CreateSessionRequest",
      PROTO_3,
      null,
      "selbetra.proto"
    ) {
      // Wire's encodedSizeWithTag gives 0 for a null value, so absent messages cost nothing. A
      // true flag adds 2 bytes: one key byte and one value byte.
      override fun encodedSize(`value`: CreateSessionRequest): Int = value.unknownFields.size +
        SessionData.ADAPTER.encodedSizeWithTag(1, value.sessionData) +
        AuthCredentials.ADAPTER.encodedSizeWithTag(2, value.oauthRequest) +
        (if (value.mfaVerified) ProtoAdapter.BOOL.encodedSizeWithTag(3, true) else 0)

      // encodeWithTag writes nothing for a null message. Known tags go out in order 1, 2, 3,
      // followed by the unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: CreateSessionRequest) {
        SessionData.ADAPTER.encodeWithTag(writer, 1, value.sessionData)
        AuthCredentials.ADAPTER.encodeWithTag(writer, 2, value.oauthRequest)
        if (value.mfaVerified) ProtoAdapter.BOOL.encodeWithTag(writer, 3, true)
        writer.writeBytes(value.unknownFields)
      }

      // Each field starts at its default, and a repeated tag keeps the last value read.
      // readUnknownField stores unrecognised tags, and forEachTag returns them.
      override fun decode(reader: ProtoReader): CreateSessionRequest {
        var sessionData: SessionData? = null
        var oauthRequest: AuthCredentials? = null
        var mfaVerified = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sessionData = SessionData.ADAPTER.decode(reader)
            2 -> oauthRequest = AuthCredentials.ADAPTER.decode(reader)
            3 -> mfaVerified = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateSessionRequest(sessionData, oauthRequest, mfaVerified, unknownFields)
      }

      // Gives a request with every field at its default. Neither nested message, the flag nor the
      // unknown fields carry over.
      override fun redact(`value`: CreateSessionRequest): CreateSessionRequest = CreateSessionRequest()
    }

    // Fixed Java serialization version for the message class.
    private const val serialVersionUID: Long = 0L
  }
}
