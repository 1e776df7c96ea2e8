/*
 * Adapter for OAuthRequest. It sets its own type URL and source file and takes only encoding,
 * class and syntax from the caller. Wire tags are provider (enum) as 1, redirect_url as 2,
 * antiAbuseToken as 3 and state_metadata (string map) as 4. An UNSPECIFIED provider and an empty
 * redirect_url are left out, and decode restores them as defaults. The token and the map are
 * always passed to their adapters, which write nothing for a null token or an empty map.
 * encodedSize, encode and the reverse encode must stay in step on these rules.
 */
package cyvovel

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

class GetAuthUrlRequestAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<OAuthRequest>(
  encoding,
  type,
  "type.googleapis.com/auth_mgmt.GetAuthUrlRequest",
  syntax,
  null,
  "auth_mgmt.proto"
) {
  /**
   * Built lazily on first use. Each map entry is written as its own tag-4 entry holding a key and
   * a value.
   */
  private val stateMetadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
      newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

  override fun encodedSize(`value`: OAuthRequest): Int {
    var size = value.unknownFields.size
    if (value.provider != ClientPlatform.UNSPECIFIED) size +=
        ClientPlatform.ADAPTER.encodedSizeWithTag(1, value.provider)
    if (value.redirect_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.redirect_url)
    // A null token adds 0 bytes, because Wire's encodedSizeWithTag returns 0 for a null value.
    size += AntiAbuseToken.ADAPTER.encodedSizeWithTag(3, value.antiAbuseToken)
    size += stateMetadataAdapter.encodedSizeWithTag(4, value.state_metadata)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: OAuthRequest) {
    if (value.provider != ClientPlatform.UNSPECIFIED) ClientPlatform.ADAPTER.encodeWithTag(
        writer, 1, value.provider)
    if (value.redirect_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.redirect_url)
    AntiAbuseToken.ADAPTER.encodeWithTag(writer, 3, value.antiAbuseToken)
    stateMetadataAdapter.encodeWithTag(writer, 4, value.state_metadata)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Same fields as the forward encode, written in reverse tag order for the back-to-front writer.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: OAuthRequest) {
    writer.writeBytes(value.unknownFields)
    stateMetadataAdapter.encodeWithTag(writer, 4, value.state_metadata)
    AntiAbuseToken.ADAPTER.encodeWithTag(writer, 3, value.antiAbuseToken)
    if (value.redirect_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.redirect_url)
    if (value.provider != ClientPlatform.UNSPECIFIED) ClientPlatform.ADAPTER.encodeWithTag(writer,
        1, value.provider)
  }

  override fun decode(reader: ProtoReader): OAuthRequest {
    var provider: ClientPlatform = ClientPlatform.UNSPECIFIED
    var redirectUrl: String = ""
    var antiAbuseToken: AntiAbuseToken? = null
    val stateMetadata = mutableMapOf<String, String>()
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // An enum number with no matching ClientPlatform constant is stored again as a varint
        // unknown field, so it survives re-encoding. provider stays UNSPECIFIED.
        1 -> try { provider = ClientPlatform.ADAPTER.decode(reader) }
              catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
        2 -> redirectUrl = ProtoAdapter.STRING.decode(reader)
        3 -> antiAbuseToken = AntiAbuseToken.ADAPTER.decode(reader)
        // Each tag-4 record adds its entries, so the map grows across repeated records, and a
        // later duplicate key replaces the earlier value.
        4 -> stateMetadata.putAll(stateMetadataAdapter.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return OAuthRequest(
      provider = provider,
      redirect_url = redirectUrl,
      antiAbuseToken = antiAbuseToken,
      state_metadata = stateMetadata,
      unknownFields = unknownFields
    )
  }

  /**
   * The token goes through its own adapter's redact, and a null token stays null. Provider,
   * redirect_url and the map are kept, and unknown fields are dropped.
   */
  override fun redact(`value`: OAuthRequest): OAuthRequest = OAuthRequest(
    value.provider,
    value.redirect_url,
    value.antiAbuseToken?.let(AntiAbuseToken.ADAPTER::redact),
    value.state_metadata,
    ByteString.EMPTY
  )
}
