/*
 * Defines the immutable Session protobuf message for the proto3 type prod_auth.Session and wires
 * it to SessionAdapter, which does all encoding and decoding. Proto3 scalars use default values:
 * strings default to empty and status to SessionStatus.INVALID_STATUS. Timestamps, cf_metadata and
 * impersonation_user_id are nullable, so an absent field is null. Bytes with tags this class does
 * not model travel in unknownFields and take part in equality, hashing and re-encoding.
 */
package app.user.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import metadata.CfMetadata
import okio.ByteString
import java.time.Instant

class Session(
  val session_id: String,
  val user_id: String,
  val create_time: Instant?,
  val expiration_time: Instant?,
  val status: SessionStatus,
  val multi_factor_device_id: String,
  val start_verification_time: Instant?,
  val verification_time: Instant?,
  val cf_metadata: CfMetadata?,
  val user_agent: String,
  val elevation_time: Instant?,
  val impersonation_user_id: String?,
  val last_auth_time: Instant?,
  val is_integration: Boolean,
  unknownFields: ByteString,
) : Message<Session, Nothing>(ADAPTER, unknownFields) {
  companion object {
    @JvmField
    val ADAPTER: SessionAdapter = SessionAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      Session::class,
      "type.googleapis.com/prod_auth.Session",
      Syntax.PROTO_3,
      null,
      "prod_auth.proto"
    )
  }

  /**
   * Builders are not generated, so this always throws and a Session can only be made through the
   * constructor or decoded through ADAPTER.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared first, so two sessions with identical known fields are still unequal
   * if they carried different unrecognised bytes.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Session) return false
    if (unknownFields != other.unknownFields) return false
    if (session_id != other.session_id) return false
    if (user_id != other.user_id) return false
    if (create_time != other.create_time) return false
    if (expiration_time != other.expiration_time) return false
    if (status != other.status) return false
    if (multi_factor_device_id != other.multi_factor_device_id) return false
    if (start_verification_time != other.start_verification_time) return false
    if (verification_time != other.verification_time) return false
    if (cf_metadata != other.cf_metadata) return false
    if (user_agent != other.user_agent) return false
    if (elevation_time != other.elevation_time) return false
    if (impersonation_user_id != other.impersonation_user_id) return false
    if (last_auth_time != other.last_auth_time) return false
    if (is_integration != other.is_integration) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, which works because every property is a val and
    // ByteString is immutable. Zero means not yet computed, so a message whose real hash is 0
    // recomputes it on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + session_id.hashCode()
      result = result * 37 + user_id.hashCode()
      // A null field contributes 0 to the running 37-based hash.
      result = result * 37 + (create_time?.hashCode() ?: 0)
      result = result * 37 + (expiration_time?.hashCode() ?: 0)
      result = result * 37 + status.hashCode()
      result = result * 37 + multi_factor_device_id.hashCode()
      result = result * 37 + (start_verification_time?.hashCode() ?: 0)
      result = result * 37 + (verification_time?.hashCode() ?: 0)
      result = result * 37 + (cf_metadata?.hashCode() ?: 0)
      result = result * 37 + user_agent.hashCode()
      result = result * 37 + (elevation_time?.hashCode() ?: 0)
      result = result * 37 + (impersonation_user_id?.hashCode() ?: 0)
      result = result * 37 + (last_auth_time?.hashCode() ?: 0)
      result = result * 37 + is_integration.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Null optional fields are left out, but string fields always appear even when empty. The output
   * reads like Session{session_id=..., user_id=..., status=..., is_integration=false}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "session_id=" + sanitize(session_id)
    result += "user_id=" + sanitize(user_id)
    if (create_time != null) result += "create_time=" + create_time
    if (expiration_time != null) result += "expiration_time=" + expiration_time
    result += "status=" + status
    result += "multi_factor_device_id=" + sanitize(multi_factor_device_id)
    if (start_verification_time != null) result += "start_verification_time=" + start_verification_time
    if (verification_time != null) result += "verification_time=" + verification_time
    if (cf_metadata != null) result += "cf_metadata=" + cf_metadata
    result += "user_agent=" + sanitize(user_agent)
    if (elevation_time != null) result += "elevation_time=" + elevation_time
    // impersonation_user_id appears whenever it is non-null, including when it is an empty string.
    if (impersonation_user_id != null) result += "impersonation_user_id=" + sanitize(impersonation_user_id)
    if (last_auth_time != null) result += "last_auth_time=" + last_auth_time
    result += "is_integration=" + is_integration
    return result.joinToString(prefix = "Session{", separator = ", ", postfix = "}")
  }
}
