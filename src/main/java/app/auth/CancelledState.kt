/*
 * A protocol buffer message (proto3, app_auth.proto) with no fields of its own, so it carries no
 * data beyond its presence. It keeps any unknown fields it was decoded with, so they are written
 * back unchanged. Its companion ADAPTER reads and writes it, and equals, hashCode and copy
 * consider only those unknown bytes.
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

public class CancelledState(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CancelledState, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Throws every time; use copy to get a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CancelledState) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Hashing only the unknown bytes agrees with equals, which compares nothing else.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "CancelledState{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): CancelledState = CancelledState(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CancelledState> = object : ProtoAdapter<CancelledState>(
      FieldEncoding.LENGTH_DELIMITED,
      CancelledState::class,
      "type.googleapis.com/app.auth.CancelledState",
      PROTO_3,
      null,
      "app_auth.proto"
    ) {
      // A CancelledState with no unknown fields encodes to zero bytes.
      override fun encodedSize(`value`: CancelledState): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: CancelledState) {
        writer.writeBytes(value.unknownFields)
      }

      // There is a single block of bytes here, so the back-to-front writer needs no care over
      // order.
      override fun encode(writer: ReverseProtoWriter, `value`: CancelledState) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CancelledState {
        // Every tag is unknown here, so all of them are collected as unknown fields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return CancelledState(
          unknownFields = unknownFields
        )
      }

      // Redaction leaves an empty CancelledState.
      override fun redact(`value`: CancelledState): CancelledState = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
