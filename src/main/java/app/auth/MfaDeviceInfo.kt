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

public class MfaDeviceInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceId",
    schemaIndex = 0,
  )
  public val device_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MfaDeviceInfo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MfaDeviceInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (device_id != other.device_id) return false
    if (name != other.name) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + device_id.hashCode()
      result = result * 37 + name.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """device_id=${sanitize(device_id)}"""
    result += """name=${sanitize(name)}"""
    return result.joinToString(prefix = "MfaDeviceInfo{", separator = ", ", postfix = "}")
  }

  public fun copy(
    device_id: String = this.device_id,
    name: String = this.name,
    unknownFields: ByteString = this.unknownFields,
  ): MfaDeviceInfo = MfaDeviceInfo(device_id, name, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MfaDeviceInfo> = object : ProtoAdapter<MfaDeviceInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      MfaDeviceInfo::class,
      "type.googleapis.com/app.auth.MfaDeviceInfo",
      PROTO_3,
      null,
      "app_auth.proto"
    ) {
      override fun encodedSize(`value`: MfaDeviceInfo): Int {
        var size = value.unknownFields.size
        if (value.device_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id)
        }
        if (value.name != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MfaDeviceInfo) {
        if (value.device_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id)
        }
        if (value.name != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        }
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: MfaDeviceInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.name != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        }
        if (value.device_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id)
        }
      }

      override fun decode(reader: ProtoReader): MfaDeviceInfo {
        var device_id: String = ""
        var name: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> device_id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MfaDeviceInfo(
          device_id = device_id,
          name = name,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: MfaDeviceInfo): MfaDeviceInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
