/*
 * Encodes and decodes CreateOauthConnectorRequest, whose only known field is the nested
 * OAuth2Response credentials. Each nested step is handed to OAuth2Response.ADAPTER, and bytes with
 * other tags pass through as unknownFields.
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

/**
 * Adapter for CreateOauthConnectorRequest: credentials is field 1, written only when non-null.
 */
public class OauthConnectorRequestAdapter(
  fieldEncoding: FieldEncoding,
  `type`: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: CreateOauthConnectorRequest?,
  sourceFile: String?,
) : ProtoAdapter<CreateOauthConnectorRequest>(
  fieldEncoding,
  type,
  typeUrl,
  syntax,
  identity,
  sourceFile
) {
  override fun encode(writer: ProtoWriter, value: CreateOauthConnectorRequest) {
    value.credentials?.let { OAuth2Response.ADAPTER.encodeWithTag(writer, 1, it) }
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter builds its output from the end toward the start, so the unknown fields are
   * written before the credentials. The bytes come out in the same order as the forward encode:
   * credentials, then the unknown fields.
   */
  override fun encode(writer: ReverseProtoWriter, value: CreateOauthConnectorRequest) {
    writer.writeBytes(value.unknownFields)
    value.credentials?.let { OAuth2Response.ADAPTER.encodeWithTag(writer, 1, it) }
  }

  override fun decode(reader: ProtoReader): CreateOauthConnectorRequest {
    var credentials: OAuth2Response? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // If tag 1 appears more than once, each later value replaces the one before it.
        1 -> credentials = OAuth2Response.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return CreateOauthConnectorRequest(credentials = credentials, unknownFields = unknownFields)
  }

  override fun encodedSize(value: CreateOauthConnectorRequest): Int {
    var size = value.unknownFields.size
    // Absent credentials add nothing, so an empty request sizes to its unknown bytes alone.
    value.credentials?.let { size += OAuth2Response.ADAPTER.encodedSizeWithTag(1, it) }
    return size
  }

  /**
   * Keeps the credentials but redacts them through their own adapter, and drops every unknown
   * field.
   */
  override fun redact(value: CreateOauthConnectorRequest): CreateOauthConnectorRequest =
    CreateOauthConnectorRequest(
      credentials = value.credentials?.let { OAuth2Response.ADAPTER.redact(it) },
      unknownFields = ByteString.EMPTY
    )
}
