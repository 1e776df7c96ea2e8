/*
 * Models one streamed update of a video generation as a proto3 message with six fields: three
 * strings, an optional progress int, an optional moderated flag and a repeated list of audio URLs.
 * The companion ADAPTER turns these into bytes and back. The constructor copies audio_urls into an
 * immutable list, so neither decode's working list nor a caller's list can change an instance
 * later. Empty strings and an empty list add nothing to the output, while progress and moderated
 * are sent whenever they are non-null.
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
import com.squareup.wire.`internal`.immutableCopyOf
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
import kotlin.collections.List
import okio.ByteString

/**
 * One step of a video generation streamed in a response: its progress (0-100) until the video is
 * ready at video_url, or moderated when it was refused. image_url is the image the video was made from.
 */
public class StreamingVideoGenerationResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "videoId",
    schemaIndex = 0,
  )
  public val video_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "videoUrl",
    schemaIndex = 1,
  )
  public val video_url: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    schemaIndex = 2,
  )
  public val progress: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 3,
  )
  public val moderated: Boolean? = null,
  audio_urls: List<String> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imageUrl",
    schemaIndex = 5,
  )
  public val image_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StreamingVideoGenerationResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared in the body so that the constructor argument can be copied first; the annotation
   * gives Wire tag 5 and the REPEATED label.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "audioUrls",
    schemaIndex = 4,
  )
  /**
   * immutableCopyOf gives an unmodifiable list, so mutating the caller's list afterwards does not
   * alter this message.
   */
  public val audio_urls: List<String> = immutableCopyOf("audio_urls", audio_urls)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StreamingVideoGenerationResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (video_id != other.video_id) return false
    if (video_url != other.video_url) return false
    if (progress != other.progress) return false
    if (moderated != other.moderated) return false
    // Lists compare element by element in order, so the same URLs in a different order make two
    // messages unequal.
    if (audio_urls != other.audio_urls) return false
    if (image_url != other.image_url) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + video_id.hashCode()
      result = result * 37 + video_url.hashCode()
      result = result * 37 + (progress?.hashCode() ?: 0)
      result = result * 37 + (moderated?.hashCode() ?: 0)
      // The list hash also depends on order, which keeps hashCode consistent with equals.
      result = result * 37 + audio_urls.hashCode()
      result = result * 37 + image_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """video_id=${sanitize(video_id)}"""
    result += """video_url=${sanitize(video_url)}"""
    if (progress != null) result += """progress=$progress"""
    if (moderated != null) result += """moderated=$moderated"""
    // The audio list is shown only when non-empty; the three strings are always shown, and the
    // nullables only when set.
    if (audio_urls.isNotEmpty()) result += """audio_urls=${sanitize(audio_urls)}"""
    result += """image_url=${sanitize(image_url)}"""
    return result.joinToString(prefix = "StreamingVideoGenerationResponse{", separator = ", ", postfix = "}")
  }

  /**
   * A new audio_urls passed here goes through the same immutable copy in the constructor.
   */
  public fun copy(
    video_id: String = this.video_id,
    video_url: String = this.video_url,
    progress: Int? = this.progress,
    moderated: Boolean? = this.moderated,
    audio_urls: List<String> = this.audio_urls,
    image_url: String = this.image_url,
    unknownFields: ByteString = this.unknownFields,
  ): StreamingVideoGenerationResponse = StreamingVideoGenerationResponse(video_id, video_url, progress, moderated, audio_urls, image_url, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StreamingVideoGenerationResponse> =
        object : ProtoAdapter<StreamingVideoGenerationResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      StreamingVideoGenerationResponse::class,
      "type.googleapis.com/pellevo.StreamingVideoGenerationResponse",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      override fun encodedSize(`value`: StreamingVideoGenerationResponse): Int {
        var size = value.unknownFields.size
        if (value.video_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.video_id)
        }
        if (value.video_url != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.video_url)
        }
        // progress and moderated are counted whenever non-null: progress 100 costs one key byte
        // and one value byte, and moderated true costs the same, 4 bytes together.
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.progress)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.moderated)
        // Each URL becomes its own tag-5 record, so ["a", "bc"] costs 3 plus 4, 7 bytes, and an
        // empty list costs 0.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.audio_urls)
        if (value.image_url != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.image_url)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: StreamingVideoGenerationResponse) {
        if (value.video_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.video_id)
        }
        if (value.video_url != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.video_url)
        }
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.progress)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.moderated)
        // Elements are written in list order, each under tag 5, between moderated and image_url.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.audio_urls)
        if (value.image_url != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.image_url)
        }
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: StreamingVideoGenerationResponse) {
        writer.writeBytes(value.unknownFields)
        // Since this writer prepends, fields go from tag 6 down to tag 1 after the unknown bytes,
        // and the result matches the forward encode.
        if (value.image_url != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.image_url)
        }
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.audio_urls)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.moderated)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.progress)
        if (value.video_url != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.video_url)
        }
        if (value.video_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.video_id)
        }
      }

      override fun decode(reader: ProtoReader): StreamingVideoGenerationResponse {
        var video_id: String = ""
        var video_url: String = ""
        var progress: Int? = null
        var moderated: Boolean? = null
        // Each tag-5 record appends one URL, so the order on the wire becomes list order; the
        // constructor then copies this mutable list.
        val audio_urls = mutableListOf<String>()
        var image_url: String = ""
        // Tags may interleave; a repeated tag 1, 2, 3, 4 or 6 keeps its last value, while tag 5
        // accumulates.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> video_id = ProtoAdapter.STRING.decode(reader)
            2 -> video_url = ProtoAdapter.STRING.decode(reader)
            // A present tag 3 sets progress even when it is 0, so 0 and absent stay distinct after
            // decoding.
            3 -> progress = ProtoAdapter.INT32.decode(reader)
            4 -> moderated = ProtoAdapter.BOOL.decode(reader)
            5 -> audio_urls.add(ProtoAdapter.STRING.decode(reader))
            6 -> image_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StreamingVideoGenerationResponse(
          video_id = video_id,
          video_url = video_url,
          progress = progress,
          moderated = moderated,
          audio_urls = audio_urls,
          image_url = image_url,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only the unknown bytes; the audio list and every other field pass through
      // copy unchanged.
      override fun redact(`value`: StreamingVideoGenerationResponse): StreamingVideoGenerationResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Sets a fixed version for Java serialization of this class.
    private const val serialVersionUID: Long = 0L
  }
}
