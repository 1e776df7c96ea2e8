/*
 * Serialises Session to and from protobuf wire format and derives redacted copies. encodedSize
 * must report exactly the byte count the two encode methods write. The forward encoder emits
 * fields in ascending tag order with unknown bytes last. The reverse encoder writes the same
 * sequence backwards and produces the same bytes. decode starts every field at its proto3 default
 * and overwrites only the tags it reads, while unrecognised tags are gathered into unknownFields
 * so re-encoding keeps them.
 */
package app.user.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import metadata.CfMetadata
import okio.ByteString
import java.time.Instant
import kotlin.reflect.KClass

/**
 * Wire adapter for [Session].
 */
class SessionAdapter(
  encoding: FieldEncoding,
  type: KClass<*>?,
  typeUrl: String?,
  syntax: Syntax,
  identity: Session?,
  sourceFile: String?,
) : ProtoAdapter<Session>(encoding, type, typeUrl, syntax, identity, sourceFile) {
  /**
   * This has to stay in step with encode, field for field. For example, a Session holding only
   * session_id "abc" with no unknown fields sizes to 5: one key byte for tag 1, one length byte,
   * and three data bytes.
   */
  override fun encodedSize(value: Session): Int {
    var size = value.unknownFields.size
    // Proto3 string fields equal to their empty default are omitted from the wire, so they add
    // nothing to the size.
    if (value.session_id != "") size += STRING.encodedSizeWithTag(1, value.session_id)
    if (value.user_id != "") size += STRING.encodedSizeWithTag(2, value.user_id)
    if (value.create_time != null) size += INSTANT.encodedSizeWithTag(3, value.create_time)
    if (value.expiration_time != null) size += INSTANT.encodedSizeWithTag(4, value.expiration_time)
    // INVALID_STATUS is the default, so it is never written and a decoder reading no tag 5 falls
    // back to it.
    if (value.status != SessionStatus.INVALID_STATUS) size += SessionStatus.ADAPTER.encodedSizeWithTag(5, value.status)
    if (value.multi_factor_device_id != "") size += STRING.encodedSizeWithTag(6, value.multi_factor_device_id)
    if (value.start_verification_time != null) size += INSTANT.encodedSizeWithTag(8, value.start_verification_time)
    if (value.verification_time != null) size += INSTANT.encodedSizeWithTag(9, value.verification_time)
    if (value.cf_metadata != null) size += CfMetadata.ADAPTER.encodedSizeWithTag(10, value.cf_metadata)
    if (value.user_agent != "") size += STRING.encodedSizeWithTag(11, value.user_agent)
    if (value.elevation_time != null) size += INSTANT.encodedSizeWithTag(12, value.elevation_time)
    // Field 13 has no empty-string guard, so a non-null empty id is written and decodes back as
    // empty rather than null. A null value is passed straight to the adapter.
    size += STRING.encodedSizeWithTag(13, value.impersonation_user_id)
    if (value.last_auth_time != null) size += INSTANT.encodedSizeWithTag(14, value.last_auth_time)
    if (value.is_integration) size += BOOL.encodedSizeWithTag(15, value.is_integration)
    return size
  }

  /**
   * Tags are written in ascending order, then any preserved unknown bytes are appended after the
   * known fields.
   */
  override fun encode(writer: ProtoWriter, value: Session) {
    if (value.session_id != "") STRING.encodeWithTag(writer, 1, value.session_id)
    if (value.user_id != "") STRING.encodeWithTag(writer, 2, value.user_id)
    if (value.create_time != null) INSTANT.encodeWithTag(writer, 3, value.create_time)
    if (value.expiration_time != null) INSTANT.encodeWithTag(writer, 4, value.expiration_time)
    if (value.status != SessionStatus.INVALID_STATUS) SessionStatus.ADAPTER.encodeWithTag(writer, 5, value.status)
    if (value.multi_factor_device_id != "") STRING.encodeWithTag(writer, 6, value.multi_factor_device_id)
    if (value.start_verification_time != null) INSTANT.encodeWithTag(writer, 8, value.start_verification_time)
    if (value.verification_time != null) INSTANT.encodeWithTag(writer, 9, value.verification_time)
    if (value.cf_metadata != null) CfMetadata.ADAPTER.encodeWithTag(writer, 10, value.cf_metadata)
    if (value.user_agent != "") STRING.encodeWithTag(writer, 11, value.user_agent)
    if (value.elevation_time != null) INSTANT.encodeWithTag(writer, 12, value.elevation_time)
    STRING.encodeWithTag(writer, 13, value.impersonation_user_id)
    if (value.last_auth_time != null) INSTANT.encodeWithTag(writer, 14, value.last_auth_time)
    if (value.is_integration) BOOL.encodeWithTag(writer, 15, value.is_integration)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end. Writing unknown bytes first and tags from 15
   * down to 1 therefore yields the same layout as the forward encoder.
   */
  override fun encode(writer: ReverseProtoWriter, value: Session) {
    writer.writeBytes(value.unknownFields)
    if (value.is_integration) BOOL.encodeWithTag(writer, 15, value.is_integration)
    if (value.last_auth_time != null) INSTANT.encodeWithTag(writer, 14, value.last_auth_time)
    STRING.encodeWithTag(writer, 13, value.impersonation_user_id)
    if (value.elevation_time != null) INSTANT.encodeWithTag(writer, 12, value.elevation_time)
    if (value.user_agent != "") STRING.encodeWithTag(writer, 11, value.user_agent)
    if (value.cf_metadata != null) CfMetadata.ADAPTER.encodeWithTag(writer, 10, value.cf_metadata)
    if (value.verification_time != null) INSTANT.encodeWithTag(writer, 9, value.verification_time)
    if (value.start_verification_time != null) INSTANT.encodeWithTag(writer, 8, value.start_verification_time)
    if (value.multi_factor_device_id != "") STRING.encodeWithTag(writer, 6, value.multi_factor_device_id)
    if (value.status != SessionStatus.INVALID_STATUS) SessionStatus.ADAPTER.encodeWithTag(writer, 5, value.status)
    if (value.expiration_time != null) INSTANT.encodeWithTag(writer, 4, value.expiration_time)
    if (value.create_time != null) INSTANT.encodeWithTag(writer, 3, value.create_time)
    if (value.user_id != "") STRING.encodeWithTag(writer, 2, value.user_id)
    if (value.session_id != "") STRING.encodeWithTag(writer, 1, value.session_id)
  }

  override fun decode(reader: ProtoReader): Session {
    // Each local starts at the value meaning "absent", so a field missing from the input keeps its
    // default.
    var session_id: String = ""
    var user_id: String = ""
    var create_time: Instant? = null
    var expiration_time: Instant? = null
    var status: SessionStatus = SessionStatus.INVALID_STATUS
    var multi_factor_device_id: String = ""
    var start_verification_time: Instant? = null
    var verification_time: Instant? = null
    var cf_metadata: CfMetadata? = null
    var user_agent: String = ""
    var elevation_time: Instant? = null
    var impersonation_user_id: String? = null
    var last_auth_time: Instant? = null
    var is_integration: Boolean = false
    // forEachTag runs the block once per field read and returns the bytes of every tag routed to
    // readUnknownField as a ByteString. If a tag repeats, the later value replaces the earlier
    // one, including for cf_metadata.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> session_id = STRING.decode(reader)
        2 -> user_id = STRING.decode(reader)
        3 -> create_time = INSTANT.decode(reader)
        4 -> expiration_time = INSTANT.decode(reader)
        // An enum number with no SessionStatus constant leaves status at INVALID_STATUS. The raw
        // number is kept as a varint unknown field, so re-encoding writes it back under tag 5.
        5 -> try {
          status = SessionStatus.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        6 -> multi_factor_device_id = STRING.decode(reader)
        8 -> start_verification_time = INSTANT.decode(reader)
        9 -> verification_time = INSTANT.decode(reader)
        10 -> cf_metadata = CfMetadata.ADAPTER.decode(reader)
        11 -> user_agent = STRING.decode(reader)
        12 -> elevation_time = INSTANT.decode(reader)
        13 -> impersonation_user_id = STRING.decode(reader)
        14 -> last_auth_time = INSTANT.decode(reader)
        15 -> is_integration = BOOL.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // The collected unknown bytes go into the new message, so equality and encoding both reflect
    // them.
    return Session(
      session_id = session_id,
      user_id = user_id,
      create_time = create_time,
      expiration_time = expiration_time,
      status = status,
      multi_factor_device_id = multi_factor_device_id,
      start_verification_time = start_verification_time,
      verification_time = verification_time,
      cf_metadata = cf_metadata,
      user_agent = user_agent,
      elevation_time = elevation_time,
      impersonation_user_id = impersonation_user_id,
      last_auth_time = last_auth_time,
      is_integration = is_integration,
      unknownFields = unknownFields
    )
  }

  /**
   * Produces a copy in which timestamps and cf_metadata go through their own adapters' redact. All
   * string, enum and boolean fields are copied unchanged, and unknown bytes are dropped by setting
   * them to ByteString.EMPTY.
   */
  override fun redact(value: Session): Session = Session(
    session_id = value.session_id,
    user_id = value.user_id,
    create_time = value.create_time?.let(INSTANT::redact),
    expiration_time = value.expiration_time?.let(INSTANT::redact),
    status = value.status,
    multi_factor_device_id = value.multi_factor_device_id,
    start_verification_time = value.start_verification_time?.let(INSTANT::redact),
    verification_time = value.verification_time?.let(INSTANT::redact),
    cf_metadata = value.cf_metadata?.let(CfMetadata.ADAPTER::redact),
    user_agent = value.user_agent,
    elevation_time = value.elevation_time?.let(INSTANT::redact),
    impersonation_user_id = value.impersonation_user_id,
    last_auth_time = value.last_auth_time?.let(INSTANT::redact),
    is_integration = value.is_integration,
    unknownFields = ByteString.EMPTY
  )
}
