/*
 * Holds the data for starting a conversation and maps it to and from protobuf bytes through
 * ADAPTER. The system prompt name and temporary flag follow proto3 default rules: an empty name or
 * a false flag is left off the wire, and decode fills them back with the same defaults, so they
 * round-trip unchanged. task_result_id is nullable instead, so null and an empty string stay
 * distinct when encoded. Workspace ids travel as one record per id and are rebuilt into a list in
 * arrival order. Unrecognised tags are kept as unknownFields and written back out on encode.
 */
package pellevo

import kotlin.DeprecationLevel.HIDDEN
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class CreateConversationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "systemPromptName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val system_prompt_name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val temporary: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "pellevo.AddResponseRequest#ADAPTER",
    jsonName = "addResponseRequest",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val add_response_request: AddResponseRequest? = null,
  workspace_ids: List<String> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "taskResultId",
    schemaIndex = 4,
  )
  val task_result_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateConversationRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared in the body so that every constructor argument, whether from callers, copy or decode,
   * passes through immutableCopyOf before it is stored.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "workspaceIds",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  val workspace_ids: List<String> = immutableCopyOf("workspace_ids", workspace_ids)

  /**
   * Always throws AssertionError, and copy is the way to derive a changed request.
   */
  @Deprecated("", level = HIDDEN)
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Passes the current workspace_ids back through the constructor, which runs immutableCopyOf on
   * it again.
   */
  fun copy(
    system_prompt_name: String = this.system_prompt_name,
    temporary: Boolean = this.temporary,
    add_response_request: AddResponseRequest? = this.add_response_request,
    workspace_ids: List<String> = this.workspace_ids,
    task_result_id: String? = this.task_result_id,
    unknownFields: ByteString = this.unknownFields,
  ): CreateConversationRequest = CreateConversationRequest(system_prompt_name, temporary,
      add_response_request, workspace_ids, task_result_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateConversationRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (system_prompt_name != other.system_prompt_name) return false
    if (temporary != other.temporary) return false
    if (add_response_request != other.add_response_request) return false
    if (workspace_ids != other.workspace_ids) return false
    if (task_result_id != other.task_result_id) return false
    return true
  }

  /**
   * Cached like the other messages, with 0 meaning not yet computed. The nullable request and task
   * id add 0 when absent, and an empty id list still adds its list hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + system_prompt_name.hashCode()
      result = result * 37 + temporary.hashCode()
      result = result * 37 + (add_response_request?.hashCode() ?: 0)
      result = result * 37 + workspace_ids.hashCode()
      result = result * 37 + (task_result_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * The name and flag are always printed, even at their defaults. The nested request, an empty id
   * list and a null task id are left out, and strings go through sanitize before joining.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """system_prompt_name=${sanitize(system_prompt_name)}"""
    result += """temporary=$temporary"""
    if (add_response_request != null) result += """add_response_request=$add_response_request"""
    if (workspace_ids.isNotEmpty()) result += """workspace_ids=${sanitize(workspace_ids)}"""
    if (task_result_id != null) result += """task_result_id=${sanitize(task_result_id)}"""
    return result.joinToString(prefix = "CreateConversationRequest{", separator = ", ", postfix =
        "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * LENGTH_DELIMITED is the wire type used when this message is nested in another, and proto3
     * syntax matches the default-omitting checks below.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CreateConversationRequest> = object : ProtoAdapter<CreateConversationRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateConversationRequest::class, 
      "type.googleapis.com/pellevo.CreateConversationRequest", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // Worked sizes: temporary = true adds 2 bytes (key 16 plus a one-byte varint).
      // task_result_id = "" adds 2 bytes (key 42 plus length 0) because only null is skipped for
      // it, while system_prompt_name = "" adds nothing.
      override fun encodedSize(`value`: CreateConversationRequest): Int {
        var size = value.unknownFields.size
        if (value.system_prompt_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.system_prompt_name)
        if (value.temporary != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.temporary)
        size += AddResponseRequest.ADAPTER.encodedSizeWithTag(3, value.add_response_request)
        // Strings cannot be packed, so each id is its own tag-4 record and two ids cost two keys
        // plus their lengths.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.workspace_ids)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.task_result_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateConversationRequest) {
        if (value.system_prompt_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.system_prompt_name)
        if (value.temporary != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.temporary)
        AddResponseRequest.ADAPTER.encodeWithTag(writer, 3, value.add_response_request)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.workspace_ids)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.task_result_id)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front, so the finished bytes match the forward encode's order of tags 1 to
      // 5 followed by unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: CreateConversationRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.task_result_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.workspace_ids)
        AddResponseRequest.ADAPTER.encodeWithTag(writer, 3, value.add_response_request)
        if (value.temporary != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.temporary)
        if (value.system_prompt_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.system_prompt_name)
      }

      // Fields missing from the bytes keep the defaults set here. Each tag-4 record appends one id
      // in arrival order, while any other repeated tag overwrites, so its last value wins.
      override fun decode(reader: ProtoReader): CreateConversationRequest {
        var system_prompt_name: String = ""
        var temporary: Boolean = false
        var add_response_request: AddResponseRequest? = null
        val workspace_ids = mutableListOf<String>()
        var task_result_id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> system_prompt_name = ProtoAdapter.STRING.decode(reader)
            2 -> temporary = ProtoAdapter.BOOL.decode(reader)
            3 -> add_response_request = AddResponseRequest.ADAPTER.decode(reader)
            4 -> workspace_ids.add(ProtoAdapter.STRING.decode(reader))
            5 -> task_result_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateConversationRequest(
          system_prompt_name = system_prompt_name,
          temporary = temporary,
          add_response_request = add_response_request,
          workspace_ids = workspace_ids,
          task_result_id = task_result_id,
          unknownFields = unknownFields
        )
      }

      // Only the nested request is redacted and unknown bytes are dropped. The name, flag,
      // workspace ids and task id are kept unchanged.
      override fun redact(`value`: CreateConversationRequest): CreateConversationRequest = value.copy(
        add_response_request = value.add_response_request?.let(AddResponseRequest.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
