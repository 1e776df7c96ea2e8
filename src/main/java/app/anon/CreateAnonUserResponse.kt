/*
 * Carries the id of the anonymous user the server created (field 1, proto3, JSON name anonUserId)
 * plus any unknown fields; createAnonUser returns this id alongside the challenge. Its ADAPTER
 * does the protocol buffer encoding, and equals and hashCode cover both the id and the unknown
 * bytes. An empty id is never written and a missing one decodes as empty, so a caller cannot tell
 * the two apart.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package app.anon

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

public class CreateAnonUserResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "anonUserId",
    schemaIndex = 0,
  )
  public val anon_user_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateAnonUserResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateAnonUserResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (anon_user_id != other.anon_user_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached after the first call, with 0 marking it as not yet computed, so a hash
    // that comes out as 0 is worked out again each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // For example, unknown bytes hashing to 5 and an id hashing to 2 give 5 * 37 + 2 = 187.
      result = result * 37 + anon_user_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """anon_user_id=${sanitize(anon_user_id)}"""
    return result.joinToString(prefix = "CreateAnonUserResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(anon_user_id: String = this.anon_user_id, unknownFields: ByteString = this.unknownFields): CreateAnonUserResponse = CreateAnonUserResponse(anon_user_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateAnonUserResponse> =
        object : ProtoAdapter<CreateAnonUserResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateAnonUserResponse::class,
      "type.googleapis.com/app.anon.CreateAnonUserResponse",
      PROTO_3,
      null,
      "app_anon.proto"
    ) {
      override fun encodedSize(`value`: CreateAnonUserResponse): Int {
        var size = value.unknownFields.size
        // Skipping the empty id here must agree with both encode methods, or the size reported
        // would differ from the bytes written.
        if (value.anon_user_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.anon_user_id)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateAnonUserResponse) {
        if (value.anon_user_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.anon_user_id)
        }
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front: the unknown bytes go down first, so in the finished output they
      // follow field 1, as in the forward encode above.
      override fun encode(writer: ReverseProtoWriter, `value`: CreateAnonUserResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.anon_user_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.anon_user_id)
        }
      }

      override fun decode(reader: ProtoReader): CreateAnonUserResponse {
        var anon_user_id: String = ""
        // A repeated tag 1 overwrites the id read before it, and any other tag is kept as unknown.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> anon_user_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateAnonUserResponse(
          anon_user_id = anon_user_id,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only the unknown fields and keeps the user id.
      override fun redact(`value`: CreateAnonUserResponse): CreateAnonUserResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
