/*
 * Holds a proto3 request made of two strings, an optional nested schedule message and two enum
 * settings, and converts it to and from the wire format through the companion ADAPTER. encodedSize
 * and both encode methods skip any field equal to its default: an empty string, a null schedule,
 * NOTIFICATION_UI_OPTION_UNSPECIFIED or BASE. A default instance therefore encodes only its
 * unknown bytes. decode starts from those same defaults and fills in what it reads. Anything it
 * cannot map, including unrecognized enum numbers, is kept as unknown fields and written back
 * after the known ones.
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
 * Instances are immutable, so use copy to change a field. A null schedule means tag 3 is absent.
 * That differs from a schedule whose fields are all defaults, which is still written as a key and
 * a zero length.
 */
public class CreateTaskRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val text: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "pellevo_v2.CreateTaskScheduleRequest#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val schedule: CreateTaskScheduleRequest? = null,
  @field:WireField(
    tag = 4,
    adapter = "pellevo_v2.NotificationUiOption#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val uiOption:
      NotificationUiOption = NotificationUiOption.NOTIFICATION_UI_OPTION_UNSPECIFIED,
  @field:WireField(
    tag = 5,
    adapter = "pellevo_v2.ModelMode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val modelMode: ModelMode = ModelMode.BASE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateTaskRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateTaskRequest) return false
    // unknownFields is compared first. Two requests with the same known fields but different
    // retained unknown bytes are therefore not equal.
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (name != other.name) return false
    if (schedule != other.schedule) return false
    if (uiOption != other.uiOption) return false
    if (modelMode != other.modelMode) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached 0 means not yet computed. If the combined hash itself comes out 0, it is recomputed
    // on each call, always with the same result.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + (schedule?.hashCode() ?: 0)
      result = result * 37 + uiOption.hashCode()
      result = result * 37 + modelMode.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """text=${sanitize(text)}"""
    result += """name=${sanitize(name)}"""
    // A null schedule is left out of the text entirely rather than printed as null.
    if (schedule != null) result += """schedule=$schedule"""
    result += """uiOption=$uiOption"""
    result += """modelMode=$modelMode"""
    return result.joinToString(prefix = "CreateTaskRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    text: String = this.text,
    name: String = this.name,
    schedule: CreateTaskScheduleRequest? = this.schedule,
    uiOption: NotificationUiOption = this.uiOption,
    modelMode: ModelMode = this.modelMode,
    unknownFields: ByteString = this.unknownFields,
  ): CreateTaskRequest = CreateTaskRequest(text, name, schedule, uiOption, modelMode, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateTaskRequest> = object : ProtoAdapter<CreateTaskRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateTaskRequest::class,
      "type.googleapis.com/pellevo_v2.CreateTaskRequest",
      PROTO_3,
      null,
      "pellevo_v2.proto"
    ) {
      override fun encodedSize(`value`: CreateTaskRequest): Int {
        var size = value.unknownFields.size
        // Example: text "hi" adds 4 bytes: one for the tag 1 key, one for the length and two for
        // the characters. An empty text adds nothing.
        if (value.text != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
        }
        if (value.name != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        }
        // A non-null schedule is counted even when all its own fields are unset; it then costs 2
        // bytes, the key and a zero length.
        if (value.schedule != null) {
          size += CreateTaskScheduleRequest.ADAPTER.encodedSizeWithTag(3, value.schedule)
        }
        if (value.uiOption != pellevo_v2.NotificationUiOption.NOTIFICATION_UI_OPTION_UNSPECIFIED) {
          size += NotificationUiOption.ADAPTER.encodedSizeWithTag(4, value.uiOption)
        }
        if (value.modelMode != pellevo_v2.ModelMode.BASE) {
          size += ModelMode.ADAPTER.encodedSizeWithTag(5, value.modelMode)
        }
        return size
      }

      // Must emit exactly the fields encodedSize counted, in ascending tag order, with retained
      // unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: CreateTaskRequest) {
        if (value.text != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        }
        if (value.name != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        }
        if (value.schedule != null) {
          CreateTaskScheduleRequest.ADAPTER.encodeWithTag(writer, 3, value.schedule)
        }
        if (value.uiOption != pellevo_v2.NotificationUiOption.NOTIFICATION_UI_OPTION_UNSPECIFIED) {
          NotificationUiOption.ADAPTER.encodeWithTag(writer, 4, value.uiOption)
        }
        if (value.modelMode != pellevo_v2.ModelMode.BASE) {
          ModelMode.ADAPTER.encodeWithTag(writer, 5, value.modelMode)
        }
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end. Writing the unknown bytes first and then
      // tags 5 down to 1 therefore yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CreateTaskRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.modelMode != pellevo_v2.ModelMode.BASE) {
          ModelMode.ADAPTER.encodeWithTag(writer, 5, value.modelMode)
        }
        if (value.uiOption != pellevo_v2.NotificationUiOption.NOTIFICATION_UI_OPTION_UNSPECIFIED) {
          NotificationUiOption.ADAPTER.encodeWithTag(writer, 4, value.uiOption)
        }
        if (value.schedule != null) {
          CreateTaskScheduleRequest.ADAPTER.encodeWithTag(writer, 3, value.schedule)
        }
        if (value.name != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        }
        if (value.text != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        }
      }

      override fun decode(reader: ProtoReader): CreateTaskRequest {
        var text: String = ""
        var name: String = ""
        var schedule: CreateTaskScheduleRequest? = null
        var uiOption: NotificationUiOption = NotificationUiOption.NOTIFICATION_UI_OPTION_UNSPECIFIED
        var modelMode: ModelMode = ModelMode.BASE
        // The lambda runs once per field in the input. forEachTag returns the buffer of everything
        // passed to readUnknownField or addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          if (reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED) {
            when (tag) {
              4, 5 -> {
                reader.readUnknownField(tag)
                return@forEachTag Unit
              }
            }
          }
          when (tag) {
            // A tag seen twice overwrites the earlier value. A second tag 3 replaces the earlier
            // schedule instead of combining with it.
            1 -> text = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> schedule = CreateTaskScheduleRequest.ADAPTER.decode(reader)
            4 -> try {
              uiOption = NotificationUiOption.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> try {
              modelMode = ModelMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateTaskRequest(
          text = text,
          name = name,
          schedule = schedule,
          uiOption = uiOption,
          modelMode = modelMode,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the schedule through its own adapter and drops unknown bytes. The
      // strings and enums are kept as they are.
      override fun redact(`value`: CreateTaskRequest): CreateTaskRequest = value.copy(
        schedule = value.schedule?.let(CreateTaskScheduleRequest.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
