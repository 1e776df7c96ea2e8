/*
 * Immutable proto3 response holding two strings, auth_url and oauth2_cookie. The companion ADAPTER
 * does all encoding and decoding. equals and hashCode both include unknownFields, and toString
 * prints the sanitized value of each field.
 */
package cyvovel

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GetAuthUrlResponse(
  val auth_url: String,
  val oauth2_cookie: String,
  unknownFields: ByteString,
) : Message<GetAuthUrlResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; there is no builder, so build new values through the constructor.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetAuthUrlResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (auth_url != other.auth_url) return false
    if (oauth2_cookie != other.oauth2_cookie) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited field after the first call. A computed hash of exactly 0
    // is not cached and is recomputed each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + auth_url.hashCode()
      result = result * 37 + oauth2_cookie.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """auth_url=${sanitize(auth_url)}"""
    result += """oauth2_cookie=${sanitize(oauth2_cookie)}"""
    return result.joinToString(prefix = "GetAuthUrlResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * The empty value passed here is null, so the adapter has no preset default instance.
     */
    @JvmField
    public val ADAPTER: GetAuthUrlResponseAdapter = GetAuthUrlResponseAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      GetAuthUrlResponse::class,
      "type.googleapis.com/auth_mgmt.GetAuthUrlResponse",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    )
  }
}
