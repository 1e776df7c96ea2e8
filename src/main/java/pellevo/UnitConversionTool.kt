/*
 * Holds the fields of a unit conversion (a kind tag, source unit and value, target unit and an
 * optional target value) as an immutable protobuf message and carries the adapter that turns it
 * into proto3 bytes and back. Callers build instances with the constructor or copy, and ADAPTER
 * does all encoding, sizing, decoding and redaction. Fields equal to their proto3 default are left
 * out of the output, except target_value, which is written whenever it is non-null. Tags the
 * decoder does not recognise are kept in unknownFields, so they survive a decode and re-encode.
 */
package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Fields marked OMIT_IDENTITY are not written when they equal their default. target_value has no
 * such label, so a null target_value and an empty string encode differently.
 */
class UnitConversionTool(
  @WireField(
    tag = 1,
    adapter = "pellevo.UnitConversionTool${'$'}Kind#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val kind: Kind = Kind.unit_conversion_tool,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "sourceUnit",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val source_unit: String = "",
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "sourceValue",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val source_value: String = "",
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "targetUnit",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val target_unit: String = "",
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "targetValue",
    schemaIndex = 4,
  )
  public val target_value: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UnitConversionTool, Nothing>(ADAPTER, unknownFields) {
  /**
   * Maps enum constants to their wire integers. unit_conversion_tool, with value 0, is both the
   * only constant and the proto3 default.
   */
  public enum class Kind(
    override val value: Int,
  ) : WireEnum {
    unit_conversion_tool(0),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Kind> = object : EnumAdapter<Kind>(
        Kind::class,
        Syntax.PROTO_3,
        unit_conversion_tool
      ) {
        // Routes lookups through the companion's fromValue. A null result makes the adapter throw
        // EnumConstantNotFoundException, which decode catches.
        override fun fromValue(value: Int): Kind? = Kind.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(value: Int): Kind? = when (value) {
        // Only 0 resolves to a constant. Any other integer, such as 7, returns null.
        0 -> unit_conversion_tool
        else -> null
      }
    }
  }

  @Deprecated(message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages with equal fields but different preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnitConversionTool) return false
    if (unknownFields != other.unknownFields) return false
    if (kind != other.kind) return false
    if (source_unit != other.source_unit) return false
    if (source_value != other.source_value) return false
    if (target_unit != other.target_unit) return false
    if (target_value != other.target_value) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means it has not been computed yet. A hash that
    // really works out to 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + kind.hashCode()
      result = result * 37 + source_unit.hashCode()
      result = result * 37 + source_value.hashCode()
      result = result * 37 + target_unit.hashCode()
      // A null target_value contributes 0 through Kotlin's nullable hashCode.
      result = result * 37 + target_value.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """kind=$kind"""
    result += """source_unit=${sanitize(source_unit)}"""
    result += """source_value=${sanitize(source_value)}"""
    result += """target_unit=${sanitize(target_unit)}"""
    // A null target_value is left out of the text, while the other fields always appear, even when
    // empty.
    if (target_value != null) result += """target_value=${sanitize(target_value)}"""
    return result.joinToString(prefix = "UnitConversionTool{", separator = ", ", postfix = "}")
  }

  public fun copy(
    kind: Kind = this.kind,
    source_unit: String = this.source_unit,
    source_value: String = this.source_value,
    target_unit: String = this.target_unit,
    target_value: String? = this.target_value,
    unknownFields: ByteString = this.unknownFields,
  ): UnitConversionTool = UnitConversionTool(kind, source_unit, source_value, target_unit, target_value,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UnitConversionTool> = object :
        ProtoAdapter<UnitConversionTool>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnitConversionTool::class, 
      "type.googleapis.com/pellevo.UnitConversionTool", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // Must count exactly the bytes that encode writes. For example, source_unit "km" adds 4
      // bytes: 1 for the key, 1 for the length and 2 for the text.
      override fun encodedSize(`value`: UnitConversionTool): Int {
        var size = value.unknownFields.size
        // Since unit_conversion_tool is the enum's only constant, tag 1 never adds to the size.
        if (value.kind != UnitConversionTool.Kind.unit_conversion_tool)
          size += UnitConversionTool.Kind.ADAPTER.encodedSizeWithTag(1, value.kind)
        if (value.source_unit != "")
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_unit)
        if (value.source_value != "")
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.source_value)
        if (value.target_unit != "")
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.target_unit)
        // A null value adds 0 bytes. An empty string still adds 2, one for the key and one for a
        // zero length.
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.target_value)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UnitConversionTool) {
        if (value.kind != UnitConversionTool.Kind.unit_conversion_tool)
          UnitConversionTool.Kind.ADAPTER.encodeWithTag(writer, 1, value.kind)
        if (value.source_unit != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_unit)
        if (value.source_value != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.source_value)
        if (value.target_unit != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.target_unit)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.target_value)
        // Unknown fields go after the known tags, in their original encoding.
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills the buffer from the end, so fields are written last to first. The
      // finished bytes then match the forward encoder's order.
      override fun encode(writer: ReverseProtoWriter, `value`: UnitConversionTool) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.target_value)
        if (value.target_unit != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.target_unit)
        if (value.source_value != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.source_value)
        if (value.source_unit != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_unit)
        if (value.kind != UnitConversionTool.Kind.unit_conversion_tool)
          UnitConversionTool.Kind.ADAPTER.encodeWithTag(writer, 1, value.kind)
      }

      override fun decode(reader: ProtoReader): UnitConversionTool {
        // Locals start at the defaults, so any tag absent from the input leaves its field at that
        // default. If a tag repeats, the last occurrence wins.
        var kind: UnitConversionTool.Kind = UnitConversionTool.Kind.unit_conversion_tool
        var source_unit: String = ""
        var source_value: String = ""
        var target_unit: String = ""
        var target_value: String? = null
        // forEachTag feeds each tag to this block and returns the bytes of every field passed to
        // readUnknownField or addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              kind = UnitConversionTool.Kind.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognised enum number is kept as a varint unknown field instead of failing
              // the decode. kind keeps its previous value.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> source_unit = ProtoAdapter.STRING.decode(reader)
            3 -> source_value = ProtoAdapter.STRING.decode(reader)
            4 -> target_unit = ProtoAdapter.STRING.decode(reader)
            5 -> target_value = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UnitConversionTool(
          kind = kind,
          source_unit = source_unit,
          source_value = source_value,
          target_unit = target_unit,
          target_value = target_value,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so only the unknown bytes are removed.
      override fun redact(`value`: UnitConversionTool): UnitConversionTool = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the serialization version identifier for this class.
    private const val serialVersionUID: Long = 0L
  }
}
