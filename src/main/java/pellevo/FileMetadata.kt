/*
 * Describes a file by id, name, MIME type and URI, and converts these four strings to and from
 * protobuf bytes through the companion ADAPTER. Every field is a proto3 implicit-presence string:
 * "" is skipped when encoding and restored when its tag is missing. A default instance with no
 * unknown bytes therefore encodes to zero bytes. Known fields are written in tag order 1 to 4,
 * followed by any preserved unknown bytes, and the reverse encoder walks the same fields backwards
 * to reach that layout.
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
import okio.ByteString

/**
 * Tags 1 to 4 are file_metadata_id, file_name, file_mime_type and file_uri, each with a camelCase
 * JSON name; schemaIndex gives their positions 0 to 3.
 */
public class FileMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fileMetadataId",
    schemaIndex = 0,
  )
  public val file_metadata_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fileName",
    schemaIndex = 1,
  )
  public val file_name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fileMimeType",
    schemaIndex = 2,
  )
  public val file_mime_type: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fileUri",
    schemaIndex = 3,
  )
  public val file_uri: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FileMetadata, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws AssertionError; copy is the way to derive a
   * changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FileMetadata) return false
    // Unknown bytes are compared first, then each field in tag order; the first mismatch returns
    // false.
    if (unknownFields != other.unknownFields) return false
    if (file_metadata_id != other.file_metadata_id) return false
    if (file_name != other.file_name) return false
    if (file_mime_type != other.file_mime_type) return false
    if (file_uri != other.file_uri) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      // Each step multiplies by 37 before adding the next field, so the hash depends on which
      // field holds which value. The result is cached in the base field, with 0 meaning not
      // computed.
      result = unknownFields.hashCode()
      result = result * 37 + file_metadata_id.hashCode()
      result = result * 37 + file_name.hashCode()
      result = result * 37 + file_mime_type.hashCode()
      result = result * 37 + file_uri.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // All four fields are printed even when empty, unlike the encoder.
    result += """file_metadata_id=${sanitize(file_metadata_id)}"""
    result += """file_name=${sanitize(file_name)}"""
    result += """file_mime_type=${sanitize(file_mime_type)}"""
    result += """file_uri=${sanitize(file_uri)}"""
    return result.joinToString(prefix = "FileMetadata{", separator = ", ", postfix = "}")
  }

  public fun copy(
    file_metadata_id: String = this.file_metadata_id,
    file_name: String = this.file_name,
    file_mime_type: String = this.file_mime_type,
    file_uri: String = this.file_uri,
    unknownFields: ByteString = this.unknownFields,
  ): FileMetadata = FileMetadata(file_metadata_id, file_name, file_mime_type, file_uri, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FileMetadata> = object : ProtoAdapter<FileMetadata>(
      FieldEncoding.LENGTH_DELIMITED,
      FileMetadata::class,
      "type.googleapis.com/pellevo.FileMetadata",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: FileMetadata): Int {
        // Example: file_name "a.pdf" and file_mime_type "application/pdf", with the other two
        // fields empty, give (1 + 1 + 5) + (1 + 1 + 15) = 24 bytes plus the unknown bytes.
        var size = value.unknownFields.size
        if (value.file_metadata_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.file_metadata_id)
        }
        if (value.file_name != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.file_name)
        }
        if (value.file_mime_type != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.file_mime_type)
        }
        if (value.file_uri != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.file_uri)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FileMetadata) {
        // The empty checks here must stay in step with encodedSize, or a length prefix taken from
        // that size would not match the bytes written.
        if (value.file_metadata_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_metadata_id)
        }
        if (value.file_name != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.file_name)
        }
        if (value.file_mime_type != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.file_mime_type)
        }
        if (value.file_uri != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.file_uri)
        }
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: FileMetadata) {
        // The reverse writer fills from the end, so tags go from 4 down to 1 after the unknown
        // bytes and come out as 1 to 4 followed by the unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.file_uri != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.file_uri)
        }
        if (value.file_mime_type != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.file_mime_type)
        }
        if (value.file_name != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.file_name)
        }
        if (value.file_metadata_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_metadata_id)
        }
      }

      override fun decode(reader: ProtoReader): FileMetadata {
        var file_metadata_id: String = ""
        var file_name: String = ""
        var file_mime_type: String = ""
        var file_uri: String = ""
        // Each tag overwrites its local, so a repeated tag keeps the last value; unlisted tags are
        // copied into the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> file_metadata_id = ProtoAdapter.STRING.decode(reader)
            2 -> file_name = ProtoAdapter.STRING.decode(reader)
            3 -> file_mime_type = ProtoAdapter.STRING.decode(reader)
            4 -> file_uri = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FileMetadata(
          file_metadata_id = file_metadata_id,
          file_name = file_name,
          file_mime_type = file_mime_type,
          file_uri = file_uri,
          unknownFields = unknownFields
        )
      }

      // All four values, including the URI, are kept; only the unknown bytes are dropped.
      override fun redact(`value`: FileMetadata): FileMetadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
