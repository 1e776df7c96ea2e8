/*
 * Holds a single proto3 bool flag as an immutable message, and its companion ADAPTER turns that
 * message into protobuf bytes and back. Callers build values through the constructor or copy, and
 * all reading and writing goes through ADAPTER. encodedSize has to count exactly the bytes that
 * either encode method writes. decode rebuilds an instance and keeps any unrecognised tags in
 * unknownFields. equals and hashCode treat those kept bytes as part of the value, so two messages
 * with the same flag but different unknown bytes are not equal.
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
 * like_status defaults to false, and OMIT_IDENTITY marks false as the value that is left off the
 * wire. ADAPTER is handed to the Message base together with the kept unknown bytes.
 */
public class UserInteractionStatus(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "likeStatus",
    schemaIndex = 0,
  )
  public val like_status: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserInteractionStatus, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws AssertionError, so new variants have to be made
   * with copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserInteractionStatus) return false
    if (unknownFields != other.unknownFields) return false
    if (like_status != other.like_status) return false
    return true
  }

  /**
   * super.hashCode serves as a cache in which 0 means not yet computed, so a hash that really
   * works out to 0 is recomputed on every call. For like_status = true the last step is the
   * unknownFields hash times 37 plus 1231, the JVM hash of true.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + like_status.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """like_status=$like_status"""
    return result.joinToString(prefix = "UserInteractionStatus{", separator = ", ", postfix = "}")
  }

  public fun copy(like_status: Boolean = this.like_status, unknownFields: ByteString = this.unknownFields): UserInteractionStatus = UserInteractionStatus(like_status, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserInteractionStatus> =
        object : ProtoAdapter<UserInteractionStatus>(
      FieldEncoding.LENGTH_DELIMITED,
      UserInteractionStatus::class,
      "type.googleapis.com/pellevo.UserInteractionStatus",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      // Must agree with encode. A false flag adds nothing, so a default message with no unknown
      // bytes sizes to 0. A true flag adds one tag byte and one value byte, 2 in all.
      override fun encodedSize(`value`: UserInteractionStatus): Int {
        var size = value.unknownFields.size
        if (value.like_status != false) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.like_status)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UserInteractionStatus) {
        if (value.like_status != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.like_status)
        }
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so writing unknownFields first places
      // them after field 1 in the output. The result is the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: UserInteractionStatus) {
        writer.writeBytes(value.unknownFields)
        if (value.like_status != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.like_status)
        }
      }

      override fun decode(reader: ProtoReader): UserInteractionStatus {
        var like_status: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          if (reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED) {
            when (tag) {
              1 -> {
                reader.readUnknownField(tag)
                return@forEachTag Unit
              }
            }
          }
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> like_status = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserInteractionStatus(
          like_status = like_status,
          unknownFields = unknownFields
        )
      }

      // Keeps like_status and drops only the unknown bytes.
      override fun redact(`value`: UserInteractionStatus): UserInteractionStatus = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
