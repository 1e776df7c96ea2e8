/*
 * Converts GetAuthUrlResponse to and from protobuf wire bytes, with auth_url as tag 1 and
 * oauth2_cookie as tag 2. Empty strings are skipped in every size and encode path, and decode
 * turns absent fields back into "". Unknown tags are kept as bytes on the decoded message and
 * written again after the known fields.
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

class GetAuthUrlResponseAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String,
  syntax: Syntax,
  emptyValue: GetAuthUrlResponse?,
  sourceFile: String?
) : ProtoAdapter<GetAuthUrlResponse>(
  encoding,
  type,
  typeUrl,
  syntax,
  emptyValue,
  sourceFile
) {
  override fun encodedSize(`value`: GetAuthUrlResponse): Int {
    var size = value.unknownFields.size
    if (value.auth_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.auth_url)
    if (value.oauth2_cookie != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
        value.oauth2_cookie)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: GetAuthUrlResponse) {
    if (value.auth_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.auth_url)
    if (value.oauth2_cookie != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.oauth2_cookie)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Back-to-front writer: unknown bytes go in first, then tag 2, then tag 1, which gives the same
   * layout as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: GetAuthUrlResponse) {
    writer.writeBytes(value.unknownFields)
    if (value.oauth2_cookie != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.oauth2_cookie)
    if (value.auth_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.auth_url)
  }

  override fun decode(reader: ProtoReader): GetAuthUrlResponse {
    var auth_url: String = ""
    var oauth2_cookie: String = ""
    // A repeated tag keeps its last value, and any tag other than 1 or 2 goes into the returned
    // unknown bytes.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> auth_url = ProtoAdapter.STRING.decode(reader)
        2 -> oauth2_cookie = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return GetAuthUrlResponse(
      auth_url = auth_url,
      oauth2_cookie = oauth2_cookie,
      unknownFields = unknownFields
    )
  }

  /**
   * Both strings, including the cookie, are kept, and only unknownFields is cleared.
   */
  override fun redact(`value`: GetAuthUrlResponse): GetAuthUrlResponse = GetAuthUrlResponse(
    value.auth_url,
    value.oauth2_cookie,
    ByteString.EMPTY
  )
}
