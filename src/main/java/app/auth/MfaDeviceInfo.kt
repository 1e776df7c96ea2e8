/*
 * Describes one second-factor device (id, display name, kind and creation time) and converts it to
 * and from proto3 bytes through the companion ADAPTER. Type carries its own EnumAdapter, which
 * ADAPTER uses for tag 3. When decode meets a kind number this build does not know, it keeps that
 * number in unknownFields instead of failing. As in the other messages, identity values (""
 * strings, TOTP, null time) are left off the wire, and the forward and reverse encoders must agree
 * on both conditions and order.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package app.auth

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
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
import java.time.Instant
import okio.ByteString

/**
 * Only device_id and name carry WireField annotations; the other two fields are handled by the
 * adapter code alone.
 */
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
  public val type: Type = Type.TOTP,
  public val createTime: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MfaDeviceInfo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws AssertionError; use the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MfaDeviceInfo) return false
    // Unknown bytes count for equality, so a device that arrived with an unrecognised kind differs
    // from one without it.
    if (unknownFields != other.unknownFields) return false
    if (device_id != other.device_id) return false
    if (name != other.name) return false
    if (type != other.type) return false
    if (createTime != other.createTime) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed once and cached in super.hashCode, where 0 means not yet computed. The four fields
    // are folded in with factor 37 after unknownFields. A null createTime contributes 0, through
    // Kotlin's null-safe hashCode.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + device_id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + createTime.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id and name are always printed through sanitize, and the type is always printed.
    result += """device_id=${sanitize(device_id)}"""
    result += """name=${sanitize(name)}"""
    result += """type=$type"""
    // The time appears under the label create_time and only when non-null.
    if (createTime != null) result += """create_time=$createTime"""
    return result.joinToString(prefix = "MfaDeviceInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new instance; every omitted argument keeps this instance's value.
   */
  public fun copy(
    device_id: String = this.device_id,
    name: String = this.name,
    type: Type = this.type,
    createTime: Instant? = this.createTime,
    unknownFields: ByteString = this.unknownFields,
  ): MfaDeviceInfo = MfaDeviceInfo(device_id, name, type, createTime, unknownFields)

  /** The kind of second factor; the order is the wire order. */
  public enum class Type(override val `value`: Int) : WireEnum {
    // Value 0 is the proto3 default: a TOTP device writes no tag-3 bytes and a message without tag
    // 3 decodes as TOTP.
    TOTP(0),
    WEB_AUTHN(1),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(Type::class, PROTO_3, TOTP) {
        // Scans the entries for a matching number and returns null when none matches, for example
        // 7; the library then raises the exception that decode catches.
        override fun fromValue(`value`: Int): Type? = entries.firstOrNull { it.value == `value` }
      }
    }
  }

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
        // Must equal what encode writes; for a WEB_AUTHN device, tag 3 adds 2 bytes (key 0x18 and
        // varint 1).
        var size = value.unknownFields.size
        if (value.device_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id)
        }
        if (value.name != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        }
        // TOTP is skipped because it is the identity value.
        if (value.type != Type.TOTP) size += Type.ADAPTER.encodedSizeWithTag(3, value.type)
        // A null createTime adds 0, and any non-null Instant is sized.
        size += ProtoAdapter.INSTANT.encodedSizeWithTag(4, value.createTime)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MfaDeviceInfo) {
        if (value.device_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id)
        }
        if (value.name != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        }
        if (value.type != Type.TOTP) Type.ADAPTER.encodeWithTag(writer, 3, value.type)
        ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.createTime)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in descending tag order because this writer prepends, which gives the
      // same final layout as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: MfaDeviceInfo) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.createTime)
        if (value.type != Type.TOTP) Type.ADAPTER.encodeWithTag(writer, 3, value.type)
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
        var type: Type = Type.TOTP
        var createTime: Instant? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> device_id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            // An unknown kind number is stored as a varint under tag 3 in unknownFields, so it is
            // written out again on re-encode. type keeps its previous value, TOTP unless an
            // earlier tag 3 set it.
            3 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> createTime = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MfaDeviceInfo(
          device_id = device_id,
          name = name,
          type = type,
          createTime = createTime,
          unknownFields = unknownFields
        )
      }

      // All four fields stay as they are; only the unrecognised bytes, including any saved unknown
      // kind, are removed.
      override fun redact(`value`: MfaDeviceInfo): MfaDeviceInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
