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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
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
import kotlin.collections.List
import okio.ByteString

/**
 * Carries a list of ModelInfo entries under tag 1 and the id of the default model under tag 2.
 * Unrecognized tags ride along in unknownFields.
 */
public class GetModelsResponse(
  models: List<ModelInfo> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "defaultModelId",
    schemaIndex = 1,
  )
  public val default_model_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetModelsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo.ModelInfo#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The constructor argument is copied, so later edits to the caller's list never show through.
   * The list keeps the order in which the models arrived.
   */
  public val models: List<ModelInfo> = immutableCopyOf("models", models)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetModelsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (models != other.models) return false
    if (default_model_id != other.default_model_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The list's hash depends on each ModelInfo and on their order, so the same models in a
      // different order hash differently.
      result = result * 37 + models.hashCode()
      result = result * 37 + default_model_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty model list is left out of the text, while default_model_id always appears.
    if (models.isNotEmpty()) result += """models=$models"""
    result += """default_model_id=${sanitize(default_model_id)}"""
    return result.joinToString(prefix = "GetModelsResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    models: List<ModelInfo> = this.models,
    default_model_id: String = this.default_model_id,
    unknownFields: ByteString = this.unknownFields,
  ): GetModelsResponse = GetModelsResponse(models, default_model_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetModelsResponse> = object : ProtoAdapter<GetModelsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetModelsResponse::class,
      "type.googleapis.com/pellevo.GetModelsResponse",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: GetModelsResponse): Int {
        var size = value.unknownFields.size
        // Each model adds its own key, length and body, and an empty list adds 0. A response with
        // no models and no default id therefore sizes to just its unknown bytes.
        size += ModelInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.models)
        if (value.default_model_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.default_model_id)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetModelsResponse) {
        // In forward order, the models come before the default id, following ascending tags.
        ModelInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.models)
        if (value.default_model_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.default_model_id)
        }
        writer.writeBytes(value.unknownFields)
      }

      // Tags are written in reverse, 2 before 1 with unknown bytes first, because this writer
      // fills from the end. The result matches the forward layout.
      override fun encode(writer: ReverseProtoWriter, `value`: GetModelsResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.default_model_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.default_model_id)
        }
        ModelInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.models)
      }

      override fun decode(reader: ProtoReader): GetModelsResponse {
        val models = mutableListOf<ModelInfo>()
        // Stays empty unless a tag-2 field arrives, so the response decodes with no default model
        // id when the sender leaves it out.
        var default_model_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 field appends one model, so models spread across several places in the
            // input are merged in input order.
            1 -> models.add(ModelInfo.ADAPTER.decode(reader))
            // Repeated tag 2 overwrites, so the last default id wins.
            2 -> default_model_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetModelsResponse(
          models = models,
          default_model_id = default_model_id,
          unknownFields = unknownFields
        )
      }

      // Each ModelInfo goes through its own redact, default_model_id is kept, and unknown bytes
      // are dropped.
      override fun redact(`value`: GetModelsResponse): GetModelsResponse = value.copy(
        models = value.models.redactElements(ModelInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
