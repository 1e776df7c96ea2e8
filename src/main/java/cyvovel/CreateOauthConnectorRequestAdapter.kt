/*
 * A protobuf adapter for SetBirthDateRequest. It writes, reads, sizes and redacts the single
 * birth_date field, tag 1, through Wire's built-in Instant adapter, and it carries unrecognized
 * tags through as unknownFields. The forward and reverse encoders must produce the same bytes, so
 * each takes the same steps in mirror order.
 */
package cyvovel

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import java.time.Instant
import kotlin.reflect.KClass

public class CreateOauthConnectorRequestAdapter(
  fieldEncoding: FieldEncoding,
  `type`: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: SetBirthDateRequest?,
  sourceFile: String?,
) : ProtoAdapter<SetBirthDateRequest>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  override fun encode(writer: ProtoWriter, value: SetBirthDateRequest) {
    // A null birth_date writes nothing, so it decodes back as null.
    value.birth_date?.let { ProtoAdapter.INSTANT.encodeWithTag(writer, 1, it) }
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, value: SetBirthDateRequest) {
    // The reverse writer fills its output from the end. Writing unknown fields first here places
    // them after field 1, which matches the forward encoder.
    writer.writeBytes(value.unknownFields)
    value.birth_date?.let { ProtoAdapter.INSTANT.encodeWithTag(writer, 1, it) }
  }

  override fun decode(reader: ProtoReader): SetBirthDateRequest {
    var birth_date: Instant? = null
    // forEachTag loops over every tag until the message ends and returns the bytes of the tags
    // sent to readUnknownField. If tag 1 appears more than once, the last value wins.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> birth_date = ProtoAdapter.INSTANT.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return SetBirthDateRequest(birth_date = birth_date, unknownFields = unknownFields)
  }

  override fun encodedSize(value: SetBirthDateRequest): Int {
    // This must equal the number of bytes encode writes, since a length-delimited parent uses it
    // as this message's length prefix.
    var size = value.unknownFields.size
    value.birth_date?.let { size += ProtoAdapter.INSTANT.encodedSizeWithTag(1, it) }
    return size
  }

  /**
   * Keeps birth_date and drops only the unknown fields.
   */
  override fun redact(value: SetBirthDateRequest): SetBirthDateRequest =
    SetBirthDateRequest(
      birth_date = value.birth_date?.let { ProtoAdapter.INSTANT.redact(it) },
      unknownFields = ByteString.EMPTY
    )
}
