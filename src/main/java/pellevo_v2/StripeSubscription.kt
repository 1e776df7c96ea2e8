/*
 * Defines a proto3 message with no declared fields, so its only content is whatever unknown fields
 * a decode picks up. The adapter sizes it as just the length of those bytes, both encoders copy
 * them out unchanged, and decode sends every tag into them, so a round trip keeps any data the
 * message carries. An instance with no unknown fields encodes to zero bytes, though when nested in
 * a Subscription it is still written as tag 5 with a length of zero.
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

public class StripeSubscription(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StripeSubscription, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality rests only on the unknown bytes, so every instance built with the default constructor
   * equals every other.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StripeSubscription) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Computed from the unknown bytes on each call; nothing is cached here.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Unknown fields are left out of the text, so every instance prints the same.
   */
  override fun toString(): String = "StripeSubscription{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): StripeSubscription = StripeSubscription(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StripeSubscription> = object : ProtoAdapter<StripeSubscription>(
      FieldEncoding.LENGTH_DELIMITED,
      StripeSubscription::class,
      "type.googleapis.com/pellevo_v2.StripeSubscription",
      PROTO_3,
      null,
      "pellevo_v2.proto"
    ) {
      override fun encodedSize(`value`: StripeSubscription): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: StripeSubscription) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: StripeSubscription) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): StripeSubscription {
        // Every tag, whatever its number or wire type, is read as an unknown field.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return StripeSubscription(
          unknownFields = unknownFields
        )
      }

      // Redacting leaves an empty message equal to StripeSubscription().
      override fun redact(`value`: StripeSubscription): StripeSubscription = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
