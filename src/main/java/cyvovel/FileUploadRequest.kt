/*
 * Carries a multi-factor device id and a domain as a proto3 message on the Wire runtime,
 * registered under the StartMfaVerificationRequest type URL. The companion ADAPTER writes field 1
 * (device id) and field 2 (domain) only when non-empty, then appends the bytes of unrecognised
 * fields. Decoding restores empty strings for absent fields and keeps other tags as unknown
 * fields. equals and hashCode compare and mix the same three values, and redact keeps both strings
 * but drops the unknown bytes.
 */
package cyvovel

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class FileUploadRequest(
  public val multiFactorDeviceId: String,
  public val domain: String,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FileUploadRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Every call throws, so the constructor is the only way to build an instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FileUploadRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (multiFactorDeviceId != other.multiFactorDeviceId) return false
    if (domain != other.domain) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in Message's hashCode field; zero marks it as not computed yet.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + multiFactorDeviceId.hashCode()
      result = result * 37 + domain.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "multi_factor_device_id=${sanitize(multiFactorDeviceId)}"
    result += "domain=${sanitize(domain)}"
    // The output is labelled with the StartMfaVerificationRequest name, matching the adapter's
    // type URL rather than the class name.
    return result.joinToString(prefix = "StartMfaVerificationRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FileUploadRequest> = object : ProtoAdapter<FileUploadRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      FileUploadRequest::class,
      "type.googleapis.com/auth_mgmt.StartMfaVerificationRequest",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    ) {
      // Example: domain "x.io" adds 6 bytes (key byte, length byte, four data bytes), and an empty
      // device id adds nothing.
      override fun encodedSize(`value`: FileUploadRequest): Int {
        var size = value.unknownFields.size
        if (value.multiFactorDeviceId != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.multiFactorDeviceId)
        if (value.domain != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.domain)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FileUploadRequest) {
        if (value.multiFactorDeviceId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.multiFactorDeviceId)
        if (value.domain != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.domain)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go in reverse order because ReverseProtoWriter prepends, so the resulting bytes
      // match those of the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: FileUploadRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.domain != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.domain)
        if (value.multiFactorDeviceId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.multiFactorDeviceId)
      }

      override fun decode(reader: ProtoReader): FileUploadRequest {
        var multiFactorDeviceId: String = ""
        var domain: String = ""
        // A repeated tag overwrites the earlier value, and unmatched tags are collected into the
        // returned unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> multiFactorDeviceId = ProtoAdapter.STRING.decode(reader)
            2 -> domain = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FileUploadRequest(
          multiFactorDeviceId = multiFactorDeviceId,
          domain = domain,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared; both strings are copied unchanged.
      override fun redact(`value`: FileUploadRequest): FileUploadRequest = FileUploadRequest(
        multiFactorDeviceId = value.multiFactorDeviceId,
        domain = value.domain,
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
