/*
 * A proto3 message with no declared fields. Whatever bytes it is decoded from are kept in
 * unknownFields and written back as they are. Equality, hash and encoded size all come from those
 * bytes alone, and toString never shows them.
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
import com.squareup.wire.`internal`.JvmField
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

public class SessionState(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SessionState, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws an AssertionError; it is hidden from Kotlin code.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SessionState) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Recomputed from unknownFields on every call rather than cached.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "SessionState{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): SessionState = SessionState(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SessionState> = object : ProtoAdapter<SessionState>(
      FieldEncoding.LENGTH_DELIMITED,
      SessionState::class,
      "type.googleapis.com/app.auth.SessionState",
      PROTO_3,
      null,
      "app_auth.proto"
    ) {
      // The size is the number of kept bytes, so a default SessionState has size 0.
      override fun encodedSize(`value`: SessionState): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: SessionState) {
        writer.writeBytes(value.unknownFields)
      }

      // Writing the single byte block needs no reordering for the reverse writer.
      override fun encode(writer: ReverseProtoWriter, `value`: SessionState) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SessionState {
        // Every tag is unknown to this type and is kept as it is read.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return SessionState(
          unknownFields = unknownFields
        )
      }

      // The redacted copy holds no bytes, so it equals SessionState().
      override fun redact(`value`: SessionState): SessionState = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
