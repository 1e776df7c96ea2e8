/*
 * Holds one user account record as an immutable proto3 message on the Wire runtime. Each field is
 * a constructor value except the ACL list, which is stored through immutableCopyOf; unknownFields
 * goes to the Message base. equals and hashCode cover every field plus unknownFields, and the hash
 * is cached on the base. toString prints sanitized strings and omits null or empty values.
 * camelCase aliases and a companion factory mirror the snake_case names, and the companion's
 * ADAPTER is the instance the base receives.
 */
package app.user.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import java.time.Instant
import okio.ByteString

/**
 * The nullable Instant and String parameters are the optional fields: toString omits them when
 * null, and hashCode counts them as 0. Every other field must be supplied at construction.
 */
class User(
  val user_id: String,
  val create_time: Instant?,
  val email: String,
  val profile_image: String,
  val given_name: String,
  val family_name: String,
  val x_subscription_type: String,
  val x_user_id: String,
  val x_username: String,
  val role: String,
  val email_confirmed: Boolean,
  val tos_accepted_version: Int,
  val blocked_reason: String?,
  acl_strings: List<String>,
  val session_tier_id: String,
  val birth_date: Instant?,
  val email_domain: String?,
  val grok_db: String,
  val delete_time: Instant?,
  val vercel_avatar_url: String?,
  val vercel_email: String?,
  val vercel_id: String?,
  val vercel_name: String?,
  val vercel_role: String?,
  val has_password: Boolean,
  val google_email: String?,
  val email_subscribed: Boolean,
    unknownFields: ByteString
) : Message<User, Nothing>(ADAPTER, unknownFields) {

  /**
   * Declared in the body because the acl_strings parameter is not a val; the property holds what
   * immutableCopyOf returns, with "acl_strings" as its name argument.
   */
  val acl_strings: List<String> = immutableCopyOf("acl_strings", acl_strings)

  /**
   * listOfNotNull drops each null entry, so unset nullable fields and an empty acl_strings list
   * are left out. Booleans, the Int and required strings always appear, and each string value
   * passes through sanitize before it is printed.
   */
  override fun toString(): String =
      listOfNotNull(
          "user_id=${sanitize(user_id)}",
          create_time?.let { "create_time=$it" },
          "email=${sanitize(email)}",
          "profile_image=${sanitize(profile_image)}",
          "given_name=${sanitize(given_name)}",
          "family_name=${sanitize(family_name)}",
          "x_subscription_type=${sanitize(x_subscription_type)}",
          "x_user_id=${sanitize(x_user_id)}",
          "x_username=${sanitize(x_username)}",
          "role=${sanitize(role)}",
          "email_confirmed=$email_confirmed",
          "tos_accepted_version=$tos_accepted_version",
          blocked_reason?.let { "blocked_reason=${sanitize(it)}" },
          acl_strings
              .takeIf { it.isNotEmpty() }
              ?.let { "acl_strings=${sanitize(it)}" },
          "session_tier_id=${sanitize(session_tier_id)}",
          birth_date?.let { "birth_date=$it" },
          email_domain?.let { "email_domain=${sanitize(it)}" },
          "grok_db=${sanitize(grok_db)}",
          delete_time?.let { "delete_time=$it" },
          vercel_avatar_url?.let { "vercel_avatar_url=${sanitize(it)}" },
          vercel_email?.let { "vercel_email=${sanitize(it)}" },
          vercel_id?.let { "vercel_id=${sanitize(it)}" },
          vercel_name?.let { "vercel_name=${sanitize(it)}" },
          vercel_role?.let { "vercel_role=${sanitize(it)}" },
          "has_password=$has_password",
          google_email?.let { "google_email=${sanitize(it)}" },
          "email_subscribed=$email_subscribed",
      ).joinToString(", ", "User{", "}")

  /**
   * Identity is checked first. Otherwise two Users are equal only when unknownFields and all 27
   * declared fields match, and the ACL lists are compared by content.
   */
  override fun equals(other: Any?): Boolean =
      other ===
          this ||
          (other is User &&
              unknownFields == other.unknownFields &&
              user_id == other.user_id &&
              create_time == other.create_time &&
              email == other.email &&
              profile_image == other.profile_image &&
              given_name == other.given_name &&
              family_name == other.family_name &&
              x_subscription_type == other.x_subscription_type &&
              x_user_id == other.x_user_id &&
              x_username == other.x_username &&
              role == other.role &&
              email_confirmed == other.email_confirmed &&
              tos_accepted_version == other.tos_accepted_version &&
              blocked_reason == other.blocked_reason &&
              acl_strings == other.acl_strings &&
              session_tier_id == other.session_tier_id &&
              birth_date == other.birth_date &&
              email_domain == other.email_domain &&
              grok_db == other.grok_db &&
              delete_time == other.delete_time &&
              vercel_avatar_url == other.vercel_avatar_url &&
              vercel_email == other.vercel_email &&
              vercel_id == other.vercel_id &&
              vercel_name == other.vercel_name &&
              vercel_role == other.vercel_role &&
              has_password == other.has_password &&
              google_email == other.google_email &&
              email_subscribed == other.email_subscribed)

  override fun hashCode(): Int {
    // super.hashCode is the Message base's cache, where 0 means not yet computed. A record whose
    // hash really folds to 0 is therefore recomputed on every call.
    var rez = super.hashCode
    if (rez == 0) {
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // counting as 0. Field order therefore changes the result, and Int overflow simply wraps.
      rez = unknownFields.hashCode()
      rez = rez * 37 + user_id.hashCode()
      rez = rez * 37 + (create_time?.hashCode() ?: 0)
      rez = rez * 37 + email.hashCode()
      rez = rez * 37 + profile_image.hashCode()
      rez = rez * 37 + given_name.hashCode()
      rez = rez * 37 + family_name.hashCode()
      rez = rez * 37 + x_subscription_type.hashCode()
      rez = rez * 37 + x_user_id.hashCode()
      rez = rez * 37 + x_username.hashCode()
      rez = rez * 37 + role.hashCode()
      rez = rez * 37 + email_confirmed.hashCode()
      rez = rez * 37 + tos_accepted_version.hashCode()
      rez = rez * 37 + (blocked_reason?.hashCode() ?: 0)
      rez = rez * 37 + acl_strings.hashCode()
      rez = rez * 37 + session_tier_id.hashCode()
      rez = rez * 37 + (birth_date?.hashCode() ?: 0)
      rez = rez * 37 + (email_domain?.hashCode() ?: 0)
      rez = rez * 37 + grok_db.hashCode()
      rez = rez * 37 + (delete_time?.hashCode() ?: 0)
      rez = rez * 37 + (vercel_avatar_url?.hashCode() ?: 0)
      rez = rez * 37 + (vercel_email?.hashCode() ?: 0)
      rez = rez * 37 + (vercel_id?.hashCode() ?: 0)
      rez = rez * 37 + (vercel_name?.hashCode() ?: 0)
      rez = rez * 37 + (vercel_role?.hashCode() ?: 0)
      rez = rez * 37 + has_password.hashCode()
      rez = rez * 37 + (google_email?.hashCode() ?: 0)
      rez = rez * 37 + email_subscribed.hashCode()
      // The stored result is returned by later calls. Every input is a val, so the cached value
      // stays correct.
      super.hashCode = rez
    }
    return rez
  }

  /**
   * The fields under the names UserProfileAdapter and some callers use.
   */
  val userId: String get() = user_id
  /**
   * Each alias reads its underlying field directly, so it always agrees with equals, hashCode and
   * toString.
   */
  val createTime: Instant? get() = create_time
  val profileImage: String get() = profile_image
  val givenName: String get() = given_name
  val familyName: String get() = family_name
  val xSubscriptionType: String get() = x_subscription_type
  val xUserId: String get() = x_user_id
  val xUsername: String get() = x_username
  val emailConfirmed: Boolean get() = email_confirmed
  val tosAcceptedVersion: Int get() = tos_accepted_version
  val blockedReason: String? get() = blocked_reason
  val aclStrings: List<String> get() = acl_strings
  val sessionTierId: String get() = session_tier_id
  val birthDate: Instant? get() = birth_date
  val emailDomain: String? get() = email_domain
  val grokDb: String get() = grok_db
  val deleteTime: Instant? get() = delete_time
  val vercelAvatarUrl: String? get() = vercel_avatar_url
  val vercelEmail: String? get() = vercel_email
  val vercelId: String? get() = vercel_id
  val vercelName: String? get() = vercel_name
  val vercelRole: String? get() = vercel_role
  val hasPassword: Boolean get() = has_password
  val googleEmail: String? get() = google_email
  val emailSubscribed: Boolean get() = email_subscribed

  /**
   * Always throws. Instances come only from the constructor or the companion invoke, so changing a
   * field means building a new User.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError(
          "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
      )

  /**
   * The companion holds the shared adapter and an invoke factory. invoke takes camelCase parameter
   * names and passes each argument to the constructor in the same position, so the two parameter
   * orders must stay aligned.
   */
  companion object {
    // @JvmField exposes ADAPTER to Java as a static field. It is built for User::class with
    // length-delimited encoding and proto3 syntax, and every constructor call hands it to the
    // Message base.
    @JvmField
    val ADAPTER: UserProfileAdapter =
        UserProfileAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            User::class,
            "type.googleapis.com/prod_auth.User",
            Syntax.PROTO_3,
            null,
            "prod_auth.proto",
        )

    /**
     * Builds a User from the names UserProfileAdapter uses.
     */
    operator fun invoke(
        userId: String,
        createTime: Instant?,
        email: String,
        profileImage: String,
        givenName: String,
        familyName: String,
        xSubscriptionType: String,
        xUserId: String,
        xUsername: String,
        role: String,
        emailConfirmed: Boolean,
        tosAcceptedVersion: Int,
        blockedReason: String?,
        aclStrings: List<String>,
        sessionTierId: String,
        birthDate: Instant?,
        emailDomain: String?,
        grokDb: String,
        deleteTime: Instant?,
        vercelAvatarUrl: String?,
        vercelEmail: String?,
        vercelId: String?,
        vercelName: String?,
        vercelRole: String?,
        hasPassword: Boolean,
        googleEmail: String?,
        emailSubscribed: Boolean,
        unknownFields: ByteString,
    ): User = User(
        userId,
        createTime,
        email,
        profileImage,
        givenName,
        familyName,
        xSubscriptionType,
        xUserId,
        xUsername,
        role,
        emailConfirmed,
        tosAcceptedVersion,
        blockedReason,
        aclStrings,
        sessionTierId,
        birthDate,
        emailDomain,
        grokDb,
        deleteTime,
        vercelAvatarUrl,
        vercelEmail,
        vercelId,
        vercelName,
        vercelRole,
        hasPassword,
        googleEmail,
        emailSubscribed,
        unknownFields,
    )
  }
}
