/*
 * A proto3 message with one string field, connector_id, under tag 1; Wire's Message base keeps any
 * fields this type does not know as raw bytes in unknownFields. The companion ADAPTER does all
 * serialization. encodedSize and both encode paths skip an empty connector_id, so an empty id and
 * a missing field decode the same way. decode starts from the empty default and keeps every other
 * tag as unknown bytes. equals, hashCode and copy all take both the id and unknownFields into
 * account.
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

public class OauthConnector(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "connectorId",
    schemaIndex = 0,
  )
  public val connector_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OauthConnector, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin and always throws; copy is how a changed message is made.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields count too, so two connectors with the same id but different kept bytes are not
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OauthConnector) return false
    if (unknownFields != other.unknownFields) return false
    if (connector_id != other.connector_id) return false
    return true
  }

  /**
   * The result is cached in the base class's hashCode slot, and 0 means not yet computed, so a
   * hash that really is 0 is worked out again on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + connector_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only connector_id is printed, after Wire's sanitize; unknownFields are left out, so two
   * unequal messages can print the same text.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """connector_id=${sanitize(connector_id)}"""
    return result.joinToString(prefix = "OauthConnector{", separator = ", ", postfix = "}")
  }

  public fun copy(connector_id: String = this.connector_id, unknownFields: ByteString = this.unknownFields): OauthConnector = OauthConnector(connector_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OauthConnector> = object : ProtoAdapter<OauthConnector>(
      FieldEncoding.LENGTH_DELIMITED,
      OauthConnector::class,
      "type.googleapis.com/app.auth.OauthConnector",
      PROTO_3,
      null,
      "app_auth.proto"
    ) {
      // Must count exactly what encode writes. Example: id "abc" gives 1 key byte, 1 length byte
      // and 3 data bytes, which is 5, plus unknownFields.size.
      override fun encodedSize(`value`: OauthConnector): Int {
        var size = value.unknownFields.size
        if (value.connector_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.connector_id)
        }
        return size
      }

      // The forward writer puts the field first and then the kept unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: OauthConnector) {
        if (value.connector_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.connector_id)
        }
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the back, so writing unknownFields first still puts them
      // after the field, giving the same bytes as the forward path.
      override fun encode(writer: ReverseProtoWriter, `value`: OauthConnector) {
        writer.writeBytes(value.unknownFields)
        if (value.connector_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.connector_id)
        }
      }

      override fun decode(reader: ProtoReader): OauthConnector {
        var connector_id: String = ""
        // If tag 1 occurs more than once, the last value wins. forEachTag returns whatever
        // readUnknownField collected.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> connector_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OauthConnector(
          connector_id = connector_id,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the kept unknown bytes; connector_id is left as it is.
      override fun redact(`value`: OauthConnector): OauthConnector = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
