/*
 * Converts User values to and from protobuf wire bytes through Wire's ProtoAdapter hooks.
 * encodedSize, the forward encode and the reverse encode must agree tag by tag on what is written
 * and under which condition, or a length prefix taken from encodedSize would disagree with the
 * bytes actually produced. decode accepts fields in any order and gathers tags it does not
 * recognise into unknownFields, which both encoders write back out unchanged. redact builds a copy
 * whose three Instant fields go through Wire's Instant redaction and whose unknown fields are
 * dropped.
 */
package app.user.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import java.time.Instant
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Holds no state of its own, so every call works only from its arguments and one instance can be
 * reused for any number of messages.
 */
class UserProfileAdapter : ProtoAdapter<User> {
    /**
     * Forwards all six arguments unchanged to ProtoAdapter and adds no defaults, so the caller
     * picks the field encoding, type URL, syntax and identity value.
     */
    constructor(
        fieldEncoding: FieldEncoding,
        type: KClass<*>?,
        typeUrl: String?,
        syntax: Syntax,
        identity: User?,
        sourceFile: String?
    ): super(fieldEncoding, type, typeUrl, syntax, identity, sourceFile)

    /**
     * Adds up the bytes encode will write, using exactly the same skip conditions as both
     * encoders; any condition changed here must change there too.
     */
    override fun encodedSize(`value`: User): kotlin.Int {
        // Starts from the raw length of the unknown fields because encode appends them byte for
        // byte.
        var size = value.unknownFields.size
        // Non-null strings count only when non-empty, matching the empty default decode uses; for
        // example "abc" at tag 1 costs one key byte, one length byte and three data bytes, 5 in
        // all.
        if (value.userId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.userId)
        if (value.createTime != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(2, value.createTime)
        if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.email)
        if (value.profileImage != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.profileImage)
        if (value.givenName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.givenName)
        if (value.familyName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.familyName)
        if (value.xSubscriptionType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.xSubscriptionType)
        if (value.xUserId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.xUserId)
        // Tag 15 sits between tags 8 and 11 here; the order does not change the size, but the
        // forward encoder uses the same position and the reverse encoder mirrors it.
        if (value.xUsername != "") size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.xUsername)
        if (value.role != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.role)
        // Booleans count only when true: one key byte plus one value byte, 2 in all.
        if (value.emailConfirmed) size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.emailConfirmed)
        // A value of 3 costs 2 bytes, while any negative int32 is written as a 10-byte varint, so
        // -1 costs 11.
        if (value.tosAcceptedVersion != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(13, value.tosAcceptedVersion)
        // No guard because this string is nullable: Wire's encodedSizeWithTag yields 0 for null,
        // while an empty string still costs 2 bytes (key and zero length), so null and empty stay
        // distinct on the wire.
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.blockedReason)
        // Each element gets its own key, and tag 16 needs a two-byte key since (16 << 3) | 2 = 130
        // exceeds 127; ["a", "bc"] costs (2+1+1)+(2+1+2) = 9, and an empty list costs 0.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(16, value.aclStrings)
        if (value.sessionTierId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.sessionTierId)
        if (value.birthDate != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(19, value.birthDate)
        // Nullable like tag 14, but tags 16 and above need two key bytes, so an empty string here
        // costs 3.
        size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.emailDomain)
        if (value.grokDb != "") size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.grokDb)
        if (value.deleteTime != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(22, value.deleteTime)
        // Tags 23 to 27 and 29 follow the same nullable rule: null adds nothing and an empty
        // string still counts.
        size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.vercelAvatarUrl)
        size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.vercelEmail)
        size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.vercelId)
        size += ProtoAdapter.STRING.encodedSizeWithTag(26, value.vercelName)
        size += ProtoAdapter.STRING.encodedSizeWithTag(27, value.vercelRole)
        if (value.hasPassword) size += ProtoAdapter.BOOL.encodedSizeWithTag(28, value.hasPassword)
        size += ProtoAdapter.STRING.encodedSizeWithTag(29, value.googleEmail)
        // Tag 31 is the highest known tag; tags such as 9, 10, 17 and 30 are not handled and
        // travel only inside unknownFields.
        if (value.emailSubscribed) size += ProtoAdapter.BOOL.encodedSizeWithTag(31, value.emailSubscribed)
        return size
    }

    /**
     * Writes known fields in the same order and under the same conditions as encodedSize, then the
     * unknown bytes.
     */
    override fun encode(writer: ProtoWriter, `value`: User) {
        // Default values are skipped, so a User holding only defaults writes nothing but its
        // unknown fields.
        if (value.userId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userId)
        if (value.createTime != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.createTime)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email)
        if (value.profileImage != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.profileImage)
        if (value.givenName != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.givenName)
        if (value.familyName != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.familyName)
        if (value.xSubscriptionType != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.xSubscriptionType)
        if (value.xUserId != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.xUserId)
        if (value.xUsername != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.xUsername)
        if (value.role != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.role)
        if (value.emailConfirmed) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.emailConfirmed)
        if (value.tosAcceptedVersion != 0) ProtoAdapter.INT32.encodeWithTag(writer, 13, value.tosAcceptedVersion)
        // Wire skips null here, but an empty string is still written, so decode restores "" rather
        // than null.
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.blockedReason)
        // Each list element becomes its own tag-16 record, so decode receives them one at a time
        // in list order.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 16, value.aclStrings)
        if (value.sessionTierId != "") ProtoAdapter.STRING.encodeWithTag(writer, 18, value.sessionTierId)
        if (value.birthDate != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 19, value.birthDate)
        ProtoAdapter.STRING.encodeWithTag(writer, 20, value.emailDomain)
        if (value.grokDb != "") ProtoAdapter.STRING.encodeWithTag(writer, 21, value.grokDb)
        if (value.deleteTime != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 22, value.deleteTime)
        ProtoAdapter.STRING.encodeWithTag(writer, 23, value.vercelAvatarUrl)
        ProtoAdapter.STRING.encodeWithTag(writer, 24, value.vercelEmail)
        ProtoAdapter.STRING.encodeWithTag(writer, 25, value.vercelId)
        ProtoAdapter.STRING.encodeWithTag(writer, 26, value.vercelName)
        ProtoAdapter.STRING.encodeWithTag(writer, 27, value.vercelRole)
        if (value.hasPassword) ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.hasPassword)
        ProtoAdapter.STRING.encodeWithTag(writer, 29, value.googleEmail)
        if (value.emailSubscribed) ProtoAdapter.BOOL.encodeWithTag(writer, 31, value.emailSubscribed)
        // Unknown fields go last and exactly as they were read, so unrecognised data survives a
        // decode and re-encode.
        writer.writeBytes(value.unknownFields)
    }

    /**
     * ReverseProtoWriter places each write in front of the earlier ones, so calling fields in
     * exactly the reverse order of the forward encode yields the same bytes; reordering either
     * method means mirroring the change in the other.
     */
    override fun encode(writer: ReverseProtoWriter, `value`: User) {
        // Written first so it lands at the end of the output, matching the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.emailSubscribed) ProtoAdapter.BOOL.encodeWithTag(writer, 31, value.emailSubscribed)
        ProtoAdapter.STRING.encodeWithTag(writer, 29, value.googleEmail)
        if (value.hasPassword) ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.hasPassword)
        ProtoAdapter.STRING.encodeWithTag(writer, 27, value.vercelRole)
        ProtoAdapter.STRING.encodeWithTag(writer, 26, value.vercelName)
        ProtoAdapter.STRING.encodeWithTag(writer, 25, value.vercelId)
        ProtoAdapter.STRING.encodeWithTag(writer, 24, value.vercelEmail)
        ProtoAdapter.STRING.encodeWithTag(writer, 23, value.vercelAvatarUrl)
        if (value.deleteTime != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 22, value.deleteTime)
        if (value.grokDb != "") ProtoAdapter.STRING.encodeWithTag(writer, 21, value.grokDb)
        ProtoAdapter.STRING.encodeWithTag(writer, 20, value.emailDomain)
        if (value.birthDate != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 19, value.birthDate)
        if (value.sessionTierId != "") ProtoAdapter.STRING.encodeWithTag(writer, 18, value.sessionTierId)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 16, value.aclStrings)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.blockedReason)
        if (value.tosAcceptedVersion != 0) ProtoAdapter.INT32.encodeWithTag(writer, 13, value.tosAcceptedVersion)
        if (value.emailConfirmed) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.emailConfirmed)
        if (value.role != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.role)
        // Tag 15 comes between 11 and 8 here because the forward encoder writes it between 8 and
        // 11.
        if (value.xUsername != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.xUsername)
        if (value.xUserId != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.xUserId)
        if (value.xSubscriptionType != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.xSubscriptionType)
        if (value.familyName != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.familyName)
        if (value.givenName != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.givenName)
        if (value.profileImage != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.profileImage)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email)
        if (value.createTime != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.createTime)
        // Written last so tag 1 lands first in the output.
        if (value.userId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userId)
    }

    /**
     * Each local starts at the value the encoders skip, so an absent field reads back the same as
     * one that was never written.
     */
    override fun decode(reader: ProtoReader): User {
        var userId: kotlin.String = ""
        var createTime: Instant? = null
        var email: kotlin.String = ""
        var profileImage: kotlin.String = ""
        var givenName: kotlin.String = ""
        var familyName: kotlin.String = ""
        var xSubscriptionType: kotlin.String = ""
        var xUserId: kotlin.String = ""
        var xUsername: kotlin.String = ""
        var role: kotlin.String = ""
        var emailConfirmed: kotlin.Boolean = false
        var tosAcceptedVersion: kotlin.Int = 0
        // Nullable locals stay null when their tag is absent, keeping that case apart from a
        // present empty string.
        var blockedReason: kotlin.String? = null
        // Accumulates tag-16 elements across however many records appear, in wire order.
        val aclStrings: MutableList<String> = mutableListOf()
        var sessionTierId: kotlin.String = ""
        var birthDate: Instant? = null
        var emailDomain: kotlin.String? = null
        var grokDb: kotlin.String = ""
        var deleteTime: Instant? = null
        var vercelAvatarUrl: kotlin.String? = null
        var vercelEmail: kotlin.String? = null
        var vercelId: kotlin.String? = null
        var vercelName: kotlin.String? = null
        var vercelRole: kotlin.String? = null
        var hasPassword: kotlin.Boolean = false
        var googleEmail: kotlin.String? = null
        var emailSubscribed: kotlin.Boolean = false
        // forEachTag steps through every field until the message ends and returns the bytes of
        // fields passed to readUnknownField; any tag without a branch, for example 9, 17 or 30,
        // goes there.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                // If a single-valued tag appears more than once, the later value overwrites the
                // earlier one.
                1 -> userId = ProtoAdapter.STRING.decode(reader)
                2 -> createTime = ProtoAdapter.INSTANT.decode(reader)
                3 -> email = ProtoAdapter.STRING.decode(reader)
                4 -> profileImage = ProtoAdapter.STRING.decode(reader)
                5 -> givenName = ProtoAdapter.STRING.decode(reader)
                6 -> familyName = ProtoAdapter.STRING.decode(reader)
                7 -> xSubscriptionType = ProtoAdapter.STRING.decode(reader)
                8 -> xUserId = ProtoAdapter.STRING.decode(reader)
                15 -> xUsername = ProtoAdapter.STRING.decode(reader)
                11 -> role = ProtoAdapter.STRING.decode(reader)
                12 -> emailConfirmed = ProtoAdapter.BOOL.decode(reader)
                13 -> tosAcceptedVersion = ProtoAdapter.INT32.decode(reader)
                14 -> blockedReason = ProtoAdapter.STRING.decode(reader)
                // Appends instead of assigning, so repeated records build the list; three tag-16
                // records give a three-element list.
                16 -> aclStrings.add(ProtoAdapter.STRING.decode(reader))
                18 -> sessionTierId = ProtoAdapter.STRING.decode(reader)
                19 -> birthDate = ProtoAdapter.INSTANT.decode(reader)
                20 -> emailDomain = ProtoAdapter.STRING.decode(reader)
                21 -> grokDb = ProtoAdapter.STRING.decode(reader)
                22 -> deleteTime = ProtoAdapter.INSTANT.decode(reader)
                23 -> vercelAvatarUrl = ProtoAdapter.STRING.decode(reader)
                24 -> vercelEmail = ProtoAdapter.STRING.decode(reader)
                25 -> vercelId = ProtoAdapter.STRING.decode(reader)
                26 -> vercelName = ProtoAdapter.STRING.decode(reader)
                27 -> vercelRole = ProtoAdapter.STRING.decode(reader)
                28 -> hasPassword = ProtoAdapter.BOOL.decode(reader)
                29 -> googleEmail = ProtoAdapter.STRING.decode(reader)
                31 -> emailSubscribed = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Builds the User only after the whole message has been read, because fields may arrive in
        // any order.
        return User(
            userId = userId,
            createTime = createTime,
            email = email,
            profileImage = profileImage,
            givenName = givenName,
            familyName = familyName,
            xSubscriptionType = xSubscriptionType,
            xUserId = xUserId,
            xUsername = xUsername,
            role = role,
            emailConfirmed = emailConfirmed,
            tosAcceptedVersion = tosAcceptedVersion,
            blockedReason = blockedReason,
            aclStrings = aclStrings,
            sessionTierId = sessionTierId,
            birthDate = birthDate,
            emailDomain = emailDomain,
            grokDb = grokDb,
            deleteTime = deleteTime,
            vercelAvatarUrl = vercelAvatarUrl,
            vercelEmail = vercelEmail,
            vercelId = vercelId,
            vercelName = vercelName,
            vercelRole = vercelRole,
            hasPassword = hasPassword,
            googleEmail = googleEmail,
            emailSubscribed = emailSubscribed,
            unknownFields = unknownFields
        )
    }

    /**
     * Copies every field as is except the three Instant fields, which go through INSTANT.redact,
     * and sets unknownFields to empty so unrecognised bytes are not carried over.
     */
    override fun redact(`value`: User): User = User(
        userId = value.userId,
        createTime = value.createTime?.let { ProtoAdapter.INSTANT.redact(it) },
        email = value.email,
        profileImage = value.profileImage,
        givenName = value.givenName,
        familyName = value.familyName,
        xSubscriptionType = value.xSubscriptionType,
        xUserId = value.xUserId,
        xUsername = value.xUsername,
        role = value.role,
        emailConfirmed = value.emailConfirmed,
        tosAcceptedVersion = value.tosAcceptedVersion,
        blockedReason = value.blockedReason,
        aclStrings = value.aclStrings,
        sessionTierId = value.sessionTierId,
        birthDate = value.birthDate?.let { ProtoAdapter.INSTANT.redact(it) },
        emailDomain = value.emailDomain,
        grokDb = value.grokDb,
        deleteTime = value.deleteTime?.let { ProtoAdapter.INSTANT.redact(it) },
        vercelAvatarUrl = value.vercelAvatarUrl,
        vercelEmail = value.vercelEmail,
        vercelId = value.vercelId,
        vercelName = value.vercelName,
        vercelRole = value.vercelRole,
        hasPassword = value.hasPassword,
        googleEmail = value.googleEmail,
        emailSubscribed = value.emailSubscribed,
        unknownFields = ByteString.EMPTY
    )
}
