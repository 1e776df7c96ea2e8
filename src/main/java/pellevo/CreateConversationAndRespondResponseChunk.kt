/*
 * Models one chunk of a streamed reply that carries a response, a conversation or a generated
 * title, and converts it to and from protobuf bytes through ADAPTER. The constructor lets at most
 * one of the three be set. copy and decode both build through that constructor, so their results
 * follow the same rule. equals and hashCode cover the three fields plus unknownFields, and
 * hashCode caches its result in the inherited field. The adapter writes the set field under tag 1,
 * 2 or 3 and keeps unrecognised tags as unknownFields, so they survive a re-encode.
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
import com.squareup.wire.`internal`.countNonNull
import okio.ByteString

/**
 * One chunk of a create-conversation-and-respond stream. At most one of
 * `response`, `conversation` and `title` is set per chunk.
 */
class CreateConversationAndRespondResponseChunk(
  @field:WireField(
    tag = 1,
    adapter = "pellevo.AddResponseResponse#ADAPTER",
    oneofName = "opt",
    schemaIndex = 0,
  )
  val response: AddResponseResponse? = null,
  @field:WireField(
    tag = 2,
    adapter = "pellevo.Conversation#ADAPTER",
    oneofName = "opt",
    schemaIndex = 1,
  )
  val conversation: Conversation? = null,
  @field:WireField(
    tag = 3,
    adapter = "pellevo.GenerateTitleResponse#ADAPTER",
    oneofName = "opt",
    schemaIndex = 2,
  )
  val title: GenerateTitleResponse? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateConversationAndRespondResponseChunk, Nothing>(ADAPTER, unknownFields) {
  /**
   * A chunk with none of the three set is valid and encodes to only its unknown bytes, while two
   * or more set makes construction throw IllegalArgumentException.
   */
  init {
    require(countNonNull(response, conversation, title) <= 1) {
      "At most one of response, conversation, title may be non-null"
    }
  }

  /**
   * Always throws AssertionError, so changed values are made with copy instead.
   */
  @Deprecated("", level = HIDDEN)
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Goes through the constructor, so copy(response = r) on a chunk whose title is set throws
   * unless the same call also passes title = null.
   */
  fun copy(
    response: AddResponseResponse? = this.response,
    conversation: Conversation? = this.conversation,
    title: GenerateTitleResponse? = this.title,
    unknownFields: ByteString = this.unknownFields,
  ): CreateConversationAndRespondResponseChunk =
      CreateConversationAndRespondResponseChunk(response, conversation, title, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateConversationAndRespondResponseChunk) return false
    // unknownFields takes part in equality, so two chunks with the same set field but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (response != other.response) return false
    if (conversation != other.conversation) return false
    if (title != other.title) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero means not yet computed, so a hash that really works out to 0 is recomputed on every
    // call. Each step multiplies by 37 and adds the next field's hash, with 0 for a null field.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (response?.hashCode() ?: 0)
      result = result * 37 + (conversation?.hashCode() ?: 0)
      result = result * 37 + (title?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only non-null fields are listed, so an empty chunk prints as
    // CreateConversationAndRespondResponseChunk{}.
    val result = mutableListOf<String>()
    if (response != null) result += """response=$response"""
    if (conversation != null) result += """conversation=$conversation"""
    if (title != null) result += """title=$title"""
    return result.joinToString(prefix = "CreateConversationAndRespondResponseChunk{", separator =
        ", ", postfix = "}")
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<CreateConversationAndRespondResponseChunk> = object :
        ProtoAdapter<CreateConversationAndRespondResponseChunk>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateConversationAndRespondResponseChunk::class, 
      "type.googleapis.com/pellevo.CreateConversationAndRespondResponseChunk", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      override fun encodedSize(`value`: CreateConversationAndRespondResponseChunk): Int {
        // encodedSizeWithTag counts 0 for a null value, so only the set field and the unknown
        // bytes add to the size.
        var size = value.unknownFields.size
        size += AddResponseResponse.ADAPTER.encodedSizeWithTag(1, value.response)
        size += Conversation.ADAPTER.encodedSizeWithTag(2, value.conversation)
        size += GenerateTitleResponse.ADAPTER.encodedSizeWithTag(3, value.title)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateConversationAndRespondResponseChunk) {
        AddResponseResponse.ADAPTER.encodeWithTag(writer, 1, value.response)
        Conversation.ADAPTER.encodeWithTag(writer, 2, value.conversation)
        GenerateTitleResponse.ADAPTER.encodeWithTag(writer, 3, value.title)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CreateConversationAndRespondResponseChunk) {
        // The reverse writer fills its output from the end. Writing unknown bytes first and tag 1
        // last therefore yields the same order as the forward encode: tags 1, 2, 3, then unknown
        // bytes.
        writer.writeBytes(value.unknownFields)
        GenerateTitleResponse.ADAPTER.encodeWithTag(writer, 3, value.title)
        Conversation.ADAPTER.encodeWithTag(writer, 2, value.conversation)
        AddResponseResponse.ADAPTER.encodeWithTag(writer, 1, value.response)
      }

      // A repeated tag replaces the earlier value instead of merging into it. Bytes that carry
      // more than one of tags 1 to 3 make the constructor call below throw.
      override fun decode(reader: ProtoReader): CreateConversationAndRespondResponseChunk {
        var response: AddResponseResponse? = null
        var conversation: Conversation? = null
        var title: GenerateTitleResponse? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> response = AddResponseResponse.ADAPTER.decode(reader)
            2 -> conversation = Conversation.ADAPTER.decode(reader)
            3 -> title = GenerateTitleResponse.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateConversationAndRespondResponseChunk(
          response = response,
          conversation = conversation,
          title = title,
          unknownFields = unknownFields
        )
      }

      // Each set nested message is redacted by its own adapter, and unknownFields is cleared
      // because those bytes cannot be inspected field by field.
      override fun redact(`value`: CreateConversationAndRespondResponseChunk): CreateConversationAndRespondResponseChunk = value.copy(
        response = value.response?.let(AddResponseResponse.ADAPTER::redact),
        conversation = value.conversation?.let(Conversation.ADAPTER::redact),
        title = value.title?.let(GenerateTitleResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
