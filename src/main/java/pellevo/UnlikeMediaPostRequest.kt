/*
 * Carries the id of the media post to unlike as a single-field proto3 message and holds the
 * adapter that encodes and decodes it. An empty id is the default and is left out of the encoding,
 * so a request with no id encodes to its unknown bytes alone. Decoding keeps unrecognised tags in
 * unknownFields, so they are written back on the next encode.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * An id of "" is indistinguishable on the wire from an absent id.
 */
class UnlikeMediaPostRequest(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UnlikeMediaPostRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnlikeMediaPostRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in super.hashCode. A value of 0 triggers recomputation.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    return result.joinToString(prefix = "UnlikeMediaPostRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(id: String = this.id, unknownFields: ByteString = this.unknownFields):
      UnlikeMediaPostRequest = UnlikeMediaPostRequest(id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UnlikeMediaPostRequest> = object : ProtoAdapter<UnlikeMediaPostRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnlikeMediaPostRequest::class, 
      "type.googleapis.com/pellevo.UnlikeMediaPostRequest", 
      Syntax.PROTO_3, 
      null, 
      "media.proto"
    ) {
      override fun encodedSize(`value`: UnlikeMediaPostRequest): Int {
        var size = value.unknownFields.size
        // For example, id "abc" adds 5 bytes: 1 for the key, 1 for the length and 3 for the text.
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UnlikeMediaPostRequest) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        writer.writeBytes(value.unknownFields)
      }

      // Writes the unknown bytes first because the reverse writer prepends. The output therefore
      // ends with them, as in the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: UnlikeMediaPostRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): UnlikeMediaPostRequest {
        var id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value. Other tags are kept as unknown
            // fields.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UnlikeMediaPostRequest(
          id = id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and id is kept unchanged.
      override fun redact(`value`: UnlikeMediaPostRequest): UnlikeMediaPostRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
