/*
 * Models a proto3 message with an enum kind, an optional int32 index and an optional
 * EnablePreferButtonTrigger, and converts it to and from protobuf bytes through the companion
 * ADAPTER. The nested Kind enum has its own EnumAdapter, which maps wire numbers to constants. A
 * kind of KIND_UNKNOWN, numbered 0, is never written, while the two nullable fields are written
 * whenever they are non-null. During decode, an enum number with no matching constant at tag 1 or
 * tag 3 does not fail. It is stored in unknownFields as a varint, so re-encoding still emits it.
 * Instances are immutable, and copy builds changed variants.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * kind defaults to KIND_UNKNOWN and uses OMIT_IDENTITY, so it has no separate "unset" state. The
 * index is nullable, so null (absent) and an explicit 0 are different values and encode
 * differently.
 */
class SingleThinkingDifferentSummary(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.SingleThinkingDifferentSummary${'$'}Kind#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val kind: SingleThinkingDifferentSummary.Kind = Kind.KIND_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "sideBySideSingleThinkIndex",
    schemaIndex = 1,
  )
  val side_by_side_single_think_index: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "pellevo.EnablePreferButtonTrigger#ADAPTER",
    jsonName = "enablePreferButtonTrigger",
    schemaIndex = 2,
  )
  val enable_prefer_button_trigger: EnablePreferButtonTrigger? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SingleThinkingDifferentSummary, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each argument defaults to the current value, so callers only name the fields they want to
   * change.
   */
  fun copy(
    kind: SingleThinkingDifferentSummary.Kind = this.kind,
    side_by_side_single_think_index: Int? = this.side_by_side_single_think_index,
    enable_prefer_button_trigger: EnablePreferButtonTrigger? = this.enable_prefer_button_trigger,
    unknownFields: ByteString = this.unknownFields,
  ): SingleThinkingDifferentSummary = SingleThinkingDifferentSummary(kind,
      side_by_side_single_think_index, enable_prefer_button_trigger, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SingleThinkingDifferentSummary) return false
    if (unknownFields != other.unknownFields) return false
    // All three fields and the unknown bytes must match for equality.
    if (kind != other.kind) return false
    if (side_by_side_single_think_index != other.side_by_side_single_think_index) return false
    if (enable_prefer_button_trigger != other.enable_prefer_button_trigger) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // An enum's hashCode is the JVM identity hash, so this cached hash is consistent within one
      // process but can differ between runs.
      result = result * 37 + kind.hashCode()
      result = result * 37 + (side_by_side_single_think_index?.hashCode() ?: 0)
      result = result * 37 + (enable_prefer_button_trigger?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // kind is always printed, even when it is KIND_UNKNOWN; the nullable fields appear only when
    // set.
    result += """kind=$kind"""
    if (side_by_side_single_think_index != null) {
        result += """side_by_side_single_think_index=$side_by_side_single_think_index"""
    }
    if (enable_prefer_button_trigger != null)
        result += """enable_prefer_button_trigger=$enable_prefer_button_trigger"""
    return result.joinToString(prefix = "SingleThinkingDifferentSummary{", separator = ", ",
        postfix = "}")
  }

  /**
   * value is the number written on the wire for each constant.
   */
  enum class Kind(
    override val value: Int,
  ) : WireEnum {
    KIND_UNKNOWN(0),
    KIND_SINGLE_THINKING_DIFFERENT_SUMMARY(1),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SingleThinkingDifferentSummary.Kind> = object :
          EnumAdapter<SingleThinkingDifferentSummary.Kind>(
        SingleThinkingDifferentSummary.Kind::class, 
        Syntax.PROTO_3, 
        KIND_UNKNOWN
      ) {
        // A null result tells EnumAdapter the number has no constant, and decode then throws
        // EnumConstantNotFoundException carrying that number.
        override fun fromValue(value: Int): SingleThinkingDifferentSummary.Kind? = SingleThinkingDifferentSummary.Kind.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): SingleThinkingDifferentSummary.Kind? = when (value) {
        0 -> KIND_UNKNOWN
        1 -> KIND_SINGLE_THINKING_DIFFERENT_SUMMARY
        else -> null
      }
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<SingleThinkingDifferentSummary> = object : ProtoAdapter<SingleThinkingDifferentSummary>(
      FieldEncoding.LENGTH_DELIMITED, 
      SingleThinkingDifferentSummary::class, 
      "type.googleapis.com/pellevo.SingleThinkingDifferentSummary", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(value: SingleThinkingDifferentSummary): Int {
        var size = value.unknownFields.size
        // Skipping KIND_UNKNOWN keeps size in step with encode. With kind 1 and index 5, the total
        // is 2 bytes for tag 1 plus 2 bytes for tag 2, so 4 bytes plus any unknown bytes.
        if (value.kind != SingleThinkingDifferentSummary.Kind.KIND_UNKNOWN)
            size += SingleThinkingDifferentSummary.Kind.ADAPTER.encodedSizeWithTag(1, value.kind)
        // A null index adds 0 bytes, but an explicit 0 is still written as a tag byte plus a
        // one-byte varint.
        size += ProtoAdapter.INT32.encodedSizeWithTag(2,
            value.side_by_side_single_think_index)
        size += EnablePreferButtonTrigger.ADAPTER.encodedSizeWithTag(3,
            value.enable_prefer_button_trigger)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SingleThinkingDifferentSummary) {
        if (value.kind != Kind.KIND_UNKNOWN)
            SingleThinkingDifferentSummary.Kind.ADAPTER.encodeWithTag(writer, 1, value.kind)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.side_by_side_single_think_index)
        EnablePreferButtonTrigger.ADAPTER.encodeWithTag(writer, 3,
            value.enable_prefer_button_trigger)
        writer.writeBytes(value.unknownFields)
      }

      // The fields are written in reverse tag order, so that once the reverse buffer is read front
      // to back the layout matches the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: SingleThinkingDifferentSummary) {
        writer.writeBytes(value.unknownFields)
        EnablePreferButtonTrigger.ADAPTER.encodeWithTag(writer, 3,
            value.enable_prefer_button_trigger)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.side_by_side_single_think_index)
        if (value.kind != Kind.KIND_UNKNOWN)
            SingleThinkingDifferentSummary.Kind.ADAPTER.encodeWithTag(writer, 1, value.kind)
      }

      override fun decode(reader: ProtoReader): SingleThinkingDifferentSummary {
        var kind: SingleThinkingDifferentSummary.Kind = Kind.KIND_UNKNOWN
        var side_by_side_single_think_index: Int? = null
        var enable_prefer_button_trigger: EnablePreferButtonTrigger? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For an unrecognized number such as 7, kind keeps its previous value (KIND_UNKNOWN if
            // tag 1 came first) and 7 is recorded as an unknown varint under tag 1.
            1 -> try {
              kind = SingleThinkingDifferentSummary.Kind.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag 2 overwrites the earlier value, so the last one wins.
            2 -> side_by_side_single_think_index = ProtoAdapter.INT32.decode(reader)
            3 -> try {
              enable_prefer_button_trigger = EnablePreferButtonTrigger.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return SingleThinkingDifferentSummary(
          kind = kind,
          side_by_side_single_think_index = side_by_side_single_think_index,
          enable_prefer_button_trigger = enable_prefer_button_trigger,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; kind, the index and the trigger are kept unchanged.
      override fun redact(value: SingleThinkingDifferentSummary): SingleThinkingDifferentSummary =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
