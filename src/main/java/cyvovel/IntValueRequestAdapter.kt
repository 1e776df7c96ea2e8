/*
 * A protobuf adapter for IntValueRequest, whose one field value_ travels as an int32 under tag 2.
 * It encodes, decodes, sizes and redacts that field and keeps unrecognized tags as unknownFields.
 * Zero is the proto3 default, so it is never written, and an absent tag decodes back to 0.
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

public class IntValueRequestAdapter(
  fieldEncoding: FieldEncoding,
  `type`: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: IntValueRequest?,
  sourceFile: String?,
) : ProtoAdapter<IntValueRequest>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  override fun encode(writer: ProtoWriter, value: IntValueRequest) {
    // Negative values are still written, and as an int32 a negative number takes ten bytes on the
    // wire.
    if (value.value_ != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.value_)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, value: IntValueRequest) {
    // The calls run in the reverse order of the forward encoder, so both produce the same bytes.
    writer.writeBytes(value.unknownFields)
    if (value.value_ != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.value_)
  }

  override fun decode(reader: ProtoReader): IntValueRequest {
    // Starts at the default 0, so a message without tag 2 gives value_ = 0. Tag 1, like any other
    // tag, goes to unknownFields.
    var value_: Int = 0
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        2 -> value_ = ProtoAdapter.INT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return IntValueRequest(value_ = value_, unknownFields = unknownFields)
  }

  override fun encodedSize(value: IntValueRequest): Int {
    var size = value.unknownFields.size
    // For example, value_ = 5 adds one tag byte and one varint byte, 2 in all.
    if (value.value_ != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.value_)
    return size
  }

  /**
   * value_ is kept unchanged; only the unknown fields are cleared.
   */
  override fun redact(value: IntValueRequest): IntValueRequest = IntValueRequest(
    value_ = value.value_,
    unknownFields = ByteString.EMPTY
  )
}
