/*
 * Reports the outcome for one schedule id as a status enum and an error string, encoded as a
 * proto3 message through its Wire adapter. An empty schedule_id, a TASK_RESULT_INVALID status or
 * an empty error is never written, and decode fills in the same defaults when a tag is absent, so
 * a result holding only defaults encodes to just its unknown fields. A status number this build
 * cannot map is kept as a varint unknown field while status stays INVALID, so the raw value
 * survives a re-encode.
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
import com.squareup.wire.`internal`.sanitize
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

public class TaskResult(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "scheduleId",
    schemaIndex = 0,
  )
  public val schedule_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "pellevo_v2.TaskResultStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val status: TaskResultStatus = TaskResultStatus.TASK_RESULT_INVALID,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val error: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TaskResult, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields take part too, so a result that decoded an unrecognised status differs from one
   * built with TASK_RESULT_INVALID directly.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TaskResult) return false
    if (unknownFields != other.unknownFields) return false
    if (schedule_id != other.schedule_id) return false
    if (status != other.status) return false
    if (error != other.error) return false
    return true
  }

  /**
   * Cached on the first call in super.hashCode; a computed value of 0 is not kept and is
   * recomputed.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + schedule_id.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + error.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // schedule_id and error go through sanitize, and status prints its constant name.
    result += """schedule_id=${sanitize(schedule_id)}"""
    result += """status=$status"""
    result += """error=${sanitize(error)}"""
    return result.joinToString(prefix = "TaskResult{", separator = ", ", postfix = "}")
  }

  public fun copy(
    schedule_id: String = this.schedule_id,
    status: TaskResultStatus = this.status,
    error: String = this.error,
    unknownFields: ByteString = this.unknownFields,
  ): TaskResult = TaskResult(schedule_id, status, error, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TaskResult> = object : ProtoAdapter<TaskResult>(
      FieldEncoding.LENGTH_DELIMITED,
      TaskResult::class,
      "type.googleapis.com/pellevo_v2.TaskResult",
      PROTO_3,
      null,
      "pellevo_v2.proto"
    ) {
      // Example: schedule_id "s" and error "x" with status INVALID give 3 bytes for tag 1, 3 bytes
      // for tag 3 and none for tag 2, so 6 bytes plus unknown fields.
      override fun encodedSize(`value`: TaskResult): Int {
        var size = value.unknownFields.size
        if (value.schedule_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.schedule_id)
        }
        if (value.status != pellevo_v2.TaskResultStatus.TASK_RESULT_INVALID) {
          size += TaskResultStatus.ADAPTER.encodedSizeWithTag(2, value.status)
        }
        if (value.error != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.error)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TaskResult) {
        if (value.schedule_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.schedule_id)
        }
        if (value.status != pellevo_v2.TaskResultStatus.TASK_RESULT_INVALID) {
          TaskResultStatus.ADAPTER.encodeWithTag(writer, 2, value.status)
        }
        if (value.error != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error)
        }
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes first, then tags 3, 2 and 1, since the reverse writer prepends; the output
      // matches the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: TaskResult) {
        writer.writeBytes(value.unknownFields)
        if (value.error != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error)
        }
        if (value.status != pellevo_v2.TaskResultStatus.TASK_RESULT_INVALID) {
          TaskResultStatus.ADAPTER.encodeWithTag(writer, 2, value.status)
        }
        if (value.schedule_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.schedule_id)
        }
      }

      override fun decode(reader: ProtoReader): TaskResult {
        var schedule_id: String = ""
        var status: TaskResultStatus = TaskResultStatus.TASK_RESULT_INVALID
        var error: String = ""
        // A length-delimited value under tag 2 is not read as the enum; it is stored as an unknown
        // field and status stays TASK_RESULT_INVALID.
        val unknownFields = reader.forEachTag { tag ->
          if (reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED) {
            when (tag) {
              2 -> {
                reader.readUnknownField(tag)
                return@forEachTag Unit
              }
            }
          }
          when (tag) {
            1 -> schedule_id = ProtoAdapter.STRING.decode(reader)
            // Example: status number 42 has no constant, so the catch stores 42 as a varint
            // unknown field under tag 2, and re-encoding writes it back.
            2 -> try {
              status = TaskResultStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> error = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TaskResult(
          schedule_id = schedule_id,
          status = status,
          error = error,
          unknownFields = unknownFields
        )
      }

      // The error text is kept; only unknown fields are removed.
      override fun redact(`value`: TaskResult): TaskResult = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
