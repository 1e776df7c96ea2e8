/*
 * Holds an immutable protobuf message with three string fields plus any bytes the decoder did not
 * recognize, and pairs it with the shared ADAPTER that does all reading and writing. equals and
 * hashCode cover every field including the unknown bytes, hashCode caches its result in the base
 * class, and toString lists the fields under their protobuf names.
 */
package cyvovel

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize

public class OAuth2Response(
  @JvmField
  public val code: String,
  @JvmField
  public val state: String,
  @JvmField
  public val oauth2Cookie: String,
  unknownFields: okio.ByteString,
) : Message<OAuth2Response, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances can only be made through the constructor or by decoding with
   * ADAPTER.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OAuth2Response) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (state != other.state) return false
    if (oauth2Cookie != other.oauth2Cookie) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class field starts at 0 and caches the hash, so a result of exactly 0 is never
    // cached and is recomputed on each call. With an unknown-fields hash of 1 and a code hash of
    // 2, the first step gives 1*37+2 = 39.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + state.hashCode()
      result = result * 37 + oauth2Cookie.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """code=${sanitize(code)}"""
    result += """state=${sanitize(state)}"""
    result += """oauth2_cookie=${sanitize(oauth2Cookie)}"""
    return result.joinToString(prefix = "OAuth2Response{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * Every instance hands this single adapter to Message, and its type URL names the message as a
     * type nested in CreateSessionRequest.
     */
    @JvmField
    public val ADAPTER: OAuth2ResponseAdapter = OAuth2ResponseAdapter(
    FieldEncoding.LENGTH_DELIMITED,
    OAuth2Response::class,
    "type.googleapis.com/auth_mgmt.CreateSessionRequest.OAuth2Response",
    Syntax.PROTO_3,
    null,
    "auth_mgmt.proto"
  )
  }
}
