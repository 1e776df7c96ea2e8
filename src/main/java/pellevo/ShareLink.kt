/*
 * Holds one shared-link record as an immutable proto3 message and converts it to and from the
 * protobuf wire format through the companion ADAPTER. Decoding fills locals tag by tag and then
 * builds an instance. Encoding writes only fields that differ from their proto3 defaults, keeping
 * unrecognized bytes so they survive a decode and re-encode. Equality, hashing, copy and toString
 * all cover the same twelve fields plus the unknown-field bytes. Redaction blanks nothing
 * directly: it passes the timestamps and the nested link through their adapters' redact and drops
 * the unknown bytes.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString as RequestContext

/**
 * Immutable value type whose constructor parameters map one-to-one to proto tags 1 to 12, with
 * string defaults of "" and boolean defaults of false so that an absent field and a default field
 * look the same; tag 9 is declared in the body so the incoming list can be copied first.
 */
class ShareLink(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "shareLinkId",
    schemaIndex = 0,
  )
  val share_link_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "conversationId",
    schemaIndex = 1,
  )
  val conversation_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "responseId",
    schemaIndex = 2,
  )
  val response_id: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isPublic",
    schemaIndex = 3,
  )
  val is_public: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "createTime",
    schemaIndex = 4,
  )
  val create_time: Instant? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "modifyTime",
    schemaIndex = 5,
  )
  val modify_time: Instant? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "teamId",
    schemaIndex = 6,
  )
  val team_id: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sharedWithTeam",
    schemaIndex = 7,
  )
  val shared_with_team: Boolean = false,
  shared_with_user_ids: List<String> = emptyList(),
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "publicId",
    schemaIndex = 9,
  )
  val public_id: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "xaiUserId",
    schemaIndex = 10,
  )
  val xai_user_id: String = "",
  @field:WireField(
    tag = 12,
    adapter = "pellevo.GetShareLinkResponse#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sharedLink",
    schemaIndex = 11,
  )
  val shared_link: GetShareLinkResponse? = null,
  unknownFields: RequestContext = RequestContext.EMPTY
) : Message<ShareLink, Nothing>(ADAPTER, unknownFields) {
  // Tag 9 is REPEATED rather than OMIT_IDENTITY: an empty list writes nothing, and each element is
  // written as its own tagged entry.
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "sharedWithUserIds",
    schemaIndex = 8,
  )
  // The list passed in, including the mutable buffer that decode fills, is copied into an
  // immutable list, so changing the caller's list later cannot change this message.
  val shared_with_user_ids: List<String> = immutableCopyOf("shared_with_user_ids",
      shared_with_user_ids)

  // Hidden from callers and always throws; instances are built through the constructor or copy
  // instead.
  @Deprecated("", level = HIDDEN)
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Returns a new instance that replaces only the named arguments; the list argument passes
  // through the constructor again and so is copied again.
  fun copy(
    share_link_id: String = this.share_link_id,
    conversation_id: String = this.conversation_id,
    response_id: String = this.response_id,
    is_public: Boolean = this.is_public,
    create_time: Instant? = this.create_time,
    modify_time: Instant? = this.modify_time,
    team_id: String = this.team_id,
    shared_with_team: Boolean = this.shared_with_team,
    shared_with_user_ids: List<String> = this.shared_with_user_ids,
    public_id: String = this.public_id,
    xai_user_id: String = this.xai_user_id,
    shared_link: GetShareLinkResponse? = this.shared_link,
    unknownFields: RequestContext = this.unknownFields
  ): ShareLink = ShareLink(share_link_id, conversation_id, response_id, is_public, create_time,
      modify_time, team_id, shared_with_team, shared_with_user_ids, public_id, xai_user_id,
      shared_link, unknownFields)

  // Unknown-field bytes take part in equality, so two records with identical known fields but
  // different preserved bytes are not equal; the list comparison is ordered, so ["a","b"] differs
  // from ["b","a"].
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShareLink) return false
    if (unknownFields != other.unknownFields) return false
    if (share_link_id != other.share_link_id) return false
    if (conversation_id != other.conversation_id) return false
    if (response_id != other.response_id) return false
    if (is_public != other.is_public) return false
    if (create_time != other.create_time) return false
    if (modify_time != other.modify_time) return false
    if (team_id != other.team_id) return false
    if (shared_with_team != other.shared_with_team) return false
    if (shared_with_user_ids != other.shared_with_user_ids) return false
    if (public_id != other.public_id) return false
    if (xai_user_id != other.xai_user_id) return false
    if (shared_link != other.shared_link) return false
    return true
  }

  // The result is cached in the Message base class field, which reads 0 until the first
  // computation; each field folds in with a multiplier of 37, and null timestamps or a null link
  // contribute 0.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + share_link_id.hashCode()
      result = result * 37 + conversation_id.hashCode()
      result = result * 37 + response_id.hashCode()
      result = result * 37 + is_public.hashCode()
      result = result * 37 + (create_time?.hashCode() ?: 0)
      result = result * 37 + (modify_time?.hashCode() ?: 0)
      result = result * 37 + team_id.hashCode()
      result = result * 37 + shared_with_team.hashCode()
      result = result * 37 + shared_with_user_ids.hashCode()
      result = result * 37 + public_id.hashCode()
      result = result * 37 + xai_user_id.hashCode()
      result = result * 37 + (shared_link?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Strings and booleans always appear, even when they hold their defaults, while null timestamps,
  // a null link and an empty user-id list are left out; string values pass through sanitize.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """share_link_id=${sanitize(share_link_id)}"""
    result += """conversation_id=${sanitize(conversation_id)}"""
    result += """response_id=${sanitize(response_id)}"""
    result += """is_public=$is_public"""
    if (create_time != null) result += """create_time=$create_time"""
    if (modify_time != null) result += """modify_time=$modify_time"""
    result += """team_id=${sanitize(team_id)}"""
    result += """shared_with_team=$shared_with_team"""
    if (shared_with_user_ids.isNotEmpty()) result +=
        """shared_with_user_ids=${sanitize(shared_with_user_ids)}"""
    result += """public_id=${sanitize(public_id)}"""
    result += """xai_user_id=${sanitize(xai_user_id)}"""
    if (shared_link != null) result += """shared_link=$shared_link"""
    return result.joinToString(prefix = "ShareLink{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * The single codec for this type, registered under its type URL with proto3 syntax and the
     * schema file chat.proto.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ShareLink> = object : ProtoAdapter<ShareLink>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShareLink::class, 
      "type.googleapis.com/pellevo.ShareLink", 
      Syntax.PROTO_3, 
      null, 
      "chat.proto"
    ) {
      // Adds the bytes for each field that encode would write, so the total must follow the same
      // skip rules as encode; for example share_link_id "abc" adds 5 bytes (1 key, 1 length, 3
      // data) and is_public true adds 2.
      override fun encodedSize(value: ShareLink): Int {
        var size = value.unknownFields.size
        if (value.share_link_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.share_link_id)
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.conversation_id)
        if (value.response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.response_id)
        if (value.is_public != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.is_public)
        if (value.create_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(5,
            value.create_time)
        if (value.modify_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(6,
            value.modify_time)
        if (value.team_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.team_id)
        if (value.shared_with_team != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8,
            value.shared_with_team)
        // No default check is needed here: an empty list sizes to 0, and each element adds its own
        // key, length and data.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9,
            value.shared_with_user_ids)
        if (value.public_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10,
            value.public_id)
        if (value.xai_user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11,
            value.xai_user_id)
        if (value.shared_link != null) size += GetShareLinkResponse.ADAPTER.encodedSizeWithTag(12,
            value.shared_link)
        return size
      }

      // Writes fields in ascending tag order and skips defaults, so an all-default message with no
      // unknown bytes encodes to zero bytes.
      override fun encode(writer: ProtoWriter, value: ShareLink) {
        if (value.share_link_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.share_link_id)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.conversation_id)
        if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.response_id)
        if (value.is_public != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_public)
        if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5,
            value.create_time)
        if (value.modify_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6,
            value.modify_time)
        if (value.team_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.team_id)
        if (value.shared_with_team != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
            value.shared_with_team)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.shared_with_user_ids)
        if (value.public_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.public_id)
        if (value.xai_user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 11,
            value.xai_user_id)
        if (value.shared_link != null) GetShareLinkResponse.ADAPTER.encodeWithTag(writer, 12,
            value.shared_link)
        // Preserved unknown fields are appended after the known ones, which keeps bytes from newer
        // schemas when a message is re-encoded.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end backward, so fields are written here from
      // tag 12 down to tag 1 with unknown bytes first; the final bytes then come out in the same
      // order as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: ShareLink) {
        writer.writeBytes(value.unknownFields)
        if (value.shared_link != null) GetShareLinkResponse.ADAPTER.encodeWithTag(writer, 12,
            value.shared_link)
        if (value.xai_user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 11,
            value.xai_user_id)
        if (value.public_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.public_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.shared_with_user_ids)
        if (value.shared_with_team != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
            value.shared_with_team)
        if (value.team_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.team_id)
        if (value.modify_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6,
            value.modify_time)
        if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5,
            value.create_time)
        if (value.is_public != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_public)
        if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.response_id)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.conversation_id)
        if (value.share_link_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.share_link_id)
      }

      // Starts every field at its proto3 default, so a tag that never appears leaves that default
      // in the result.
      override fun decode(reader: ProtoReader): ShareLink {
        var share_link_id = ""
        var conversation_id = ""
        var response_id = ""
        var is_public = false
        var create_time: Instant? = null
        var modify_time: Instant? = null
        var team_id = ""
        var shared_with_team = false
        val shared_with_user_ids = mutableListOf<String>()
        var public_id = ""
        var xai_user_id = ""
        var shared_link: GetShareLinkResponse? = null
        // The token marks where this message's bytes end; it must be handed back to
        // endMessageAndGetUnknownFields once the loop finishes.
        val token = reader.beginMessage()
        // Read tags until the end of the message (-1)
        while (true) {
          // When a scalar tag occurs more than once, the later value overwrites the earlier one; a
          // second tag 12 replaces the nested link rather than merging into it.
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            1 -> share_link_id = ProtoAdapter.STRING.decode(reader)
            2 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            3 -> response_id = ProtoAdapter.STRING.decode(reader)
            4 -> is_public = ProtoAdapter.BOOL.decode(reader)
            5 -> create_time = ProtoAdapter.INSTANT.decode(reader)
            6 -> modify_time = ProtoAdapter.INSTANT.decode(reader)
            7 -> team_id = ProtoAdapter.STRING.decode(reader)
            8 -> shared_with_team = ProtoAdapter.BOOL.decode(reader)
            // Each tag-9 entry appends one id in the order read, so repeated ids are kept, not
            // deduplicated.
            9 -> shared_with_user_ids.add(ProtoAdapter.STRING.decode(reader))
            10 -> public_id = ProtoAdapter.STRING.decode(reader)
            11 -> xai_user_id = ProtoAdapter.STRING.decode(reader)
            12 -> shared_link = GetShareLinkResponse.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Collects the bytes of every tag that fell through to readUnknownField, so they can be
        // stored on the instance and written back out by the encoders.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ShareLink(
          share_link_id = share_link_id,
          conversation_id = conversation_id,
          response_id = response_id,
          is_public = is_public,
          create_time = create_time,
          modify_time = modify_time,
          team_id = team_id,
          shared_with_team = shared_with_team,
          shared_with_user_ids = shared_with_user_ids,
          public_id = public_id,
          xai_user_id = xai_user_id,
          shared_link = shared_link,
          unknownFields = unknownFields
        )
      }

      // Keeps all strings, booleans and user ids as they are, passes the timestamps and the nested
      // link through their adapters' redact when present, and clears the unknown bytes.
      override fun redact(value: ShareLink): ShareLink = value.copy(
        create_time = value.create_time?.let(ProtoAdapter.INSTANT::redact),
        modify_time = value.modify_time?.let(ProtoAdapter.INSTANT::redact),
        shared_link = value.shared_link?.let(GetShareLinkResponse.ADAPTER::redact),
        unknownFields = RequestContext.EMPTY
      )
    }
    
    /**
     * Fixes the Java serialization version of the companion at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
