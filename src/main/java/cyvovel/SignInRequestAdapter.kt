/*
 * A protobuf adapter for SignInRequest, which has five string fields under tags 1 to 5 and a
 * SignInSource enum under tag 6. A field equal to its proto3 default, the empty string or
 * SignInSource.APPLE_UNKNOWN, is skipped by both encoders and by encodedSize, and decode restores
 * it. Tags this adapter does not know, and enum numbers SignInSource cannot map, are kept in
 * unknownFields, so re-encoding writes them back out.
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

public class SignInRequestAdapter(
  fieldEncoding: FieldEncoding,
  `type`: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: SignInRequest?,
  sourceFile: String?,
) : ProtoAdapter<SignInRequest>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  /**
   * Fields go out in ascending tag order, followed by the preserved unknown bytes.
   */
  override fun encode(writer: ProtoWriter, value: SignInRequest) {
    if (value.identityToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
        value.identityToken)
    if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.email)
    if (value.givenName != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.givenName)
    if (value.familyName != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.familyName)
    if (value.userId != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.userId)
    // The enum is compared with its default constant rather than by number, so APPLE_UNKNOWN is
    // never written to the wire.
    if (value.source != SignInSource.APPLE_UNKNOWN) SignInSource.ADAPTER.encodeWithTag(writer, 6,
        value.source)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, value: SignInRequest) {
    // This mirrors the forward encoder: unknown bytes first, then tags 6 down to 1. Because the
    // reverse writer prepends each piece, the final bytes end up in the same order as the forward
    // output.
    writer.writeBytes(value.unknownFields)
    if (value.source != SignInSource.APPLE_UNKNOWN) SignInSource.ADAPTER.encodeWithTag(writer, 6,
        value.source)
    if (value.userId != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.userId)
    if (value.familyName != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.familyName)
    if (value.givenName != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.givenName)
    if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.email)
    if (value.identityToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
        value.identityToken)
  }

  override fun decode(reader: ProtoReader): SignInRequest {
    var identityToken: String = ""
    var email: String = ""
    var givenName: String = ""
    var familyName: String = ""
    var userId: String = ""
    // These starting values are what each field gets when its tag is absent from the input.
    var source: SignInSource = SignInSource.APPLE_UNKNOWN
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> identityToken = ProtoAdapter.STRING.decode(reader)
        2 -> email = ProtoAdapter.STRING.decode(reader)
        3 -> givenName = ProtoAdapter.STRING.decode(reader)
        4 -> familyName = ProtoAdapter.STRING.decode(reader)
        5 -> userId = ProtoAdapter.STRING.decode(reader)
        // An enum number missing from SignInSource does not fail the decode. source stays at
        // APPLE_UNKNOWN, and the raw number is stored as a varint unknown field under tag 6, so it
        // survives a decode and re-encode round trip.
        6 -> try {
          source = SignInSource.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        else -> reader.readUnknownField(tag)
      }
    }
    // Any tag that appears more than once keeps its last value.
    return SignInRequest(
      identityToken = identityToken,
      email = email,
      givenName = givenName,
      familyName = familyName,
      userId = userId,
      source = source,
      unknownFields = unknownFields
    )
  }

  override fun encodedSize(value: SignInRequest): Int {
    // Starts from the unknown bytes and adds each field that encode would write. The total must
    // match what encode writes, because a parent message uses it as the length prefix.
    var size = value.unknownFields.size
    if (value.identityToken != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
        value.identityToken)
    if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.email)
    if (value.givenName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.givenName)
    if (value.familyName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.familyName)
    if (value.userId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.userId)
    // Sized through SignInSource.ADAPTER, the same adapter encode uses for tag 6.
    if (value.source != SignInSource.APPLE_UNKNOWN) size += SignInSource.ADAPTER.encodedSizeWithTag(
        6, value.source)
    return size
  }

  /**
   * All six fields are copied unchanged; only the unknown fields are dropped.
   */
  override fun redact(value: SignInRequest): SignInRequest = SignInRequest(
    identityToken = value.identityToken,
    email = value.email,
    givenName = value.givenName,
    familyName = value.familyName,
    userId = value.userId,
    source = value.source,
    unknownFields = ByteString.EMPTY
  )
}
