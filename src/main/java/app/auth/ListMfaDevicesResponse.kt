/*
 * Wraps a list of MfaDeviceInfo entries in a proto3 message whose only field, tag 1, repeats once
 * per device. Sizing and encoding delegate to MfaDeviceInfo.ADAPTER through asRepeated, so each
 * device is written as its own length-delimited entry. Decoding calls that same adapter for every
 * tag-1 entry and appends the results in arrival order. redact runs each device through its own
 * redact and drops this message's unknown bytes.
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
 * An empty list is the default and encodes to no bytes beyond any unknown ones.
 */
public class ListMfaDevicesResponse(
  devices: List<MfaDeviceInfo> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListMfaDevicesResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "app.auth.MfaDeviceInfo#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Holds the result of immutableCopyOf over the constructor argument; decode hands its mutable
   * list in here.
   */
  public val devices: List<MfaDeviceInfo> = immutableCopyOf("devices", devices)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListMfaDevicesResponse) return false
    if (unknownFields != other.unknownFields) return false
    // Lists compare element by element in order, so the same devices in a different order are
    // unequal.
    if (devices != other.devices) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in super.hashCode once computed, with 0 meaning not yet computed; the value is
    // unknownFields.hashCode() * 37 + devices.hashCode().
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + devices.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list leaves no entry, so the text is just ListMfaDevicesResponse{}; otherwise the
    // devices print with their own toString.
    if (devices.isNotEmpty()) result += """devices=$devices"""
    return result.joinToString(prefix = "ListMfaDevicesResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new instance; arguments left out keep this instance's list and unknown bytes.
   */
  public fun copy(devices: List<MfaDeviceInfo> = this.devices, unknownFields: ByteString = this.unknownFields): ListMfaDevicesResponse = ListMfaDevicesResponse(devices, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListMfaDevicesResponse> =
        object : ProtoAdapter<ListMfaDevicesResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ListMfaDevicesResponse::class,
      "type.googleapis.com/app.auth.ListMfaDevicesResponse",
      PROTO_3,
      null,
      "app_auth.proto"
    ) {
      override fun encodedSize(`value`: ListMfaDevicesResponse): Int {
        var size = value.unknownFields.size
        // Each device adds one key byte, a length prefix and that device's own encoded size; an
        // empty list adds 0.
        size += MfaDeviceInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.devices)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListMfaDevicesResponse) {
        MfaDeviceInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.devices)
        // Devices come first in list order, then the unrecognised bytes.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ListMfaDevicesResponse) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer prepends, so unknown bytes written first end up last, matching the
        // forward encoder.
        MfaDeviceInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.devices)
      }

      override fun decode(reader: ProtoReader): ListMfaDevicesResponse {
        val devices = mutableListOf<MfaDeviceInfo>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 entry decodes to one more device, keeping input order and duplicates.
            1 -> devices.add(MfaDeviceInfo.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListMfaDevicesResponse(
          devices = devices,
          unknownFields = unknownFields
        )
      }

      // Each element is passed through MfaDeviceInfo.ADAPTER.redact, which removes that device's
      // unknown bytes too; the devices themselves and their known fields remain.
      override fun redact(`value`: ListMfaDevicesResponse): ListMfaDevicesResponse = value.copy(
        devices = value.devices.redactElements(MfaDeviceInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
