/*
 * Holds a file name, a MIME type, the raw file bytes, a public flag and a source enum from
 * pellevo_v2, all proto3 fields with implicit presence, serialised through the companion ADAPTER.
 * A field that holds its default ("", empty bytes, false or UPLOADED_FILE_SOURCE_TYPE_INVALID) is
 * skipped on the wire. Decode starts from those same defaults, so after a round trip an omitted
 * field cannot be told from a default one. Unknown tags, wrongly typed records under tags 4 and 5,
 * and unrecognised enum numbers are kept in unknownFields and written after the known fields. The
 * whole content is held as one ByteString and is compared, hashed and printed with the message.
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
import kotlin.Unit
import okio.ByteString
import pellevo_v2.UploadedFileSourceType

public class UploadFileRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fileName",
    schemaIndex = 0,
  )
  public val file_name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fileMimeType",
    schemaIndex = 1,
  )
  public val file_mime_type: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val content: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "makePublic",
    schemaIndex = 3,
  )
  public val make_public: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "pellevo_v2.UploadedFileSourceType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fileSource",
    schemaIndex = 4,
  )
  public val file_source:
      UploadedFileSourceType = UploadedFileSourceType.UPLOADED_FILE_SOURCE_TYPE_INVALID,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UploadFileRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin and always throws, so derive altered requests with copy.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * content is compared by value through ByteString equality, so the cost of equals grows with the
   * file size.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UploadFileRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (file_name != other.file_name) return false
    if (file_mime_type != other.file_mime_type) return false
    if (content != other.content) return false
    if (make_public != other.make_public) return false
    if (file_source != other.file_source) return false
    return true
  }

  /**
   * The hash covers every content byte. It is computed once and cached in the base class, unless
   * the result is 0, in which case it is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + file_name.hashCode()
      result = result * 37 + file_mime_type.hashCode()
      result = result * 37 + content.hashCode()
      result = result * 37 + make_public.hashCode()
      result = result * 37 + file_source.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Every field is printed, even at its default. Only the two strings go through sanitize, and
   * content appears in ByteString's own text form.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """file_name=${sanitize(file_name)}"""
    result += """file_mime_type=${sanitize(file_mime_type)}"""
    result += """content=$content"""
    result += """make_public=$make_public"""
    result += """file_source=$file_source"""
    return result.joinToString(prefix = "UploadFileRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    file_name: String = this.file_name,
    file_mime_type: String = this.file_mime_type,
    content: ByteString = this.content,
    make_public: Boolean = this.make_public,
    file_source: UploadedFileSourceType = this.file_source,
    unknownFields: ByteString = this.unknownFields,
  ): UploadFileRequest = UploadFileRequest(file_name, file_mime_type, content, make_public, file_source, unknownFields)

  public companion object {
    // The one adapter the Message base class uses for this type. Its type URL names the message
    // when it is packed into a protobuf Any.
    @JvmField
    public val ADAPTER: ProtoAdapter<UploadFileRequest> = object : ProtoAdapter<UploadFileRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      UploadFileRequest::class,
      "type.googleapis.com/pellevo.UploadFileRequest",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      // Example: file_name "a.txt", 200 content bytes and everything else at its default. The name
      // costs 7 (key, length, five characters). The content costs 203 (key, a two-byte length
      // varint because 200 is over 127, the data). That gives 210.
      override fun encodedSize(`value`: UploadFileRequest): Int {
        var size = value.unknownFields.size
        if (value.file_name != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.file_name)
        }
        if (value.file_mime_type != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.file_mime_type)
        }
        // ByteString equality compares contents, so any zero-length content is skipped, not only
        // the shared EMPTY instance.
        if (value.content != okio.ByteString.EMPTY) {
          size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.content)
        }
        if (value.make_public != false) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.make_public)
        }
        // Only the INVALID constant is left out. Any other constant is written as a varint by
        // UploadedFileSourceType.ADAPTER.
        if (value.file_source != pellevo_v2.UploadedFileSourceType.UPLOADED_FILE_SOURCE_TYPE_INVALID) {
          size += UploadedFileSourceType.ADAPTER.encodedSizeWithTag(5, value.file_source)
        }
        return size
      }

      // Each skip condition here must match encodedSize. An enclosing length prefix is taken from
      // that size and would be wrong if the two ever differed.
      override fun encode(writer: ProtoWriter, `value`: UploadFileRequest) {
        if (value.file_name != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_name)
        }
        if (value.file_mime_type != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.file_mime_type)
        }
        if (value.content != okio.ByteString.EMPTY) {
          ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.content)
        }
        if (value.make_public != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.make_public)
        }
        if (value.file_source != pellevo_v2.UploadedFileSourceType.UPLOADED_FILE_SOURCE_TYPE_INVALID) {
          UploadedFileSourceType.ADAPTER.encodeWithTag(writer, 5, value.file_source)
        }
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written from tag 5 down to tag 1, with the unknown bytes first, because the
      // reverse writer prepends. The result is the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: UploadFileRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.file_source != pellevo_v2.UploadedFileSourceType.UPLOADED_FILE_SOURCE_TYPE_INVALID) {
          UploadedFileSourceType.ADAPTER.encodeWithTag(writer, 5, value.file_source)
        }
        if (value.make_public != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.make_public)
        }
        if (value.content != okio.ByteString.EMPTY) {
          ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.content)
        }
        if (value.file_mime_type != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.file_mime_type)
        }
        if (value.file_name != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_name)
        }
      }

      override fun decode(reader: ProtoReader): UploadFileRequest {
        var file_name: String = ""
        var file_mime_type: String = ""
        var content: ByteString = ByteString.EMPTY
        var make_public: Boolean = false
        var file_source: UploadedFileSourceType = UploadedFileSourceType.UPLOADED_FILE_SOURCE_TYPE_INVALID
        val unknownFields = reader.forEachTag { tag ->
          if (reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED) {
            when (tag) {
              4, 5 -> {
                reader.readUnknownField(tag)
                return@forEachTag Unit
              }
            }
          }
          // A repeated tag overwrites the earlier value. Repeated content records are replaced,
          // not concatenated.
          when (tag) {
            1 -> file_name = ProtoAdapter.STRING.decode(reader)
            2 -> file_mime_type = ProtoAdapter.STRING.decode(reader)
            3 -> content = ProtoAdapter.BYTES.decode(reader)
            4 -> make_public = ProtoAdapter.BOOL.decode(reader)
            // An unknown source number leaves file_source at INVALID. The number is kept as a
            // varint unknown field under tag 5, so re-encoding still carries it.
            5 -> try {
              file_source = UploadedFileSourceType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return UploadFileRequest(
          file_name = file_name,
          file_mime_type = file_mime_type,
          content = content,
          make_public = make_public,
          file_source = file_source,
          unknownFields = unknownFields
        )
      }

      // Keeps the name, type, content, flag and source as they are, and drops only the
      // unrecognised bytes.
      override fun redact(`value`: UploadFileRequest): UploadFileRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
