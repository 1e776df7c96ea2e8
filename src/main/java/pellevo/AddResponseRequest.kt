/*
 * A proto3 request message holding a conversation id, message text, parent and response ids, a
 * model name, two flags, an image count, two struct maps, file attachments and tool overrides.
 * Values are made through the primary constructor, which copies the two struct maps and the
 * attachment list into immutable form; copy and decode both go back through it. The companion
 * ADAPTER does all wire work, and its encodedSize, forward encoder, reverse encoder and decoder
 * must agree on which fields are skipped and in what tag order they go. Fields left at their
 * proto3 default (empty string, false, zero) are not written and read back as that default.
 * Unknown tags met while decoding are kept and written again after the known fields.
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
import com.squareup.wire.`internal`.immutableCopyOfStruct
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
import kotlin.collections.Map
import okio.ByteString

/**
 * Each string, bool and int parameter defaults to its proto3 identity value; response_id and
 * tool_overrides default to null, which means absent rather than empty, and the adapter writes
 * them whenever they are non-null.
 */
public class AddResponseRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "conversationId",
    schemaIndex = 0,
  )
  public val conversation_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val message: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "parentResponseId",
    schemaIndex = 2,
  )
  public val parent_response_id: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "enableSingleAttempt",
    schemaIndex = 3,
  )
  public val enable_single_attempt: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "maxImagesPerRequest",
    schemaIndex = 4,
  )
  public val max_images_per_request: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "customPersonality",
    schemaIndex = 5,
  )
  public val custom_personality: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "shouldAskForMcpToolConfirmation",
    schemaIndex = 6,
  )
  public val should_ask_for_mcp_tool_confirmation: Boolean = false,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "responseId",
    schemaIndex = 7,
  )
  public val response_id: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  public val model: String = "",
  request_metadata: Map<String, *>? = null,
  file_attachments: List<FileMetadata> = emptyList(),
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "responseMode",
    schemaIndex = 11,
  )
  public val response_mode: String = "",
  @field:WireField(
    tag = 13,
    adapter = "pellevo.ToolOverrides#ADAPTER",
    jsonName = "toolOverrides",
    schemaIndex = 12,
  )
  public val tool_overrides: ToolOverrides? = null,
  selected_model_json: Map<String, *>? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AddResponseRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * The form the video generation request uses: the model and parent response in the third and
   * fourth places, and its file attachments named by their ids.
   */
  constructor(
    conversation_id: String,
    message: String,
    model: String,
    parent_response_id: String,
    file_attachments: List<String>,
    tool_overrides: ToolOverrides?,
    selected_model_json: Map<String, *>?,
  ) : this(
    conversation_id = conversation_id,
    message = message,
    parent_response_id = parent_response_id,
    model = model,
    file_attachments = file_attachments.map { FileMetadata(file_metadata_id = it) },
    tool_overrides = tool_overrides,
    selected_model_json = selected_model_json,
  )

  // Tag 14 has no OMIT_IDENTITY label; the adapter writes it whenever the map is non-null, an
  // empty map included.
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRUCT_MAP",
    jsonName = "selectedModelJson",
    schemaIndex = 13,
  )
  // Declared in the body so the constructor argument is copied into an immutable struct map before
  // it is stored; later changes to the caller's map do not reach the message.
  public val selected_model_json: Map<String, *>? =
      immutableCopyOfStruct("selected_model_json", selected_model_json)

  // Although labelled OMIT_IDENTITY, the adapter tests this field only for null, so an empty
  // non-null map is still written under tag 10.
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRUCT_MAP",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "requestMetadata",
    schemaIndex = 9,
  )
  public val request_metadata: Map<String, *>? =
      immutableCopyOfStruct("request_metadata", request_metadata)

  @field:WireField(
    tag = 11,
    adapter = "pellevo.FileMetadata#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "fileAttachments",
    schemaIndex = 10,
  )
  // Repeated tag 11: an empty list writes nothing and reads back empty; decode appends one entry
  // per tag-11 record in input order, and the copy here keeps that order.
  public val file_attachments: List<FileMetadata> =
      immutableCopyOf("file_attachments", file_attachments)

  // Hidden from Kotlin callers, and any call from Java always throws, so messages are made with
  // the constructor or copy.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Equal only when the retained unknown bytes and every field match; unknown bytes are compared
  // first, and struct maps and the attachment list compare by content.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AddResponseRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    if (message != other.message) return false
    if (parent_response_id != other.parent_response_id) return false
    if (enable_single_attempt != other.enable_single_attempt) return false
    if (max_images_per_request != other.max_images_per_request) return false
    if (custom_personality != other.custom_personality) return false
    if (should_ask_for_mcp_tool_confirmation != other.should_ask_for_mcp_tool_confirmation) return false
    if (response_id != other.response_id) return false
    if (model != other.model) return false
    if (request_metadata != other.request_metadata) return false
    if (file_attachments != other.file_attachments) return false
    if (response_mode != other.response_mode) return false
    if (tool_overrides != other.tool_overrides) return false
    if (selected_model_json != other.selected_model_json) return false
    return true
  }

  // Computed once and cached in the hashCode field inherited from Message; 0 marks it as not yet
  // computed, so a hash that works out to exactly 0 is recomputed on every call.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash in field order, with 0 for a
      // null field; with unknown-bytes hash h and conversation id hash c, the value after this
      // line is 37h + c.
      result = result * 37 + conversation_id.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + parent_response_id.hashCode()
      result = result * 37 + enable_single_attempt.hashCode()
      result = result * 37 + max_images_per_request.hashCode()
      result = result * 37 + custom_personality.hashCode()
      result = result * 37 + should_ask_for_mcp_tool_confirmation.hashCode()
      result = result * 37 + (response_id?.hashCode() ?: 0)
      result = result * 37 + model.hashCode()
      result = result * 37 + (request_metadata?.hashCode() ?: 0)
      result = result * 37 + file_attachments.hashCode()
      result = result * 37 + response_mode.hashCode()
      result = result * 37 + (tool_overrides?.hashCode() ?: 0)
      result = result * 37 + (selected_model_json?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Lists fields as name=value, strings passed through sanitize; a null response_id, null maps,
  // null overrides and an empty attachment list are left out, while default strings, flags and
  // numbers still appear.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """conversation_id=${sanitize(conversation_id)}"""
    result += """message=${sanitize(message)}"""
    result += """parent_response_id=${sanitize(parent_response_id)}"""
    result += """enable_single_attempt=$enable_single_attempt"""
    result += """max_images_per_request=$max_images_per_request"""
    result += """custom_personality=${sanitize(custom_personality)}"""
    result += """should_ask_for_mcp_tool_confirmation=$should_ask_for_mcp_tool_confirmation"""
    if (response_id != null) result += """response_id=${sanitize(response_id)}"""
    result += """model=${sanitize(model)}"""
    if (request_metadata != null) result += """request_metadata=$request_metadata"""
    if (file_attachments.isNotEmpty()) result += """file_attachments=$file_attachments"""
    result += """response_mode=${sanitize(response_mode)}"""
    if (tool_overrides != null) result += """tool_overrides=$tool_overrides"""
    if (selected_model_json != null) result += """selected_model_json=$selected_model_json"""
    return result.joinToString(prefix = "AddResponseRequest{", separator = ", ", postfix = "}")
  }

  // Builds a new message through the primary constructor, so the struct maps and attachment list
  // are copied again; unknownFields carries over unless a replacement is given.
  public fun copy(
    conversation_id: String = this.conversation_id,
    message: String = this.message,
    parent_response_id: String = this.parent_response_id,
    enable_single_attempt: Boolean = this.enable_single_attempt,
    max_images_per_request: Int = this.max_images_per_request,
    custom_personality: String = this.custom_personality,
    should_ask_for_mcp_tool_confirmation: Boolean = this.should_ask_for_mcp_tool_confirmation,
    response_id: String? = this.response_id,
    model: String = this.model,
    request_metadata: Map<String, *>? = this.request_metadata,
    file_attachments: List<FileMetadata> = this.file_attachments,
    response_mode: String = this.response_mode,
    tool_overrides: ToolOverrides? = this.tool_overrides,
    selected_model_json: Map<String, *>? = this.selected_model_json,
    unknownFields: ByteString = this.unknownFields,
  ): AddResponseRequest = AddResponseRequest(conversation_id, message, parent_response_id, enable_single_attempt, max_images_per_request, custom_personality, should_ask_for_mcp_tool_confirmation, response_id, model, request_metadata, file_attachments, response_mode, tool_overrides, selected_model_json, unknownFields)

  public companion object {
    // The adapter for length-delimited proto3 messages of this type, with its type URL, a null
    // identity value and pellevo.proto as its source file.
    @JvmField
    public val ADAPTER: ProtoAdapter<AddResponseRequest> =
        object : ProtoAdapter<AddResponseRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      AddResponseRequest::class,
      "type.googleapis.com/pellevo.AddResponseRequest",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      // Must give exactly the byte count encode writes, so it starts from the kept unknown bytes
      // and applies the same skip rule to each field; conversation_id "abc" costs 5 bytes: one key
      // byte for tag 1, one length byte and three data bytes.
      override fun encodedSize(`value`: AddResponseRequest): Int {
        var size = value.unknownFields.size
        if (value.conversation_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
        }
        if (value.message != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        }
        if (value.parent_response_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.parent_response_id)
        }
        // A true flag costs 2 bytes, key plus a one-byte varint; false is skipped entirely.
        if (value.enable_single_attempt != false) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.enable_single_attempt)
        }
        // INT32 is a plain varint, so 4 costs 2 bytes with its key, while any negative value is
        // sign-extended to 10 varint bytes plus the key.
        if (value.max_images_per_request != 0) {
          size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.max_images_per_request)
        }
        if (value.custom_personality != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.custom_personality)
        }
        if (value.should_ask_for_mcp_tool_confirmation != false) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.should_ask_for_mcp_tool_confirmation)
        }
        // No identity check here: a null response_id adds nothing, but an empty non-null string is
        // counted and written.
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.response_id)
        if (value.model != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.model)
        }
        if (value.request_metadata != null) {
          size += ProtoAdapter.STRUCT_MAP.encodedSizeWithTag(10, value.request_metadata)
        }
        // Adds one tagged, length-prefixed record per attachment, and nothing for an empty list.
        size += FileMetadata.ADAPTER.asRepeated().encodedSizeWithTag(11, value.file_attachments)
        if (value.response_mode != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.response_mode)
        }
        // A null tool_overrides adds nothing; a non-null one is counted even when all of its own
        // fields are default.
        size += ToolOverrides.ADAPTER.encodedSizeWithTag(13, value.tool_overrides)
        if (value.selected_model_json != null) {
          size += ProtoAdapter.STRUCT_MAP.encodedSizeWithTag(14, value.selected_model_json)
        }
        return size
      }

      // Writes fields in ascending tag order and then the unknown bytes kept by decode, so an
      // unrecognised field survives a decode and re-encode.
      override fun encode(writer: ProtoWriter, `value`: AddResponseRequest) {
        if (value.conversation_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
        }
        if (value.message != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        }
        if (value.parent_response_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.parent_response_id)
        }
        if (value.enable_single_attempt != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.enable_single_attempt)
        }
        if (value.max_images_per_request != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 5, value.max_images_per_request)
        }
        if (value.custom_personality != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.custom_personality)
        }
        if (value.should_ask_for_mcp_tool_confirmation != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.should_ask_for_mcp_tool_confirmation)
        }
        // Written whenever non-null, an empty string included, matching encodedSize.
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.response_id)
        if (value.model != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 9, value.model)
        }
        if (value.request_metadata != null) {
          ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 10, value.request_metadata)
        }
        FileMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.file_attachments)
        if (value.response_mode != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 12, value.response_mode)
        }
        ToolOverrides.ADAPTER.encodeWithTag(writer, 13, value.tool_overrides)
        if (value.selected_model_json != null) {
          ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 14, value.selected_model_json)
        }
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its output from the end, so this visits fields in descending tag
      // order with the unknown bytes first; the resulting bytes equal the forward encode's. A new
      // field must sit in mirror position here and in the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: AddResponseRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.selected_model_json != null) {
          ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 14, value.selected_model_json)
        }
        ToolOverrides.ADAPTER.encodeWithTag(writer, 13, value.tool_overrides)
        if (value.response_mode != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 12, value.response_mode)
        }
        FileMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.file_attachments)
        if (value.request_metadata != null) {
          ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 10, value.request_metadata)
        }
        if (value.model != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 9, value.model)
        }
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.response_id)
        if (value.should_ask_for_mcp_tool_confirmation != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.should_ask_for_mcp_tool_confirmation)
        }
        if (value.custom_personality != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.custom_personality)
        }
        if (value.max_images_per_request != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 5, value.max_images_per_request)
        }
        if (value.enable_single_attempt != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.enable_single_attempt)
        }
        if (value.parent_response_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.parent_response_id)
        }
        if (value.message != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        }
        if (value.conversation_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
        }
      }

      // Every field starts at its proto3 default, so a field absent from the input keeps it; a
      // scalar or tool_overrides seen more than once takes the last value read, while attachments
      // accumulate.
      override fun decode(reader: ProtoReader): AddResponseRequest {
        var conversation_id: String = ""
        var message: String = ""
        var parent_response_id: String = ""
        var enable_single_attempt: Boolean = false
        var max_images_per_request: Int = 0
        var custom_personality: String = ""
        var should_ask_for_mcp_tool_confirmation: Boolean = false
        var response_id: String? = null
        var model: String = ""
        var request_metadata: Map<String, *>? = null
        val file_attachments = mutableListOf<FileMetadata>()
        var response_mode: String = ""
        var tool_overrides: ToolOverrides? = null
        var selected_model_json: Map<String, *>? = null
        // forEachTag reads to the end of the message and returns the bytes of every field handed
        // to readUnknownField, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          if (reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED) {
            when (tag) {
              // Tags 4, 5 and 7 are varint fields; a length-delimited record under one of them is
              // kept as unknown bytes instead of being decoded as a scalar.
              4, 5, 7 -> {
                reader.readUnknownField(tag)
                return@forEachTag Unit
              }
            }
          }
          // Any tag outside 1 to 14 falls to the else branch and is kept as unknown bytes.
          when (tag) {
            1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            2 -> message = ProtoAdapter.STRING.decode(reader)
            3 -> parent_response_id = ProtoAdapter.STRING.decode(reader)
            4 -> enable_single_attempt = ProtoAdapter.BOOL.decode(reader)
            5 -> max_images_per_request = ProtoAdapter.INT32.decode(reader)
            6 -> custom_personality = ProtoAdapter.STRING.decode(reader)
            7 -> should_ask_for_mcp_tool_confirmation = ProtoAdapter.BOOL.decode(reader)
            8 -> response_id = ProtoAdapter.STRING.decode(reader)
            9 -> model = ProtoAdapter.STRING.decode(reader)
            10 -> request_metadata = ProtoAdapter.STRUCT_MAP.decode(reader)
            // A tag-11 record adds one attachment, in the order met; it never replaces earlier
            // ones.
            11 -> file_attachments.add(FileMetadata.ADAPTER.decode(reader))
            12 -> response_mode = ProtoAdapter.STRING.decode(reader)
            13 -> tool_overrides = ToolOverrides.ADAPTER.decode(reader)
            14 -> selected_model_json = ProtoAdapter.STRUCT_MAP.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable attachment list goes through the constructor, which copies it into immutable
        // form.
        return AddResponseRequest(
          conversation_id = conversation_id,
          message = message,
          parent_response_id = parent_response_id,
          enable_single_attempt = enable_single_attempt,
          max_images_per_request = max_images_per_request,
          custom_personality = custom_personality,
          should_ask_for_mcp_tool_confirmation = should_ask_for_mcp_tool_confirmation,
          response_id = response_id,
          model = model,
          request_metadata = request_metadata,
          file_attachments = file_attachments,
          response_mode = response_mode,
          tool_overrides = tool_overrides,
          selected_model_json = selected_model_json,
          unknownFields = unknownFields
        )
      }

      // Keeps strings, flags and numbers as they are, since none is marked redacted; struct maps
      // and tool overrides pass through their adapters' redact, each attachment through
      // FileMetadata's, and unknown bytes are dropped.
      override fun redact(`value`: AddResponseRequest): AddResponseRequest = value.copy(
        request_metadata = value.request_metadata?.let(ProtoAdapter.STRUCT_MAP::redact),
        tool_overrides = value.tool_overrides?.let(ToolOverrides.ADAPTER::redact),
        selected_model_json = value.selected_model_json?.let(ProtoAdapter.STRUCT_MAP::redact),
        file_attachments = value.file_attachments.redactElements(FileMetadata.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // The fixed serial version of this class for Java serialization.
    private const val serialVersionUID: Long = 0L
  }
}
