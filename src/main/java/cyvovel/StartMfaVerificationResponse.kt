/*
 * Models a proto3 oneof with two branches, a topt_challenge marker of type Unit and a
 * web_authn_challenge string, plus unknown bytes. The init block enforces that at most one branch
 * is set, so every construction path is checked, including decode. Both branches null is allowed
 * and means neither is present. Encoding is handled by StartMfaVerificationResponseAdapter, which
 * the companion exposes as ADAPTER.
 */
package cyvovel

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class StartMfaVerificationResponse(
  public val topt_challenge: Unit? = null,
  public val web_authn_challenge: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StartMfaVerificationResponse, Nothing>(ADAPTER, unknownFields) {
  init {
    // Passing both values throws IllegalArgumentException. Example: Unit with "abc" gives a count
    // of 2 and fails, while Unit with null gives 1 and passes.
    require(countNonNull(topt_challenge, web_authn_challenge) <= 1) {
      "At most one of topt_challenge, web_authn_challenge may be non-null"
    }
  }

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartMfaVerificationResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (topt_challenge != other.topt_challenge) return false
    if (web_authn_challenge != other.web_authn_challenge) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null branch mixes in 0, so the two branches stay distinguishable only through their
      // order in the product.
      result = result * 37 + (topt_challenge?.hashCode() ?: 0)
      result = result * 37 + (web_authn_challenge?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A set topt_challenge prints as Kotlin's Unit text, since Unit carries no data.
    if (topt_challenge != null) result += "topt_challenge=$topt_challenge"
    if (web_authn_challenge != null) result += "web_authn_challenge=${sanitize(web_authn_challenge)}"
    return result.joinToString(prefix = "StartMfaVerificationResponse{", separator = ", ",
        postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StartMfaVerificationResponse> =
        StartMfaVerificationResponseAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      StartMfaVerificationResponse::class,
      "type.googleapis.com/auth_mgmt.StartMfaVerificationResponse",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    )
  }
}
