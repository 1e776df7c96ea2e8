/*
 * A proto3 Wire message for the type prod_auth.CfMetadata with no declared fields, so all it holds
 * are the unknown fields read from the wire, kept as raw bytes. ADAPTER is its codec: decode
 * gathers every tag into unknownFields, and encode writes those bytes back unchanged. equals,
 * hashCode and copy work on those bytes alone.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package metadata

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.`internal`.JvmField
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
import okio.ByteString

public class CfMetadata(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CfMetadata, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CfMetadata) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "CfMetadata{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): CfMetadata = CfMetadata(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CfMetadata> = object : ProtoAdapter<CfMetadata>(
      FieldEncoding.LENGTH_DELIMITED,
      CfMetadata::class,
      "type.googleapis.com/prod_auth.CfMetadata",
      PROTO_3,
      null,
      "prod_auth.proto"
    ) {
      // With no fields of its own, the encoded size is just the length of the stored unknown
      // bytes.
      override fun encodedSize(`value`: CfMetadata): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: CfMetadata) {
        writer.writeBytes(value.unknownFields)
      }

      // Writes the same bytes as the forward writer, so both writers give identical output.
      override fun encode(writer: ReverseProtoWriter, `value`: CfMetadata) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CfMetadata {
        // Every tag is treated as unknown and kept, so fields from a newer schema survive a decode
        // followed by a re-encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return CfMetadata(
          unknownFields = unknownFields
        )
      }

      // Redacting drops all the carried bytes, leaving an instance equal to CfMetadata().
      override fun redact(`value`: CfMetadata): CfMetadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
