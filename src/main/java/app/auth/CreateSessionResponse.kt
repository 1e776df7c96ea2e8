/*
 * Holds the reply to a session-creation call and converts it to and from proto3 wire bytes through
 * the companion ADAPTER. encodedSize and encode test the same conditions, so a string left at ""
 * or a false mfa_required writes no bytes and decodes back to that same default. decode starts
 * from the defaults, overwrites them tag by tag and passes them to the constructor. Unrecognised
 * tags are kept in unknownFields for re-encoding. toString and redact keep the token value out of
 * printed and redacted copies.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package app.auth

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.internal.immutableCopyOf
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
import java.time.Instant
import okio.ByteString

/**
 * Instances are immutable; equality, hashing and the wire form all cover the seven known fields
 * plus unknownFields.
 */
public class CreateSessionResponse(
  public val user_id: String = "",
  public val session_id: String = "",
  public val token: String = "",
  /** The session waits for a second factor before it is active. */
  public val mfa_required: Boolean = false,
  public val expire_time: Instant? = null,
  /** Set instead of a session when the email already has an account under these methods. */
  existing_sign_in_methods: List<String> = emptyList(),
  /** Continues the sign-up once the user chooses to create a new account. */
  public val oauth_data_token: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateSessionResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Exposed as the result of immutableCopyOf over the constructor argument; decode passes its own
   * growing mutable list in here.
   */
  public val existing_sign_in_methods: List<String> = immutableCopyOf("existing_sign_in_methods", existing_sign_in_methods)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers, and any call throws AssertionError, so new values have to be built
   * through the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateSessionResponse) return false
    // The list comparison follows element order, so ["Google","Email"] and ["Email","Google"] make
    // two responses unequal.
    return unknownFields == other.unknownFields && user_id == other.user_id && session_id == other.session_id &&
      token == other.token && mfa_required == other.mfa_required && expire_time == other.expire_time &&
      existing_sign_in_methods == other.existing_sign_in_methods && oauth_data_token == other.oauth_data_token
  }

  /**
   * Recomputed on every call from a list of all fields, so it agrees with equals without any
   * cached state.
   */
  override fun hashCode(): Int = listOf(unknownFields, user_id, session_id, token, mfa_required, expire_time,
    existing_sign_in_methods, oauth_data_token).hashCode()

  /**
   * The token is printed only as a fixed mask, and oauth_data_token is not printed at all.
   */
  override fun toString(): String = "CreateSessionResponse{user_id=$user_id, session_id=$session_id, token=██, " +
    "mfa_required=$mfa_required, expire_time=$expire_time, existing_sign_in_methods=$existing_sign_in_methods}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateSessionResponse> =
        object : ProtoAdapter<CreateSessionResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateSessionResponse::class,
      "type.googleapis.com/app.auth.CreateSessionResponse",
      PROTO_3,
      null,
      "app/auth.proto"
    ) {
      // Must add up to exactly the bytes encode writes, because the enclosing writer uses this
      // size as a length prefix; any field condition changed in encode must change here too.
      override fun encodedSize(`value`: CreateSessionResponse): Int {
        var size = value.unknownFields.size
        if (value.user_id != "") size += STRING.encodedSizeWithTag(1, value.user_id)
        if (value.session_id != "") size += STRING.encodedSizeWithTag(2, value.session_id)
        if (value.token != "") size += STRING.encodedSizeWithTag(3, value.token)
        if (value.mfa_required) size += BOOL.encodedSizeWithTag(4, true)
        // A null expire_time adds nothing; any non-null Instant is always sized, including the
        // epoch.
        size += INSTANT.encodedSizeWithTag(5, value.expire_time)
        // Each element becomes its own tag-6 entry, for example ["Google","Email"] costs
        // (1+1+6)+(1+1+5) = 15 bytes, and an empty list costs 0.
        size += STRING.asRepeated().encodedSizeWithTag(6, value.existing_sign_in_methods)
        if (value.oauth_data_token != "") size += STRING.encodedSizeWithTag(7, value.oauth_data_token)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateSessionResponse) {
        if (value.user_id != "") STRING.encodeWithTag(writer, 1, value.user_id)
        if (value.session_id != "") STRING.encodeWithTag(writer, 2, value.session_id)
        if (value.token != "") STRING.encodeWithTag(writer, 3, value.token)
        if (value.mfa_required) BOOL.encodeWithTag(writer, 4, true)
        INSTANT.encodeWithTag(writer, 5, value.expire_time)
        STRING.asRepeated().encodeWithTag(writer, 6, value.existing_sign_in_methods)
        if (value.oauth_data_token != "") STRING.encodeWithTag(writer, 7, value.oauth_data_token)
        // Unrecognised bytes go after the known fields, so fields this schema does not know
        // survive a decode-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CreateSessionResponse {
        var user_id = ""
        var session_id = ""
        var token = ""
        var mfa_required = false
        var expire_time: Instant? = null
        val existing_sign_in_methods = mutableListOf<String>()
        var oauth_data_token = ""
        // Loops over every field in the input and returns the raw bytes of those sent to
        // readUnknownField. For a scalar tag seen twice, the later value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> user_id = STRING.decode(reader)
            2 -> session_id = STRING.decode(reader)
            3 -> token = STRING.decode(reader)
            4 -> mfa_required = BOOL.decode(reader)
            5 -> expire_time = INSTANT.decode(reader)
            // Every tag-6 occurrence is appended, so duplicates are kept in arrival order.
            6 -> existing_sign_in_methods.add(STRING.decode(reader))
            7 -> oauth_data_token = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Arguments are positional and must stay in constructor order; swapping two strings here
        // would compile yet mix up the fields.
        return CreateSessionResponse(user_id, session_id, token, mfa_required, expire_time,
          existing_sign_in_methods, oauth_data_token, unknownFields)
      }

      // Keeps the ids, flag, time and method list. token and oauth_data_token fall back to "" and
      // unknownFields to empty, so a redacted copy carries neither token.
      override fun redact(`value`: CreateSessionResponse): CreateSessionResponse = CreateSessionResponse(
        user_id = value.user_id, session_id = value.session_id, mfa_required = value.mfa_required,
        expire_time = value.expire_time, existing_sign_in_methods = value.existing_sign_in_methods,
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
