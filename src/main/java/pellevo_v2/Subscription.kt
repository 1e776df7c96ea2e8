/*
 * Holds a subscription's tier and status enums plus three optional nested messages, google, apple
 * and stripe, and converts them to and from proto3 bytes through its Wire adapter. The two enums
 * are written only when they differ from their INVALID value 0, and each nested message only when
 * it is not null. Decode starts from those same defaults, so an absent field and a default field
 * read back alike. Enum numbers this build does not know are kept as unknown varint fields rather
 * than lost, so they survive a re-encode. Nothing here prevents more than one of google, apple and
 * stripe from being set at once.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo_v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.JvmField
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
import okio.ByteString

/**
 * Null for a nested message means absent on the wire; a present but empty nested message is not
 * null and still encodes as its tag with a zero length.
 */
public class Subscription(
  @field:WireField(
    tag = 1,
    adapter = "pellevo_v2.SubscriptionTier#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val tier: SubscriptionTier = SubscriptionTier.SUBSCRIPTION_TIER_INVALID,
  @field:WireField(
    tag = 2,
    adapter = "pellevo_v2.SubscriptionStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val status: SubscriptionStatus = SubscriptionStatus.SUBSCRIPTION_STATUS_INVALID,
  @field:WireField(
    tag = 3,
    adapter = "pellevo_v2.GoogleSubscription#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val google: GoogleSubscription? = null,
  @field:WireField(
    tag = 4,
    adapter = "pellevo_v2.AppleSubscription#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val apple: AppleSubscription? = null,
  @field:WireField(
    tag = 5,
    adapter = "pellevo_v2.StripeSubscription#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val stripe: StripeSubscription? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Subscription, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Nested messages are compared with their own equals, which includes their unknown fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Subscription) return false
    if (unknownFields != other.unknownFields) return false
    if (tier != other.tier) return false
    if (status != other.status) return false
    if (google != other.google) return false
    if (apple != other.apple) return false
    if (stripe != other.stripe) return false
    return true
  }

  /**
   * A null nested message contributes 0, the same as one whose hash is 0; equals still tells the
   * two apart.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tier.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + (google?.hashCode() ?: 0)
      result = result * 37 + (apple?.hashCode() ?: 0)
      result = result * 37 + (stripe?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """tier=$tier"""
    result += """status=$status"""
    // Null nested messages are left out of the text, while both enums always print, even at
    // INVALID.
    if (google != null) result += """google=$google"""
    if (apple != null) result += """apple=$apple"""
    if (stripe != null) result += """stripe=$stripe"""
    return result.joinToString(prefix = "Subscription{", separator = ", ", postfix = "}")
  }

  public fun copy(
    tier: SubscriptionTier = this.tier,
    status: SubscriptionStatus = this.status,
    google: GoogleSubscription? = this.google,
    apple: AppleSubscription? = this.apple,
    stripe: StripeSubscription? = this.stripe,
    unknownFields: ByteString = this.unknownFields,
  ): Subscription = Subscription(tier, status, google, apple, stripe, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Subscription> = object : ProtoAdapter<Subscription>(
      FieldEncoding.LENGTH_DELIMITED,
      Subscription::class,
      "type.googleapis.com/pellevo_v2.Subscription",
      PROTO_3,
      null,
      "pellevo_v2.proto"
    ) {
      // Nested sizes come from each message's own adapter, and encodedSizeWithTag adds the key and
      // length prefix. Example: a stripe with no unknown fields adds 2 bytes, one key byte for tag
      // 5 and one length byte of 0.
      override fun encodedSize(`value`: Subscription): Int {
        var size = value.unknownFields.size
        if (value.tier != pellevo_v2.SubscriptionTier.SUBSCRIPTION_TIER_INVALID) {
          size += SubscriptionTier.ADAPTER.encodedSizeWithTag(1, value.tier)
        }
        if (value.status != pellevo_v2.SubscriptionStatus.SUBSCRIPTION_STATUS_INVALID) {
          size += SubscriptionStatus.ADAPTER.encodedSizeWithTag(2, value.status)
        }
        if (value.google != null) {
          size += GoogleSubscription.ADAPTER.encodedSizeWithTag(3, value.google)
        }
        if (value.apple != null) size += AppleSubscription.ADAPTER.encodedSizeWithTag(4, value.apple)
        if (value.stripe != null) size += StripeSubscription.ADAPTER.encodedSizeWithTag(5, value.stripe)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Subscription) {
        if (value.tier != pellevo_v2.SubscriptionTier.SUBSCRIPTION_TIER_INVALID) {
          SubscriptionTier.ADAPTER.encodeWithTag(writer, 1, value.tier)
        }
        if (value.status != pellevo_v2.SubscriptionStatus.SUBSCRIPTION_STATUS_INVALID) {
          SubscriptionStatus.ADAPTER.encodeWithTag(writer, 2, value.status)
        }
        if (value.google != null) {
          GoogleSubscription.ADAPTER.encodeWithTag(writer, 3, value.google)
        }
        if (value.apple != null) AppleSubscription.ADAPTER.encodeWithTag(writer, 4, value.apple)
        if (value.stripe != null) StripeSubscription.ADAPTER.encodeWithTag(writer, 5, value.stripe)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go first and tags go in descending order because the reverse writer
      // prepends; the result matches the forward encode byte for byte.
      override fun encode(writer: ReverseProtoWriter, `value`: Subscription) {
        writer.writeBytes(value.unknownFields)
        if (value.stripe != null) StripeSubscription.ADAPTER.encodeWithTag(writer, 5, value.stripe)
        if (value.apple != null) AppleSubscription.ADAPTER.encodeWithTag(writer, 4, value.apple)
        if (value.google != null) {
          GoogleSubscription.ADAPTER.encodeWithTag(writer, 3, value.google)
        }
        if (value.status != pellevo_v2.SubscriptionStatus.SUBSCRIPTION_STATUS_INVALID) {
          SubscriptionStatus.ADAPTER.encodeWithTag(writer, 2, value.status)
        }
        if (value.tier != pellevo_v2.SubscriptionTier.SUBSCRIPTION_TIER_INVALID) {
          SubscriptionTier.ADAPTER.encodeWithTag(writer, 1, value.tier)
        }
      }

      override fun decode(reader: ProtoReader): Subscription {
        var tier: SubscriptionTier = SubscriptionTier.SUBSCRIPTION_TIER_INVALID
        var status: SubscriptionStatus = SubscriptionStatus.SUBSCRIPTION_STATUS_INVALID
        var google: GoogleSubscription? = null
        var apple: AppleSubscription? = null
        var stripe: StripeSubscription? = null
        // A length-delimited value under tag 1 or 2 is not read as an enum; it goes to unknown
        // fields, and tier or status keeps its INVALID default.
        val unknownFields = reader.forEachTag { tag ->
          if (reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED) {
            when (tag) {
              1, 2 -> {
                reader.readUnknownField(tag)
                return@forEachTag Unit
              }
            }
          }
          when (tag) {
            // An enum number with no constant, such as tier 9, throws from the adapter; the catch
            // re-adds 9 as a varint unknown field under tag 1, so tier stays INVALID and
            // re-encoding writes 9 back after the known fields.
            1 -> try {
              tier = SubscriptionTier.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              status = SubscriptionStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each occurrence of tag 3, 4 or 5 decodes a whole new nested message and replaces the
            // one held so far.
            3 -> google = GoogleSubscription.ADAPTER.decode(reader)
            4 -> apple = AppleSubscription.ADAPTER.decode(reader)
            5 -> stripe = StripeSubscription.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Subscription(
          tier = tier,
          status = status,
          google = google,
          apple = apple,
          stripe = stripe,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted through their own adapters, so their unknown fields are
      // dropped too; tier and status are kept as they are.
      override fun redact(`value`: Subscription): Subscription = value.copy(
        google = value.google?.let(GoogleSubscription.ADAPTER::redact),
        apple = value.apple?.let(AppleSubscription.ADAPTER::redact),
        stripe = value.stripe?.let(StripeSubscription.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
