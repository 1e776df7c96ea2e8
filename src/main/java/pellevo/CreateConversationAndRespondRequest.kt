/*
 * Carries one request that starts a conversation and asks for a reply in the same call. It holds
 * an optional nested CreateConversationRequest, a free-form metadata struct, attached FileMetadata
 * entries, and scalar options such as model, response mode, message text and an int32 limit. The
 * companion ADAPTER defines the protobuf wire form: encodedSize and the forward encode visit tags
 * 1 to 10 in ascending order, the reverse encode visits them in descending order, and decode
 * rebuilds an instance from whatever tags arrive. Scalars equal to their defaults are skipped on
 * write and restored as defaults on read, so a default value and an absent field look the same.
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
 * metadata and file_attachments are plain constructor parameters rather than properties, so the
 * class body can pass them through immutableCopyOfStruct and immutableCopyOf before storing them.
 */
public class CreateConversationAndRespondRequest(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.CreateConversationRequest#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val conversation: CreateConversationRequest? = null,
  metadata: Map<String, *>? = null,
  file_attachments: List<FileMetadata> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "customPersonality",
    schemaIndex = 3,
  )
  public val custom_personality: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "shouldAskForMcpToolConfirmation",
    schemaIndex = 4,
  )
  public val should_ask_for_mcp_tool_confirmation: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val model: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "enableSingleAttempt",
    schemaIndex = 6,
  )
  public val enable_single_attempt: Boolean = false,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "responseMode",
    schemaIndex = 7,
  )
  public val response_mode: String = "",
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  public val message: String = "",
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "maxImagesPerRequest",
    schemaIndex = 9,
  )
  public val max_images_per_request: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateConversationAndRespondRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRUCT_MAP",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  // Null means tag 2 never appeared. Any non-null map, even an empty one, is written, because
  // encode checks only for null.
  public val metadata: Map<String, *>? = immutableCopyOfStruct("metadata", metadata)

  @field:WireField(
    tag = 3,
    adapter = "pellevo.FileMetadata#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "fileAttachments",
    schemaIndex = 2,
  )
  // This is a repeated field: each element is encoded as its own tag-3 entry, and an empty list
  // writes nothing, which is why encodedSize and encode call the repeated adapter without a guard.
  public val file_attachments: List<FileMetadata> =
      immutableCopyOf("file_attachments", file_attachments)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws; Kotlin callers derive modified instances with copy instead.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateConversationAndRespondRequest) return false
    // The comparison starts with unknownFields and then follows schema order, so any differing
    // field, including unrecognised bytes, makes the messages unequal.
    if (unknownFields != other.unknownFields) return false
    if (conversation != other.conversation) return false
    if (metadata != other.metadata) return false
    if (file_attachments != other.file_attachments) return false
    if (custom_personality != other.custom_personality) return false
    if (should_ask_for_mcp_tool_confirmation != other.should_ask_for_mcp_tool_confirmation) return false
    if (model != other.model) return false
    if (enable_single_attempt != other.enable_single_attempt) return false
    if (response_mode != other.response_mode) return false
    if (message != other.message) return false
    if (max_images_per_request != other.max_images_per_request) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message base, where 0 means not yet computed, so a hash that
    // itself evaluates to 0 is recomputed on each call. Fields are folded in schema order with
    // multiplier 37, keeping the result consistent with equals.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (conversation?.hashCode() ?: 0)
      result = result * 37 + (metadata?.hashCode() ?: 0)
      result = result * 37 + file_attachments.hashCode()
      result = result * 37 + custom_personality.hashCode()
      result = result * 37 + should_ask_for_mcp_tool_confirmation.hashCode()
      result = result * 37 + model.hashCode()
      result = result * 37 + enable_single_attempt.hashCode()
      result = result * 37 + response_mode.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + max_images_per_request.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (conversation != null) result += """conversation=$conversation"""
    if (metadata != null) result += """metadata=$metadata"""
    // A null metadata map or an empty attachment list is left out of the text, but every scalar is
    // printed even at its default, and strings go through sanitize before being joined.
    if (file_attachments.isNotEmpty()) result += """file_attachments=$file_attachments"""
    result += """custom_personality=${sanitize(custom_personality)}"""
    result += """should_ask_for_mcp_tool_confirmation=$should_ask_for_mcp_tool_confirmation"""
    result += """model=${sanitize(model)}"""
    result += """enable_single_attempt=$enable_single_attempt"""
    result += """response_mode=${sanitize(response_mode)}"""
    result += """message=${sanitize(message)}"""
    result += """max_images_per_request=$max_images_per_request"""
    return result.joinToString(prefix = "CreateConversationAndRespondRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    conversation: CreateConversationRequest? = this.conversation,
    metadata: Map<String, *>? = this.metadata,
    file_attachments: List<FileMetadata> = this.file_attachments,
    custom_personality: String = this.custom_personality,
    should_ask_for_mcp_tool_confirmation: Boolean = this.should_ask_for_mcp_tool_confirmation,
    model: String = this.model,
    enable_single_attempt: Boolean = this.enable_single_attempt,
    response_mode: String = this.response_mode,
    message: String = this.message,
    max_images_per_request: Int = this.max_images_per_request,
    unknownFields: ByteString = this.unknownFields,
  ): CreateConversationAndRespondRequest = CreateConversationAndRespondRequest(conversation, metadata, file_attachments, custom_personality, should_ask_for_mcp_tool_confirmation, model, enable_single_attempt, response_mode, message, max_images_per_request, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateConversationAndRespondRequest> =
        object : ProtoAdapter<CreateConversationAndRespondRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateConversationAndRespondRequest::class,
      "type.googleapis.com/pellevo.CreateConversationAndRespondRequest",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      // The size must match exactly what encode writes, so each guard here mirrors the one there.
      // For example, model "abc" on tag 6 costs 5 bytes: one key byte, one length byte and three
      // characters. max_images_per_request 4 on tag 10 costs 2 bytes. With nothing else set and no
      // unknown fields, the total is 7.
      override fun encodedSize(`value`: CreateConversationAndRespondRequest): Int {
        var size = value.unknownFields.size
        if (value.conversation != null) {
          size += CreateConversationRequest.ADAPTER.encodedSizeWithTag(1, value.conversation)
        }
        if (value.metadata != null) {
          size += ProtoAdapter.STRUCT_MAP.encodedSizeWithTag(2, value.metadata)
        }
        size += FileMetadata.ADAPTER.asRepeated().encodedSizeWithTag(3, value.file_attachments)
        // Default-valued scalars (empty string, false, 0) are skipped because proto3 treats them
        // as unset. A negative max_images_per_request is not a default, and as an int32 varint it
        // takes ten value bytes.
        if (value.custom_personality != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.custom_personality)
        }
        if (value.should_ask_for_mcp_tool_confirmation != false) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.should_ask_for_mcp_tool_confirmation)
        }
        if (value.model != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.model)
        }
        if (value.enable_single_attempt != false) {
          size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.enable_single_attempt)
        }
        if (value.response_mode != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.response_mode)
        }
        if (value.message != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.message)
        }
        if (value.max_images_per_request != 0) {
          size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.max_images_per_request)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateConversationAndRespondRequest) {
        if (value.conversation != null) {
          CreateConversationRequest.ADAPTER.encodeWithTag(writer, 1, value.conversation)
        }
        if (value.metadata != null) {
          ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 2, value.metadata)
        }
        FileMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.file_attachments)
        if (value.custom_personality != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.custom_personality)
        }
        if (value.should_ask_for_mcp_tool_confirmation != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.should_ask_for_mcp_tool_confirmation)
        }
        if (value.model != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.model)
        }
        if (value.enable_single_attempt != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.enable_single_attempt)
        }
        if (value.response_mode != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 8, value.response_mode)
        }
        if (value.message != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 9, value.message)
        }
        if (value.max_images_per_request != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 10, value.max_images_per_request)
        }
        // Unknown fields are appended after all known tags, so re-encoding a decoded message keeps
        // the bytes this schema does not recognise, though not at their original positions.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CreateConversationAndRespondRequest) {
        // The reverse writer prepends, so fields are emitted from tag 10 down to tag 1 with
        // unknown fields first, and the resulting bytes come out in the same order as the forward
        // encode.
        writer.writeBytes(value.unknownFields)
        if (value.max_images_per_request != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 10, value.max_images_per_request)
        }
        if (value.message != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 9, value.message)
        }
        if (value.response_mode != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 8, value.response_mode)
        }
        if (value.enable_single_attempt != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.enable_single_attempt)
        }
        if (value.model != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.model)
        }
        if (value.should_ask_for_mcp_tool_confirmation != false) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.should_ask_for_mcp_tool_confirmation)
        }
        if (value.custom_personality != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.custom_personality)
        }
        FileMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.file_attachments)
        if (value.metadata != null) {
          ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 2, value.metadata)
        }
        if (value.conversation != null) {
          CreateConversationRequest.ADAPTER.encodeWithTag(writer, 1, value.conversation)
        }
      }

      // The locals start at the proto3 defaults, so any tag missing from the input leaves its
      // field at the default; file_attachments gains one element per tag-3 occurrence.
      override fun decode(reader: ProtoReader): CreateConversationAndRespondRequest {
        var conversation: CreateConversationRequest? = null
        var metadata: Map<String, *>? = null
        val file_attachments = mutableListOf<FileMetadata>()
        var custom_personality: String = ""
        var should_ask_for_mcp_tool_confirmation: Boolean = false
        var model: String = ""
        var enable_single_attempt: Boolean = false
        var response_mode: String = ""
        var message: String = ""
        var max_images_per_request: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          if (reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED) {
            when (tag) {
              5, 7, 10 -> {
                reader.readUnknownField(tag)
                return@forEachTag Unit
              }
            }
          }
          when (tag) {
            // For singular tags a later occurrence overwrites an earlier one, so the last value in
            // the input wins.
            1 -> conversation = CreateConversationRequest.ADAPTER.decode(reader)
            2 -> metadata = ProtoAdapter.STRUCT_MAP.decode(reader)
            3 -> file_attachments.add(FileMetadata.ADAPTER.decode(reader))
            4 -> custom_personality = ProtoAdapter.STRING.decode(reader)
            5 -> should_ask_for_mcp_tool_confirmation = ProtoAdapter.BOOL.decode(reader)
            6 -> model = ProtoAdapter.STRING.decode(reader)
            7 -> enable_single_attempt = ProtoAdapter.BOOL.decode(reader)
            8 -> response_mode = ProtoAdapter.STRING.decode(reader)
            9 -> message = ProtoAdapter.STRING.decode(reader)
            10 -> max_images_per_request = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateConversationAndRespondRequest(
          conversation = conversation,
          metadata = metadata,
          file_attachments = file_attachments,
          custom_personality = custom_personality,
          should_ask_for_mcp_tool_confirmation = should_ask_for_mcp_tool_confirmation,
          model = model,
          enable_single_attempt = enable_single_attempt,
          response_mode = response_mode,
          message = message,
          max_images_per_request = max_images_per_request,
          unknownFields = unknownFields
        )
      }

      // The nested message, the struct map and the list elements are redacted by their own
      // adapters, and unknown fields are dropped. The string, bool and int fields are carried over
      // unchanged.
      override fun redact(`value`: CreateConversationAndRespondRequest): CreateConversationAndRespondRequest = value.copy(
        conversation = value.conversation?.let(CreateConversationRequest.ADAPTER::redact),
        metadata = value.metadata?.let(ProtoAdapter.STRUCT_MAP::redact),
        file_attachments = value.file_attachments.redactElements(FileMetadata.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
