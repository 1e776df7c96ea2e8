/*
 * Encodes and decodes IdentityTokenResponse in proto3 form on the Wire runtime. Provider (field 1,
 * an enum) and token (field 2) use implicit presence and are skipped when they equal UNKNOWN or
 * the empty string. Fields 3 to 6 are nullable and are written whenever they are non-null.
 * encodedSize, both encode methods and decode must agree on these tags, so a change to one has to
 * be mirrored in the others. redact returns a copy without unknown fields.
 */
package cyvovel

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

public class IdentityTokenResponseAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String,
  syntax: Syntax,
  identity: IdentityTokenResponse?,
  sourceFileName: String,
) : ProtoAdapter<IdentityTokenResponse>(encoding, type, typeUrl, syntax, identity, sourceFileName) {
  /**
   * The sum must equal the bytes encode writes, since Wire uses it for length prefixes.
   */
  override fun encodedSize(`value`: IdentityTokenResponse): Int {
    var size = value.unknownFields.size
    // UNKNOWN is the proto3 default, so it is never written, and decode restores it when tag 1 is
    // absent.
    if (value.provider != ClientPlatform.UNKNOWN) size +=
        ClientPlatform.ADAPTER.encodedSizeWithTag(1, value.provider)
    if (value.identityToken != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
        value.identityToken)
    // STRING sizes a null value as 0 bytes. An empty but non-null email still costs 2 bytes: its
    // key byte and a zero length.
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.email)
    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.givenName)
    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.familyName)
    size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.appleUserId)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: IdentityTokenResponse) {
    if (value.provider != ClientPlatform.UNKNOWN) ClientPlatform.ADAPTER.encodeWithTag(writer, 1,
        value.provider)
    if (value.identityToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.identityToken)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.givenName)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.familyName)
    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.appleUserId)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter builds output from the end, so tags run from 6 down to 1 after the unknown
   * fields to produce the forward byte order.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: IdentityTokenResponse) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.appleUserId)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.familyName)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.givenName)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email)
    if (value.identityToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.identityToken)
    if (value.provider != ClientPlatform.UNKNOWN) ClientPlatform.ADAPTER.encodeWithTag(writer, 1,
        value.provider)
  }

  override fun decode(reader: ProtoReader): IdentityTokenResponse {
    // These defaults are what an absent tag decodes to: UNKNOWN and "" for the implicit fields,
    // null for the optional ones.
    var provider: ClientPlatform = ClientPlatform.UNKNOWN
    var identityToken: String = ""
    var email: String? = null
    var givenName: String? = null
    var familyName: String? = null
    var appleUserId: String? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> try {
          provider = ClientPlatform.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          // An unrecognised provider value is kept as an unknown field.
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        2 -> identityToken = ProtoAdapter.STRING.decode(reader)
        // A present but empty email decodes as "" rather than null, which keeps presence across a
        // round trip.
        3 -> email = ProtoAdapter.STRING.decode(reader)
        4 -> givenName = ProtoAdapter.STRING.decode(reader)
        5 -> familyName = ProtoAdapter.STRING.decode(reader)
        6 -> appleUserId = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return IdentityTokenResponse(
      provider = provider,
      identityToken = identityToken,
      email = email,
      givenName = givenName,
      familyName = familyName,
      appleUserId = appleUserId,
      unknownFields = unknownFields
    )
  }

  /**
   * Every field, including the token, is copied unchanged; only the unknown fields are dropped.
   */
  override fun redact(`value`: IdentityTokenResponse): IdentityTokenResponse = IdentityTokenResponse(
    provider = value.provider,
    identityToken = value.identityToken,
    email = value.email,
    givenName = value.givenName,
    familyName = value.familyName,
    appleUserId = value.appleUserId,
    unknownFields = ByteString.EMPTY
  )
}
