/*
 * Converts OAuth2Response to and from the protobuf wire format, with code, state and oauth2Cookie
 * at tags 2, 3 and 4. encodedSize must agree byte for byte with what both encode methods write,
 * because a length-delimited message is written as its size prefix followed by its body. decode
 * must also rebuild the defaults that encoding omits: an empty string is never written and reads
 * back as an empty string.
 */
package cyvovel

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

public class OAuth2ResponseAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String,
  syntax: Syntax,
  identity: OAuth2Response?,
  sourceFile: String,
) : ProtoAdapter<OAuth2Response>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  override fun encodedSize(`value`: OAuth2Response): Int {
    var size = 0
    size += value.unknownFields.size
    // Each non-empty string costs one tag byte, a length varint and its UTF-8 bytes, so code "abc"
    // at tag 2 adds 1 + 1 + 3 = 5.
    if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.code)
    if (value.state != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.state)
    if (value.oauth2Cookie != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.oauth2Cookie)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: OAuth2Response) {
    // Fields go out in ascending tag order, followed by any unknown bytes copied unchanged.
    if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.code)
    if (value.state != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.state)
    if (value.oauth2Cookie != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.oauth2Cookie)
    writer.writeBytes(value.unknownFields)
  }

  // The reverse writer fills the buffer back to front, so fields go in descending tag order.
  override fun encode(writer: ReverseProtoWriter, `value`: OAuth2Response) {
    writer.writeBytes(value.unknownFields)
    if (value.oauth2Cookie != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.oauth2Cookie)
    if (value.state != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.state)
    if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.code)
  }

  override fun decode(reader: ProtoReader): OAuth2Response {
    var code: String = ""
    var state: String = ""
    var oauth2Cookie: String = ""
    // forEachTag reads until the end of the message and returns the bytes of every tag passed to
    // readUnknownField. If a tag repeats, the last value read wins, and any absent field keeps its
    // empty default.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        2 -> code = ProtoAdapter.STRING.decode(reader)
        3 -> state = ProtoAdapter.STRING.decode(reader)
        4 -> oauth2Cookie = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return OAuth2Response(
      code = code,
      state = state,
      oauth2Cookie = oauth2Cookie,
      unknownFields = unknownFields
    )
  }

  /**
   * Keeps code, state and oauth2Cookie unchanged and returns a copy with the unknown bytes
   * dropped.
   */
  override fun redact(`value`: OAuth2Response): OAuth2Response {
    return OAuth2Response(
      code = value.code,
      state = value.state,
      oauth2Cookie = value.oauth2Cookie,
      unknownFields = okio.ByteString.EMPTY
    )
  }
}
