/*
 * Carries a schedule id and a pause flag as a proto3 message, with a Wire adapter that turns it
 * into bytes and back. Both fields follow proto3 identity rules: an empty id or a false paused is
 * never written, and a missing field decodes to that same default. On decode, tags this class does
 * not know are kept in unknownFields and are written back after the known fields, so a message
 * passed through unchanged keeps them. encodedSize and both encode methods must skip exactly the
 * same fields, or a length written ahead of the message will not match its body.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo_v2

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
import kotlin.Unit
import okio.ByteString

public class PauseTaskScheduleRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val paused: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PauseTaskScheduleRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws; build instances with the constructor or with copy
   * instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields are compared too, so two requests with the same id and paused but different
   * retained bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PauseTaskScheduleRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (paused != other.paused) return false
    return true
  }

  /**
   * super.hashCode starts at 0 and caches the first computed value; a result that happens to be
   * exactly 0 is recomputed on every call. Each field is folded in with a multiplier of 37, so
   * reordering these lines changes every hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + paused.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only the string goes through sanitize; the Boolean prints as it is.
    result += """id=${sanitize(id)}"""
    result += """paused=$paused"""
    return result.joinToString(prefix = "PauseTaskScheduleRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    id: String = this.id,
    paused: Boolean = this.paused,
    unknownFields: ByteString = this.unknownFields,
  ): PauseTaskScheduleRequest = PauseTaskScheduleRequest(id, paused, unknownFields)

  public companion object {
    // The type URL and proto file name passed here identify this message to reflection and to
    // google.protobuf.Any packing.
    @JvmField
    public val ADAPTER: ProtoAdapter<PauseTaskScheduleRequest> =
        object : ProtoAdapter<PauseTaskScheduleRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      PauseTaskScheduleRequest::class,
      "type.googleapis.com/pellevo_v2.PauseTaskScheduleRequest",
      PROTO_3,
      null,
      "pellevo_v2.proto"
    ) {
      // Example: id "abc" and paused true give 1 key byte, 1 length byte and 3 text bytes for tag
      // 1, plus 1 key byte and 1 value byte for tag 2, so 7 bytes plus any unknown fields.
      override fun encodedSize(`value`: PauseTaskScheduleRequest): Int {
        var size = value.unknownFields.size
        if (value.id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        }
        if (value.paused != false) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.paused)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PauseTaskScheduleRequest) {
        if (value.id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        }
        if (value.paused != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.paused)
        }
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so unknown fields go first and tags go
      // in descending order; the final bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: PauseTaskScheduleRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.paused != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.paused)
        }
        if (value.id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        }
      }

      override fun decode(reader: ProtoReader): PauseTaskScheduleRequest {
        var id: String = ""
        var paused: Boolean = false
        // A length-delimited value under tag 2 is not read as the bool; it is kept as an unknown
        // field and paused stays false.
        val unknownFields = reader.forEachTag { tag ->
          if (reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED) {
            when (tag) {
              2 -> {
                reader.readUnknownField(tag)
                return@forEachTag Unit
              }
            }
          }
          // A tag seen twice overwrites the earlier value, so the last one wins.
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> paused = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PauseTaskScheduleRequest(
          id = id,
          paused = paused,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so redacting only drops unknown fields.
      override fun redact(`value`: PauseTaskScheduleRequest): PauseTaskScheduleRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
