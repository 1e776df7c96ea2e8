@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package selbetra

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

public class CreateSessionRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateSessionRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateSessionRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "CreateSessionRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): CreateSessionRequest = CreateSessionRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateSessionRequest> =
        object : ProtoAdapter<CreateSessionRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateSessionRequest::class,
      "type.googleapis.com/selbetra.CreateSessionRequest",
      PROTO_3,
      null,
      "selbetra.proto"
    ) {
      override fun encodedSize(`value`: CreateSessionRequest): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: CreateSessionRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CreateSessionRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CreateSessionRequest {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return CreateSessionRequest(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: CreateSessionRequest): CreateSessionRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
