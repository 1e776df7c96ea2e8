/*
 * Converts FinishMfaVerificationRequest to and from protobuf wire bytes, with otp as tag 2,
 * public_key_json as tag 3 and domain as tag 4. Following proto3 rules, an empty string is never
 * written and decode gives back "" for any absent field. encodedSize must count exactly the bytes
 * that both encode methods write. Unknown fields collected during decode are stored on the message
 * and written again after the known fields.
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

class FinishMfaVerificationRequestAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String,
  syntax: Syntax,
  emptyValue: FinishMfaVerificationRequest?,
  sourceFile: String?
) : ProtoAdapter<FinishMfaVerificationRequest>(
  encoding,
  type,
  typeUrl,
  syntax,
  emptyValue,
  sourceFile
) {
  override fun encodedSize(`value`: FinishMfaVerificationRequest): Int {
    var size = value.unknownFields.size
    // For example, otp "abc" costs 5 bytes: one tag byte (2 << 3 | 2 = 18), one length byte and
    // three data bytes.
    if (value.otp != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.otp)
    if (value.public_key_json != "") size +=
        ProtoAdapter.STRING.encodedSizeWithTag(3, value.public_key_json)
    if (value.domain != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.domain)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: FinishMfaVerificationRequest) {
    if (value.otp != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.otp)
    if (value.public_key_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
        value.public_key_json)
    if (value.domain != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.domain)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills its buffer from the end, so fields go in back to front (unknown
   * fields, then 4, 3, 2). The bytes come out in the same order as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: FinishMfaVerificationRequest) {
    writer.writeBytes(value.unknownFields)
    if (value.domain != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.domain)
    if (value.public_key_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
        value.public_key_json)
    if (value.otp != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.otp)
  }

  override fun decode(reader: ProtoReader): FinishMfaVerificationRequest {
    var otp: String = ""
    var public_key_json: String = ""
    var domain: String = ""
    // forEachTag reads until the end of the message and returns the bytes kept by
    // readUnknownField. If a tag appears twice, its last value wins.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        2 -> otp = ProtoAdapter.STRING.decode(reader)
        3 -> public_key_json = ProtoAdapter.STRING.decode(reader)
        4 -> domain = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return FinishMfaVerificationRequest(
      otp = otp,
      public_key_json = public_key_json,
      domain = domain,
      unknownFields = unknownFields
    )
  }

  /**
   * Only unknownFields is dropped; all three strings, including otp, are kept as they are.
   */
  override fun redact(`value`: FinishMfaVerificationRequest): FinishMfaVerificationRequest =
      FinishMfaVerificationRequest(value.otp, value.public_key_json, value.domain, ByteString.EMPTY)
}
