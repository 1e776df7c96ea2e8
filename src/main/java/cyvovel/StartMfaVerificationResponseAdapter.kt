/*
 * Reads and writes StartMfaVerificationResponse on the Wire runtime as two oneof branches. Tag 1
 * is an empty message mapped to Unit, and tag 2 is a string. Each branch is written only when
 * non-null, with no check for empty values, because oneof members keep explicit presence. Decode
 * fills whichever tags arrive and hands them to the constructor, whose at-most-one check then
 * applies to wire input as well.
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

public class StartMfaVerificationResponseAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String,
  syntax: Syntax,
  identity: StartMfaVerificationResponse?,
  sourceFileName: String,
) : ProtoAdapter<StartMfaVerificationResponse>(encoding, type, typeUrl, syntax, identity,
    sourceFileName) {
  override fun encodedSize(`value`: StartMfaVerificationResponse): Int {
    var size = value.unknownFields.size
    // A present Unit costs 2 bytes (key byte plus zero length), and null costs nothing. Example:
    // web_authn_challenge "ab" adds 4 bytes.
    size += ProtoAdapter.EMPTY.encodedSizeWithTag(1, value.topt_challenge)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.web_authn_challenge)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: StartMfaVerificationResponse) {
    // Null branches write nothing, so at most one of these two calls emits bytes for a valid
    // instance.
    ProtoAdapter.EMPTY.encodeWithTag(writer, 1, value.topt_challenge)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.web_authn_challenge)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Tag 2 goes before tag 1 because ReverseProtoWriter prepends, which keeps the byte order of the
   * forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: StartMfaVerificationResponse) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.web_authn_challenge)
    ProtoAdapter.EMPTY.encodeWithTag(writer, 1, value.topt_challenge)
  }

  override fun decode(reader: ProtoReader): StartMfaVerificationResponse {
    var topt_challenge: Unit? = null
    var web_authn_challenge: String? = null
    // If both tags 1 and 2 arrive, both variables are set and the constructor's check throws
    // instead of returning a message.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> topt_challenge = ProtoAdapter.EMPTY.decode(reader)
        2 -> web_authn_challenge = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return StartMfaVerificationResponse(
      topt_challenge = topt_challenge,
      web_authn_challenge = web_authn_challenge,
      unknownFields = unknownFields
    )
  }

  override fun redact(`value`: StartMfaVerificationResponse): StartMfaVerificationResponse =
      StartMfaVerificationResponse(
    topt_challenge = value.topt_challenge?.let {
      ProtoAdapter.EMPTY.redact(it)
    },
    web_authn_challenge = value.web_authn_challenge,
    unknownFields = ByteString.EMPTY
  )
}
