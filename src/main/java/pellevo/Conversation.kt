/*
 * Models a chat conversation as an immutable proto3 message and converts it to and from protobuf
 * bytes through the companion ADAPTER. Decoding gathers each field into local variables and then
 * builds one instance through the constructor. Encoding, size computation and redaction read the
 * properties back out, and encodedSize must count exactly the bytes that either encode overload
 * writes. Instances keep only val properties, which lets hashCode cache its result and makes copy
 * the way to produce edited versions. Bytes under tags the adapter does not handle are kept in
 * unknownFields and written back on encode.
 */
package pellevo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.WireField.Label.REPEATED
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import pellevo_v2.OptionalTaskWithSchedule
import pellevo_v2.Workspace
import java.time.Instant
import okio.ByteString

@Suppress("IllegalIdentifier")
class Conversation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    jsonName = "conversationId",
    schemaIndex = 0,
  )
  val conversation_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val title: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val starred: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = OMIT_IDENTITY,
    jsonName = "createTime",
    schemaIndex = 3,
  )
  val create_time: Instant? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = OMIT_IDENTITY,
    jsonName = "modifyTime",
    schemaIndex = 4,
  )
  val modify_time: Instant? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "systemPromptName",
    schemaIndex = 5,
  )
  val system_prompt_name: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val temporary: Boolean = false,
  media_types: List<String> = emptyList(),
  workspaces: List<Workspace> = emptyList(),
  @field:WireField(
    tag = 12,
    adapter = "pellevo_v2.OptionalTaskWithSchedule#ADAPTER",
    label = OMIT_IDENTITY,
    jsonName = "taskResult",
    schemaIndex = 9,
  )
  val task_result: OptionalTaskWithSchedule? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "teamId",
    schemaIndex = 10,
  )
  val team_id: String? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "xUserId",
    schemaIndex = 11,
  )
  val x_user_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Conversation, Nothing>(ADAPTER, unknownFields) {
  // Declared in the body rather than the constructor, so the stored list is whatever
  // immutableCopyOf returns for the parameter. The decoder depends on this when it passes its
  // growing mutable lists straight to the constructor.
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = REPEATED,
    jsonName = "mediaTypes",
    schemaIndex = 7,
  )
  val media_types: List<String> = immutableCopyOf("media_types", media_types)

  @field:WireField(
    tag = 11,
    adapter = "pellevo_v2.Workspace#ADAPTER",
    label = REPEATED,
    schemaIndex = 8,
  )
  // Handled the same way as media_types; each element is encoded and decoded with the Workspace
  // adapter under tag 11.
  val workspaces: List<Workspace> = immutableCopyOf("workspaces", workspaces)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, so this class offers no builder path in Kotlin; change values through copy
  // instead.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  // Every parameter defaults to the current value, so copy(title = "x") changes only the title.
  // The result goes through the constructor again, so list arguments get the same immutableCopyOf
  // handling, and unknownFields carry over unless replaced.
  public fun copy(
    conversation_id: String = this.conversation_id,
    title: String = this.title,
    starred: Boolean = this.starred,
    create_time: Instant? = this.create_time,
    modify_time: Instant? = this.modify_time,
    system_prompt_name: String? = this.system_prompt_name,
    temporary: Boolean = this.temporary,
    media_types: List<String> = this.media_types,
    workspaces: List<Workspace> = this.workspaces,
    task_result: OptionalTaskWithSchedule? = this.task_result,
    team_id: String? = this.team_id,
    x_user_id: String? = this.x_user_id,
    unknownFields: ByteString = this.unknownFields
  ): Conversation = Conversation(conversation_id, title, starred, create_time, modify_time, system_prompt_name, temporary, media_types, workspaces, task_result, team_id, x_user_id, unknownFields)

  // Checks unknownFields before the declared fields, so two messages with identical known fields
  // but different unparsed bytes are unequal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Conversation) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    if (title != other.title) return false
    if (starred != other.starred) return false
    if (create_time != other.create_time) return false
    if (modify_time != other.modify_time) return false
    if (system_prompt_name != other.system_prompt_name) return false
    if (temporary != other.temporary) return false
    if (media_types != other.media_types) return false
    if (workspaces != other.workspaces) return false
    if (task_result != other.task_result) return false
    if (team_id != other.team_id) return false
    if (x_user_id != other.x_user_id) return false
    return true
  }

  // The inherited hashCode field serves as a cache, with 0 meaning not yet computed. A combination
  // that really comes out as 0 is therefore recomputed on each call. Caching holds only because
  // every property is a val.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step folds in one field as result * 37 + fieldHash, in declaration order, and a null
      // field contributes 0. For example, if unknownFields hashes to 0 and conversation_id hashes
      // to 5, result is 5 after this step.
      result = result * 37 + conversation_id.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + starred.hashCode()
      result = result * 37 + (create_time?.hashCode() ?: 0)
      result = result * 37 + (modify_time?.hashCode() ?: 0)
      result = result * 37 + (system_prompt_name?.hashCode() ?: 0)
      result = result * 37 + temporary.hashCode()
      result = result * 37 + media_types.hashCode()
      result = result * 37 + workspaces.hashCode()
      result = result * 37 + (task_result?.hashCode() ?: 0)
      result = result * 37 + (team_id?.hashCode() ?: 0)
      result = result * 37 + (x_user_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Null fields and empty lists are left out, but conversation_id, title, starred and temporary
  // always appear, even at their defaults. String values pass through sanitize before joining,
  // while workspaces and task_result use their own toString.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """conversation_id=${sanitize(conversation_id)}"""
    result += """title=${sanitize(title)}"""
    result += """starred=$starred"""
    if (create_time != null) result += """create_time=$create_time"""
    if (modify_time != null) result += """modify_time=$modify_time"""
    if (system_prompt_name != null) result += """system_prompt_name=${sanitize(system_prompt_name)}"""
    result += """temporary=$temporary"""
    if (media_types.isNotEmpty()) result += """media_types=${sanitize(media_types)}"""
    if (workspaces.isNotEmpty()) result += """workspaces=$workspaces"""
    if (task_result != null) result += """task_result=$task_result"""
    if (team_id != null) result += """team_id=${sanitize(team_id)}"""
    if (x_user_id != null) result += """x_user_id=${sanitize(x_user_id)}"""
    return result.joinToString(prefix = "Conversation{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * Exposed as a static field for Java callers. It is declared with length-delimited encoding
     * and proto3 syntax, with chat.proto recorded as its source file.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Conversation> = object : ProtoAdapter<Conversation>(
      FieldEncoding.LENGTH_DELIMITED, 
      Conversation::class, 
      "type.googleapis.com/pellevo.Conversation", 
      PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // Must equal what encode writes, field for field. Default-valued fields (empty string,
      // false, null timestamp or task_result) add nothing, mirroring the identity checks in both
      // encode overloads.
      public override fun encodedSize(`value`: Conversation): Int {
        var size = value.unknownFields.size
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.conversation_id)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        if (value.starred != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.starred)
        if (value.create_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(3,
            value.create_time)
        if (value.modify_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(4,
            value.modify_time)
        // There is no empty-string check here. Tags 7, 13 and 14 carry no identity label, so a
        // non-null empty string is still counted and written, and a null is left to the adapter.
        // For example, team_id = "" yields a tag 13 entry, whereas title = "" yields none.
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.system_prompt_name)
        if (value.temporary != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8,
            value.temporary)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10,
            value.media_types)
        size += Workspace.ADAPTER.asRepeated().encodedSizeWithTag(11,
            value.workspaces)
        if (value.task_result != null) size += OptionalTaskWithSchedule.ADAPTER.encodedSizeWithTag(12,
            value.task_result)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.team_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.x_user_id)
        return size
      }

      // Writes fields in schemaIndex order, so tag 6 comes before tags 3 and 4. The decoder
      // dispatches on each tag as it arrives, so this order does not affect reading.
      public override fun encode(writer: ProtoWriter, `value`: Conversation) {
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.starred != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.starred)
        if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.create_time)
        if (value.modify_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.modify_time)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.system_prompt_name)
        if (value.temporary != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.temporary)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10,
            value.media_types)
        Workspace.ADAPTER.asRepeated().encodeWithTag(writer, 11,
            value.workspaces)
        if (value.task_result != null) OptionalTaskWithSchedule.ADAPTER.encodeWithTag(writer, 12,
            value.task_result)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.team_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.x_user_id)
        // Unknown bytes go last, after every known field.
        writer.writeBytes(value.unknownFields)
      }

      // Emits the same fields in exactly the reverse of the forward order, because this writer
      // builds its output from the end backward. unknownFields are written first so they land
      // last, matching the forward layout.
      public override fun encode(writer: ReverseProtoWriter, `value`: Conversation) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.x_user_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.team_id)
        if (value.task_result != null) OptionalTaskWithSchedule.ADAPTER.encodeWithTag(writer, 12,
            value.task_result)
        Workspace.ADAPTER.asRepeated().encodeWithTag(writer, 11,
            value.workspaces)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10,
            value.media_types)
        if (value.temporary != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.temporary)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.system_prompt_name)
        if (value.modify_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.modify_time)
        if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.create_time)
        if (value.starred != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.starred)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
      }

      // Each local starts at the value an absent field would have. A tag missing from the input
      // therefore leaves "" for the ids and title, false for the flags, and null for the
      // timestamps, task_result and optional strings.
      public override fun decode(reader: ProtoReader): Conversation {
        var conversation_id: String = ""
        var title: String = ""
        var starred: Boolean = false
        var create_time: Instant? = null
        var modify_time: Instant? = null
        var system_prompt_name: String? = null
        var temporary: Boolean = false
        val media_types: MutableList<String> = mutableListOf()
        val workspaces: MutableList<Workspace> = mutableListOf()
        var task_result: OptionalTaskWithSchedule? = null
        var team_id: String? = null
        var x_user_id: String? = null
        // forEachTag visits every tag in input order. Its result, the bytes of the tags handed to
        // readUnknownField, becomes unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A non-repeated tag seen twice keeps its last value; for example, title "a" followed
            // by title "b" decodes to "b".
            1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            2 -> title = ProtoAdapter.STRING.decode(reader)
            6 -> starred = ProtoAdapter.BOOL.decode(reader)
            3 -> create_time = ProtoAdapter.INSTANT.decode(reader)
            4 -> modify_time = ProtoAdapter.INSTANT.decode(reader)
            7 -> system_prompt_name = ProtoAdapter.STRING.decode(reader)
            8 -> temporary = ProtoAdapter.BOOL.decode(reader)
            // Repeated tags append one element per occurrence, keeping input order.
            10 -> media_types.add(ProtoAdapter.STRING.decode(reader))
            11 -> workspaces.add(Workspace.ADAPTER.decode(reader))
            12 -> task_result = OptionalTaskWithSchedule.ADAPTER.decode(reader)
            13 -> team_id = ProtoAdapter.STRING.decode(reader)
            14 -> x_user_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Goes through the public constructor, so the mutable lists built above pass through
        // immutableCopyOf just as a caller's lists would.
        return Conversation(
          conversation_id = conversation_id,
          title = title,
          starred = starred,
          create_time = create_time,
          modify_time = modify_time,
          system_prompt_name = system_prompt_name,
          temporary = temporary,
          media_types = media_types,
          workspaces = workspaces,
          task_result = task_result,
          team_id = team_id,
          x_user_id = x_user_id,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which the timestamps, each workspace and task_result go through their
      // adapters' redact, and unknown bytes are dropped. The string and boolean fields come back
      // unchanged because none of them is listed here.
      public override fun redact(`value`: Conversation): Conversation = value.copy(
        create_time = value.create_time?.let(ProtoAdapter.INSTANT::redact),
        modify_time = value.modify_time?.let(ProtoAdapter.INSTANT::redact),
        workspaces = value.workspaces.redactElements(Workspace.ADAPTER),
        task_result = value.task_result?.let(OptionalTaskWithSchedule.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Keeps the Java serialization version identifier fixed at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
