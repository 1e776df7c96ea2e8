/*
 * Defines an immutable proto3 request with two ids, a repeated list of member strings (tag 3) and
 * a share_with_team_members flag (tag 4), plus the ProtoAdapter that turns it into bytes and back.
 * Decoding starts from proto3 defaults, appends each tag-3 record to a list and keeps unrecognised
 * tags as unknownFields. The constructor then stores that list through immutableCopyOf. Encoding
 * leaves out empty strings and a false flag, writes one record per list element and puts the
 * unknown bytes after the known fields.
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

class ShareConversationRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "conversationId",
        schemaIndex = 0
    )
    val conversation_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "responseId",
        schemaIndex = 1
    )
    val response_id: String = "",
    team_members_to_share: List<String> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "shareWithTeamMembers",
        schemaIndex = 3
    )
    val share_with_team_members: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ShareConversationRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * The list is a body property rather than a constructor val. Whatever list is passed in,
     * including the mutable list the decoder builds, is kept only as the result of
     * immutableCopyOf.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "teamMembersToShare",
        schemaIndex = 2
    )
    val team_members_to_share: List<String> = immutableCopyOf("team_members_to_share", team_members_to_share)

    /**
     * Builders are blocked. The HIDDEN deprecation hides this method from Kotlin callers, and a
     * call that still arrives throws, so build instances with the constructor or copy.
     */
    @Deprecated("", level = HIDDEN)
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShareConversationRequest) return false
        // Equality covers unknownFields and all four fields. Lists compare element by element in
        // order, so the same members in a different order make two requests unequal.
        if (unknownFields != other.unknownFields) return false
        if (conversation_id != other.conversation_id) return false
        if (response_id != other.response_id) return false
        if (team_members_to_share != other.team_members_to_share) return false
        if (share_with_team_members != other.share_with_team_members) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in Message after the first computation. It starts from unknownFields'
        // hash and folds in each field as result * 37 + hash, in declaration order. A zero result
        // is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + conversation_id.hashCode()
            result = result * 37 + response_id.hashCode()
            result = result * 37 + team_members_to_share.hashCode()
            result = result * 37 + share_with_team_members.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        with(result) {
            add("conversation_id=${sanitize(conversation_id)}")
            add("response_id=${sanitize(response_id)}")
            // The member list is printed only when it is non-empty. The two ids and the flag
            // always appear, even at their defaults.
            if (team_members_to_share.isNotEmpty()) add("team_members_to_share=${sanitize(team_members_to_share)}")
            add("share_with_team_members=$share_with_team_members")
        }
        return result.joinToString(separator = ", ", prefix = "ShareConversationRequest{", postfix = "}")
    }

    fun copy(
        conversation_id: String = this.conversation_id,
        response_id: String = this.response_id,
        team_members_to_share: List<String> = this.team_members_to_share,
        share_with_team_members: Boolean = this.share_with_team_members,
        unknownFields: ByteString = this.unknownFields
    ): ShareConversationRequest = ShareConversationRequest(conversation_id, response_id,
        team_members_to_share, share_with_team_members, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ShareConversationRequest> = object :
            ProtoAdapter<ShareConversationRequest>(
                FieldEncoding.LENGTH_DELIMITED,
                ShareConversationRequest::class,
                "type.googleapis.com/pellevo.ShareConversationRequest",
                Syntax.PROTO_3,
                null,
                "chat.proto"
            ) {
            override fun encodedSize(value: ShareConversationRequest): Int {
                var size = value.unknownFields.size
                if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                    value.conversation_id)
                if (value.response_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                    value.response_id)
                // No emptiness check is needed here because the repeated adapter contributes 0 for
                // an empty list. Each string is its own tag-3 record, so ["a", "bc"] costs (1+1+1)
                // + (1+1+2) = 7 bytes.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3,
                    value.team_members_to_share)
                // A true flag costs 2 bytes: one key byte for tag 4 as a varint and one value
                // byte. False is the proto3 default and is left out.
                if (value.share_with_team_members != false) size +=
                        ProtoAdapter.BOOL.encodedSizeWithTag(4, value.share_with_team_members)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ShareConversationRequest) {
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.conversation_id)
                if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                    value.response_id)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3,
                    value.team_members_to_share)
                if (value.share_with_team_members != false) ProtoAdapter.BOOL.encodeWithTag(writer,
                    4, value.share_with_team_members)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so fields go in descending tag order with unknownFields
            // first. The finished bytes then read tags 1, 2, 3, 4 followed by the unknown fields,
            // the same layout the forward encoder produces.
            override fun encode(writer: ReverseProtoWriter, value: ShareConversationRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.share_with_team_members != false) ProtoAdapter.BOOL.encodeWithTag(writer,
                    4, value.share_with_team_members)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3,
                    value.team_members_to_share)
                if (value.response_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                    value.response_id)
                if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.conversation_id)
            }

            override fun decode(reader: ProtoReader): ShareConversationRequest {
                // The list grows in place as tag-3 records arrive, so members keep their wire
                // order and duplicates are kept. The scalars start at their proto3 defaults, which
                // stand if their tags never appear.
                val team_members_to_share = mutableListOf<String>()
                var conversation_id: String = ""
                var response_id: String = ""
                var share_with_team_members: Boolean = false
                val beginMessage = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // A repeated scalar tag overwrites the earlier value, so the last
                        // conversation_id, response_id or flag on the wire wins. Only tag 3
                        // accumulates.
                        1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                        2 -> response_id = ProtoAdapter.STRING.decode(reader)
                        3 -> team_members_to_share.add(ProtoAdapter.STRING.decode(reader))
                        4 -> share_with_team_members = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
                return ShareConversationRequest(
                    conversation_id = conversation_id,
                    response_id = response_id,
                    team_members_to_share = team_members_to_share,
                    share_with_team_members = share_with_team_members,
                    unknownFields = unknownFields
                )
            }

            // No field is marked redacted, so redaction only clears the preserved unknown bytes
            // and keeps the ids, the member list and the flag.
            override fun redact(value: ShareConversationRequest): ShareConversationRequest =
                value.copy(
                    unknownFields = ByteString.EMPTY
                )
        }

        // Fixed at zero for Java serialization. Changing it breaks deserialization of instances
        // written under the old value.
        private const val serialVersionUID: Long = 0L
    }
}
