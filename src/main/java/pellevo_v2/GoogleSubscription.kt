/*
 * Holds a proto3 message with two string fields, product_id (tag 1) and purchase_token (tag 2),
 * and converts it to and from protobuf bytes through the companion ADAPTER. product_id uses
 * implicit presence: the empty string is its default and is never written, so an empty value and
 * an absent one decode the same. purchase_token uses explicit presence: null means absent, while
 * any non-null value, even an empty one, is encoded. Unrecognised tags are kept as unknownFields
 * and written back unchanged.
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
import com.squareup.wire.`internal`.sanitize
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
import okio.ByteString

/**
 * OMIT_IDENTITY on tag 1 means an empty product_id is skipped on the wire, while tag 2 has no such
 * label and is sent whenever it is non-null.
 */
public class GoogleSubscription(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "productId",
    schemaIndex = 0,
  )
  public val product_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "purchaseToken",
    schemaIndex = 1,
  )
  public val purchase_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GoogleSubscription, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Both strings and the unknown bytes must match, and a null token equals only another null
   * token.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GoogleSubscription) return false
    if (unknownFields != other.unknownFields) return false
    if (product_id != other.product_id) return false
    if (purchase_token != other.purchase_token) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + product_id.hashCode()
      // A null token adds 0. For example, a prior result of 3 becomes 3 * 37 + 0 = 111.
      result = result * 37 + (purchase_token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // product_id is always printed, even when empty, while the token only appears when non-null;
    // both go through sanitize.
    result += """product_id=${sanitize(product_id)}"""
    if (purchase_token != null) result += """purchase_token=${sanitize(purchase_token)}"""
    return result.joinToString(prefix = "GoogleSubscription{", separator = ", ", postfix = "}")
  }

  public fun copy(
    product_id: String = this.product_id,
    purchase_token: String? = this.purchase_token,
    unknownFields: ByteString = this.unknownFields,
  ): GoogleSubscription = GoogleSubscription(product_id, purchase_token, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GoogleSubscription> =
        object : ProtoAdapter<GoogleSubscription>(
      FieldEncoding.LENGTH_DELIMITED,
      GoogleSubscription::class,
      "type.googleapis.com/pellevo_v2.GoogleSubscription",
      PROTO_3,
      null,
      "pellevo_v2.proto"
    ) {
      override fun encodedSize(`value`: GoogleSubscription): Int {
        var size = value.unknownFields.size
        // Matching the OMIT_IDENTITY rule, an empty product_id adds no bytes.
        if (value.product_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.product_id)
        }
        // An empty but non-null token is still counted, keeping presence distinct from the empty
        // value.
        if (value.purchase_token != null) {
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.purchase_token)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GoogleSubscription) {
        // Forward encoding writes fields in ascending tag order, with the unknown bytes last.
        if (value.product_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.product_id)
        }
        if (value.purchase_token != null) {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.purchase_token)
        }
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GoogleSubscription) {
        // The reverse writer prepends, so fields are written in descending tag order and
        // unknownFields first to reproduce the forward byte layout.
        writer.writeBytes(value.unknownFields)
        if (value.purchase_token != null) {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.purchase_token)
        }
        if (value.product_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.product_id)
        }
      }

      override fun decode(reader: ProtoReader): GoogleSubscription {
        // Defaults match an absent field: an empty string for product_id and null for
        // purchase_token.
        var product_id: String = ""
        var purchase_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the last value read replaces the earlier ones.
            1 -> product_id = ProtoAdapter.STRING.decode(reader)
            2 -> purchase_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GoogleSubscription(
          product_id = product_id,
          purchase_token = purchase_token,
          unknownFields = unknownFields
        )
      }

      // Neither string is altered by redaction; only unknownFields are cleared.
      override fun redact(`value`: GoogleSubscription): GoogleSubscription = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed Java serialization version.
    private const val serialVersionUID: Long = 0L
  }
}
