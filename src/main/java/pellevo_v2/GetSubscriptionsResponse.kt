/*
 * Holds a proto3 message with one repeated Subscription field (tag 1) and converts it to and from
 * protobuf bytes through the companion ADAPTER. Decoding collects each tag-1 element into a list
 * and keeps every other tag as raw unknownFields bytes. Encoding writes those bytes back after the
 * known field, so data this code does not recognise survives a decode-encode round trip. The
 * constructor snapshots the list, so an instance is a value object whose whole state is
 * subscriptions plus unknownFields, and equals, hashCode and copy all work on exactly that pair.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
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

public class GetSubscriptionsResponse(
  subscriptions: List<Subscription> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSubscriptionsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "pellevo_v2.Subscription#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * immutableCopyOf snapshots the caller's list, so mutating that list after construction cannot
   * change this message or its cached hash.
   */
  public val subscriptions: List<Subscription> = immutableCopyOf("subscriptions", subscriptions)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Builders are hidden from Kotlin and this always throws; build instances with the constructor
   * or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSubscriptionsResponse) return false
    // Unknown bytes take part in equality, so two responses with identical subscriptions but
    // different unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (subscriptions != other.subscriptions) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the hash, with 0 meaning not yet computed; a message whose hash really
    // is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Worked example: an unknownFields hash of 5 and a list hash of 2 give 5 * 37 + 2 = 187.
      result = result * 37 + subscriptions.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a default response prints as GetSubscriptionsResponse{}.
    if (subscriptions.isNotEmpty()) result += """subscriptions=$subscriptions"""
    return result.joinToString(prefix = "GetSubscriptionsResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(subscriptions: List<Subscription> = this.subscriptions, unknownFields: ByteString = this.unknownFields): GetSubscriptionsResponse = GetSubscriptionsResponse(subscriptions, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetSubscriptionsResponse> =
        object : ProtoAdapter<GetSubscriptionsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetSubscriptionsResponse::class,
      "type.googleapis.com/pellevo_v2.GetSubscriptionsResponse",
      PROTO_3,
      null,
      "pellevo_v2.proto"
    ) {
      // The size is the unknown bytes plus a tag and length prefix for each element; an empty list
      // adds nothing.
      override fun encodedSize(`value`: GetSubscriptionsResponse): Int {
        var size = value.unknownFields.size
        size += Subscription.ADAPTER.asRepeated().encodedSizeWithTag(1, value.subscriptions)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetSubscriptionsResponse) {
        Subscription.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.subscriptions)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetSubscriptionsResponse) {
        // The reverse writer fills its buffer from the end, so unknownFields are written first
        // here to land last, giving the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        Subscription.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.subscriptions)
      }

      override fun decode(reader: ProtoReader): GetSubscriptionsResponse {
        val subscriptions = mutableListOf<Subscription>()
        // forEachTag reads to the end of the message and returns the bytes of every field handed
        // to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one element, so elements accumulate in wire order
            // instead of overwriting each other.
            1 -> subscriptions.add(Subscription.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetSubscriptionsResponse(
          subscriptions = subscriptions,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted by Subscription's own adapter, and unknownFields are dropped
      // because their contents cannot be inspected.
      override fun redact(`value`: GetSubscriptionsResponse): GetSubscriptionsResponse = value.copy(
        subscriptions = value.subscriptions.redactElements(Subscription.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
