/*
 * Carries a taskId string and a pageSize integer as an immutable proto3 message, with ADAPTER
 * turning it into protobuf bytes and back. Encoding omits an empty taskId and a zero pageSize, so
 * a default instance writes only its unknown bytes. decode restores those defaults for missing
 * tags and keeps unrecognized ones in unknownFields for later re-encoding.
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

/**
 * A pageSize of 0 cannot be told apart from an absent field, since both decode to 0.
 */
public class getTaskResultsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val taskId: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val pageSize: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<getTaskResultsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes count toward equality, as well as both fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is getTaskResultsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (taskId != other.taskId) return false
    if (pageSize != other.pageSize) return false
    return true
  }

  /**
   * Cached in the base class, where 0 means not yet computed, so a hash that comes out as 0 is
   * recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + taskId.hashCode()
      result = result * 37 + pageSize.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * taskId is passed through sanitize; pageSize prints as its plain number, 0 included.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """taskId=${sanitize(taskId)}"""
    result += """pageSize=$pageSize"""
    return result.joinToString(prefix = "getTaskResultsRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    taskId: String = this.taskId,
    pageSize: Int = this.pageSize,
    unknownFields: ByteString = this.unknownFields,
  ): getTaskResultsRequest = getTaskResultsRequest(taskId, pageSize, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<getTaskResultsRequest> =
        object : ProtoAdapter<getTaskResultsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      getTaskResultsRequest::class,
      "type.googleapis.com/pellevo_v2.getTaskResultsRequest",
      PROTO_3,
      null,
      "pellevo_v2.proto"
    ) {
      // Mirrors encode: a field adds bytes only when encode writes it, so an empty taskId and a
      // pageSize of 0 give just the unknown-field size.
      override fun encodedSize(`value`: getTaskResultsRequest): Int {
        var size = value.unknownFields.size
        if (value.taskId != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.taskId)
        }
        // Any nonzero value counts, negatives included; under protobuf int32 rules, a negative
        // pageSize takes a ten-byte varint.
        if (value.pageSize != 0) {
          size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.pageSize)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: getTaskResultsRequest) {
        if (value.taskId != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.taskId)
        }
        if (value.pageSize != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.pageSize)
        }
        writer.writeBytes(value.unknownFields)
      }

      // Writes unknown bytes first, then tag 2, then tag 1, because this writer fills from the
      // end; the finished bytes come out as tag 1, tag 2, unknown bytes, as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: getTaskResultsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.pageSize != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.pageSize)
        }
        if (value.taskId != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.taskId)
        }
      }

      override fun decode(reader: ProtoReader): getTaskResultsRequest {
        var taskId: String = ""
        var pageSize: Int = 0
        // A length-delimited record under tag 2 cannot be an int32 varint, so it is stored whole
        // in unknownFields instead of being read as pageSize. Tag 1 needs no such check because
        // strings are length-delimited.
        val unknownFields = reader.forEachTag { tag ->
          if (reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED) {
            when (tag) {
              2 -> {
                reader.readUnknownField(tag)
                return@forEachTag Unit
              }
            }
          }
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          when (tag) {
            1 -> taskId = ProtoAdapter.STRING.decode(reader)
            2 -> pageSize = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return getTaskResultsRequest(
          taskId = taskId,
          pageSize = pageSize,
          unknownFields = unknownFields
        )
      }

      // Neither field is marked for redaction, so taskId and pageSize are kept and only retained
      // unknown bytes are removed.
      override fun redact(`value`: getTaskResultsRequest): getTaskResultsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
