/*
 * Holds the challenge string the server returns (field 1, proto3) plus any unknown fields, and its
 * ADAPTER reads and writes it in protocol buffer form. createAnonUser takes the challenge from one
 * of these and sends it back in CreateAnonUserRequest. Field 1 follows proto3's identity rule: an
 * empty challenge is never written, and a missing one decodes as empty, so the two cannot be told
 * apart.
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

public class CreateAnonUserChallengeResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val challenge: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateAnonUserChallengeResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateAnonUserChallengeResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (challenge != other.challenge) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the message's hashCode field, with 0 meaning not yet computed, so a
    // hash that works out to 0 is computed again on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // For example, unknown fields hashing to h and a challenge hashing to c give h * 37 + c, in
      // Int arithmetic that wraps on overflow.
      result = result * 37 + challenge.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """challenge=${sanitize(challenge)}"""
    return result.joinToString(prefix = "CreateAnonUserChallengeResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(challenge: String = this.challenge, unknownFields: ByteString = this.unknownFields): CreateAnonUserChallengeResponse = CreateAnonUserChallengeResponse(challenge, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateAnonUserChallengeResponse> =
        object : ProtoAdapter<CreateAnonUserChallengeResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateAnonUserChallengeResponse::class,
      "type.googleapis.com/app.anon.CreateAnonUserChallengeResponse",
      PROTO_3,
      null,
      "app_anon.proto"
    ) {
      override fun encodedSize(`value`: CreateAnonUserChallengeResponse): Int {
        var size = value.unknownFields.size
        // This matches encode: an empty challenge adds nothing, so an empty response with no
        // unknown fields has size zero.
        if (value.challenge != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.challenge)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateAnonUserChallengeResponse) {
        if (value.challenge != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.challenge)
        }
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter lays bytes down from the end backward. Writing the unknown bytes
      // first therefore puts them after field 1 in the output, the same order the forward encode
      // gives.
      override fun encode(writer: ReverseProtoWriter, `value`: CreateAnonUserChallengeResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.challenge != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.challenge)
        }
      }

      override fun decode(reader: ProtoReader): CreateAnonUserChallengeResponse {
        var challenge: String = ""
        // If tag 1 appears more than once, the last value read wins; every other tag is kept as an
        // unknown field.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> challenge = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateAnonUserChallengeResponse(
          challenge = challenge,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; the challenge is kept as it is.
      override fun redact(`value`: CreateAnonUserChallengeResponse): CreateAnonUserChallengeResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
