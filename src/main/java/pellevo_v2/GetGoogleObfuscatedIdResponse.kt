/*
 * Carries a proto3 response made of one string (tag 1) and an optional nested
 * GetSubscriptionsResponse (tag 2), and converts it through the companion ADAPTER. The string is
 * omitted from the wire when empty, but the nested message is omitted only when null. A present
 * but empty nested message therefore still costs a key and a length. decode passes tags 1 and 2
 * straight to their adapters and keeps all other tags as unknown bytes, which are written back
 * after the known fields. hashCode is cached in the Message base, and redact recurses into the
 * nested message.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo_v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.JvmField
import com.squareup.wire.`internal`.sanitize
import kotlin.Any
import kotlin.AssertionError
import kotlin.Boolean
import kotlin.Deprecated
import kotlin.DeprecationLevel
import kotlin.Int
import kotlin.Long
import kotlin.Nothing
import kotlin.String
import kotlin.Suppress
import okio.ByteString

public class GetGoogleObfuscatedIdResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "obfuscatedId",
    schemaIndex = 0,
  )
  public val obfuscated_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "pellevo_v2.GetSubscriptionsResponse#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "existingActiveSubscriptions",
    schemaIndex = 1,
  )
  public val existing_active_subscriptions: GetSubscriptionsResponse? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetGoogleObfuscatedIdResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetGoogleObfuscatedIdResponse) return false
    // Unknown bytes are compared before the declared fields.
    if (unknownFields != other.unknownFields) return false
    if (obfuscated_id != other.obfuscated_id) return false
    if (existing_active_subscriptions != other.existing_active_subscriptions) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached 0 means not yet computed. Caching is sound because both fields are immutable vals.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + obfuscated_id.hashCode()
      result = result * 37 + (existing_active_subscriptions?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """obfuscated_id=${sanitize(obfuscated_id)}"""
    // The nested message is printed through its own toString and left out entirely when null.
    if (existing_active_subscriptions != null) result += """existing_active_subscriptions=$existing_active_subscriptions"""
    return result.joinToString(prefix = "GetGoogleObfuscatedIdResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    obfuscated_id: String = this.obfuscated_id,
    existing_active_subscriptions: GetSubscriptionsResponse? = this.existing_active_subscriptions,
    unknownFields: ByteString = this.unknownFields,
  ): GetGoogleObfuscatedIdResponse = GetGoogleObfuscatedIdResponse(obfuscated_id, existing_active_subscriptions, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetGoogleObfuscatedIdResponse> =
        object : ProtoAdapter<GetGoogleObfuscatedIdResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetGoogleObfuscatedIdResponse::class,
      "type.googleapis.com/pellevo_v2.GetGoogleObfuscatedIdResponse",
      PROTO_3,
      null,
      "pellevo_v2.proto"
    ) {
      override fun encodedSize(`value`: GetGoogleObfuscatedIdResponse): Int {
        var size = value.unknownFields.size
        // Example: a 10-character ASCII string adds 12 bytes: one for the key, one for the length
        // and ten for the characters.
        if (value.obfuscated_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.obfuscated_id)
        }
        // The nested size includes its key and length prefix, both derived from what the nested
        // adapter reports.
        if (value.existing_active_subscriptions != null) {
          size += GetSubscriptionsResponse.ADAPTER.encodedSizeWithTag(2, value.existing_active_subscriptions)
        }
        return size
      }

      // Fields go out in ascending tag order with unknown bytes last, exactly the set encodedSize
      // counted.
      override fun encode(writer: ProtoWriter, `value`: GetGoogleObfuscatedIdResponse) {
        if (value.obfuscated_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.obfuscated_id)
        }
        if (value.existing_active_subscriptions != null) {
          GetSubscriptionsResponse.ADAPTER.encodeWithTag(writer, 2, value.existing_active_subscriptions)
        }
        writer.writeBytes(value.unknownFields)
      }

      // Output is built from the end. Fields are therefore written in reverse tag order after the
      // unknown bytes, which reproduces the forward encode's layout.
      override fun encode(writer: ReverseProtoWriter, `value`: GetGoogleObfuscatedIdResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.existing_active_subscriptions != null) {
          GetSubscriptionsResponse.ADAPTER.encodeWithTag(writer, 2, value.existing_active_subscriptions)
        }
        if (value.obfuscated_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.obfuscated_id)
        }
      }

      override fun decode(reader: ProtoReader): GetGoogleObfuscatedIdResponse {
        var obfuscated_id: String = ""
        var existing_active_subscriptions: GetSubscriptionsResponse? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> obfuscated_id = ProtoAdapter.STRING.decode(reader)
            2 -> existing_active_subscriptions = GetSubscriptionsResponse.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetGoogleObfuscatedIdResponse(
          obfuscated_id = obfuscated_id,
          existing_active_subscriptions = existing_active_subscriptions,
          unknownFields = unknownFields
        )
      }

      // Redaction inside the nested message is left to its own adapter. At this level only the
      // unknown bytes are cleared.
      override fun redact(`value`: GetGoogleObfuscatedIdResponse): GetGoogleObfuscatedIdResponse = value.copy(
        existing_active_subscriptions = value.existing_active_subscriptions?.let(GetSubscriptionsResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
