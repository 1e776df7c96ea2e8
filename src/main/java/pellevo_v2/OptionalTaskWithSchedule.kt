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

public class OptionalTaskWithSchedule(
  @field:WireField(
    tag = 1,
    adapter = "pellevo_v2.TaskWithSchedule#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val task: TaskWithSchedule? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OptionalTaskWithSchedule, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OptionalTaskWithSchedule) return false
    if (unknownFields != other.unknownFields) return false
    if (task != other.task) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (task?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (task != null) result += """task=$task"""
    return result.joinToString(prefix = "OptionalTaskWithSchedule{", separator = ", ", postfix = "}")
  }

  public fun copy(task: TaskWithSchedule? = this.task, unknownFields: ByteString = this.unknownFields): OptionalTaskWithSchedule = OptionalTaskWithSchedule(task, unknownFields)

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
        if (value.task != null) {
          size += TaskWithSchedule.ADAPTER.encodedSizeWithTag(1, value.task)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: OptionalTaskWithSchedule) {
        if (value.task != null) {
          TaskWithSchedule.ADAPTER.encodeWithTag(writer, 1, value.task)
        }
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: OptionalTaskWithSchedule) {
        writer.writeBytes(value.unknownFields)
        if (value.task != null) {
          TaskWithSchedule.ADAPTER.encodeWithTag(writer, 1, value.task)
        }
      }

      override fun decode(reader: ProtoReader): OptionalTaskWithSchedule {
        var task: TaskWithSchedule? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> task = TaskWithSchedule.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OptionalTaskWithSchedule(
          task = task,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: OptionalTaskWithSchedule): OptionalTaskWithSchedule = value.copy(
        task = value.task?.let(TaskWithSchedule.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
