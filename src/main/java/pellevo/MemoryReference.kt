/*
 * Models a message with no declared fields, so whatever arrives is kept byte for byte in
 * unknownFields and written back unchanged. The adapter's size is just the length of those bytes,
 * both encode methods write them alone, and decode hands every tag to readUnknownField. Equality,
 * hashing and copying therefore depend only on those retained bytes.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo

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

public class MemoryReference(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MemoryReference, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MemoryReference) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the messages that have fields, this hash is not cached; it is taken from unknownFields
   * on each call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Always prints the same text, since the retained unknown bytes are not shown.
   */
  override fun toString(): String = "MemoryReference{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): MemoryReference = MemoryReference(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MemoryReference> =
        object : ProtoAdapter<MemoryReference>(
      FieldEncoding.LENGTH_DELIMITED,
      MemoryReference::class,
      "type.googleapis.com/pellevo.MemoryReference",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: MemoryReference): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: MemoryReference) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: MemoryReference) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MemoryReference {
        // Passing readUnknownField as the action for every tag keeps each field, so re-encoding
        // reproduces the fields that were read.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return MemoryReference(
          unknownFields = unknownFields
        )
      }

      // Redaction empties the message completely, since unknownFields is all it holds.
      override fun redact(`value`: MemoryReference): MemoryReference = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
