/*
 * A protobuf adapter for SetEmailAddressRequest that moves new_email as a string under tag 1 and
 * keeps every other tag as unknownFields. The empty string is the proto3 default. encode and
 * encodedSize skip it, and decode restores it when the tag is missing.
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

public class SetEmailAddressRequestAdapter(
  fieldEncoding: FieldEncoding,
  `type`: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: SetEmailAddressRequest?,
  sourceFile: String?,
) : ProtoAdapter<SetEmailAddressRequest>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  override fun encode(writer: ProtoWriter, value: SetEmailAddressRequest) {
    // Field 1 goes out before the unknown bytes. The reverse encoder makes the same two calls in
    // the opposite order.
    if (value.new_email != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.new_email)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, value: SetEmailAddressRequest) {
    // ReverseProtoWriter builds its output back to front, so this call order gives the same bytes
    // as the forward encoder.
    writer.writeBytes(value.unknownFields)
    if (value.new_email != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.new_email)
  }

  override fun decode(reader: ProtoReader): SetEmailAddressRequest {
    var new_email: String = ""
    // If tag 1 appears more than once, the last string read is kept.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> new_email = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return SetEmailAddressRequest(new_email = new_email, unknownFields = unknownFields)
  }

  override fun encodedSize(value: SetEmailAddressRequest): Int {
    var size = value.unknownFields.size
    // For new_email = "abc" this adds 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
    if (value.new_email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.new_email)
    return size
  }

  /**
   * The email is kept unchanged; only the unknown fields are removed.
   */
  override fun redact(value: SetEmailAddressRequest): SetEmailAddressRequest =
    SetEmailAddressRequest(new_email = value.new_email, unknownFields = ByteString.EMPTY)
}
