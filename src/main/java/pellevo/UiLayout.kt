/*
 * Carries a nullable flag, a nullable model id string and a ReasoningUiLayout enum, and encodes
 * and decodes them as proto3 through the companion ADAPTER. The two nullable fields have explicit
 * presence. Any non-null value is written, even false or an empty string, while null writes
 * nothing and an absent tag decodes to null. The enum leaves out REASONING_UI_LAYOUT_UNSPECIFIED.
 * Decode keeps whatever it cannot place in unknownFields, including enum numbers with no matching
 * constant. Encode appends those bytes after the known fields, so such data survives a round trip.
 */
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

public class UiLayout(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "willThinkLong",
    schemaIndex = 0,
  )
  public val will_think_long: Boolean? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "steerModelId",
    schemaIndex = 1,
  )
  public val steer_model_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "pellevo.ReasoningUiLayout#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "reasoningUiLayout",
    schemaIndex = 2,
  )
  public val reasoning_ui_layout:
      ReasoningUiLayout = ReasoningUiLayout.REASONING_UI_LAYOUT_UNSPECIFIED,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UiLayout, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin and always throws, so derived values must come from copy.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes are compared first, then each field. For will_think_long, null and false count
   * as different values.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UiLayout) return false
    if (unknownFields != other.unknownFields) return false
    if (will_think_long != other.will_think_long) return false
    if (steer_model_id != other.steer_model_id) return false
    if (reasoning_ui_layout != other.reasoning_ui_layout) return false
    return true
  }

  /**
   * A null field adds 0 at its step. The result is cached in the base class, with 0 meaning not
   * yet computed, so a true hash of 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (will_think_long?.hashCode() ?: 0)
      result = result * 37 + (steer_model_id?.hashCode() ?: 0)
      result = result * 37 + reasoning_ui_layout.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out of the text. The enum always appears, and only the string goes
   * through sanitize. Unknown fields are never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (will_think_long != null) result += """will_think_long=$will_think_long"""
    if (steer_model_id != null) result += """steer_model_id=${sanitize(steer_model_id)}"""
    result += """reasoning_ui_layout=$reasoning_ui_layout"""
    return result.joinToString(prefix = "UiLayout{", separator = ", ", postfix = "}")
  }

  public fun copy(
    will_think_long: Boolean? = this.will_think_long,
    steer_model_id: String? = this.steer_model_id,
    reasoning_ui_layout: ReasoningUiLayout = this.reasoning_ui_layout,
    unknownFields: ByteString = this.unknownFields,
  ): UiLayout = UiLayout(will_think_long, steer_model_id, reasoning_ui_layout, unknownFields)

  public companion object {
    // The single adapter the Message base class uses for this type. Its type URL identifies the
    // message inside a protobuf Any.
    @JvmField
    public val ADAPTER: ProtoAdapter<UiLayout> = object : ProtoAdapter<UiLayout>(
      FieldEncoding.LENGTH_DELIMITED,
      UiLayout::class,
      "type.googleapis.com/pellevo.UiLayout",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      // The nullable fields go straight to the adapters, which count nothing for null. Example:
      // will_think_long false, steer_model_id "m1" and the enum unspecified give 2 bytes for the
      // flag plus 4 for the string (key, length, two characters), 6 in all.
      override fun encodedSize(`value`: UiLayout): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.will_think_long)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.steer_model_id)
        if (value.reasoning_ui_layout != pellevo.ReasoningUiLayout.REASONING_UI_LAYOUT_UNSPECIFIED) {
          size += ReasoningUiLayout.ADAPTER.encodedSizeWithTag(3, value.reasoning_ui_layout)
        }
        return size
      }

      // These conditions must stay the same as in encodedSize. An enclosing message's length
      // prefix is taken from that size, and a mismatch would corrupt it.
      override fun encode(writer: ProtoWriter, `value`: UiLayout) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.will_think_long)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.steer_model_id)
        if (value.reasoning_ui_layout != pellevo.ReasoningUiLayout.REASONING_UI_LAYOUT_UNSPECIFIED) {
          ReasoningUiLayout.ADAPTER.encodeWithTag(writer, 3, value.reasoning_ui_layout)
        }
        writer.writeBytes(value.unknownFields)
      }

      // Fields go in highest tag first because the reverse writer prepends. The final buffer then
      // reads tag 1, 2, 3 and then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: UiLayout) {
        writer.writeBytes(value.unknownFields)
        if (value.reasoning_ui_layout != pellevo.ReasoningUiLayout.REASONING_UI_LAYOUT_UNSPECIFIED) {
          ReasoningUiLayout.ADAPTER.encodeWithTag(writer, 3, value.reasoning_ui_layout)
        }
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.steer_model_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.will_think_long)
      }

      override fun decode(reader: ProtoReader): UiLayout {
        var will_think_long: Boolean? = null
        var steer_model_id: String? = null
        var reasoning_ui_layout: ReasoningUiLayout = ReasoningUiLayout.REASONING_UI_LAYOUT_UNSPECIFIED
        val unknownFields = reader.forEachTag { tag ->
          if (reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED) {
            when (tag) {
              1, 3 -> {
                reader.readUnknownField(tag)
                return@forEachTag Unit
              }
            }
          }
          when (tag) {
            1 -> will_think_long = ProtoAdapter.BOOL.decode(reader)
            2 -> steer_model_id = ProtoAdapter.STRING.decode(reader)
            // An enum number with no constant leaves the field at UNSPECIFIED. The number is
            // re-added as a varint unknown field under tag 3, so a later encode still writes it,
            // after the known fields.
            3 -> try {
              reasoning_ui_layout = ReasoningUiLayout.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return UiLayout(
          will_think_long = will_think_long,
          steer_model_id = steer_model_id,
          reasoning_ui_layout = reasoning_ui_layout,
          unknownFields = unknownFields
        )
      }

      // Keeps all three declared fields and drops only the unrecognised bytes.
      override fun redact(`value`: UiLayout): UiLayout = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
