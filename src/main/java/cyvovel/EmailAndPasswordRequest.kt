/*
 * Carries an email and a clear-text password as a proto3 message built on the Wire runtime. The
 * class holds the two immutable strings plus any unrecognised bytes, and the companion ADAPTER
 * converts instances to and from wire bytes. Encoding writes field 1 (email) and field 2
 * (password) only when they are non-empty, then appends the unknown fields. Decoding a message
 * without a field therefore yields the same empty default. Equality and hashing use all three
 * values, while toString and redact keep the password out of logs and redacted copies.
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

public class EmailAndPasswordRequest(
  public val email: String,
  public val clearTextPassword: String,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmailAndPasswordRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Every call throws, so instances can only be created through the constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmailAndPasswordRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (email != other.email) return false
    if (clearTextPassword != other.clearTextPassword) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the cache field inherited from Message, where zero means not yet computed; a
    // result that happens to be zero is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + email.hashCode()
      result = result * 37 + clearTextPassword.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "email=${sanitize(email)}"
    // The password is replaced by a fixed mask, so neither its content nor its length reaches the
    // string.
    result += "clear_text_password=██"
    return result.joinToString(prefix = "EmailAndPasswordRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EmailAndPasswordRequest> = object :
        ProtoAdapter<EmailAndPasswordRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      EmailAndPasswordRequest::class,
      "type.googleapis.com/auth_mgmt.CreateSessionRequest.EmailAndPasswordRequest",
      Syntax.PROTO_3,
      null,
      "auth_mgmt.proto"
    ) {
      // Example: email "a@b" adds 5 bytes (one key byte for field 1, one length byte, three data
      // bytes). An empty password adds nothing, matching what encode skips.
      override fun encodedSize(`value`: EmailAndPasswordRequest): Int {
        var size = value.unknownFields.size
        if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.email)
        if (value.clearTextPassword != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.clearTextPassword)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EmailAndPasswordRequest) {
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
        if (value.clearTextPassword != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.clearTextPassword)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run backwards, unknown
      // fields first and field 1 last, to give the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: EmailAndPasswordRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.clearTextPassword != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.clearTextPassword)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
      }

      override fun decode(reader: ProtoReader): EmailAndPasswordRequest {
        var email: String = ""
        var clearTextPassword: String = ""
        // forEachTag reads until the message ends and returns the bytes of every tag not consumed
        // here. A tag seen twice keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> email = ProtoAdapter.STRING.decode(reader)
            2 -> clearTextPassword = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EmailAndPasswordRequest(
          email = email,
          clearTextPassword = clearTextPassword,
          unknownFields = unknownFields
        )
      }

      // The password and the unknown fields are cleared; the email is copied unchanged.
      override fun redact(`value`: EmailAndPasswordRequest): EmailAndPasswordRequest =
          EmailAndPasswordRequest(
        email = value.email,
        clearTextPassword = "",
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
