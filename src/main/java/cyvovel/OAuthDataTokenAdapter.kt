/*
 * Reads and writes OAuthDataToken in protobuf form, keeping its one string at tag 1 and carrying
 * unknown bytes through in both directions. encodedSize and both encode methods skip an empty
 * token alike, so size and output stay in step, and decode supplies the empty string back when tag
 * 1 is missing.
 */
package cyvovel

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

public class OAuthDataTokenAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String,
  syntax: Syntax,
  identity: OAuthDataToken?,
  sourceFile: String,
) : ProtoAdapter<OAuthDataToken>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  override fun encodedSize(`value`: OAuthDataToken): Int {
    var size = 0
    size += value.unknownFields.size
    // A 10-character ASCII token adds one tag byte, one length byte and 10 bytes, 12 in all;
    // lengths of 128 or more take a second length byte.
    if (value.oauthDataToken != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.oauthDataToken)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: OAuthDataToken) {
    if (value.oauthDataToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.oauthDataToken)
    writer.writeBytes(value.unknownFields)
  }

  // The reverse writer fills the buffer back to front, so unknown fields come first.
  override fun encode(writer: ReverseProtoWriter, `value`: OAuthDataToken) {
    writer.writeBytes(value.unknownFields)
    if (value.oauthDataToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.oauthDataToken)
  }

  override fun decode(reader: ProtoReader): OAuthDataToken {
    var oauthDataToken: String = ""
    // Any tag other than 1 is kept as raw bytes and returned by forEachTag, and a repeated tag 1
    // leaves only its last value.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> oauthDataToken = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return OAuthDataToken(
      oauthDataToken = oauthDataToken,
      unknownFields = unknownFields
    )
  }

  /**
   * Returns a copy with the same token and no unknown bytes.
   */
  override fun redact(`value`: OAuthDataToken): OAuthDataToken {
    return OAuthDataToken(
      oauthDataToken = value.oauthDataToken,
      unknownFields = okio.ByteString.EMPTY
    )
  }
}
