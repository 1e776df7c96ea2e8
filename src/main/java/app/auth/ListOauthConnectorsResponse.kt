/*
 * Wraps a list of OauthConnector entries in a proto3 message, one length-delimited tag-1 entry per
 * connector. Every per-element step is handed to OauthConnector.ADAPTER: sizing and encoding go
 * through asRepeated, decoding calls it once per tag-1 entry, and redaction calls its redact on
 * each element. Connectors keep their order through encode and decode. Tags other than 1 survive
 * in unknownFields until redact clears them.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package app.auth

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.JvmField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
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
import kotlin.collections.List
import okio.ByteString

/**
 * With the default empty list and no unknown bytes, the message encodes to zero bytes.
 */
public class ListOauthConnectorsResponse(
  connectors: List<OauthConnector> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListOauthConnectorsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "app.auth.OauthConnector#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Holds the result of immutableCopyOf over the constructor argument; the string argument is the
   * field name used by that call.
   */
  public val connectors: List<OauthConnector> = immutableCopyOf("connectors", connectors)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListOauthConnectorsResponse) return false
    if (unknownFields != other.unknownFields) return false
    // Order matters: two lists holding the same connectors in a different order are unequal.
    if (connectors != other.connectors) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the value after the first call, where 0 means not yet computed. The
    // value is unknownFields.hashCode() * 37 + connectors.hashCode(), so it changes with any
    // element or with the unknown bytes.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + connectors.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Nothing is listed for an empty list, which gives ListOauthConnectorsResponse{}.
    if (connectors.isNotEmpty()) result += """connectors=$connectors"""
    return result.joinToString(prefix = "ListOauthConnectorsResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Any omitted argument is taken from this instance.
   */
  public fun copy(connectors: List<OauthConnector> = this.connectors, unknownFields: ByteString = this.unknownFields): ListOauthConnectorsResponse = ListOauthConnectorsResponse(connectors, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListOauthConnectorsResponse> =
        object : ProtoAdapter<ListOauthConnectorsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ListOauthConnectorsResponse::class,
      "type.googleapis.com/app.auth.ListOauthConnectorsResponse",
      PROTO_3,
      null,
      "app_auth.proto"
    ) {
      override fun encodedSize(`value`: ListOauthConnectorsResponse): Int {
        var size = value.unknownFields.size
        // For each connector, this adds a key byte, a varint length prefix and the size reported
        // by OauthConnector.ADAPTER; an empty list contributes 0.
        size += OauthConnector.ADAPTER.asRepeated().encodedSizeWithTag(1, value.connectors)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListOauthConnectorsResponse) {
        OauthConnector.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.connectors)
        // Connectors are written in list order, each as its own tag-1 entry, followed by the
        // unknown bytes.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ListOauthConnectorsResponse) {
        writer.writeBytes(value.unknownFields)
        // Written back to front: unknown bytes first, so the buffer reads connectors then unknown
        // bytes, the same as the forward path.
        OauthConnector.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.connectors)
      }

      override fun decode(reader: ProtoReader): ListOauthConnectorsResponse {
        val connectors = mutableListOf<OauthConnector>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence is decoded by OauthConnector.ADAPTER and appended; repeats are
            // not merged.
            1 -> connectors.add(OauthConnector.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListOauthConnectorsResponse(
          connectors = connectors,
          unknownFields = unknownFields
        )
      }

      // The list is rebuilt from OauthConnector.ADAPTER.redact on every element, and this
      // message's unknown bytes are emptied.
      override fun redact(`value`: ListOauthConnectorsResponse): ListOauthConnectorsResponse = value.copy(
        connectors = value.connectors.redactElements(OauthConnector.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
