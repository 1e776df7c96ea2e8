/*
 * Defines a proto3 message with no declared fields, so its whole content is whatever unknown bytes
 * it was decoded with or given. The companion ADAPTER collects every incoming tag into that
 * buffer, re-emits it unchanged on encode and reports its length as the size. Equality, hashing
 * and copy all work on that buffer alone, and redact clears it.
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

public class GetSubscriptionsRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSubscriptionsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws, so there is no builder path for this type.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSubscriptionsRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Kept in line with equals, which looks only at unknownFields.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "GetSubscriptionsRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GetSubscriptionsRequest = GetSubscriptionsRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetSubscriptionsRequest> =
        object : ProtoAdapter<GetSubscriptionsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetSubscriptionsRequest::class,
      "type.googleapis.com/pellevo_v2.GetSubscriptionsRequest",
      PROTO_3,
      null,
      "pellevo_v2.proto"
    ) {
      // With no fields of its own, the size is exactly the unknown-byte count, so a default
      // instance's own encoding is zero bytes.
      override fun encodedSize(`value`: GetSubscriptionsRequest): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: GetSubscriptionsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetSubscriptionsRequest) {
        // With a single buffer to write, the reverse and forward encodes produce the same bytes.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetSubscriptionsRequest {
        // Reads until the input ends; an empty input gives an instance equal to the default one.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetSubscriptionsRequest(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: GetSubscriptionsRequest): GetSubscriptionsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
