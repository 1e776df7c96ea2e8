/*
 * Describes a task schedule as a proto3 message that mixes two kinds of fields. cadence,
 * is_enabled, timezone and input are omitted when equal to their defaults. date, delay_seconds,
 * interval_seconds and time_of_day are nullable and written whenever non-null, so null, not zero
 * or empty, marks them absent. The companion ADAPTER sizes these fields, encodes them in either
 * direction and decodes them. Unrecognized tags, varint fields sent length-delimited and unknown
 * cadence numbers are kept as unknown bytes and re-encoded after the known fields. Equality and
 * the cached hash cover every field plus those unknown bytes.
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

/**
 * Instances are immutable. copy returns a new one, carrying over every field not named, including
 * unknownFields.
 */
public class CreateTaskScheduleRequest(
  @field:WireField(
    tag = 1,
    adapter = "pellevo_v2.TaskCadence#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val cadence: TaskCadence = TaskCadence.TASK_CADENCE_ONCE,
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
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  public val date: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val timezone: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val input: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "delaySeconds",
    schemaIndex = 5,
  )
  public val delay_seconds: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "intervalSeconds",
    schemaIndex = 6,
  )
  public val interval_seconds: Int? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "timeOfDay",
    schemaIndex = 7,
  )
  public val time_of_day: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateTaskScheduleRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateTaskScheduleRequest) return false
    // Unknown bytes are compared first, then each field. For the nullable fields, null and a set 0
    // or empty string are unequal.
    if (unknownFields != other.unknownFields) return false
    if (cadence != other.cadence) return false
    if (is_enabled != other.is_enabled) return false
    if (date != other.date) return false
    if (timezone != other.timezone) return false
    if (input != other.input) return false
    if (delay_seconds != other.delay_seconds) return false
    if (interval_seconds != other.interval_seconds) return false
    if (time_of_day != other.time_of_day) return false
    return true
  }

  override fun hashCode(): Int {
    // Reads the hash cached in the Message base; 0 means not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + cadence.hashCode()
      result = result * 37 + is_enabled.hashCode()
      result = result * 37 + (date?.hashCode() ?: 0)
      result = result * 37 + timezone.hashCode()
      result = result * 37 + input.hashCode()
      result = result * 37 + (delay_seconds?.hashCode() ?: 0)
      result = result * 37 + (interval_seconds?.hashCode() ?: 0)
      result = result * 37 + (time_of_day?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """cadence=$cadence"""
    result += """is_enabled=$is_enabled"""
    // Nullable fields are listed only when set, so a field missing from the text is null, not
    // empty.
    if (date != null) result += """date=${sanitize(date)}"""
    result += """timezone=${sanitize(timezone)}"""
    result += """input=${sanitize(input)}"""
    if (delay_seconds != null) result += """delay_seconds=$delay_seconds"""
    if (interval_seconds != null) result += """interval_seconds=$interval_seconds"""
    if (time_of_day != null) result += """time_of_day=${sanitize(time_of_day)}"""
    return result.joinToString(prefix = "CreateTaskScheduleRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    cadence: TaskCadence = this.cadence,
    is_enabled: Boolean = this.is_enabled,
    date: String? = this.date,
    timezone: String = this.timezone,
    input: String = this.input,
    delay_seconds: Int? = this.delay_seconds,
    interval_seconds: Int? = this.interval_seconds,
    time_of_day: String? = this.time_of_day,
    unknownFields: ByteString = this.unknownFields,
  ): CreateTaskScheduleRequest = CreateTaskScheduleRequest(cadence, is_enabled, date, timezone, input, delay_seconds, interval_seconds, time_of_day, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateTaskScheduleRequest> =
        object : ProtoAdapter<CreateTaskScheduleRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateTaskScheduleRequest::class,
      "type.googleapis.com/pellevo_v2.CreateTaskScheduleRequest",
      PROTO_3,
      null,
      "pellevo_v2.proto"
    ) {
      override fun encodedSize(`value`: CreateTaskScheduleRequest): Int {
        var size = value.unknownFields.size
        // TASK_CADENCE_ONCE is this field's default, so that cadence adds no bytes and decodes
        // back to the same constant.
        if (value.cadence != pellevo_v2.TaskCadence.TASK_CADENCE_ONCE) {
          size += TaskCadence.ADAPTER.encodedSizeWithTag(1, value.cadence)
        }
        // false is the default, so only true is written, costing 2 bytes: the key and the varint
        // 1.
        if (value.is_enabled != false) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_enabled)
        }
        // A null date counts 0 bytes. An empty but non-null date still costs 2, its key and a zero
        // length, and decodes back as empty rather than null.
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.date)
        if (value.timezone != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.timezone)
        }
        if (value.input != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.input)
        }
        // Example: delay_seconds = 0 costs 2 bytes (the key and one varint byte), while null costs
        // none. A negative value is sign-extended to a 10-byte varint, so -1 costs 11.
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.delay_seconds)
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.interval_seconds)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.time_of_day)
        return size
      }

      // Writes known fields in ascending tag order and the unknown bytes last. The set written
      // must match what encodedSize counted.
      override fun encode(writer: ProtoWriter, `value`: CreateTaskScheduleRequest) {
        if (value.cadence != pellevo_v2.TaskCadence.TASK_CADENCE_ONCE) {
          TaskCadence.ADAPTER.encodeWithTag(writer, 1, value.cadence)
        }
        if (value.is_enabled != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_enabled)
        }
        // encodeWithTag writes nothing for null, which is how the nullable fields are left out
        // without an explicit check.
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.date)
        if (value.timezone != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.timezone)
        }
        if (value.input != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.input)
        }
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.delay_seconds)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.interval_seconds)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.time_of_day)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end. This method runs the forward encode's steps
      // in exactly the opposite order, so both give the same bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: CreateTaskScheduleRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.time_of_day)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.interval_seconds)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.delay_seconds)
        if (value.input != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.input)
        }
        if (value.timezone != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.timezone)
        }
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.date)
        if (value.is_enabled != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_enabled)
        }
        if (value.cadence != pellevo_v2.TaskCadence.TASK_CADENCE_ONCE) {
          TaskCadence.ADAPTER.encodeWithTag(writer, 1, value.cadence)
        }
      }

      override fun decode(reader: ProtoReader): CreateTaskScheduleRequest {
        var cadence: TaskCadence = TaskCadence.TASK_CADENCE_ONCE
        var is_enabled: Boolean = false
        var date: String? = null
        var timezone: String = ""
        var input: String = ""
        var delay_seconds: Int? = null
        var interval_seconds: Int? = null
        var time_of_day: String? = null
        val unknownFields = reader.forEachTag { tag ->
          if (reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED) {
            when (tag) {
              1, 2, 6, 7 -> {
                reader.readUnknownField(tag)
                return@forEachTag Unit
              }
            }
          }
          when (tag) {
            // An unknown cadence number leaves the TASK_CADENCE_ONCE default in place and is
            // stored as an unknown tag 1 varint, so it is written back on re-encode.
            1 -> try {
              cadence = TaskCadence.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A tag that appears twice ends with the last value read.
            2 -> is_enabled = ProtoAdapter.BOOL.decode(reader)
            // A date present on the wire, even as an empty string, becomes non-null, so its
            // presence survives a round trip.
            3 -> date = ProtoAdapter.STRING.decode(reader)
            4 -> timezone = ProtoAdapter.STRING.decode(reader)
            5 -> input = ProtoAdapter.STRING.decode(reader)
            6 -> delay_seconds = ProtoAdapter.INT32.decode(reader)
            7 -> interval_seconds = ProtoAdapter.INT32.decode(reader)
            8 -> time_of_day = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateTaskScheduleRequest(
          cadence = cadence,
          is_enabled = is_enabled,
          date = date,
          timezone = timezone,
          input = input,
          delay_seconds = delay_seconds,
          interval_seconds = interval_seconds,
          time_of_day = time_of_day,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are dropped. Every declared field is kept as it is.
      override fun redact(`value`: CreateTaskScheduleRequest): CreateTaskScheduleRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
