/*
 * A proto3 request carrying one int32, version, under tag 1, which is left out of the encoding
 * when it is 0. Apart from that, the type works like the other single-field messages: kept unknown
 * bytes, a cached hash and a copy that redact uses. decode differs in one way. A tag 1 sent
 * length-delimited is not read as a number but kept as unknown bytes, and version stays at
 * whatever value it had before that field.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package app.auth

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

public class SetTosAcceptedVersionRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val version: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetTosAcceptedVersionRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin; every call throws an AssertionError.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetTosAcceptedVersionRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (version != other.version) return false
    return true
  }

  /**
   * The hash is cached in the base slot; a stored 0 is treated as not computed yet, so it is
   * worked out again.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + version.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Prints version but never the kept unknown bytes.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """version=$version"""
    return result.joinToString(prefix = "SetTosAcceptedVersionRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(version: Int = this.version, unknownFields: ByteString = this.unknownFields): SetTosAcceptedVersionRequest = SetTosAcceptedVersionRequest(version, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetTosAcceptedVersionRequest> =
        object : ProtoAdapter<SetTosAcceptedVersionRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      SetTosAcceptedVersionRequest::class,
      "type.googleapis.com/app.auth.SetTosAcceptedVersionRequest",
      PROTO_3,
      null,
      "app_auth.proto"
    ) {
      // Example: version 5 takes a 1-byte key and a 1-byte varint, which is 2 bytes; a negative
      // version is sign-extended to a 10-byte varint, which is 11 bytes with its key.
      override fun encodedSize(`value`: SetTosAcceptedVersionRequest): Int {
        var size = value.unknownFields.size
        if (value.version != 0) {
          size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.version)
        }
        return size
      }

      // Skipping 0 means a version of 0 and a missing field cannot be told apart after decoding.
      override fun encode(writer: ProtoWriter, `value`: SetTosAcceptedVersionRequest) {
        if (value.version != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.version)
        }
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes come first here because the reverse writer fills from the end, so the output
      // matches the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: SetTosAcceptedVersionRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.version != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.version)
        }
      }

      override fun decode(reader: ProtoReader): SetTosAcceptedVersionRequest {
        var version: Int = 0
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
            // If tag 1 appears more than once, the last varint wins.
            1 -> version = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetTosAcceptedVersionRequest(
          version = version,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; version is kept.
      override fun redact(`value`: SetTosAcceptedVersionRequest): SetTosAcceptedVersionRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
