/*
 * Serializes UpdateProfileImageResponse with its asset key at tag 1, restores it on decode, and
 * passes unrecognized tags through as raw bytes. The three write-side methods apply the same
 * empty-string check, so the size reported by encodedSize matches what either writer produces.
 * decode falls back to an empty string when tag 1 is absent.
 */
package cyvovel

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

public class UpdateProfileImageResponseAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String,
  syntax: Syntax,
  identity: UpdateProfileImageResponse?,
  sourceFile: String,
) : ProtoAdapter<UpdateProfileImageResponse>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  override fun encodedSize(`value`: UpdateProfileImageResponse): Int {
    var size = 0
    size += value.unknownFields.size
    // An asset key "k1" costs 1 tag byte, 1 length byte and 2 bytes of UTF-8, 4 in total;
    // multi-byte characters count by encoded bytes, not by chars.
    if (value.assetKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.assetKey)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: UpdateProfileImageResponse) {
    if (value.assetKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.assetKey)
    writer.writeBytes(value.unknownFields)
  }

  // The reverse writer fills the buffer back to front, so unknown fields come first.
  override fun encode(writer: ReverseProtoWriter, `value`: UpdateProfileImageResponse) {
    writer.writeBytes(value.unknownFields)
    if (value.assetKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.assetKey)
  }

  override fun decode(reader: ProtoReader): UpdateProfileImageResponse {
    var assetKey: String = ""
    // Loops over every tag until the message ends. Tags other than 1 are set aside into the
    // unknown bytes, and a repeated tag 1 keeps the last key.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> assetKey = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return UpdateProfileImageResponse(
      assetKey = assetKey,
      unknownFields = unknownFields
    )
  }

  /**
   * Returns a copy with the same asset key and an empty unknown-field set.
   */
  override fun redact(`value`: UpdateProfileImageResponse): UpdateProfileImageResponse {
    return UpdateProfileImageResponse(
      assetKey = value.assetKey,
      unknownFields = okio.ByteString.EMPTY
    )
  }
}
