/*
 * Holds one schedule entry as an immutable proto3 message: an id, enabled and completed flags, a
 * next_run instant, time_of_day text, a cadence and three optional day selectors. The companion
 * ADAPTER converts it to and from protobuf bytes. The first six fields use identity omission, so
 * false, empty strings, TASK_CADENCE_ONCE and a null next_run are left off the wire, while
 * day_of_week, day_of_month and day_of_year are nullable and written whenever set. decode rebuilds
 * an instance from tags 1 to 9 and keeps anything unrecognized in unknownFields, and redact passes
 * next_run through the instant adapter's redaction.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo_v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Instant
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

/**
 * The nullable day fields carry presence: null means absent, while 0 is a real value. For example,
 * day_of_week = 0 encodes as tag 7 with value 0, whereas is_enabled = false encodes as nothing.
 */
public class TaskSchedule(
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
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isEnabled",
    schemaIndex = 1,
  )
  public val is_enabled: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isCompleted",
    schemaIndex = 2,
  )
  public val is_completed: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "nextRun",
    schemaIndex = 3,
  )
  public val next_run: Instant? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "timeOfDay",
    schemaIndex = 4,
  )
  public val time_of_day: String = "",
  @field:WireField(
    tag = 6,
    adapter = "pellevo_v2.TaskCadence#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "taskCadence",
    schemaIndex = 5,
  )
  public val task_cadence: TaskCadence = TaskCadence.TASK_CADENCE_ONCE,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "dayOfWeek",
    schemaIndex = 6,
  )
  public val day_of_week: Int? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "dayOfMonth",
    schemaIndex = 7,
  )
  public val day_of_month: Int? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "dayOfYear",
    schemaIndex = 8,
  )
  public val day_of_year: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TaskSchedule, Nothing>(ADAPTER, unknownFields) {
  // Always throws AssertionError and is hidden from Kotlin callers; use copy to derive a changed
  // instance.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields before the declared fields, so two schedules with identical values but
  // different retained unknown tags are unequal; next_run uses the Instant type's own equality.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TaskSchedule) return false
    if (unknownFields != other.unknownFields) return false
    if (schedule_id != other.schedule_id) return false
    if (is_enabled != other.is_enabled) return false
    if (is_completed != other.is_completed) return false
    if (next_run != other.next_run) return false
    if (time_of_day != other.time_of_day) return false
    if (task_cadence != other.task_cadence) return false
    if (day_of_week != other.day_of_week) return false
    if (day_of_month != other.day_of_month) return false
    if (day_of_year != other.day_of_year) return false
    return true
  }

  // The computed hash is cached in the base class, where 0 means not yet computed. Null optional
  // fields contribute 0, and each step multiplies by 37, so field order matters.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + schedule_id.hashCode()
      result = result * 37 + is_enabled.hashCode()
      result = result * 37 + is_completed.hashCode()
      result = result * 37 + (next_run?.hashCode() ?: 0)
      result = result * 37 + time_of_day.hashCode()
      result = result * 37 + task_cadence.hashCode()
      result = result * 37 + (day_of_week?.hashCode() ?: 0)
      result = result * 37 + (day_of_month?.hashCode() ?: 0)
      result = result * 37 + (day_of_year?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Nullable fields are listed only when set and strings pass through sanitize, while the six
  // non-null fields always appear, even at their defaults.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """schedule_id=${sanitize(schedule_id)}"""
    result += """is_enabled=$is_enabled"""
    result += """is_completed=$is_completed"""
    if (next_run != null) result += """next_run=$next_run"""
    result += """time_of_day=${sanitize(time_of_day)}"""
    result += """task_cadence=$task_cadence"""
    if (day_of_week != null) result += """day_of_week=$day_of_week"""
    if (day_of_month != null) result += """day_of_month=$day_of_month"""
    if (day_of_year != null) result += """day_of_year=${sanitize(day_of_year)}"""
    return result.joinToString(prefix = "TaskSchedule{", separator = ", ", postfix = "}")
  }

  // Returns a new instance with the named values replaced; unknownFields is carried over unless
  // overridden, which is how redact drops it.
  public fun copy(
    schedule_id: String = this.schedule_id,
    is_enabled: Boolean = this.is_enabled,
    is_completed: Boolean = this.is_completed,
    next_run: Instant? = this.next_run,
    time_of_day: String = this.time_of_day,
    task_cadence: TaskCadence = this.task_cadence,
    day_of_week: Int? = this.day_of_week,
    day_of_month: Int? = this.day_of_month,
    day_of_year: String? = this.day_of_year,
    unknownFields: ByteString = this.unknownFields,
  ): TaskSchedule = TaskSchedule(schedule_id, is_enabled, is_completed, next_run, time_of_day, task_cadence, day_of_week, day_of_month, day_of_year, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TaskSchedule> = object : ProtoAdapter<TaskSchedule>(
      FieldEncoding.LENGTH_DELIMITED,
      TaskSchedule::class,
      "type.googleapis.com/pellevo_v2.TaskSchedule",
      PROTO_3,
      null,
      "pellevo_v2.proto"
    ) {
      // Adds the unknown bytes to the size of every field that encode will write. The conditions
      // must stay identical to both encode methods, or the reported size will disagree with the
      // bytes produced.
      override fun encodedSize(`value`: TaskSchedule): Int {
        var size = value.unknownFields.size
        if (value.schedule_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.schedule_id)
        }
        if (value.is_enabled != false) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_enabled)
        }
        if (value.is_completed != false) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_completed)
        }
        if (value.next_run != null) {
          size += ProtoAdapter.INSTANT.encodedSizeWithTag(4, value.next_run)
        }
        if (value.time_of_day != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.time_of_day)
        }
        // TASK_CADENCE_ONCE is what an absent tag 6 decodes to, so it is never encoded; any other
        // cadence is.
        if (value.task_cadence != pellevo_v2.TaskCadence.TASK_CADENCE_ONCE) {
          size += TaskCadence.ADAPTER.encodedSizeWithTag(6, value.task_cadence)
        }
        // There is no null check here because the INT32 and STRING adapters add nothing for a null
        // value, but a set 0 or empty string still counts. For example, day_of_month = 0 adds two
        // bytes: one tag byte and one value byte.
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.day_of_week)
        size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.day_of_month)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.day_of_year)
        return size
      }

      // Writes tags in ascending order 1 to 9 and appends the retained unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: TaskSchedule) {
        if (value.schedule_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.schedule_id)
        }
        if (value.is_enabled != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_enabled)
        }
        if (value.is_completed != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_completed)
        }
        if (value.next_run != null) {
          ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.next_run)
        }
        if (value.time_of_day != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.time_of_day)
        }
        if (value.task_cadence != pellevo_v2.TaskCadence.TASK_CADENCE_ONCE) {
          TaskCadence.ADAPTER.encodeWithTag(writer, 6, value.task_cadence)
        }
        // As in encodedSize, these lines rely on the adapter skipping null, so only set day fields
        // reach the writer.
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.day_of_week)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.day_of_month)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.day_of_year)
        writer.writeBytes(value.unknownFields)
      }

      // Writes in reverse, unknown bytes first and tag 1 last, because this writer fills its
      // buffer from the end; the finished bytes match the forward encode's order.
      override fun encode(writer: ReverseProtoWriter, `value`: TaskSchedule) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.day_of_year)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.day_of_month)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.day_of_week)
        if (value.task_cadence != pellevo_v2.TaskCadence.TASK_CADENCE_ONCE) {
          TaskCadence.ADAPTER.encodeWithTag(writer, 6, value.task_cadence)
        }
        if (value.time_of_day != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.time_of_day)
        }
        if (value.next_run != null) {
          ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.next_run)
        }
        if (value.is_completed != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_completed)
        }
        if (value.is_enabled != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_enabled)
        }
        if (value.schedule_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.schedule_id)
        }
      }

      // Each local starts at the value an absent tag means, so a message with no tags decodes to
      // the same values as TaskSchedule().
      override fun decode(reader: ProtoReader): TaskSchedule {
        var schedule_id: String = ""
        var is_enabled: Boolean = false
        var is_completed: Boolean = false
        var next_run: Instant? = null
        var time_of_day: String = ""
        var task_cadence: TaskCadence = TaskCadence.TASK_CADENCE_ONCE
        var day_of_week: Int? = null
        var day_of_month: Int? = null
        var day_of_year: String? = null
        // forEachTag returns the bytes of every tag passed to readUnknownField or addUnknownField,
        // and these become the new instance's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          if (reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED) {
            when (tag) {
              // Tags 2, 3, 6, 7 and 8 hold bool, enum or int32 varints, so a length-delimited
              // record under one of them is kept whole as unknown rather than misread. Tags 1, 4,
              // 5 and 9 are length-delimited by nature and are not checked.
              2, 3, 6, 7, 8 -> {
                reader.readUnknownField(tag)
                return@forEachTag Unit
              }
            }
          }
          // A tag seen twice overwrites the earlier value, so the last occurrence wins.
          when (tag) {
            1 -> schedule_id = ProtoAdapter.STRING.decode(reader)
            2 -> is_enabled = ProtoAdapter.BOOL.decode(reader)
            3 -> is_completed = ProtoAdapter.BOOL.decode(reader)
            4 -> next_run = ProtoAdapter.INSTANT.decode(reader)
            5 -> time_of_day = ProtoAdapter.STRING.decode(reader)
            // If tag 6 carries a number with no matching constant, the adapter throws.
            // task_cadence then stays TASK_CADENCE_ONCE, or an earlier decoded cadence, and the
            // raw number is stored as an unknown varint under tag 6 so a re-encode emits it again.
            6 -> try {
              task_cadence = TaskCadence.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> day_of_week = ProtoAdapter.INT32.decode(reader)
            8 -> day_of_month = ProtoAdapter.INT32.decode(reader)
            9 -> day_of_year = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Passes the collected unknown bytes along, so encoding the result writes the unrecognized
        // tags back out.
        return TaskSchedule(
          schedule_id = schedule_id,
          is_enabled = is_enabled,
          is_completed = is_completed,
          next_run = next_run,
          time_of_day = time_of_day,
          task_cadence = task_cadence,
          day_of_week = day_of_week,
          day_of_month = day_of_month,
          day_of_year = day_of_year,
          unknownFields = unknownFields
        )
      }

      // Only next_run is transformed, by the INSTANT adapter's redact; strings, flags, cadence and
      // day fields are kept, and retained unknown bytes are dropped.
      override fun redact(`value`: TaskSchedule): TaskSchedule = value.copy(
        next_run = value.next_run?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
