// Written for the model selector's model list call (app.imagefeed.ChatViewModel.fetchModels), in
// the form Wire generates, as the other pellevo messages are.
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo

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
import pellevo_v2.ModelMode

/**
 * Every field is non-null and has an identity value ("" for the four strings, ModelMode.BASE for
 * mode, false for enabled) that the adapter leaves off the wire, so after decoding, an explicit
 * identity value and an absent field look the same.
 */
public class ModelInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "modelId",
    schemaIndex = 0,
  )
  public val model_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val description: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val tags: String = "",
  @field:WireField(
    tag = 5,
    adapter = "pellevo_v2.ModelMode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val mode: ModelMode = ModelMode.BASE,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val enabled: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ModelInfo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Throws on every call; instances are built with the constructor or with copy instead of a
   * builder.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ModelInfo) return false
    // Compares unknownFields first, then each of the six fields; all of them must match for
    // equality.
    if (unknownFields != other.unknownFields) return false
    if (model_id != other.model_id) return false
    if (name != other.name) return false
    if (description != other.description) return false
    if (tags != other.tags) return false
    if (mode != other.mode) return false
    if (enabled != other.enabled) return false
    return true
  }

  override fun hashCode(): Int {
    // Folds the fields in declaration order, multiplying by 37 at each step, and stores the result
    // in super.hashCode so later calls skip the work unless the result was 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + model_id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + tags.hashCode()
      result = result * 37 + mode.hashCode()
      result = result * 37 + enabled.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Every field is printed here even at its identity value, and the four strings go through
    // sanitize.
    result += """model_id=${sanitize(model_id)}"""
    result += """name=${sanitize(name)}"""
    result += """description=${sanitize(description)}"""
    result += """tags=${sanitize(tags)}"""
    result += """mode=$mode"""
    result += """enabled=$enabled"""
    return result.joinToString(prefix = "ModelInfo{", separator = ", ", postfix = "}")
  }

  public fun copy(
    model_id: String = this.model_id,
    name: String = this.name,
    description: String = this.description,
    tags: String = this.tags,
    mode: ModelMode = this.mode,
    enabled: Boolean = this.enabled,
    unknownFields: ByteString = this.unknownFields,
  ): ModelInfo = ModelInfo(model_id, name, description, tags, mode, enabled, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ModelInfo> = object : ProtoAdapter<ModelInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      ModelInfo::class,
      "type.googleapis.com/pellevo.ModelInfo",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: ModelInfo): Int {
        // Each size term is guarded by the same condition as the matching write in encode;
        // changing one without the other makes the reported size disagree with the bytes written.
        var size = value.unknownFields.size
        if (value.model_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.model_id)
        }
        if (value.name != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        }
        if (value.description != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
        }
        if (value.tags != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.tags)
        }
        // ModelMode.BASE is the identity value for mode, so a model in BASE mode adds no bytes for
        // tag 5.
        if (value.mode != pellevo_v2.ModelMode.BASE) {
          size += ModelMode.ADAPTER.encodedSizeWithTag(5, value.mode)
        }
        if (value.enabled != false) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.enabled)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ModelInfo) {
        if (value.model_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.model_id)
        }
        if (value.name != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        }
        if (value.description != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        }
        if (value.tags != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tags)
        }
        if (value.mode != pellevo_v2.ModelMode.BASE) {
          ModelMode.ADAPTER.encodeWithTag(writer, 5, value.mode)
        }
        if (value.enabled != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.enabled)
        }
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ModelInfo) {
        // Writes in reverse (unknown bytes, then tags 6 down to 1), so the backward writer
        // produces tags 1 to 6 followed by the unknown bytes, the same as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.enabled != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.enabled)
        }
        if (value.mode != pellevo_v2.ModelMode.BASE) {
          ModelMode.ADAPTER.encodeWithTag(writer, 5, value.mode)
        }
        if (value.tags != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tags)
        }
        if (value.description != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        }
        if (value.name != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        }
        if (value.model_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.model_id)
        }
      }

      override fun decode(reader: ProtoReader): ModelInfo {
        var model_id: String = ""
        var name: String = ""
        var description: String = ""
        var tags: String = ""
        var mode: ModelMode = ModelMode.BASE
        var enabled: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          if (reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED) {
            when (tag) {
              5, 6 -> {
                reader.readUnknownField(tag)
                return@forEachTag Unit
              }
            }
          }
          when (tag) {
            1 -> model_id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> description = ProtoAdapter.STRING.decode(reader)
            4 -> tags = ProtoAdapter.STRING.decode(reader)
            // If tag 5 carries a number that ModelMode.ADAPTER has no constant for, decoding still
            // succeeds, mode keeps its earlier value (BASE if nothing set it), and the number is
            // written back out as a varint from unknownFields.
            5 -> try {
              mode = ModelMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag keeps the last value read, for this field and every other.
            6 -> enabled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ModelInfo(
          model_id = model_id,
          name = name,
          description = description,
          tags = tags,
          mode = mode,
          enabled = enabled,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; all six fields survive redaction unchanged.
      override fun redact(`value`: ModelInfo): ModelInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
