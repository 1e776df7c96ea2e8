/*
 * Immutable proto3 message with three string fields, giving value equality, a cached hash and a
 * sanitized text form. The Message base class receives the companion ADAPTER at construction and
 * hands all byte encoding and decoding to it. equals and hashCode both include unknownFields, so
 * two requests with the same strings but different retained unknown bytes are unequal.
 */
package cyvovel

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

class FinishMfaVerificationRequest(
  val otp: String,
  val public_key_json: String,
  val domain: String,
  unknownFields: ByteString,
) : Message<FinishMfaVerificationRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder, so every call throws; make a changed copy by calling the constructor.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FinishMfaVerificationRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (otp != other.otp) return false
    if (public_key_json != other.public_key_json) return false
    if (domain != other.domain) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a hash
    // that really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + otp.hashCode()
      result = result * 37 + public_key_json.hashCode()
      result = result * 37 + domain.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """otp=${sanitize(otp)}"""
    result += """public_key_json=${sanitize(public_key_json)}"""
    result += """domain=${sanitize(domain)}"""
    return result.joinToString(prefix = "FinishMfaVerificationRequest{", separator = ", ",
        postfix = "}")
  }

  public companion object {
    /**
     * The empty value passed here is null, so the adapter has no preset default instance of this
     * message.
     */
    @JvmField
    public val ADAPTER: FinishMfaVerificationRequestAdapter =
        FinishMfaVerificationRequestAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      FinishMfaVerificationRequest::class,
      "type.googleapis.com/auth_mgmt.FinishMfaVerificationRequest",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    )
  }
}
