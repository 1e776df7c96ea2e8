/*
 * Defines MigratedResponse, an immutable proto3 message of the pellevo chat schema, together with
 * the ProtoAdapter that turns it to and from protobuf bytes. Scalar fields live in the primary
 * constructor. List and map fields arrive as plain constructor parameters and are stored in
 * annotated properties through immutableCopyOf and immutableCopyOfStruct. The companion ADAPTER
 * sizes, encodes in forward or reverse order, decodes tag by tag and redacts. encodedSize and both
 * encode methods must test the same condition for each field, or the length prefix written for an
 * embedded message would disagree with its bytes. Tags the decoder does not recognise are kept in
 * unknownFields and written back after the known fields.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.immutableCopyOfStruct
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString as RequestContext
import kotlin.DeprecationLevel.HIDDEN
import java.time.Instant

/**
 * Tags 1 to 24 in the WireField annotations are the wire identity of each field, so renumbering
 * one breaks every reader of old bytes. OMIT_IDENTITY fields are plain proto3 scalars whose
 * default (empty string, false, null time) is never written. The unlabelled nullable strings
 * (parent_response_id, query, query_type, thinking_trace, image_edit_uri, error) and ui_layout
 * carry presence, so null means absent while an empty string is still sent. unknownFields is the
 * okio ByteString imported under the alias RequestContext.
 */
public class MigratedResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "responseId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val response_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "conversationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val conversation_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val message: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val sender: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "createTime",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val create_time: Instant? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "parentResponseId",
    schemaIndex = 5,
  )
  public val parent_response_id: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val partial: Boolean = false,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 7,
  )
  public val query: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "queryType",
    schemaIndex = 8,
  )
  public val query_type: String? = null,
  web_search_results: List<WebSearchResult> = emptyList(),
  xpost_ids: List<String> = emptyList(),
  generated_image_urls: List<String> = emptyList(),
  image_attachments: List<String> = emptyList(),
  file_attachments: List<String> = emptyList(),
  card_attachments_json: List<String> = emptyList(),
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "thinkingTrace",
    schemaIndex = 15,
  )
  public val thinking_trace: String? = null,
  steps: List<ResponseStep> = emptyList(),
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "imageEditUri",
    schemaIndex = 17,
  )
  public val image_edit_uri: String? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 18,
  )
  public val error: String? = null,
  webpage_urls: List<String> = emptyList(),
  metadata: Map<String, *>? = null,
  cited_web_search_results: List<WebSearchResult> = emptyList(),
  memory_references: List<MemoryReference> = emptyList(),
  @field:WireField(
    tag = 24,
    adapter = "pellevo.UiLayout#ADAPTER",
    jsonName = "uiLayout",
    schemaIndex = 23,
  )
  public val ui_layout: UiLayout? = null,
  unknownFields: RequestContext = RequestContext.EMPTY,
) : Message<MigratedResponse, Nothing>(ADAPTER, unknownFields) {
  // Every repeated field follows one pattern: the constructor takes a plain parameter of the same
  // name, and this property stores what immutableCopyOf returns for it, with the string argument
  // naming the field for the helper. An empty list encodes to no bytes, so on the wire an empty
  // list and an absent one look the same. schemaIndex is tag minus one for every field, which
  // keeps schema order aligned with tag order.
  @field:WireField(
    tag = 10,
    adapter = "pellevo.WebSearchResult#ADAPTER",
    jsonName = "webSearchResults",
    label = WireField.Label.REPEATED,
    schemaIndex = 9,
  )
  public val web_search_results: List<WebSearchResult> =
      immutableCopyOf("web_search_results", web_search_results)

  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "xpostIds",
    label = WireField.Label.REPEATED,
    schemaIndex = 10,
  )
  // Each string goes out as its own tag 11 record, because strings are length-delimited and cannot
  // be packed. decode therefore appends one element per record it sees, preserving their order.
  public val xpost_ids: List<String> = immutableCopyOf("xpost_ids", xpost_ids)

  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "generatedImageUrls",
    label = WireField.Label.REPEATED,
    schemaIndex = 11,
  )
  // This field holds strings that the code never parses or checks; it only copies, compares,
  // prints and encodes them as opaque text.
  public val generated_image_urls: List<String> =
      immutableCopyOf("generated_image_urls", generated_image_urls)

  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "imageAttachments",
    label = WireField.Label.REPEATED,
    schemaIndex = 12,
  )
  public val image_attachments: List<String> = immutableCopyOf("image_attachments", image_attachments)

  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "fileAttachments",
    label = WireField.Label.REPEATED,
    schemaIndex = 13,
  )
  public val file_attachments: List<String> = immutableCopyOf("file_attachments", file_attachments)

  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "cardAttachmentsJson",
    label = WireField.Label.REPEATED,
    schemaIndex = 14,
  )
  // The entries are treated as plain strings throughout. Nothing in this class parses them, so a
  // malformed entry is carried through encode and decode unchanged.
  public val card_attachments_json: List<String> =
      immutableCopyOf("card_attachments_json", card_attachments_json)

  @field:WireField(
    tag = 17,
    adapter = "pellevo.ResponseStep#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 16,
  )
  // Tag 17 sits between the scalar thinking_trace (16) and image_edit_uri (18), so the declaration
  // order split between constructor and class body is not tag order. The adapters below list
  // fields by tag, not by where they are declared.
  public val steps: List<ResponseStep> = immutableCopyOf("steps", steps)

  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "webpageUrls",
    label = WireField.Label.REPEATED,
    schemaIndex = 19,
  )
  public val webpage_urls: List<String> = immutableCopyOf("webpage_urls", webpage_urls)

  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#STRUCT_MAP",
    schemaIndex = 20,
  )
  // Unlike the lists, metadata is nullable and not REPEATED. It is a single STRUCT_MAP value
  // copied through immutableCopyOfStruct, and null means the field is absent. If tag 21 appears
  // twice, decode keeps the second map whole rather than merging the two.
  public val metadata: Map<String, *>? = immutableCopyOfStruct("metadata", metadata)

  @field:WireField(
    tag = 22,
    adapter = "pellevo.WebSearchResult#ADAPTER",
    jsonName = "citedWebSearchResults",
    label = WireField.Label.REPEATED,
    schemaIndex = 21,
  )
  // This field uses the same adapter as web_search_results but has its own tag 22. Records are
  // routed to one list or the other purely by tag.
  public val cited_web_search_results: List<WebSearchResult> =
      immutableCopyOf("cited_web_search_results", cited_web_search_results)

  @field:WireField(
    tag = 23,
    adapter = "pellevo.MemoryReference#ADAPTER",
    jsonName = "memoryReferences",
    label = WireField.Label.REPEATED,
    schemaIndex = 22,
  )
  // Each MemoryReference is decoded and encoded through MemoryReference.ADAPTER. redact also
  // passes every element through that adapter.
  public val memory_references: List<MemoryReference> =
      immutableCopyOf("memory_references", memory_references)

  // Always throws AssertionError. The HIDDEN deprecation level keeps Kotlin callers from seeing
  // it, so modified instances are made with copy instead.
  @Deprecated("", level = HIDDEN)
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Every parameter defaults to the current value, so copy(partial = true) changes only that
  // field. The result is built through the primary constructor, which means the list arguments
  // pass through immutableCopyOf again and the new instance has its own, not yet computed, hash
  // cache.
  public fun copy(
    response_id: String = this.response_id,
    conversation_id: String = this.conversation_id,
    message: String = this.message,
    sender: String = this.sender,
    create_time: Instant? = this.create_time,
    parent_response_id: String? = this.parent_response_id,
    partial: Boolean = this.partial,
    query: String? = this.query,
    query_type: String? = this.query_type,
    web_search_results: List<WebSearchResult> = this.web_search_results,
    xpost_ids: List<String> = this.xpost_ids,
    generated_image_urls: List<String> = this.generated_image_urls,
    image_attachments: List<String> = this.image_attachments,
    file_attachments: List<String> = this.file_attachments,
    card_attachments_json: List<String> = this.card_attachments_json,
    thinking_trace: String? = this.thinking_trace,
    steps: List<ResponseStep> = this.steps,
    image_edit_uri: String? = this.image_edit_uri,
    error: String? = this.error,
    webpage_urls: List<String> = this.webpage_urls,
    metadata: Map<String, *>? = this.metadata,
    cited_web_search_results: List<WebSearchResult> = this.cited_web_search_results,
    memory_references: List<MemoryReference> = this.memory_references,
    ui_layout: UiLayout? = this.ui_layout,
    unknownFields: RequestContext = this.unknownFields,
  ): MigratedResponse = MigratedResponse(
    response_id,
    conversation_id,
    message,
    sender,
    create_time,
    parent_response_id,
    partial,
    query,
    query_type,
    web_search_results,
    xpost_ids,
    generated_image_urls,
    image_attachments,
    file_attachments,
    card_attachments_json,
    thinking_trace,
    steps,
    image_edit_uri,
    error,
    webpage_urls,
    metadata,
    cited_web_search_results,
    memory_references,
    ui_layout,
    unknownFields
  )

  // Compares by value: strings, the Instant, the lists and the metadata map use their own content
  // equality. Two messages decoded from the same bytes are therefore equal even though they are
  // distinct objects. The order of the checks affects only how soon a mismatch returns, not the
  // result.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MigratedResponse) return false
    // Because unknownFields take part, a message carrying an unrecognised tag differs from one
    // without it even when every declared field matches. redact empties them, so a redacted copy
    // can differ from its source on this line alone.
    if (unknownFields != other.unknownFields) return false
    if (response_id != other.response_id) return false
    if (conversation_id != other.conversation_id) return false
    if (message != other.message) return false
    if (sender != other.sender) return false
    if (create_time != other.create_time) return false
    if (parent_response_id != other.parent_response_id) return false
    if (partial != other.partial) return false
    if (query != other.query) return false
    if (query_type != other.query_type) return false
    if (web_search_results != other.web_search_results) return false
    if (xpost_ids != other.xpost_ids) return false
    if (generated_image_urls != other.generated_image_urls) return false
    if (image_attachments != other.image_attachments) return false
    if (file_attachments != other.file_attachments) return false
    if (card_attachments_json != other.card_attachments_json) return false
    if (thinking_trace != other.thinking_trace) return false
    if (steps != other.steps) return false
    if (image_edit_uri != other.image_edit_uri) return false
    if (error != other.error) return false
    if (webpage_urls != other.webpage_urls) return false
    if (metadata != other.metadata) return false
    if (cited_web_search_results != other.cited_web_search_results) return false
    if (memory_references != other.memory_references) return false
    if (ui_layout != other.ui_layout) return false
    return true
  }

  // Caches the result in the inherited hashCode field, with 0 meaning not yet computed. Each step
  // multiplies by 37 and adds the next field's hash, and null adds 0. For example, from an
  // unknownFields hash of 1 and a response_id hash of 5, the running value is 1 * 37 + 5 = 42
  // before conversation_id is folded in. A message whose computed hash is exactly 0 is recomputed
  // on every call.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + response_id.hashCode()
      result = result * 37 + conversation_id.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + sender.hashCode()
      result = result * 37 + (create_time?.hashCode() ?: 0)
      result = result * 37 + (parent_response_id?.hashCode() ?: 0)
      result = result * 37 + partial.hashCode()
      result = result * 37 + (query?.hashCode() ?: 0)
      result = result * 37 + (query_type?.hashCode() ?: 0)
      result = result * 37 + web_search_results.hashCode()
      result = result * 37 + xpost_ids.hashCode()
      result = result * 37 + generated_image_urls.hashCode()
      result = result * 37 + image_attachments.hashCode()
      result = result * 37 + file_attachments.hashCode()
      result = result * 37 + card_attachments_json.hashCode()
      result = result * 37 + (thinking_trace?.hashCode() ?: 0)
      result = result * 37 + steps.hashCode()
      result = result * 37 + (image_edit_uri?.hashCode() ?: 0)
      result = result * 37 + (error?.hashCode() ?: 0)
      result = result * 37 + webpage_urls.hashCode()
      result = result * 37 + (metadata?.hashCode() ?: 0)
      result = result * 37 + cited_web_search_results.hashCode()
      result = result * 37 + memory_references.hashCode()
      result = result * 37 + (ui_layout?.hashCode() ?: 0)
      // The value is stored only after the full fold. Another thread therefore sees either 0 and
      // recomputes, or the finished number; since the fold is deterministic, both paths agree.
      hashCode = result
    }
    return result
  }

  // Always lists the four OMIT_IDENTITY strings and partial. Each nullable field is added only
  // when non-null and each list only when non-empty. Strings and string lists go through sanitize,
  // while create_time, metadata and nested messages print with their own toString. A message with
  // only response_id set yields five entries: response_id, conversation_id, message, sender and
  // partial=false, joined with ", " inside MigratedResponse{...}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """response_id=${sanitize(response_id)}"""
    result += """conversation_id=${sanitize(conversation_id)}"""
    result += """message=${sanitize(message)}"""
    result += """sender=${sanitize(sender)}"""
    if (create_time != null) result += """create_time=$create_time"""
    if (parent_response_id != null) result += """parent_response_id=${sanitize(parent_response_id)}"""
    result += """partial=$partial"""
    if (query != null) result += """query=${sanitize(query)}"""
    if (query_type != null) result += """query_type=${sanitize(query_type)}"""
    if (web_search_results.isNotEmpty()) result += """web_search_results=$web_search_results"""
    if (xpost_ids.isNotEmpty()) result += """xpost_ids=${sanitize(xpost_ids)}"""
    if (generated_image_urls.isNotEmpty()) result += """generated_image_urls=${sanitize(generated_image_urls)}"""
    if (image_attachments.isNotEmpty()) result += """image_attachments=${sanitize(image_attachments)}"""
    if (file_attachments.isNotEmpty()) result += """file_attachments=${sanitize(file_attachments)}"""
    if (card_attachments_json.isNotEmpty()) result += """card_attachments_json=${sanitize(card_attachments_json)}"""
    if (thinking_trace != null) result += """thinking_trace=${sanitize(thinking_trace)}"""
    if (steps.isNotEmpty()) result += """steps=$steps"""
    if (image_edit_uri != null) result += """image_edit_uri=${sanitize(image_edit_uri)}"""
    if (error != null) result += """error=${sanitize(error)}"""
    if (webpage_urls.isNotEmpty()) result += """webpage_urls=${sanitize(webpage_urls)}"""
    if (metadata != null) result += """metadata=$metadata"""
    if (cited_web_search_results.isNotEmpty()) result += """cited_web_search_results=$cited_web_search_results"""
    if (memory_references.isNotEmpty()) result += """memory_references=$memory_references"""
    if (ui_layout != null) result += """ui_layout=$ui_layout"""
    return result.joinToString(prefix = "MigratedResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * The single adapter handed to the Message base class in the class header and used wherever
     * MigratedResponse is embedded. LENGTH_DELIMITED is its framing when nested; the type URL,
     * PROTO_3 syntax, a null identity value and the source file chat.proto describe it to the Wire
     * runtime.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<MigratedResponse> = object : ProtoAdapter<MigratedResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      MigratedResponse::class, 
      "type.googleapis.com/pellevo.MigratedResponse", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // Adds the byte counts of exactly the fields encode writes, starting from the raw length of
      // unknownFields. OMIT_IDENTITY fields count only when they are not at their default.
      // Nullable fields and lists go straight to the adapter, where null and empty contribute
      // nothing. A message with only message = "hi" costs 1 tag byte, 1 length byte and 2 content
      // bytes, 4 in total.
      public override fun encodedSize(value: MigratedResponse): Int {
        var size = value.unknownFields.size
        if (value.response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.response_id)
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.conversation_id)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.message)
        if (value.sender != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.sender)
        // create_time has no identity value to compare against, so the null check alone decides
        // whether tag 5 is counted.
        if (value.create_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(5, value.create_time)
        // There is no identity check here because parent_response_id has presence. A non-null
        // empty string still costs its tag and length byte, while null costs nothing.
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.parent_response_id)
        // partial is counted only when true, following the proto3 rule that false is the implicit
        // default.
        if (value.partial != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.partial)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.query)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.query_type)
        size += WebSearchResult.ADAPTER.asRepeated().encodedSizeWithTag(10, value.web_search_results)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(11, value.xpost_ids)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(12, value.generated_image_urls)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(13, value.image_attachments)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(14, value.file_attachments)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(15, value.card_attachments_json)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.thinking_trace)
        size += ResponseStep.ADAPTER.asRepeated().encodedSizeWithTag(17, value.steps)
        size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.image_edit_uri)
        size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.error)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(20, value.webpage_urls)
        // A null metadata map contributes nothing. A non-null map is sized as one embedded Struct
        // under tag 21.
        size += ProtoAdapter.STRUCT_MAP.encodedSizeWithTag(21, value.metadata)
        size += WebSearchResult.ADAPTER.asRepeated().encodedSizeWithTag(22, value.cited_web_search_results)
        size += MemoryReference.ADAPTER.asRepeated().encodedSizeWithTag(23, value.memory_references)
        size += UiLayout.ADAPTER.encodedSizeWithTag(24, value.ui_layout)
        return size
      }

      // Writes fields in ascending tag order with the same skip conditions as encodedSize. It then
      // appends unknownFields verbatim, so unrecognised data survives a decode and re-encode round
      // trip. Changing a condition here without the matching lines in encodedSize and the reverse
      // encode makes the computed size disagree with the written bytes.
      public override fun encode(writer: ProtoWriter, value: MigratedResponse): Unit {
        if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.conversation_id)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
        if (value.sender != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sender)
        if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.create_time)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.parent_response_id)
        if (value.partial != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.partial)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.query)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.query_type)
        WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.web_search_results)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.xpost_ids)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12, value.generated_image_urls)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.image_attachments)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 14, value.file_attachments)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.card_attachments_json)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.thinking_trace)
        ResponseStep.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.steps)
        ProtoAdapter.STRING.encodeWithTag(writer, 18, value.image_edit_uri)
        ProtoAdapter.STRING.encodeWithTag(writer, 19, value.error)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 20, value.webpage_urls)
        ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 21, value.metadata)
        WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 22, value.cited_web_search_results)
        MemoryReference.ADAPTER.asRepeated().encodeWithTag(writer, 23, value.memory_references)
        UiLayout.ADAPTER.encodeWithTag(writer, 24, value.ui_layout)
        // The unknown bytes were captured already framed with their own tags, so they are copied
        // as is, after every known field.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards. Fields are therefore written
      // here in descending tag order, with unknownFields first, and the finished bytes come out in
      // the same order as the forward encode. Each skip condition mirrors the forward method line
      // for line.
      public override fun encode(writer: ReverseProtoWriter, value: MigratedResponse): Unit {
        writer.writeBytes(value.unknownFields)
        UiLayout.ADAPTER.encodeWithTag(writer, 24, value.ui_layout)
        MemoryReference.ADAPTER.asRepeated().encodeWithTag(writer, 23, value.memory_references)
        WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 22, value.cited_web_search_results)
        ProtoAdapter.STRUCT_MAP.encodeWithTag(writer, 21, value.metadata)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 20, value.webpage_urls)
        ProtoAdapter.STRING.encodeWithTag(writer, 19, value.error)
        ProtoAdapter.STRING.encodeWithTag(writer, 18, value.image_edit_uri)
        ResponseStep.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.steps)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.thinking_trace)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.card_attachments_json)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 14, value.file_attachments)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.image_attachments)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12, value.generated_image_urls)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.xpost_ids)
        WebSearchResult.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.web_search_results)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.query_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.query)
        if (value.partial != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.partial)
        // Like the forward path, a null value writes nothing and a non-null empty string writes
        // its tag with zero length.
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.parent_response_id)
        if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.create_time)
        if (value.sender != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sender)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.conversation_id)
        if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.response_id)
      }

      // Starts every field at the default the constructor uses, then forEachTag reads records
      // until the message ends. It returns the bytes of every tag that was handed to
      // readUnknownField. A scalar seen twice keeps its last value, a repeated tag appends, and an
      // absent tag leaves the default, so empty input decodes to a message equal to
      // MigratedResponse().
      public override fun decode(reader: ProtoReader): MigratedResponse {
        var response_id: String = ""
        var conversation_id: String = ""
        var message: String = ""
        var sender: String = ""
        var create_time: Instant? = null
        var parent_response_id: String? = null
        var partial: Boolean = false
        var query: String? = null
        var query_type: String? = null
        // Repeated fields collect into mutable lists while reading. The constructor later passes
        // them through immutableCopyOf, so callers never receive these lists as mutable.
        val web_search_results = mutableListOf<WebSearchResult>()
        val xpost_ids = mutableListOf<String>()
        val generated_image_urls = mutableListOf<String>()
        val image_attachments = mutableListOf<String>()
        val file_attachments = mutableListOf<String>()
        val card_attachments_json = mutableListOf<String>()
        var thinking_trace: String? = null
        val steps = mutableListOf<ResponseStep>()
        var image_edit_uri: String? = null
        var error: String? = null
        val webpage_urls = mutableListOf<String>()
        var metadata: Map<String, *>? = null
        val cited_web_search_results = mutableListOf<WebSearchResult>()
        val memory_references = mutableListOf<MemoryReference>()
        var ui_layout: UiLayout? = null
        // Each branch consumes exactly one field's value from the reader. Any tag outside 1 to 24
        // is skipped by readUnknownField and kept in the returned bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> response_id = ProtoAdapter.STRING.decode(reader)
            2 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            3 -> message = ProtoAdapter.STRING.decode(reader)
            4 -> sender = ProtoAdapter.STRING.decode(reader)
            5 -> create_time = ProtoAdapter.INSTANT.decode(reader)
            6 -> parent_response_id = ProtoAdapter.STRING.decode(reader)
            // A BOOL record is decoded even when it holds false, so an encoder that writes the
            // default explicitly is still read correctly.
            7 -> partial = ProtoAdapter.BOOL.decode(reader)
            8 -> query = ProtoAdapter.STRING.decode(reader)
            9 -> query_type = ProtoAdapter.STRING.decode(reader)
            // A WebSearchResult under tag 10 and one under tag 22 share this adapter but land in
            // different lists; only the tag decides which.
            10 -> web_search_results.add(WebSearchResult.ADAPTER.decode(reader))
            11 -> xpost_ids.add(ProtoAdapter.STRING.decode(reader))
            12 -> generated_image_urls.add(ProtoAdapter.STRING.decode(reader))
            13 -> image_attachments.add(ProtoAdapter.STRING.decode(reader))
            14 -> file_attachments.add(ProtoAdapter.STRING.decode(reader))
            15 -> card_attachments_json.add(ProtoAdapter.STRING.decode(reader))
            16 -> thinking_trace = ProtoAdapter.STRING.decode(reader)
            17 -> steps.add(ResponseStep.ADAPTER.decode(reader))
            18 -> image_edit_uri = ProtoAdapter.STRING.decode(reader)
            19 -> error = ProtoAdapter.STRING.decode(reader)
            20 -> webpage_urls.add(ProtoAdapter.STRING.decode(reader))
            // A second tag 21 record overwrites the earlier map instead of merging into it.
            21 -> metadata = ProtoAdapter.STRUCT_MAP.decode(reader)
            22 -> cited_web_search_results.add(WebSearchResult.ADAPTER.decode(reader))
            23 -> memory_references.add(MemoryReference.ADAPTER.decode(reader))
            24 -> ui_layout = UiLayout.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments tie each local to its parameter, so reordering the constructor cannot
        // silently swap two same-typed strings.
        return MigratedResponse(
          response_id = response_id,
          conversation_id = conversation_id,
          message = message,
          sender = sender,
          create_time = create_time,
          parent_response_id = parent_response_id,
          partial = partial,
          query = query,
          query_type = query_type,
          web_search_results = web_search_results,
          xpost_ids = xpost_ids,
          generated_image_urls = generated_image_urls,
          image_attachments = image_attachments,
          file_attachments = file_attachments,
          card_attachments_json = card_attachments_json,
          thinking_trace = thinking_trace,
          steps = steps,
          image_edit_uri = image_edit_uri,
          error = error,
          webpage_urls = webpage_urls,
          metadata = metadata,
          cited_web_search_results = cited_web_search_results,
          memory_references = memory_references,
          ui_layout = ui_layout,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which create_time, metadata, ui_layout and every element of the nested
      // message lists pass through their adapters' redact, and unknownFields is emptied. The
      // string fields, the string lists and partial are copied unchanged, since none is marked
      // redacted in its annotation. Null create_time, metadata and ui_layout stay null through the
      // safe calls.
      public override fun redact(value: MigratedResponse): MigratedResponse = value.copy(
        create_time = value.create_time?.let(ProtoAdapter.INSTANT::redact),
        web_search_results = value.web_search_results.redactElements(WebSearchResult.ADAPTER),
        steps = value.steps.redactElements(ResponseStep.ADAPTER),
        metadata = value.metadata?.let(ProtoAdapter.STRUCT_MAP::redact),
        cited_web_search_results =
            value.cited_web_search_results.redactElements(WebSearchResult.ADAPTER),
        memory_references = value.memory_references.redactElements(MemoryReference.ADAPTER),
        ui_layout = value.ui_layout?.let(UiLayout.ADAPTER::redact),
        unknownFields = RequestContext.EMPTY
      )
    }

    /**
     * Fixed version id for Java serialization of this message. Changing it makes previously
     * serialized instances fail to deserialize with an InvalidClassException.
     */
    private const val serialVersionUID: Long = 0L
  }
}
