/*
 * Represents the reply to GetUserTasks as a proto3 message whose single repeated field 1 holds
 * TaskWithSchedule entries. The ADAPTER in the companion handles sizing, forward and reverse
 * encoding, decoding and redaction, and passes each entry to TaskWithSchedule.ADAPTER. Tags other
 * than 1 are kept as unknownFields and written back unchanged. The constructor freezes the list,
 * and tasks with unknownFields are the full state compared by equals and combined by hashCode.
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

public class GetUserTasksResponse(
  tasks: List<TaskWithSchedule> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetUserTasksResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo_v2.TaskWithSchedule#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Stored as an unmodifiable snapshot, so the message stays immutable and its cached hash stays
   * valid.
   */
  public val tasks: List<TaskWithSchedule> = immutableCopyOf("tasks", tasks)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; derive modified instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetUserTasksResponse) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares the entries pairwise with TaskWithSchedule.equals, so order matters.
    if (tasks != other.tasks) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is computed once and stored in the base class; a stored value of 0 triggers a
    // recompute.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Example: an unknownFields hash of 1 and a tasks hash of 10 give 1 * 37 + 10 = 47.
      result = result * 37 + tasks.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty tasks list is left out of the printed form.
    if (tasks.isNotEmpty()) result += """tasks=$tasks"""
    return result.joinToString(prefix = "GetUserTasksResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(tasks: List<TaskWithSchedule> = this.tasks, unknownFields: ByteString = this.unknownFields): GetUserTasksResponse = GetUserTasksResponse(tasks, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetUserTasksResponse> =
        object : ProtoAdapter<GetUserTasksResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetUserTasksResponse::class,
      "type.googleapis.com/pellevo_v2.GetUserTasksResponse",
      PROTO_3,
      null,
      "pellevo_v2.proto"
    ) {
      override fun encodedSize(`value`: GetUserTasksResponse): Int {
        var size = value.unknownFields.size
        // An empty list contributes 0, so an empty response with no unknown bytes has size 0.
        size += TaskWithSchedule.ADAPTER.asRepeated().encodedSizeWithTag(1, value.tasks)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetUserTasksResponse) {
        TaskWithSchedule.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tasks)
        // Unknown bytes follow the known field, the same order the reverse encoder produces.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetUserTasksResponse) {
        // Prepending writer: unknownFields go in first so that they end up after tasks in the
        // final bytes.
        writer.writeBytes(value.unknownFields)
        TaskWithSchedule.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tasks)
      }

      override fun decode(reader: ProtoReader): GetUserTasksResponse {
        val tasks = mutableListOf<TaskWithSchedule>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 record adds one entry, so repeated records build up the list rather than
            // replace it.
            1 -> tasks.add(TaskWithSchedule.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetUserTasksResponse(
          tasks = tasks,
          unknownFields = unknownFields
        )
      }

      // Each entry goes through TaskWithSchedule.ADAPTER.redact, and unrecognised bytes are
      // removed entirely.
      override fun redact(`value`: GetUserTasksResponse): GetUserTasksResponse = value.copy(
        tasks = value.tasks.redactElements(TaskWithSchedule.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Constant Java serialization version for this message.
    private const val serialVersionUID: Long = 0L
  }
}
