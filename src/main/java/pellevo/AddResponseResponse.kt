/*
 * Defines an immutable proto3 message, pellevo.AddResponseResponse, holding reply payloads,
 * streaming flags, identifiers, search results, attachments and media-generation steps, together
 * with the Wire ProtoAdapter that reads and writes its binary form. Decoding collects each
 * recognised tag into local variables, keeps everything else as raw unknown-field bytes, and
 * builds one instance at the end. Encoding walks the same fields, skips default values, and writes
 * the unknown bytes back out. encodedSize and both encode methods use the same skip rules, so a
 * length computed for nesting matches the bytes actually written. Instances never change: copy
 * builds altered values, and redact uses it.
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

public class AddResponseResponse(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.Response#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "modelResponse",
    schemaIndex = 0,
  )
  public val model_response: Response? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isSoftStop",
    schemaIndex = 1,
  )
  public val is_soft_stop: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  public val token: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isThinking",
    schemaIndex = 3,
  )
  public val is_thinking: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "responseId",
    schemaIndex = 4,
  )
  public val response_id: String = "",
  @field:WireField(
    tag = 6,
    adapter = "pellevo.Response#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userResponse",
    schemaIndex = 5,
  )
  public val user_response: Response? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "messageStepId",
    schemaIndex = 6,
  )
  public val message_step_id: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "messageTag",
    schemaIndex = 7,
  )
  public val message_tag: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "pellevo.UiLayout#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "uiLayout",
    schemaIndex = 8,
  )
  public val ui_layout: UiLayout? = null,
  @field:WireField(
    tag = 10,
    adapter = "pellevo.WebSearchResults#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "webSearchResults",
    schemaIndex = 9,
  )
  public val web_search_results: WebSearchResults? = null,
  @field:WireField(
    tag = 11,
    adapter = "pellevo.WebSearchResults#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "citedWebSearchResults",
    schemaIndex = 10,
  )
  public val cited_web_search_results: WebSearchResults? = null,
  @field:WireField(
    tag = 12,
    adapter = "pellevo.XSearchResults#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "xSearchResults",
    schemaIndex = 11,
  )
  public val x_search_results: XSearchResults? = null,
  @field:WireField(
    tag = 14,
    adapter = "pellevo.FollowUpSuggestions#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "followUpSuggestions",
    schemaIndex = 12,
  )
  public val follow_up_suggestions: FollowUpSuggestions? = null,
  @field:WireField(
    tag = 15,
    adapter = "pellevo.QueryAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "queryAction",
    schemaIndex = 13,
  )
  public val query_action: QueryAction? = null,
  @field:WireField(
    tag = 16,
    adapter = "pellevo.ImageAttachmentInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imageAttachmentInfo",
    schemaIndex = 14,
  )
  public val image_attachment_info: ImageAttachmentInfo? = null,
  @field:WireField(
    tag = 17,
    adapter = "pellevo.ImageDimensions#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imageDimensions",
    schemaIndex = 15,
  )
  public val image_dimensions: ImageDimensions? = null,
  @field:WireField(
    tag = 18,
    adapter = "pellevo.StreamingImageGenerationResponse#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "streamingImageGenerationResponse",
    schemaIndex = 16,
  )
  public val streaming_image_generation_response: StreamingImageGenerationResponse? = null,
  @field:WireField(
    tag = 19,
    adapter = "pellevo.CardAttachment#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cardAttachment",
    schemaIndex = 17,
  )
  public val card_attachment: CardAttachment? = null,
  /**
   * The survey asked under the reply, as the JSON the survey serializers read.
   */
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 18,
  )
  public val survey: String? = null,
  /**
   * A step of the video generation the request asked for (ToolOverrides.video_gen).
   */
  @field:WireField(
    tag = 21,
    adapter = "pellevo.StreamingVideoGenerationResponse#ADAPTER",
    jsonName = "streamingVideoGenerationResponse",
    schemaIndex = 19,
  )
  public val streaming_video_generation_response: StreamingVideoGenerationResponse? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AddResponseResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Overrides Message.newBuilder only to throw AssertionError. The HIDDEN deprecation keeps it out
  // of Kotlin code, so a changed instance must come from copy instead.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields and all twenty fields, with nested messages compared through their own
  // equals. Because unknownFields is part of the check, two decoded messages with identical known
  // fields are unequal if one carried an extra unrecognised tag. The identity check returns early
  // when an object is compared with itself.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AddResponseResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (model_response != other.model_response) return false
    if (is_soft_stop != other.is_soft_stop) return false
    if (token != other.token) return false
    if (is_thinking != other.is_thinking) return false
    if (response_id != other.response_id) return false
    if (user_response != other.user_response) return false
    if (message_step_id != other.message_step_id) return false
    if (message_tag != other.message_tag) return false
    if (ui_layout != other.ui_layout) return false
    if (web_search_results != other.web_search_results) return false
    if (cited_web_search_results != other.cited_web_search_results) return false
    if (x_search_results != other.x_search_results) return false
    if (follow_up_suggestions != other.follow_up_suggestions) return false
    if (query_action != other.query_action) return false
    if (image_attachment_info != other.image_attachment_info) return false
    if (image_dimensions != other.image_dimensions) return false
    if (streaming_image_generation_response != other.streaming_image_generation_response) return false
    if (card_attachment != other.card_attachment) return false
    if (survey != other.survey) return false
    if (streaming_video_generation_response != other.streaming_video_generation_response) return false
    return true
  }

  // Folds unknownFields and the twenty fields together by multiplying by 37 at each step, with
  // null contributing 0, and caches the result in Message's hashCode slot. The class is immutable,
  // so the cache never goes stale. Booleans use Java's Boolean hash: a true is_soft_stop makes
  // that step result * 37 + 1231, and false makes it result * 37 + 1237.
  override fun hashCode(): Int {
    var result = super.hashCode
    // 0 marks the cache as empty. A message whose fold really does produce 0 is recomputed on
    // every call, which yields the same value each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (model_response?.hashCode() ?: 0)
      result = result * 37 + is_soft_stop.hashCode()
      result = result * 37 + (token?.hashCode() ?: 0)
      result = result * 37 + is_thinking.hashCode()
      result = result * 37 + response_id.hashCode()
      result = result * 37 + (user_response?.hashCode() ?: 0)
      result = result * 37 + (message_step_id?.hashCode() ?: 0)
      result = result * 37 + (message_tag?.hashCode() ?: 0)
      result = result * 37 + (ui_layout?.hashCode() ?: 0)
      result = result * 37 + (web_search_results?.hashCode() ?: 0)
      result = result * 37 + (cited_web_search_results?.hashCode() ?: 0)
      result = result * 37 + (x_search_results?.hashCode() ?: 0)
      result = result * 37 + (follow_up_suggestions?.hashCode() ?: 0)
      result = result * 37 + (query_action?.hashCode() ?: 0)
      result = result * 37 + (image_attachment_info?.hashCode() ?: 0)
      result = result * 37 + (image_dimensions?.hashCode() ?: 0)
      result = result * 37 + (streaming_image_generation_response?.hashCode() ?: 0)
      result = result * 37 + (card_attachment?.hashCode() ?: 0)
      result = result * 37 + (survey?.hashCode() ?: 0)
      result = result * 37 + (streaming_video_generation_response?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Lists fields in tag order and leaves out nulls and unknownFields. The two booleans and
  // response_id are always shown, since their defaults are not null. String values pass through
  // sanitize before joining. For example, a message with only is_thinking = true and response_id =
  // "r1" prints AddResponseResponse{is_soft_stop=false, is_thinking=true, response_id=r1}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (model_response != null) result += """model_response=$model_response"""
    result += """is_soft_stop=$is_soft_stop"""
    if (token != null) result += """token=${sanitize(token)}"""
    result += """is_thinking=$is_thinking"""
    // Shown even when empty, because this field is never null.
    result += """response_id=${sanitize(response_id)}"""
    if (user_response != null) result += """user_response=$user_response"""
    if (message_step_id != null) result += """message_step_id=${sanitize(message_step_id)}"""
    if (message_tag != null) result += """message_tag=${sanitize(message_tag)}"""
    if (ui_layout != null) result += """ui_layout=$ui_layout"""
    if (web_search_results != null) result += """web_search_results=$web_search_results"""
    if (cited_web_search_results != null) result += """cited_web_search_results=$cited_web_search_results"""
    if (x_search_results != null) result += """x_search_results=$x_search_results"""
    if (follow_up_suggestions != null) result += """follow_up_suggestions=$follow_up_suggestions"""
    if (query_action != null) result += """query_action=$query_action"""
    if (image_attachment_info != null) result += """image_attachment_info=$image_attachment_info"""
    if (image_dimensions != null) result += """image_dimensions=$image_dimensions"""
    if (streaming_image_generation_response != null) result += """streaming_image_generation_response=$streaming_image_generation_response"""
    if (card_attachment != null) result += """card_attachment=$card_attachment"""
    if (survey != null) result += """survey=${sanitize(survey)}"""
    if (streaming_video_generation_response != null) result += """streaming_video_generation_response=$streaming_video_generation_response"""
    return result.joinToString(prefix = "AddResponseResponse{", separator = ", ", postfix = "}")
  }

  // Builds a new instance in which every argument defaults to this instance's value, so callers
  // name only what changes. unknownFields is carried over unless replaced, so a modified message
  // still re-encodes tags this class does not understand.
  public fun copy(
    model_response: Response? = this.model_response,
    is_soft_stop: Boolean = this.is_soft_stop,
    token: String? = this.token,
    is_thinking: Boolean = this.is_thinking,
    response_id: String = this.response_id,
    user_response: Response? = this.user_response,
    message_step_id: String? = this.message_step_id,
    message_tag: String? = this.message_tag,
    ui_layout: UiLayout? = this.ui_layout,
    web_search_results: WebSearchResults? = this.web_search_results,
    cited_web_search_results: WebSearchResults? = this.cited_web_search_results,
    x_search_results: XSearchResults? = this.x_search_results,
    follow_up_suggestions: FollowUpSuggestions? = this.follow_up_suggestions,
    query_action: QueryAction? = this.query_action,
    image_attachment_info: ImageAttachmentInfo? = this.image_attachment_info,
    image_dimensions: ImageDimensions? = this.image_dimensions,
    streaming_image_generation_response: StreamingImageGenerationResponse? = this.streaming_image_generation_response,
    card_attachment: CardAttachment? = this.card_attachment,
    survey: String? = this.survey,
    streaming_video_generation_response: StreamingVideoGenerationResponse? = this.streaming_video_generation_response,
    unknownFields: ByteString = this.unknownFields,
  ): AddResponseResponse = AddResponseResponse(model_response, is_soft_stop, token, is_thinking, response_id, user_response, message_step_id, message_tag, ui_layout, web_search_results, cited_web_search_results, x_search_results, follow_up_suggestions, query_action, image_attachment_info, image_dimensions, streaming_image_generation_response, card_attachment, survey, streaming_video_generation_response, unknownFields)

  public companion object {
    // Single adapter for this type, exposed as a static field through @JvmField so Java code can
    // read it directly. LENGTH_DELIMITED means that, when embedded in another message, the whole
    // encoding is written as one length-prefixed field.
    @JvmField
    public val ADAPTER: ProtoAdapter<AddResponseResponse> =
        object : ProtoAdapter<AddResponseResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      AddResponseResponse::class,
      "type.googleapis.com/pellevo.AddResponseResponse",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      // Adds up the tagged size of every field that encode will write. The skip conditions must
      // stay identical to those in both encode methods: when this message is nested, this size
      // becomes its length prefix, and any mismatch would make the enclosing reader cut the field
      // at the wrong byte.
      override fun encodedSize(`value`: AddResponseResponse): Int {
        // Starts from the raw unknownFields length because encode copies those bytes out
        // unchanged.
        var size = value.unknownFields.size
        if (value.model_response != null) {
          size += Response.ADAPTER.encodedSizeWithTag(1, value.model_response)
        }
        // A true bool costs a one-byte key and a one-byte varint, and false adds nothing. A
        // message whose only non-default fields are is_soft_stop and is_thinking, both true,
        // measures 4 bytes.
        if (value.is_soft_stop != false) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_soft_stop)
        }
        // No null check is needed here: encodedSizeWithTag counts nothing for null. An empty
        // non-null token still costs a key byte and a zero length byte, 2 bytes in all, which
        // matches the explicit presence described on the class.
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.token)
        if (value.is_thinking != false) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_thinking)
        }
        // response_id is never null, so its identity is the empty string, and that value is left
        // out, unlike token above.
        if (value.response_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.response_id)
        }
        if (value.user_response != null) {
          size += Response.ADAPTER.encodedSizeWithTag(6, value.user_response)
        }
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.message_step_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.message_tag)
        if (value.ui_layout != null) {
          size += UiLayout.ADAPTER.encodedSizeWithTag(9, value.ui_layout)
        }
        if (value.web_search_results != null) {
          size += WebSearchResults.ADAPTER.encodedSizeWithTag(10, value.web_search_results)
        }
        if (value.cited_web_search_results != null) {
          size += WebSearchResults.ADAPTER.encodedSizeWithTag(11, value.cited_web_search_results)
        }
        if (value.x_search_results != null) {
          size += XSearchResults.ADAPTER.encodedSizeWithTag(12, value.x_search_results)
        }
        if (value.follow_up_suggestions != null) {
          size += FollowUpSuggestions.ADAPTER.encodedSizeWithTag(14, value.follow_up_suggestions)
        }
        if (value.query_action != null) {
          size += QueryAction.ADAPTER.encodedSizeWithTag(15, value.query_action)
        }
        if (value.image_attachment_info != null) {
          size += ImageAttachmentInfo.ADAPTER.encodedSizeWithTag(16, value.image_attachment_info)
        }
        if (value.image_dimensions != null) {
          size += ImageDimensions.ADAPTER.encodedSizeWithTag(17, value.image_dimensions)
        }
        if (value.streaming_image_generation_response != null) {
          size += StreamingImageGenerationResponse.ADAPTER.encodedSizeWithTag(18, value.streaming_image_generation_response)
        }
        if (value.card_attachment != null) {
          size += CardAttachment.ADAPTER.encodedSizeWithTag(19, value.card_attachment)
        }
        size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.survey)
        // Tag 21 is measured without a check; null contributes 0, which gives the same result as
        // the explicit null checks on the labelled message fields.
        size += StreamingVideoGenerationResponse.ADAPTER.encodedSizeWithTag(21, value.streaming_video_generation_response)
        return size
      }

      // Writes fields in ascending tag order using exactly the skip rules of encodedSize. It then
      // appends unknownFields, so unrecognised tags survive a decode followed by an encode.
      override fun encode(writer: ProtoWriter, `value`: AddResponseResponse) {
        if (value.model_response != null) {
          Response.ADAPTER.encodeWithTag(writer, 1, value.model_response)
        }
        if (value.is_soft_stop != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_soft_stop)
        }
        // Written for any non-null token, including an empty one; encodeWithTag skips null. The
        // same holds for tags 7, 8, 20 and 21 below.
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
        if (value.is_thinking != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_thinking)
        }
        if (value.response_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.response_id)
        }
        if (value.user_response != null) {
          Response.ADAPTER.encodeWithTag(writer, 6, value.user_response)
        }
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.message_step_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.message_tag)
        if (value.ui_layout != null) {
          UiLayout.ADAPTER.encodeWithTag(writer, 9, value.ui_layout)
        }
        if (value.web_search_results != null) {
          WebSearchResults.ADAPTER.encodeWithTag(writer, 10, value.web_search_results)
        }
        if (value.cited_web_search_results != null) {
          WebSearchResults.ADAPTER.encodeWithTag(writer, 11, value.cited_web_search_results)
        }
        if (value.x_search_results != null) {
          XSearchResults.ADAPTER.encodeWithTag(writer, 12, value.x_search_results)
        }
        if (value.follow_up_suggestions != null) {
          FollowUpSuggestions.ADAPTER.encodeWithTag(writer, 14, value.follow_up_suggestions)
        }
        if (value.query_action != null) {
          QueryAction.ADAPTER.encodeWithTag(writer, 15, value.query_action)
        }
        if (value.image_attachment_info != null) {
          ImageAttachmentInfo.ADAPTER.encodeWithTag(writer, 16, value.image_attachment_info)
        }
        if (value.image_dimensions != null) {
          ImageDimensions.ADAPTER.encodeWithTag(writer, 17, value.image_dimensions)
        }
        if (value.streaming_image_generation_response != null) {
          StreamingImageGenerationResponse.ADAPTER.encodeWithTag(writer, 18, value.streaming_image_generation_response)
        }
        if (value.card_attachment != null) {
          CardAttachment.ADAPTER.encodeWithTag(writer, 19, value.card_attachment)
        }
        ProtoAdapter.STRING.encodeWithTag(writer, 20, value.survey)
        StreamingVideoGenerationResponse.ADAPTER.encodeWithTag(writer, 21, value.streaming_video_generation_response)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so whatever is written first
      // lands last in the output. unknownFields is therefore written first, which puts it at the
      // tail. The fields then go in starting from tag 21 and moving toward tag 1, so lower tags
      // come earlier in the final bytes. The skip conditions match the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: AddResponseResponse) {
        writer.writeBytes(value.unknownFields)
        StreamingVideoGenerationResponse.ADAPTER.encodeWithTag(writer, 21, value.streaming_video_generation_response)
        if (value.card_attachment != null) {
          CardAttachment.ADAPTER.encodeWithTag(writer, 19, value.card_attachment)
        }
        ProtoAdapter.STRING.encodeWithTag(writer, 20, value.survey)
        if (value.streaming_image_generation_response != null) {
          StreamingImageGenerationResponse.ADAPTER.encodeWithTag(writer, 18, value.streaming_image_generation_response)
        }
        if (value.image_dimensions != null) {
          ImageDimensions.ADAPTER.encodeWithTag(writer, 17, value.image_dimensions)
        }
        if (value.image_attachment_info != null) {
          ImageAttachmentInfo.ADAPTER.encodeWithTag(writer, 16, value.image_attachment_info)
        }
        if (value.query_action != null) {
          QueryAction.ADAPTER.encodeWithTag(writer, 15, value.query_action)
        }
        if (value.follow_up_suggestions != null) {
          FollowUpSuggestions.ADAPTER.encodeWithTag(writer, 14, value.follow_up_suggestions)
        }
        if (value.x_search_results != null) {
          XSearchResults.ADAPTER.encodeWithTag(writer, 12, value.x_search_results)
        }
        if (value.cited_web_search_results != null) {
          WebSearchResults.ADAPTER.encodeWithTag(writer, 11, value.cited_web_search_results)
        }
        if (value.web_search_results != null) {
          WebSearchResults.ADAPTER.encodeWithTag(writer, 10, value.web_search_results)
        }
        if (value.ui_layout != null) {
          UiLayout.ADAPTER.encodeWithTag(writer, 9, value.ui_layout)
        }
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.message_tag)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.message_step_id)
        if (value.user_response != null) {
          Response.ADAPTER.encodeWithTag(writer, 6, value.user_response)
        }
        if (value.response_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.response_id)
        }
        if (value.is_thinking != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_thinking)
        }
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
        if (value.is_soft_stop != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_soft_stop)
        }
        // Tag 1 is written last so that it sits at the front of the finished output.
        if (value.model_response != null) {
          Response.ADAPTER.encodeWithTag(writer, 1, value.model_response)
        }
      }

      // Starts every field at its proto3 default, then lets forEachTag walk each key in the
      // stream, assigning recognised tags. Fields missing from the input keep their defaults. When
      // a tag repeats, the later value replaces the earlier one. This also applies to nested
      // messages, which are decoded afresh rather than merged.
      override fun decode(reader: ProtoReader): AddResponseResponse {
        var model_response: Response? = null
        var is_soft_stop: Boolean = false
        var token: String? = null
        var is_thinking: Boolean = false
        // Starts at the empty string rather than null, so a message without tag 5 still gives a
        // non-null response_id.
        var response_id: String = ""
        var user_response: Response? = null
        var message_step_id: String? = null
        var message_tag: String? = null
        var ui_layout: UiLayout? = null
        var web_search_results: WebSearchResults? = null
        var cited_web_search_results: WebSearchResults? = null
        var x_search_results: XSearchResults? = null
        var follow_up_suggestions: FollowUpSuggestions? = null
        var query_action: QueryAction? = null
        var image_attachment_info: ImageAttachmentInfo? = null
        var image_dimensions: ImageDimensions? = null
        var streaming_image_generation_response: StreamingImageGenerationResponse? = null
        var card_attachment: CardAttachment? = null
        var survey: String? = null
        var streaming_video_generation_response: StreamingVideoGenerationResponse? = null
        // forEachTag returns the bytes of every field handed to readUnknownField, and these become
        // the instance's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          if (reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED) {
            when (tag) {
              2, 4 -> {
                reader.readUnknownField(tag)
                return@forEachTag Unit
              }
            }
          }
          // Each recognised tag hands the reader to that field's adapter. Tag 13 has no branch
          // here, so, like any other unlisted tag, it falls through to readUnknownField and is
          // kept rather than dropped.
          when (tag) {
            1 -> model_response = Response.ADAPTER.decode(reader)
            2 -> is_soft_stop = ProtoAdapter.BOOL.decode(reader)
            3 -> token = ProtoAdapter.STRING.decode(reader)
            4 -> is_thinking = ProtoAdapter.BOOL.decode(reader)
            5 -> response_id = ProtoAdapter.STRING.decode(reader)
            6 -> user_response = Response.ADAPTER.decode(reader)
            7 -> message_step_id = ProtoAdapter.STRING.decode(reader)
            8 -> message_tag = ProtoAdapter.STRING.decode(reader)
            9 -> ui_layout = UiLayout.ADAPTER.decode(reader)
            10 -> web_search_results = WebSearchResults.ADAPTER.decode(reader)
            11 -> cited_web_search_results = WebSearchResults.ADAPTER.decode(reader)
            12 -> x_search_results = XSearchResults.ADAPTER.decode(reader)
            14 -> follow_up_suggestions = FollowUpSuggestions.ADAPTER.decode(reader)
            15 -> query_action = QueryAction.ADAPTER.decode(reader)
            16 -> image_attachment_info = ImageAttachmentInfo.ADAPTER.decode(reader)
            17 -> image_dimensions = ImageDimensions.ADAPTER.decode(reader)
            18 -> streaming_image_generation_response = StreamingImageGenerationResponse.ADAPTER.decode(reader)
            19 -> card_attachment = CardAttachment.ADAPTER.decode(reader)
            20 -> survey = ProtoAdapter.STRING.decode(reader)
            21 -> streaming_video_generation_response = StreamingVideoGenerationResponse.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The unknown bytes captured above pass into the new instance, so encoding it again writes
        // them back.
        return AddResponseResponse(
          model_response = model_response,
          is_soft_stop = is_soft_stop,
          token = token,
          is_thinking = is_thinking,
          response_id = response_id,
          user_response = user_response,
          message_step_id = message_step_id,
          message_tag = message_tag,
          ui_layout = ui_layout,
          web_search_results = web_search_results,
          cited_web_search_results = cited_web_search_results,
          x_search_results = x_search_results,
          follow_up_suggestions = follow_up_suggestions,
          query_action = query_action,
          image_attachment_info = image_attachment_info,
          image_dimensions = image_dimensions,
          streaming_image_generation_response = streaming_image_generation_response,
          card_attachment = card_attachment,
          survey = survey,
          streaming_video_generation_response = streaming_video_generation_response,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which each nested message is passed through its own adapter's redact and
      // unknownFields is emptied. The bools and strings, including token, response_id and survey,
      // carry no redaction marking and are copied unchanged.
      override fun redact(`value`: AddResponseResponse): AddResponseResponse = value.copy(
        model_response = value.model_response?.let(Response.ADAPTER::redact),
        user_response = value.user_response?.let(Response.ADAPTER::redact),
        ui_layout = value.ui_layout?.let(UiLayout.ADAPTER::redact),
        web_search_results = value.web_search_results?.let(WebSearchResults.ADAPTER::redact),
        cited_web_search_results = value.cited_web_search_results?.let(WebSearchResults.ADAPTER::redact),
        x_search_results = value.x_search_results?.let(XSearchResults.ADAPTER::redact),
        follow_up_suggestions = value.follow_up_suggestions?.let(FollowUpSuggestions.ADAPTER::redact),
        query_action = value.query_action?.let(QueryAction.ADAPTER::redact),
        image_attachment_info = value.image_attachment_info?.let(ImageAttachmentInfo.ADAPTER::redact),
        image_dimensions = value.image_dimensions?.let(ImageDimensions.ADAPTER::redact),
        streaming_image_generation_response = value.streaming_image_generation_response?.let(StreamingImageGenerationResponse.ADAPTER::redact),
        card_attachment = value.card_attachment?.let(CardAttachment.ADAPTER::redact),
        streaming_video_generation_response = value.streaming_video_generation_response?.let(StreamingVideoGenerationResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version id used when this Message subclass goes through Java serialization.
    private const val serialVersionUID: Long = 0L
  }
}
