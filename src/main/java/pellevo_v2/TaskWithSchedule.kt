/*
 * Pairs an optional Task with a list of TaskSchedule entries as an immutable proto3 message, and
 * ADAPTER converts it to and from protobuf bytes. Encoding and decoding hand each element to
 * Task.ADAPTER and TaskSchedule.ADAPTER, so the nested field rules live in those adapters. redact
 * likewise recurses into both and drops unknown bytes.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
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
import kotlin.collections.List
import okio.ByteString

/**
 * A null task means tag 1 is absent; it is neither encoded nor printed.
 */
public class TaskWithSchedule(
  @field:WireField(
    tag = 1,
    adapter = "pellevo_v2.Task#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val task: Task? = null,
  schedules: List<TaskSchedule> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TaskWithSchedule, Nothing>(ADAPTER, unknownFields) {
  /**
   * Stored through immutableCopyOf with the label "schedules"; after decode, element order is the
   * order of the tag 2 records on the wire.
   */
  @field:WireField(
    tag = 2,
    adapter = "pellevo_v2.TaskSchedule#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  public val schedules: List<TaskSchedule> = immutableCopyOf("schedules", schedules)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes, task and the schedules list must all match, with the list compared element by
   * element in order; the same schedules in another order are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TaskWithSchedule) return false
    if (unknownFields != other.unknownFields) return false
    if (task != other.task) return false
    if (schedules != other.schedules) return false
    return true
  }

  /**
   * Cached in the base class, with 0 meaning not yet computed; the list's hash depends on element
   * order, which matches equals.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (task?.hashCode() ?: 0)
      result = result * 37 + schedules.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Fields at their empty state, a null task or an empty list, are left out, so a default instance
   * prints as TaskWithSchedule{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (task != null) result += """task=$task"""
    if (schedules.isNotEmpty()) result += """schedules=$schedules"""
    return result.joinToString(prefix = "TaskWithSchedule{", separator = ", ", postfix = "}")
  }

  public fun copy(
    task: Task? = this.task,
    schedules: List<TaskSchedule> = this.schedules,
    unknownFields: ByteString = this.unknownFields,
  ): TaskWithSchedule = TaskWithSchedule(task, schedules, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TaskWithSchedule> = object : ProtoAdapter<TaskWithSchedule>(
      FieldEncoding.LENGTH_DELIMITED,
      TaskWithSchedule::class,
      "type.googleapis.com/pellevo_v2.TaskWithSchedule",
      PROTO_3,
      null,
      "pellevo_v2.proto"
    ) {
      // asRepeated sizes each schedule as its own tag 2 record, so an empty list adds 0 and three
      // schedules add three tagged, length-prefixed entries.
      override fun encodedSize(`value`: TaskWithSchedule): Int {
        var size = value.unknownFields.size
        if (value.task != null) {
          size += Task.ADAPTER.encodedSizeWithTag(1, value.task)
        }
        size += TaskSchedule.ADAPTER.asRepeated().encodedSizeWithTag(2, value.schedules)
        return size
      }

      // Writes task, then every schedule in list order, then the unknown bytes; the size from
      // encodedSize must describe exactly these bytes.
      override fun encode(writer: ProtoWriter, `value`: TaskWithSchedule) {
        if (value.task != null) {
          Task.ADAPTER.encodeWithTag(writer, 1, value.task)
        }
        TaskSchedule.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.schedules)
        writer.writeBytes(value.unknownFields)
      }

      // Reverses the forward sequence because this writer fills from the end, so the resulting
      // bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: TaskWithSchedule) {
        writer.writeBytes(value.unknownFields)
        TaskSchedule.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.schedules)
        if (value.task != null) {
          Task.ADAPTER.encodeWithTag(writer, 1, value.task)
        }
      }

      // Each tag 2 record appends one decoded schedule, keeping wire order; a repeated tag 1
      // replaces the earlier task.
      override fun decode(reader: ProtoReader): TaskWithSchedule {
        var task: Task? = null
        val schedules = mutableListOf<TaskSchedule>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> task = Task.ADAPTER.decode(reader)
            2 -> schedules.add(TaskSchedule.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TaskWithSchedule(
          task = task,
          schedules = schedules,
          unknownFields = unknownFields
        )
      }

      // For example, an instance with two schedules yields two schedules, each redacted by
      // TaskSchedule.ADAPTER, with the task redacted by Task.ADAPTER when present.
      override fun redact(`value`: TaskWithSchedule): TaskWithSchedule = value.copy(
        task = value.task?.let(Task.ADAPTER::redact),
        schedules = value.schedules.redactElements(TaskSchedule.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
