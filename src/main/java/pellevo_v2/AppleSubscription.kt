/*
 * Defines a proto3 message with no declared fields, so each instance carries only the bytes of
 * fields it did not recognize. The companion ADAPTER decodes every tag into that unknown-field
 * buffer and writes it back unchanged, so data from a peer with a larger schema survives a decode
 * and re-encode. equals and hashCode compare only those bytes, and redact empties them.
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

public class AppleSubscription(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppleSubscription, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws. The hidden deprecation keeps Kotlin callers from seeing it, so instances come
   * from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppleSubscription) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Matches equals, which compares only unknownFields, so two instances with no unknown bytes hash
   * alike.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "AppleSubscription{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): AppleSubscription = AppleSubscription(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AppleSubscription> = object : ProtoAdapter<AppleSubscription>(
      FieldEncoding.LENGTH_DELIMITED,
      AppleSubscription::class,
      "type.googleapis.com/pellevo_v2.AppleSubscription",
      PROTO_3,
      null,
      "pellevo_v2.proto"
    ) {
      // encode writes nothing but the raw unknown bytes, so its size is that count. The two must
      // agree because this count becomes the length prefix when the message is nested.
      override fun encodedSize(`value`: AppleSubscription): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: AppleSubscription) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: AppleSubscription) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AppleSubscription {
        // forEachTag hands each tag to readUnknownField, which buffers it, and returns the
        // collected bytes. An input with no fields gives an instance equal to the default one.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return AppleSubscription(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: AppleSubscription): AppleSubscription = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
