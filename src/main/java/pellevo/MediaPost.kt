/*
 * Holds a post record, its media link, prompt, audio links and related posts, and converts it to
 * and from the protobuf wire format with the Wire library. The ADAPTER in the companion object
 * does the work: encodedSize and both encode overloads must emit the same bytes, decode rebuilds
 * an instance field by field, and redact strips data for logging. The original_post and
 * child_posts fields hold further MediaPost values, so every operation here, including equality,
 * hashing, printing and redaction, recurses through the same adapter. Tags the reader does not
 * recognise are kept in unknownFields and written back out unchanged.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import java.time.Instant

import okio.ByteString

/**
 * Fields marked OMIT_IDENTITY are written only when they differ from their default ("" or
 * MEDIA_POST_TYPE_INVALID) or, for create_time, when they are set. The nullable fields are written
 * only when non-null, and the lists only when non-empty. jsonName gives the camelCase key used for
 * JSON; id, prompt and mode have none because their names are already the same in both forms.
 */
class MediaPost(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "userId",
        schemaIndex = 1,
    )
    val user_id: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "createTime",
        schemaIndex = 2,
    )
    val create_time: Instant? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val prompt: String = "",
    @field:WireField(
        tag = 5,
        adapter = "pellevo.MediaPostType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "mediaType",
        schemaIndex = 4,
    )
    val media_type: MediaPostType = MediaPostType.MEDIA_POST_TYPE_INVALID,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "mediaUrl",
        schemaIndex = 5,
    )
    val media_url: String = "",
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "mimeType",
        schemaIndex = 6,
    )
    val mime_type: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "originalPostId",
        schemaIndex = 7,
    )
    val original_post_id: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "audioUrls",
        schemaIndex = 8,
    )
    val audio_urls: List<String> = emptyList(),
    @field:WireField(
        tag = 10,
        adapter = "pellevo.MediaPost#ADAPTER",
        jsonName = "originalPost",
        schemaIndex = 9,
    )
    val original_post: MediaPost? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "conversationId",
        schemaIndex = 10,
    )
    val conversation_id: String? = null,
    @field:WireField(
        tag = 12,
        adapter = "pellevo.MediaPost#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "childPosts",
        schemaIndex = 11,
    )
    val child_posts: List<MediaPost> = emptyList(),
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "originalPrompt",
        schemaIndex = 12,
    )
    val original_prompt: String? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 13,
    )
    val mode: String? = null,
    @field:WireField(
        tag = 15,
        adapter = "pellevo.UserInteractionStatus#ADAPTER",
        jsonName = "userInteractionStatus",
        schemaIndex = 14,
    )
    val user_interaction_status: UserInteractionStatus? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MediaPost, Nothing>(ADAPTER, unknownFields) {
    // HIDDEN keeps this override out of Kotlin callers entirely; Kotlin code builds modified
    // instances with copy instead.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // Always throws, so any Java caller that reaches a builder fails immediately instead of
    // getting a partial object.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Every argument defaults to the current value, so copy(prompt = "x") changes only prompt. It
    // also carries over unknownFields, which keeps unrecognised tags through the round trip unless
    // the caller passes a new value.
    fun copy(
        id: String = this.id,
        user_id: String = this.user_id,
        create_time: Instant? = this.create_time,
        prompt: String = this.prompt,
        media_type: MediaPostType = this.media_type,
        media_url: String = this.media_url,
        mime_type: String? = this.mime_type,
        original_post_id: String? = this.original_post_id,
        audio_urls: List<String> = this.audio_urls,
        original_post: MediaPost? = this.original_post,
        conversation_id: String? = this.conversation_id,
        child_posts: List<MediaPost> = this.child_posts,
        original_prompt: String? = this.original_prompt,
        mode: String? = this.mode,
        user_interaction_status: UserInteractionStatus? = this.user_interaction_status,
        unknownFields: ByteString = this.unknownFields,
    ): MediaPost = MediaPost(id, user_id, create_time, prompt, media_type, media_url, mime_type, original_post_id, audio_urls, original_post, conversation_id, child_posts, original_prompt, mode, user_interaction_status, unknownFields)

    // Two posts are equal only if their unknown bytes and all fifteen fields match. Nested
    // original_post and child_posts are compared through this same method, so the comparison walks
    // the whole post tree.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MediaPost) return false
        // Unknown bytes are part of identity. Two posts decoded from inputs that differ only in an
        // unrecognised tag are therefore unequal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (user_id != other.user_id) return false
        if (create_time != other.create_time) return false
        if (prompt != other.prompt) return false
        if (media_type != other.media_type) return false
        if (media_url != other.media_url) return false
        if (mime_type != other.mime_type) return false
        if (original_post_id != other.original_post_id) return false
        if (audio_urls != other.audio_urls) return false
        if (original_post != other.original_post) return false
        if (conversation_id != other.conversation_id) return false
        if (child_posts != other.child_posts) return false
        if (original_prompt != other.original_prompt) return false
        if (mode != other.mode) return false
        if (user_interaction_status != other.user_interaction_status) return false
        return true
    }

    // The hash is computed once and stored in the base class's hashCode field, and later calls
    // return the stored value. If the computed hash happens to be 0, it is indistinguishable from
    // "not yet computed" and is recalculated on every call.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field. With two fields hashing to
            // 1 and 2, the result is 1*37+2 = 39, so swapping the values between fields changes
            // the hash.
            result = result * 37 + id.hashCode()
            result = result * 37 + user_id.hashCode()
            // A null optional field contributes 0, the same as a field whose hash is 0.
            result = result * 37 + (create_time?.hashCode() ?: 0)
            result = result * 37 + prompt.hashCode()
            result = result * 37 + media_type.hashCode()
            result = result * 37 + media_url.hashCode()
            result = result * 37 + (mime_type?.hashCode() ?: 0)
            result = result * 37 + (original_post_id?.hashCode() ?: 0)
            result = result * 37 + audio_urls.hashCode()
            result = result * 37 + (original_post?.hashCode() ?: 0)
            result = result * 37 + (conversation_id?.hashCode() ?: 0)
            result = result * 37 + child_posts.hashCode()
            result = result * 37 + (original_prompt?.hashCode() ?: 0)
            result = result * 37 + (mode?.hashCode() ?: 0)
            result = result * 37 + (user_interaction_status?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // The five OMIT_IDENTITY string and enum fields are always listed, even when empty.
    // create_time and every nullable field appear only when set, and the lists only when
    // non-empty. String values go through sanitize, while nested posts print through their own
    // toString.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """user_id=${sanitize(user_id)}"""
        if (create_time != null) result += """create_time=$create_time"""
        result += """prompt=${sanitize(prompt)}"""
        result += """media_type=$media_type"""
        result += """media_url=${sanitize(media_url)}"""
        if (mime_type != null) result += """mime_type=${sanitize(mime_type)}"""
        if (original_post_id != null) result += """original_post_id=${sanitize(original_post_id)}"""
        if (audio_urls.isNotEmpty()) result += """audio_urls=${sanitize(audio_urls)}"""
        if (original_post != null) result += """original_post=$original_post"""
        if (conversation_id != null) result += """conversation_id=${sanitize(conversation_id)}"""
        // Child posts print with the list's default formatting, which calls toString on each
        // element, so deep trees produce long output.
        if (child_posts.isNotEmpty()) result += """child_posts=$child_posts"""
        if (original_prompt != null) result += """original_prompt=${sanitize(original_prompt)}"""
        if (mode != null) result += """mode=${sanitize(mode)}"""
        if (user_interaction_status != null) result += """user_interaction_status=$user_interaction_status"""
        return result.joinToString(prefix = "MediaPost{", separator = ", ", postfix = "}")
    }

    // ADAPTER is the single codec for this type. It is used directly and through the WireField
    // annotations that name it.
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MediaPost> = object : ProtoAdapter<MediaPost>(
            FieldEncoding.LENGTH_DELIMITED, 
            MediaPost::class, 
            "type.googleapis.com/pellevo.MediaPost", 
            Syntax.PROTO_3, 
            null, 
            "media.proto"
        ) {
            // The result must equal the number of bytes encode writes, because a parent message
            // writes this value as its length prefix. Each field costs its key plus its payload.
            // For example, id "abc" under tag 1 costs 1 key byte, 1 length byte and 3 data bytes,
            // 5 in total, since tags 1 to 15 all fit a one-byte key.
            override fun encodedSize(value: MediaPost): Int {
                // Unknown bytes are counted as they are, because encode copies them without
                // re-encoding.
                var size = value.unknownFields.size
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id)
                if (value.create_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(3, value.create_time)
                if (value.prompt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.prompt)
                if (value.media_type != MediaPostType.MEDIA_POST_TYPE_INVALID) size += MediaPostType.ADAPTER.encodedSizeWithTag(5, value.media_type)
                if (value.media_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.media_url)
                // No null check is needed here: the adapter's sized-with-tag call counts 0 for a
                // null value, matching encode, which writes nothing for null.
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.mime_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.original_post_id)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9, value.audio_urls)
                // This recursive call sizes the nested original post. Its own size is computed
                // again by encode, so very deep chains pay that cost at each level.
                size += ADAPTER.encodedSizeWithTag(10, value.original_post)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.conversation_id)
                size += ADAPTER.asRepeated().encodedSizeWithTag(12, value.child_posts)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.original_prompt)
                size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.mode)
                size += UserInteractionStatus.ADAPTER.encodedSizeWithTag(15, value.user_interaction_status)
                return size
            }

            // The forward writer emits fields in ascending tag order and then the unknown bytes.
            // The conditions must stay identical to encodedSize, or the length prefixes written by
            // enclosing messages will be wrong.
            override fun encode(writer: ProtoWriter, value: MediaPost) {
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
                if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.create_time)
                if (value.prompt != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.prompt)
                if (value.media_type != MediaPostType.MEDIA_POST_TYPE_INVALID) MediaPostType.ADAPTER.encodeWithTag(writer, 5, value.media_type)
                if (value.media_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.media_url)
                // For the nullable fields the identity check sits inside encodeWithTag, which
                // skips null values. An empty but non-null string such as mime_type = "" is
                // therefore still written.
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.mime_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.original_post_id)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.audio_urls)
                ADAPTER.encodeWithTag(writer, 10, value.original_post)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.conversation_id)
                ADAPTER.asRepeated().encodeWithTag(writer, 12, value.child_posts)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.original_prompt)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.mode)
                UserInteractionStatus.ADAPTER.encodeWithTag(writer, 15, value.user_interaction_status)
                // Unknown fields go last, after all known tags, so a round trip through decode and
                // encode keeps their bytes but moves them behind the known fields.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end backwards, so the calls run from
            // the last piece to the first. The output byte order then matches the forward encode:
            // tag 1 first, then up to tag 15, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: MediaPost) {
                // Written first because these bytes must end up last in the output.
                writer.writeBytes(value.unknownFields)
                UserInteractionStatus.ADAPTER.encodeWithTag(writer, 15, value.user_interaction_status)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.mode)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.original_prompt)
                ADAPTER.asRepeated().encodeWithTag(writer, 12, value.child_posts)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.conversation_id)
                ADAPTER.encodeWithTag(writer, 10, value.original_post)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.audio_urls)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.original_post_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.mime_type)
                if (value.media_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.media_url)
                if (value.media_type != MediaPostType.MEDIA_POST_TYPE_INVALID) MediaPostType.ADAPTER.encodeWithTag(writer, 5, value.media_type)
                if (value.prompt != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.prompt)
                if (value.create_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.create_time)
                if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            // Every local starts at the value an absent field means, so a zero-length input
            // decodes to a post equal to MediaPost(). forEachTag calls the lambda once per field
            // in input order and returns the bytes collected for tags that were not consumed.
            override fun decode(reader: ProtoReader): MediaPost {
                var id: String = ""
                var user_id: String = ""
                var create_time: Instant? = null
                var prompt: String = ""
                var media_type: MediaPostType = MediaPostType.MEDIA_POST_TYPE_INVALID
                var media_url: String = ""
                var mime_type: String? = null
                var original_post_id: String? = null
                // The repeated fields accumulate across occurrences, while each singular field
                // takes the last occurrence it sees, including original_post.
                val audio_urls = mutableListOf<String>()
                var original_post: MediaPost? = null
                var conversation_id: String? = null
                val child_posts = mutableListOf<MediaPost>()
                var original_prompt: String? = null
                var mode: String? = null
                var user_interaction_status: UserInteractionStatus? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> user_id = ProtoAdapter.STRING.decode(reader)
                        3 -> create_time = ProtoAdapter.INSTANT.decode(reader)
                        4 -> prompt = ProtoAdapter.STRING.decode(reader)
                        // An enum number this build does not know is not an error. Its raw value
                        // is saved as an unknown varint under tag 5, and media_type keeps its
                        // previous value, which is INVALID if no earlier tag 5 was read.
                        5 -> try {
                            media_type = MediaPostType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Saving the number lets a later encode write it back, because the
                            // unknown bytes are appended after the known fields.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> media_url = ProtoAdapter.STRING.decode(reader)
                        7 -> mime_type = ProtoAdapter.STRING.decode(reader)
                        8 -> original_post_id = ProtoAdapter.STRING.decode(reader)
                        // Each tag 9 record appends one string, so input order is preserved and
                        // duplicates are kept.
                        9 -> audio_urls.add(ProtoAdapter.STRING.decode(reader))
                        10 -> original_post = ADAPTER.decode(reader)
                        11 -> conversation_id = ProtoAdapter.STRING.decode(reader)
                        // Decodes the nested child post by calling this adapter recursively on the
                        // same reader.
                        12 -> child_posts.add(ADAPTER.decode(reader))
                        13 -> original_prompt = ProtoAdapter.STRING.decode(reader)
                        14 -> mode = ProtoAdapter.STRING.decode(reader)
                        15 -> user_interaction_status = UserInteractionStatus.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists are passed straight to the constructor as List values.
                return MediaPost(id, user_id, create_time, prompt, media_type, media_url, mime_type, original_post_id, audio_urls, original_post, conversation_id, child_posts, original_prompt, mode, user_interaction_status, unknownFields)
            }

            // Redacts the nested values (timestamp, original post, child posts, interaction
            // status) through their own adapters and drops all unknown bytes. The string fields
            // are copied as they are because none of them is marked for redaction.
            override fun redact(value: MediaPost): MediaPost = value.copy(
                create_time = value.create_time?.let(ProtoAdapter.INSTANT::redact),
                original_post = value.original_post?.let(ADAPTER::redact),
                child_posts = value.child_posts.redactElements(ADAPTER),
                user_interaction_status = value.user_interaction_status?.let(UserInteractionStatus.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * Fixes the Java serialization version of this class at 0, so serialized instances are
         * compared by that number rather than by a value derived from the class shape.
         */
        private const val serialVersionUID: Long = 0L
    }
}
