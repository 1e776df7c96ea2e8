/*
 * Carries a given name and a family name for a user edit, each a proto3 string that is left off
 * the wire when empty. For example, given_name "abc" with an empty family_name encodes to 5 bytes:
 * key 0x0A, length 3 and the three characters. encodedSize, encode and the reverse encoder must
 * keep the same conditions so sizes and bytes agree. decode starts both names at "" and keeps
 * unrecognised tags in unknownFields.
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

/**
 * Both fields use OMIT_IDENTITY, so a request holding "" and one lacking the field encode to the
 * same bytes and decode to the same value.
 */
public class EditUserRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "givenName",
    schemaIndex = 0,
  )
  public val given_name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "familyName",
    schemaIndex = 1,
  )
  public val family_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EditUserRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws AssertionError; build values through the constructor or
   * copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EditUserRequest) return false
    // Unrecognised bytes take part in equality, so they are checked before the two names.
    if (unknownFields != other.unknownFields) return false
    if (given_name != other.given_name) return false
    if (family_name != other.family_name) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in super.hashCode after the first call, where 0 means not yet computed. With u, g and
    // f as the hashes of unknownFields, given_name and family_name, the value is (u * 37 + g) * 37
    // + f.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + given_name.hashCode()
      result = result * 37 + family_name.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both names are always printed, each through sanitize, even when empty.
    result += """given_name=${sanitize(given_name)}"""
    result += """family_name=${sanitize(family_name)}"""
    return result.joinToString(prefix = "EditUserRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Replaces only the named arguments; the rest, including unknownFields, come from this instance.
   */
  public fun copy(
    given_name: String = this.given_name,
    family_name: String = this.family_name,
    unknownFields: ByteString = this.unknownFields,
  ): EditUserRequest = EditUserRequest(given_name, family_name, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EditUserRequest> = object : ProtoAdapter<EditUserRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      EditUserRequest::class,
      "type.googleapis.com/app.auth.EditUserRequest",
      PROTO_3,
      null,
      "app_auth.proto"
    ) {
      // Starts from the unknown-byte length and adds each non-empty name with its key and length
      // prefix.
      override fun encodedSize(`value`: EditUserRequest): Int {
        var size = value.unknownFields.size
        if (value.given_name != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.given_name)
        }
        if (value.family_name != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.family_name)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EditUserRequest) {
        if (value.given_name != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.given_name)
        }
        if (value.family_name != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.family_name)
        }
        // Unknown bytes trail the known fields so they survive a round trip.
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse, family_name before given_name, because this writer
      // prepends; the final bytes read tag 1, tag 2, unknown.
      override fun encode(writer: ReverseProtoWriter, `value`: EditUserRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.family_name != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.family_name)
        }
        if (value.given_name != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.given_name)
        }
      }

      override fun decode(reader: ProtoReader): EditUserRequest {
        var given_name: String = ""
        var family_name: String = ""
        // For a repeated tag, the last value wins; other tags are kept as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> given_name = ProtoAdapter.STRING.decode(reader)
            2 -> family_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EditUserRequest(
          given_name = given_name,
          family_name = family_name,
          unknownFields = unknownFields
        )
      }

      // Both names stay; only unrecognised bytes are removed.
      override fun redact(`value`: EditUserRequest): EditUserRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
