/*
 * Immutable proto3 request naming a ClientPlatform provider, a redirect URL, an optional
 * anti-abuse token and a string-to-string state map. All wire work goes through the companion
 * GetAuthUrlRequestAdapter. equals and hashCode cover every field plus unknownFields, and toString
 * leaves out a null token and an empty map.
 */
package cyvovel

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class OAuthRequest(
  val provider: ClientPlatform,
  val redirect_url: String,
  val antiAbuseToken: AntiAbuseToken?,
  state_metadata: Map<String, String>,
  unknownFields: ByteString,
) : Message<OAuthRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Built by immutableCopyOf from the constructor argument. This stored map, not the argument, is
   * what equals, hashCode, toString and the adapter read.
   */
  val state_metadata: Map<String, String> = immutableCopyOf("state_metadata", state_metadata)

  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OAuthRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (provider != other.provider) return false
    if (redirect_url != other.redirect_url) return false
    if (antiAbuseToken != other.antiAbuseToken) return false
    if (state_metadata != other.state_metadata) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + provider.hashCode()
      result = result * 37 + redirect_url.hashCode()
      // A null token adds 0 to the hash, so it matters only through the multiply chain.
      result = result * 37 + (antiAbuseToken?.hashCode() ?: 0)
      result = result * 37 + state_metadata.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """provider=$provider"""
    result += """redirect_url=${sanitize(redirect_url)}"""
    if (antiAbuseToken != null) result += """anti_abuse_token=$antiAbuseToken"""
    if (state_metadata.isNotEmpty()) result += """state_metadata=$state_metadata"""
    // Text output uses the label GetAuthUrlRequest, matching the type URL set inside
    // GetAuthUrlRequestAdapter.
    return result.joinToString(prefix = "GetAuthUrlRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * Only encoding, class and syntax are given here, because the adapter supplies the type URL, a
     * null empty value and the source file itself.
     */
    @JvmField
    public val ADAPTER: GetAuthUrlRequestAdapter = GetAuthUrlRequestAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      OAuthRequest::class,
      Syntax.PROTO_3
    )
  }
}
