/*
 * Pairs an optional TaskWithSchedule (tag 1) with an optional TaskResult (tag 2) in one proto3
 * message. null marks each field as absent, and an absent field is neither counted, written nor
 * printed. The companion ADAPTER hands nested values to TaskWithSchedule.ADAPTER and
 * TaskResult.ADAPTER for sizing, encoding, decoding and redaction. Tags it does not know are kept
 * as unknownFields bytes and emitted after the known fields. The two nullable fields plus
 * unknownFields are the full state that equals, hashCode and copy rely on.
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

/**
 * Both fields default to null, so OptionalTaskWithSchedule() is an empty message that encodes to
 * zero bytes.
 */
public class OptionalTaskWithSchedule(
  @field:WireField(
    tag = 1,
    adapter = "pellevo_v2.TaskWithSchedule#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val task: TaskWithSchedule? = null,
  @field:WireField(
    tag = 2,
    adapter = "pellevo_v2.TaskResult#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val result: TaskResult? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OptionalTaskWithSchedule, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Nested fields are compared through their own equals, so equality is deep, and null equals only
   * null.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OptionalTaskWithSchedule) return false
    if (unknownFields != other.unknownFields) return false
    if (task != other.task) return false
    if (result != other.result) return false
    return true
  }

  override fun hashCode(): Int {
    // The local is named result_ because the name result already refers to the TaskResult property
    // used below.
    var result_ = super.hashCode
    if (result_ == 0) {
      result_ = unknownFields.hashCode()
      result_ = result_ * 37 + (task?.hashCode() ?: 0)
      // A missing result adds 0. For example, a running value of 2 becomes 2 * 37 + 0 = 74.
      result_ = result_ * 37 + (result?.hashCode() ?: 0)
      super.hashCode = result_
    }
    return result_
  }

  override fun toString(): String {
    val result_ = mutableListOf<String>()
    // Only non-null fields are listed, so an empty message prints as OptionalTaskWithSchedule{}.
    if (task != null) result_ += """task=$task"""
    if (result != null) result_ += """result=$result"""
    return result_.joinToString(prefix = "OptionalTaskWithSchedule{", separator = ", ", postfix = "}")
  }

  /**
   * Passing null for task or result clears that field, since null is a valid argument and is not
   * replaced by the current value.
   */
  public fun copy(
    task: TaskWithSchedule? = this.task,
    result: TaskResult? = this.result,
    unknownFields: ByteString = this.unknownFields,
  ): OptionalTaskWithSchedule = OptionalTaskWithSchedule(task, result, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OptionalTaskWithSchedule> =
        object : ProtoAdapter<OptionalTaskWithSchedule>(
      FieldEncoding.LENGTH_DELIMITED,
      OptionalTaskWithSchedule::class,
      "type.googleapis.com/pellevo_v2.OptionalTaskWithSchedule",
      PROTO_3,
      null,
      "pellevo_v2.proto"
    ) {
      override fun encodedSize(`value`: OptionalTaskWithSchedule): Int {
        var size = value.unknownFields.size
        // Each present nested message adds its tag, a length prefix and its own encoded size.
        if (value.task != null) {
          size += TaskWithSchedule.ADAPTER.encodedSizeWithTag(1, value.task)
        }
        if (value.result != null) {
          size += TaskResult.ADAPTER.encodedSizeWithTag(2, value.result)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: OptionalTaskWithSchedule) {
        // Fields are written in tag order 1 then 2, then the unknown bytes.
        if (value.task != null) {
          TaskWithSchedule.ADAPTER.encodeWithTag(writer, 1, value.task)
        }
        if (value.result != null) {
          TaskResult.ADAPTER.encodeWithTag(writer, 2, value.result)
        }
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: OptionalTaskWithSchedule) {
        // The reverse writer prepends, so the writes run in the opposite order (unknown bytes,
        // then tag 2, then tag 1) to yield the same final layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.result != null) {
          TaskResult.ADAPTER.encodeWithTag(writer, 2, value.result)
        }
        if (value.task != null) {
          TaskWithSchedule.ADAPTER.encodeWithTag(writer, 1, value.task)
        }
      }

      override fun decode(reader: ProtoReader): OptionalTaskWithSchedule {
        var task: TaskWithSchedule? = null
        var result: TaskResult? = null
        // Locals start at null so that a field missing from the input stays absent in the result.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag-1 record replaces the earlier value; the two records are not merged.
            1 -> task = TaskWithSchedule.ADAPTER.decode(reader)
            2 -> result = TaskResult.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OptionalTaskWithSchedule(
          task = task,
          result = result,
          unknownFields = unknownFields
        )
      }

      // Each present nested value is redacted by its own adapter, null stays null, and
      // unknownFields are dropped.
      override fun redact(`value`: OptionalTaskWithSchedule): OptionalTaskWithSchedule = value.copy(
        task = value.task?.let(TaskWithSchedule.ADAPTER::redact),
        result = value.result?.let(TaskResult.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Constant Java serialization version for this message.
    private const val serialVersionUID: Long = 0L
  }
}
