/*
 * Describes a task by its id, active flag, name, prompt, model mode and notification method, as a
 * proto3 message with a Wire adapter. Each field is written only when it differs from its identity
 * value: an empty string, false, ModelMode.BASE or NOTIFICATION_UI_OPTION_UNSPECIFIED. Decode
 * starts from those same values, so a task holding only defaults encodes to nothing beyond its
 * unknown fields. The fields named with underscores carry camelCase jsonName values for JSON. Enum
 * numbers this build does not recognise go into unknownFields instead of being dropped.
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
 * Changing a default here also means changing the matching check in encodedSize and in both encode
 * methods, and the starting value in decode; otherwise defaults would be written or read back
 * differently.
 */
public class Task(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "taskId",
    schemaIndex = 0,
  )
  public val task_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isActive",
    schemaIndex = 1,
  )
  public val is_active: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val name: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val prompt: String = "",
  @field:WireField(
    tag = 5,
    adapter = "pellevo_v2.ModelMode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "modelMode",
    schemaIndex = 4,
  )
  public val model_mode: ModelMode = ModelMode.BASE,
  @field:WireField(
    tag = 6,
    adapter = "pellevo_v2.NotificationUiOption#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "notificationMethod",
    schemaIndex = 5,
  )
  public val notification_method:
      NotificationUiOption = NotificationUiOption.NOTIFICATION_UI_OPTION_UNSPECIFIED,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Task, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields count towards equality, so a decoded task that carries unrecognised enum
   * numbers differs from one built with the same visible values.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Task) return false
    if (unknownFields != other.unknownFields) return false
    if (task_id != other.task_id) return false
    if (is_active != other.is_active) return false
    if (name != other.name) return false
    if (prompt != other.prompt) return false
    if (model_mode != other.model_mode) return false
    if (notification_method != other.notification_method) return false
    return true
  }

  /**
   * Cached in super.hashCode after the first call, which holds because every field is a val; a
   * hash of exactly 0 is recomputed each time.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + task_id.hashCode()
      result = result * 37 + is_active.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + prompt.hashCode()
      result = result * 37 + model_mode.hashCode()
      result = result * 37 + notification_method.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each string field passes through sanitize, while the enum fields print their constant names.
    result += """task_id=${sanitize(task_id)}"""
    result += """is_active=$is_active"""
    result += """name=${sanitize(name)}"""
    result += """prompt=${sanitize(prompt)}"""
    result += """model_mode=$model_mode"""
    result += """notification_method=$notification_method"""
    return result.joinToString(prefix = "Task{", separator = ", ", postfix = "}")
  }

  public fun copy(
    task_id: String = this.task_id,
    is_active: Boolean = this.is_active,
    name: String = this.name,
    prompt: String = this.prompt,
    model_mode: ModelMode = this.model_mode,
    notification_method: NotificationUiOption = this.notification_method,
    unknownFields: ByteString = this.unknownFields,
  ): Task = Task(task_id, is_active, name, prompt, model_mode, notification_method, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Task> = object : ProtoAdapter<Task>(
      FieldEncoding.LENGTH_DELIMITED,
      Task::class,
      "type.googleapis.com/pellevo_v2.Task",
      PROTO_3,
      null,
      "pellevo_v2.proto"
    ) {
      // Example: task_id "t1" and is_active true, with everything else at its default, give 4
      // bytes for tag 1 (key, length, 2 chars) and 2 bytes for tag 2, so 6 bytes plus unknown
      // fields. These checks must match the ones in encode.
      override fun encodedSize(`value`: Task): Int {
        var size = value.unknownFields.size
        if (value.task_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.task_id)
        }
        if (value.is_active != false) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_active)
        }
        if (value.name != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
        }
        if (value.prompt != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.prompt)
        }
        if (value.model_mode != pellevo_v2.ModelMode.BASE) {
          size += ModelMode.ADAPTER.encodedSizeWithTag(5, value.model_mode)
        }
        if (value.notification_method != pellevo_v2.NotificationUiOption.NOTIFICATION_UI_OPTION_UNSPECIFIED) {
          size += NotificationUiOption.ADAPTER.encodedSizeWithTag(6, value.notification_method)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Task) {
        if (value.task_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task_id)
        }
        if (value.is_active != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_active)
        }
        if (value.name != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        }
        if (value.prompt != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.prompt)
        }
        if (value.model_mode != pellevo_v2.ModelMode.BASE) {
          ModelMode.ADAPTER.encodeWithTag(writer, 5, value.model_mode)
        }
        if (value.notification_method != pellevo_v2.NotificationUiOption.NOTIFICATION_UI_OPTION_UNSPECIFIED) {
          NotificationUiOption.ADAPTER.encodeWithTag(writer, 6, value.notification_method)
        }
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes first, then tags 6 down to 1, because the reverse writer prepends; the
      // output matches the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: Task) {
        writer.writeBytes(value.unknownFields)
        if (value.notification_method != pellevo_v2.NotificationUiOption.NOTIFICATION_UI_OPTION_UNSPECIFIED) {
          NotificationUiOption.ADAPTER.encodeWithTag(writer, 6, value.notification_method)
        }
        if (value.model_mode != pellevo_v2.ModelMode.BASE) {
          ModelMode.ADAPTER.encodeWithTag(writer, 5, value.model_mode)
        }
        if (value.prompt != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.prompt)
        }
        if (value.name != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        }
        if (value.is_active != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_active)
        }
        if (value.task_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task_id)
        }
      }

      override fun decode(reader: ProtoReader): Task {
        var task_id: String = ""
        var is_active: Boolean = false
        var name: String = ""
        var prompt: String = ""
        var model_mode: ModelMode = ModelMode.BASE
        var notification_method: NotificationUiOption = NotificationUiOption.NOTIFICATION_UI_OPTION_UNSPECIFIED
        // Tags 2, 5 and 6 hold a bool or enums; if one of them arrives length-delimited, it is
        // stored as an unknown field and the field keeps its default.
        val unknownFields = reader.forEachTag { tag ->
          if (reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED) {
            when (tag) {
              2, 5, 6 -> {
                reader.readUnknownField(tag)
                return@forEachTag Unit
              }
            }
          }
          // Tags 1, 3 and 4 are read as UTF-8 strings; a repeated tag overwrites the earlier
          // value, so the last one wins.
          when (tag) {
            1 -> task_id = ProtoAdapter.STRING.decode(reader)
            2 -> is_active = ProtoAdapter.BOOL.decode(reader)
            3 -> name = ProtoAdapter.STRING.decode(reader)
            4 -> prompt = ProtoAdapter.STRING.decode(reader)
            // An unrecognised mode number leaves model_mode at BASE and is re-added as a varint
            // unknown field under tag 5, so a re-encode writes it back.
            5 -> try {
              model_mode = ModelMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same handling as tag 5: notification_method stays UNSPECIFIED and the raw number is
            // kept under tag 6.
            6 -> try {
              notification_method = NotificationUiOption.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Task(
          task_id = task_id,
          is_active = is_active,
          name = name,
          prompt = prompt,
          model_mode = model_mode,
          notification_method = notification_method,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown fields, including any kept enum numbers; prompt and the
      // other strings stay as they are.
      override fun redact(`value`: Task): Task = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
