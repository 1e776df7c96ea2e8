/*
 * Holds one int32 delay and converts it to and from protobuf bytes through the companion ADAPTER.
 * The value uses proto3 implicit presence, so 0 is the default, is never written, and is what
 * decode returns when tag 1 is missing. Decoding also checks the wire type of tag 1 and keeps a
 * length-delimited entry as unknown bytes rather than reading it as a number.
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
import com.squareup.wire.WireField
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
import kotlin.Unit
import okio.ByteString

/**
 * delay_ms is tag 1, is named delayMs in JSON and is encoded with the INT32 adapter as a varint.
 */
public class EnablePreferButtonTrigger(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "delayMs",
    schemaIndex = 0,
  )
  public val delay_ms: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EnablePreferButtonTrigger, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EnablePreferButtonTrigger) return false
    if (unknownFields != other.unknownFields) return false
    if (delay_ms != other.delay_ms) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // An Int hashes to itself, so a delay of 250 with unknown-bytes hash U gives U * 37 + 250,
      // which is cached in the base field.
      result = result * 37 + delay_ms.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The delay is printed even when it is 0.
    result += """delay_ms=$delay_ms"""
    return result.joinToString(prefix = "EnablePreferButtonTrigger{", separator = ", ", postfix = "}")
  }

  public fun copy(delay_ms: Int = this.delay_ms, unknownFields: ByteString = this.unknownFields): EnablePreferButtonTrigger = EnablePreferButtonTrigger(delay_ms, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EnablePreferButtonTrigger> =
        object : ProtoAdapter<EnablePreferButtonTrigger>(
      FieldEncoding.LENGTH_DELIMITED,
      EnablePreferButtonTrigger::class,
      "type.googleapis.com/pellevo.EnablePreferButtonTrigger",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: EnablePreferButtonTrigger): Int {
        var size = value.unknownFields.size
        // Example: 250 costs 1 key byte + 2 varint bytes = 3. Negative values are sign-extended to
        // 10 varint bytes, so -1 costs 11.
        if (value.delay_ms != 0) {
          size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.delay_ms)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EnablePreferButtonTrigger) {
        if (value.delay_ms != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.delay_ms)
        }
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EnablePreferButtonTrigger) {
        // Unknown bytes go first because the reverse writer fills from the end, which places them
        // after tag 1 in the output.
        writer.writeBytes(value.unknownFields)
        if (value.delay_ms != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.delay_ms)
        }
      }

      override fun decode(reader: ProtoReader): EnablePreferButtonTrigger {
        var delay_ms: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          if (reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED) {
            when (tag) {
              1 -> {
                reader.readUnknownField(tag)
                return@forEachTag Unit
              }
            }
          }
          when (tag) {
            // If tag 1 repeats as a varint, the last value wins; other tags are kept as unknown
            // bytes.
            1 -> delay_ms = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EnablePreferButtonTrigger(
          delay_ms = delay_ms,
          unknownFields = unknownFields
        )
      }

      // The delay is kept; only the unknown bytes are removed.
      override fun redact(`value`: EnablePreferButtonTrigger): EnablePreferButtonTrigger = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
