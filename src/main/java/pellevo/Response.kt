/*
 * Holds one response as an immutable proto3 message, with an adapter that sizes, writes, reads and
 * redacts it in Wire's binary form. Constructor values become read-only properties, and the
 * repeated ones are passed through immutableCopyOf in the class body. The adapter's encodedSize,
 * its two encode methods and decode must agree on every tag number and on which values are
 * skipped: empty strings for the OMIT_IDENTITY strings, null for the nullable fields, and empty
 * lists for the repeated ones. Tags the decoder does not know are kept as unknownFields and
 * written back out after the known fields.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Instant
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
 * A singular field that is absent keeps its proto3 default: an empty string for the OMIT_IDENTITY
 * strings and null for the rest. So a null parent_response_id is not sent, while an empty one is
 * sent as tag 4 with length 0 and decodes back as an empty string. The repeated parameters are not
 * properties here; the matching properties below are built from them.
 */
public class Response(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "responseId",
    schemaIndex = 0,
  )
  public val response_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val message: String = "",
  file_attachments: List<String> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "parentResponseId",
    schemaIndex = 3,
  )
  public val parent_response_id: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val sender: String = "",
  file_attachments_metadata: List<FileMetadata> = emptyList(),
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "generatedImageWidth",
    schemaIndex = 6,
  )
  public val generated_image_width: Int? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "generatedImageHeight",
    schemaIndex = 7,
  )
  public val generated_image_height: Int? = null,
  steps: List<ResponseStep> = emptyList(),
  web_search_results: List<WebSearchResult> = emptyList(),
  cited_web_search_results: List<WebSearchResult> = emptyList(),
  xposts: List<XPost> = emptyList(),
  generated_image_urls: List<String> = emptyList(),
  card_attachments_json: List<String> = emptyList(),
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "thinkingTrace",
    schemaIndex = 14,
  )
  public val thinking_trace: String? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "thinkingStartTime",
    schemaIndex = 15,
  )
  public val thinking_start_time: Instant? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "thinkingEndTime",
    schemaIndex = 16,
  )
  public val thinking_end_time: Instant? = null,
  @field:WireField(
    tag = 18,
    adapter = "pellevo.UiLayout#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "uiLayout",
    schemaIndex = 17,
  )
  public val ui_layout: UiLayout? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Response, Nothing>(ADAPTER, unknownFields) {
  // Tag 3 and the other repeated fields are declared in the body rather than the constructor, so
  // each property can be built from its argument through immutableCopyOf, which receives the field
  // name as a label.
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "fileAttachments",
    schemaIndex = 2,
  )
  public val file_attachments: List<String> = immutableCopyOf("file_attachments", file_attachments)

  @field:WireField(
    tag = 6,
    adapter = "pellevo.FileMetadata#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "fileAttachmentsMetadata",
    schemaIndex = 5,
  )
  public val file_attachments_metadata: List<FileMetadata> =
      immutableCopyOf("file_attachments_metadata", file_attachments_metadata)

  @field:WireField(
    tag = 9,
    adapter = "pellevo.ResponseStep#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 8,
  )
  // Each ResponseStep is written as its own length-delimited entry under tag 9.
  public val steps: List<ResponseStep> = immutableCopyOf("steps", steps)

  @field:WireField(
    tag = 10,
    adapter = "pellevo.WebSearchResult#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "webSearchResults",
    schemaIndex = 9,
  )
  public val web_search_results: List<WebSearchResult> =
      immutableCopyOf("web_search_results", web_search_results)

  // This uses the same WebSearchResult adapter as tag 10 but a separate tag, so the two lists stay
  // apart on the wire and in equals.
  @field:WireField(
    tag = 11,
    adapter = "pellevo.WebSearchResult#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "citedWebSearchResults",
    schemaIndex = 10,
  )
  public val cited_web_search_results: List<WebSearchResult> =
      immutableCopyOf("cited_web_search_results", cited_web_search_results)

  // No jsonName is given for xposts, steps, message or sender, because their camelCase form would
  // match the field name.
  @field:WireField(
    tag = 12,
    adapter = "pellevo.XPost#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 11,
  )
  public val xposts: List<XPost> = immutableCopyOf("xposts", xposts)

  // These are held as plain strings; nothing here parses or checks them.
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "generatedImageUrls",
    schemaIndex = 12,
  )
  public val generated_image_urls: List<String> =
      immutableCopyOf("generated_image_urls", generated_image_urls)

  // These are held as plain strings; nothing in this class parses or checks the JSON text.
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "cardAttachmentsJson",
    schemaIndex = 13,
  )
  public val card_attachments_json: List<String> =
      immutableCopyOf("card_attachments_json", card_attachments_json)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws AssertionError, and the annotation hides it from Kotlin callers, so changed
  // values are made with copy instead.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields first, so two responses with the same known fields but different
  // retained unknown bytes are not equal. Lists compare element by element, in order.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Response) return false
    if (unknownFields != other.unknownFields) return false
    if (response_id != other.response_id) return false
    if (message != other.message) return false
    if (file_attachments != other.file_attachments) return false
    if (parent_response_id != other.parent_response_id) return false
    if (sender != other.sender) return false
    if (file_attachments_metadata != other.file_attachments_metadata) return false
    if (generated_image_width != other.generated_image_width) return false
    if (generated_image_height != other.generated_image_height) return false
    if (steps != other.steps) return false
    if (web_search_results != other.web_search_results) return false
    if (cited_web_search_results != other.cited_web_search_results) return false
    if (xposts != other.xposts) return false
    if (generated_image_urls != other.generated_image_urls) return false
    if (card_attachments_json != other.card_attachments_json) return false
    if (thinking_trace != other.thinking_trace) return false
    if (thinking_start_time != other.thinking_start_time) return false
    if (thinking_end_time != other.thinking_end_time) return false
    if (ui_layout != other.ui_layout) return false
    return true
  }

  // Caches the result in the base class's hashCode field, with 0 meaning not yet computed, so a
  // combined hash that happens to be 0 is recomputed on every call. Each field folds in as result
  // * 37 + fieldHash, with null contributing 0, in the same order as equals.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + response_id.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + file_attachments.hashCode()
      result = result * 37 + (parent_response_id?.hashCode() ?: 0)
      result = result * 37 + sender.hashCode()
      result = result * 37 + file_attachments_metadata.hashCode()
      result = result * 37 + (generated_image_width?.hashCode() ?: 0)
      result = result * 37 + (generated_image_height?.hashCode() ?: 0)
      result = result * 37 + steps.hashCode()
      result = result * 37 + web_search_results.hashCode()
      result = result * 37 + cited_web_search_results.hashCode()
      result = result * 37 + xposts.hashCode()
      result = result * 37 + generated_image_urls.hashCode()
      result = result * 37 + card_attachments_json.hashCode()
      result = result * 37 + (thinking_trace?.hashCode() ?: 0)
      result = result * 37 + (thinking_start_time?.hashCode() ?: 0)
      result = result * 37 + (thinking_end_time?.hashCode() ?: 0)
      result = result * 37 + (ui_layout?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // The three non-nullable single strings always appear, even when empty, while null fields and
  // empty lists are left out. Strings pass through sanitize, and nested messages print through
  // their own toString. With all defaults the result is Response{response_id=, message=, sender=}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """response_id=${sanitize(response_id)}"""
    result += """message=${sanitize(message)}"""
    if (file_attachments.isNotEmpty()) result += """file_attachments=${sanitize(file_attachments)}"""
    if (parent_response_id != null) result += """parent_response_id=${sanitize(parent_response_id)}"""
    result += """sender=${sanitize(sender)}"""
    if (file_attachments_metadata.isNotEmpty()) result += """file_attachments_metadata=$file_attachments_metadata"""
    if (generated_image_width != null) result += """generated_image_width=$generated_image_width"""
    if (generated_image_height != null) result += """generated_image_height=$generated_image_height"""
    if (steps.isNotEmpty()) result += """steps=$steps"""
    if (web_search_results.isNotEmpty()) result += """web_search_results=$web_search_results"""
    if (cited_web_search_results.isNotEmpty()) result += """cited_web_search_results=$cited_web_search_results"""
    if (xposts.isNotEmpty()) result += """xposts=$xposts"""
    if (generated_image_urls.isNotEmpty()) result += """generated_image_urls=${sanitize(generated_image_urls)}"""
    if (card_attachments_json.isNotEmpty()) result += """card_attachments_json=${sanitize(card_attachments_json)}"""
    if (thinking_trace != null) result += """thinking_trace=${sanitize(thinking_trace)}"""
    if (thinking_start_time != null) result += """thinking_start_time=$thinking_start_time"""
    if (thinking_end_time != null) result += """thinking_end_time=$thinking_end_time"""
    if (ui_layout != null) result += """ui_layout=$ui_layout"""
    return result.joinToString(prefix = "Response{", separator = ", ", postfix = "}")
  }

  // Builds a new Response with the named fields replaced. List arguments go through the
  // constructor again. unknownFields are kept unless overridden, and redact relies on that to
  // clear them.
  public fun copy(
    response_id: String = this.response_id,
    message: String = this.message,
    file_attachments: List<String> = this.file_attachments,
    parent_response_id: String? = this.parent_response_id,
    sender: String = this.sender,
    file_attachments_metadata: List<FileMetadata> = this.file_attachments_metadata,
    generated_image_width: Int? = this.generated_image_width,
    generated_image_height: Int? = this.generated_image_height,
    steps: List<ResponseStep> = this.steps,
    web_search_results: List<WebSearchResult> = this.web_search_results,
    cited_web_search_results: List<WebSearchResult> = this.cited_web_search_results,
    xposts: List<XPost> = this.xposts,
    generated_image_urls: List<String> = this.generated_image_urls,
    card_attachments_json: List<String> = this.card_attachments_json,
    thinking_trace: String? = this.thinking_trace,
    thinking_start_time: Instant? = this.thinking_start_time,
    thinking_end_time: Instant? = this.thinking_end_time,
    ui_layout: UiLayout? = this.ui_layout,
    unknownFields: ByteString = this.unknownFields,
  ): Response = Response(response_id, message, file_attachments, parent_response_id, sender, file_attachments_metadata, generated_image_width, generated_image_height, steps, web_search_results, cited_web_search_results, xposts, generated_image_urls, card_attachments_json, thinking_trace, thinking_start_time, thinking_end_time, ui_layout, unknownFields)

  public companion object {
    // Encodes the whole message as length-delimited, under the pellevo.Response type name, with
    // proto3 rules and a null identity, so no Response value counts as a default that may be
    // skipped.
    @JvmField
    public val ADAPTER: ProtoAdapter<Response> = object : ProtoAdapter<Response>(
      FieldEncoding.LENGTH_DELIMITED,
      Response::class,
      "type.googleapis.com/pellevo.Response",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      // Must add up exactly the bytes that encode writes, because the result supplies the length
      // prefix when a Response is nested; every skip condition below mirrors one in encode. For
      // example, a response_id of "ab" adds 1 key byte, 1 length byte and 2 content bytes, 4 in
      // all, while an empty response_id adds 0.
      override fun encodedSize(`value`: Response): Int {
        var size = value.unknownFields.size
        if (value.response_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.response_id)
        }
        if (value.message != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        }
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.file_attachments)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.parent_response_id)
        if (value.sender != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.sender)
        }
        size += FileMetadata.ADAPTER.asRepeated().encodedSizeWithTag(6, value.file_attachments_metadata)
        // A null width or height adds nothing. A width of 1024 adds a 1-byte key plus a 2-byte
        // varint, 3 in all, and a negative INT32 takes a 10-byte varint.
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.generated_image_width)
        size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.generated_image_height)
        size += ResponseStep.ADAPTER.asRepeated().encodedSizeWithTag(9, value.steps)
        size += WebSearchResult.ADAPTER.asRepeated().encodedSizeWithTag(10, value.web_search_results)
        size += WebSearchResult.ADAPTER.asRepeated().encodedSizeWithTag(11, value.cited_web_search_results)
        size += XPost.ADAPTER.asRepeated().encodedSizeWithTag(12, value.xposts)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(13, value.generated_image_urls)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(14, value.card_attachments_json)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.thinking_trace)
        // Tags 16 to 18 need a two-byte key, because 16 shifted left by 3 is 128, past the
        // one-byte varint range. The Instants are counted only when non-null, matching encode.
        if (value.thinking_start_time != null) {
          size += ProtoAdapter.INSTANT.encodedSizeWithTag(16, value.thinking_start_time)
        }
        if (value.thinking_end_time != null) {
          size += ProtoAdapter.INSTANT.encodedSizeWithTag(17, value.thinking_end_time)
        }
        if (value.ui_layout != null) {
          size += UiLayout.ADAPTER.encodedSizeWithTag(18, value.ui_layout)
        }
        return size
      }

      // Writes the known fields in ascending tag order and appends unknownFields last, so bytes
      // kept from a decode come out after the known fields, not where they were read.
      override fun encode(writer: ProtoWriter, `value`: Response) {
        if (value.response_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
        }
        if (value.message != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        }
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.file_attachments)
        // This field and tags 7, 8 and 15 are passed straight to the adapter with no identity
        // test, so only null leaves them out.
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.parent_response_id)
        if (value.sender != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sender)
        }
        FileMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.file_attachments_metadata)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.generated_image_width)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.generated_image_height)
        ResponseStep.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.steps)
        WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.web_search_results)
        WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.cited_web_search_results)
        XPost.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.xposts)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.generated_image_urls)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 14, value.card_attachments_json)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.thinking_trace)
        if (value.thinking_start_time != null) {
          ProtoAdapter.INSTANT.encodeWithTag(writer, 16, value.thinking_start_time)
        }
        if (value.thinking_end_time != null) {
          ProtoAdapter.INSTANT.encodeWithTag(writer, 17, value.thinking_end_time)
        }
        if (value.ui_layout != null) {
          UiLayout.ADAPTER.encodeWithTag(writer, 18, value.ui_layout)
        }
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer back to front, so this writes unknownFields first and
      // then tags 18 down to 1, giving the same byte order as the forward encode. A new field must
      // be added at mirrored positions in both methods.
      override fun encode(writer: ReverseProtoWriter, `value`: Response) {
        writer.writeBytes(value.unknownFields)
        if (value.ui_layout != null) {
          UiLayout.ADAPTER.encodeWithTag(writer, 18, value.ui_layout)
        }
        if (value.thinking_end_time != null) {
          ProtoAdapter.INSTANT.encodeWithTag(writer, 17, value.thinking_end_time)
        }
        if (value.thinking_start_time != null) {
          ProtoAdapter.INSTANT.encodeWithTag(writer, 16, value.thinking_start_time)
        }
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.thinking_trace)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 14, value.card_attachments_json)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.generated_image_urls)
        XPost.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.xposts)
        WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.cited_web_search_results)
        WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.web_search_results)
        ResponseStep.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.steps)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.generated_image_height)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.generated_image_width)
        FileMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.file_attachments_metadata)
        if (value.sender != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sender)
        }
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.parent_response_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.file_attachments)
        if (value.message != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        }
        if (value.response_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
        }
      }

      // Starts every field at its proto3 default, so fields missing from the input stay "", null
      // or empty. A singular field seen twice keeps the last value read, and a repeated field
      // appends each occurrence in input order.
      override fun decode(reader: ProtoReader): Response {
        var response_id: String = ""
        var message: String = ""
        val file_attachments = mutableListOf<String>()
        var parent_response_id: String? = null
        var sender: String = ""
        val file_attachments_metadata = mutableListOf<FileMetadata>()
        var generated_image_width: Int? = null
        var generated_image_height: Int? = null
        val steps = mutableListOf<ResponseStep>()
        val web_search_results = mutableListOf<WebSearchResult>()
        val cited_web_search_results = mutableListOf<WebSearchResult>()
        val xposts = mutableListOf<XPost>()
        val generated_image_urls = mutableListOf<String>()
        val card_attachments_json = mutableListOf<String>()
        var thinking_trace: String? = null
        var thinking_start_time: Instant? = null
        var thinking_end_time: Instant? = null
        var ui_layout: UiLayout? = null
        // forEachTag loops over the tags until the message ends and returns the bytes of every
        // field passed to readUnknownField; these become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          if (reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED) {
            when (tag) {
              7, 8 -> {
                reader.readUnknownField(tag)
                return@forEachTag Unit
              }
            }
          }
          // Tags 1 to 18 map to fields. Any other tag falls to readUnknownField and is kept rather
          // than dropped.
          when (tag) {
            1 -> response_id = ProtoAdapter.STRING.decode(reader)
            2 -> message = ProtoAdapter.STRING.decode(reader)
            3 -> file_attachments.add(ProtoAdapter.STRING.decode(reader))
            4 -> parent_response_id = ProtoAdapter.STRING.decode(reader)
            5 -> sender = ProtoAdapter.STRING.decode(reader)
            // FileMetadata.ADAPTER.decode reads one length-delimited entry for each occurrence of
            // tag 6.
            6 -> file_attachments_metadata.add(FileMetadata.ADAPTER.decode(reader))
            7 -> generated_image_width = ProtoAdapter.INT32.decode(reader)
            8 -> generated_image_height = ProtoAdapter.INT32.decode(reader)
            9 -> steps.add(ResponseStep.ADAPTER.decode(reader))
            10 -> web_search_results.add(WebSearchResult.ADAPTER.decode(reader))
            11 -> cited_web_search_results.add(WebSearchResult.ADAPTER.decode(reader))
            12 -> xposts.add(XPost.ADAPTER.decode(reader))
            13 -> generated_image_urls.add(ProtoAdapter.STRING.decode(reader))
            14 -> card_attachments_json.add(ProtoAdapter.STRING.decode(reader))
            15 -> thinking_trace = ProtoAdapter.STRING.decode(reader)
            16 -> thinking_start_time = ProtoAdapter.INSTANT.decode(reader)
            17 -> thinking_end_time = ProtoAdapter.INSTANT.decode(reader)
            // No try/catch surrounds any decode call here, so an exception from a nested adapter,
            // UiLayout's included, propagates out of this decode.
            18 -> ui_layout = UiLayout.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Passes the mutable lists built above; the constructor runs them through immutableCopyOf
        // before they become properties.
        return Response(
          response_id = response_id,
          message = message,
          file_attachments = file_attachments,
          parent_response_id = parent_response_id,
          sender = sender,
          file_attachments_metadata = file_attachments_metadata,
          generated_image_width = generated_image_width,
          generated_image_height = generated_image_height,
          steps = steps,
          web_search_results = web_search_results,
          cited_web_search_results = cited_web_search_results,
          xposts = xposts,
          generated_image_urls = generated_image_urls,
          card_attachments_json = card_attachments_json,
          thinking_trace = thinking_trace,
          thinking_start_time = thinking_start_time,
          thinking_end_time = thinking_end_time,
          ui_layout = ui_layout,
          unknownFields = unknownFields
        )
      }

      // Replaces the nested messages, element by element for lists, with their adapters' redacted
      // forms, and clears unknownFields. Strings, string lists, width and height are returned
      // unchanged, because copy keeps every field it is not given.
      override fun redact(`value`: Response): Response = value.copy(
        file_attachments_metadata = value.file_attachments_metadata.redactElements(FileMetadata.ADAPTER),
        steps = value.steps.redactElements(ResponseStep.ADAPTER),
        web_search_results = value.web_search_results.redactElements(WebSearchResult.ADAPTER),
        cited_web_search_results = value.cited_web_search_results.redactElements(WebSearchResult.ADAPTER),
        xposts = value.xposts.redactElements(XPost.ADAPTER),
        thinking_start_time = value.thinking_start_time?.let(ProtoAdapter.INSTANT::redact),
        thinking_end_time = value.thinking_end_time?.let(ProtoAdapter.INSTANT::redact),
        ui_layout = value.ui_layout?.let(UiLayout.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for Response.
    private const val serialVersionUID: Long = 0L
  }
}
