/*
 * Maps UpdateProfileImageRequest to protobuf bytes and back, storing the image as a
 * length-delimited bytes field at tag 2, with nothing at tag 1. Empty images are treated as the
 * proto3 default: encodedSize and both encode methods skip them, and decode starts from
 * ByteString.EMPTY, so an absent field and an empty image decode to the same value.
 */
package cyvovel

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

public class UpdateProfileImageRequestAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String,
  syntax: Syntax,
  identity: UpdateProfileImageRequest?,
  sourceFile: String,
) : ProtoAdapter<UpdateProfileImageRequest>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  override fun encodedSize(`value`: UpdateProfileImageRequest): Int {
    var size = 0
    size += value.unknownFields.size
    // Compares against ByteString.EMPTY by content. A 300-byte image adds 1 tag byte, 2 varint
    // length bytes and 300 data bytes, 303 in total.
    if (value.profileImage != okio.ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.profileImage)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: UpdateProfileImageRequest) {
    if (value.profileImage != okio.ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.profileImage)
    writer.writeBytes(value.unknownFields)
  }

  // The reverse writer fills the buffer back to front, so unknown fields come first.
  override fun encode(writer: ReverseProtoWriter, `value`: UpdateProfileImageRequest) {
    writer.writeBytes(value.unknownFields)
    if (value.profileImage != okio.ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.profileImage)
  }

  override fun decode(reader: ProtoReader): UpdateProfileImageRequest {
    var profileImage: okio.ByteString = okio.ByteString.EMPTY
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // Reads the length prefix and then that many bytes, while other tags are collected into
        // the returned unknown bytes.
        2 -> profileImage = ProtoAdapter.BYTES.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return UpdateProfileImageRequest(
      profileImage = profileImage,
      unknownFields = unknownFields
    )
  }

  /**
   * Leaves the image as it is and drops only the unknown bytes.
   */
  override fun redact(`value`: UpdateProfileImageRequest): UpdateProfileImageRequest {
    return UpdateProfileImageRequest(
      profileImage = value.profileImage,
      unknownFields = okio.ByteString.EMPTY
    )
  }
}
