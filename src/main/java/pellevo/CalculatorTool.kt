/*
 * Holds a calculator tool record as a proto3 message with a kind, an expression string and an
 * optional result string, and supplies the ProtoAdapter that reads and writes it as protobuf
 * bytes. Unrecognised bytes met while decoding are kept with the fields and feed into equals,
 * hashCode and both encoders, so they survive a decode and re-encode. Encoding leaves out kind and
 * expression while they hold their defaults. Decoding starts from those same defaults and
 * overwrites them field by field.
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

class CalculatorTool(@field:WireField(adapter = "pellevo.CalculatorTool${'$'}Kind#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
val kind: Kind = Kind.calculator_tool,
@field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
val expression: String = "",
@field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2, tag = 3)
val result: String? = null, unknownFields: ByteString = ByteString.EMPTY) : Message<CalculatorTool, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so instances must come from the constructor or copy.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown fields are compared too, so two values with the same known fields but different
     * unrecognised bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CalculatorTool) return false
        if (unknownFields != other.unknownFields) return false
        if (kind != other.kind) return false
        if (expression != other.expression) return false
        if (result != other.result) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // value whose hash really is 0 is worked out again on every call.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + kind.hashCode()
        result = result * 37 + expression.hashCode()
        // The local result shadows the property, hence this.result; a null result adds 0 through
        // Kotlin's nullable hashCode.
        result = result * 37 + this.result.hashCode()
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """kind=$kind"""
        result += """expression=${sanitize(expression)}"""
        // A null result is left out of the text, while an empty expression is still shown.
        if (this.result != null) result += """result=${sanitize(this.result)}"""
        return result.joinToString(prefix = "CalculatorTool{", separator = ", ", postfix = "}")
    }

    fun copy(kind: Kind = this.kind, expression: String = this.expression, result: String? =
            this.result, unknownFields: ByteString = this.unknownFields): CalculatorTool =
            CalculatorTool(kind, expression, result, unknownFields)

    enum class Kind(override val value: Int) : WireEnum {
        calculator_tool(0);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Kind> = object : EnumAdapter<Kind>(Kind::class, Syntax.PROTO_3, calculator_tool) {
                override fun fromValue(value: Int): Kind? = Kind.fromValue(value)
            }

            /**
             * Maps number 0 to calculator_tool and every other number to null.
             */
            @JvmStatic
            fun fromValue(value: Int): Kind? = when (value) {
                0 -> calculator_tool
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CalculatorTool> = object : ProtoAdapter<CalculatorTool>(
            FieldEncoding.LENGTH_DELIMITED, 
            CalculatorTool::class, 
            "type.googleapis.com/pellevo.CalculatorTool", 
            Syntax.PROTO_3, 
            null, 
            "chat.proto"
        ) {
            // Must agree byte for byte with encode: with the default kind, expression "2+2" and
            // result "4", tag 2 costs a key byte, a length byte and three characters (5), and tag
            // 3 costs 3 more, so 8 plus any unknown bytes.
            override fun encodedSize(value: CalculatorTool): Int {
                var size = value.unknownFields.size
                if (value.kind != CalculatorTool.Kind.calculator_tool) size += CalculatorTool.Kind.ADAPTER.encodedSizeWithTag(1, value.kind)
                if (value.expression != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.expression)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.result)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CalculatorTool) {
                if (value.kind != CalculatorTool.Kind.calculator_tool) CalculatorTool.Kind.ADAPTER.encodeWithTag(writer, 1, value.kind)
                if (value.expression != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.expression)
                // Unlike the other two fields there is no default check here, so an empty-string
                // result is still written and decodes back as "" rather than null.
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.result)
                writer.writeBytes(value.unknownFields)
            }

            // Writes from back to front, so fields go in the reverse of the forward encoder's
            // order and the finished bytes come out in the same order.
            override fun encode(writer: ReverseProtoWriter, value: CalculatorTool) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.result)
                if (value.expression != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.expression)
                if (value.kind != CalculatorTool.Kind.calculator_tool) CalculatorTool.Kind.ADAPTER.encodeWithTag(writer, 1, value.kind)
            }

            override fun decode(reader: ProtoReader): CalculatorTool {
                var kind: Kind = Kind.calculator_tool
                var expression: String = ""
                var result: String? = null
                // forEachTag visits each field and returns the bytes kept by readUnknownField or
                // addUnknownField; if a tag repeats, its later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            kind = CalculatorTool.Kind.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            // An unrecognised enum number leaves kind at its default and is kept
                            // as an unknown varint under tag 1, so re-encoding keeps it.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> expression = ProtoAdapter.STRING.decode(reader)
                        3 -> result = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CalculatorTool(
                    kind = kind,
                    expression = expression,
                    result = result,
                    unknownFields = unknownFields
                )
            }

            // No field is marked for redaction, so only the unknown bytes are dropped.
            override fun redact(value: CalculatorTool): CalculatorTool = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
