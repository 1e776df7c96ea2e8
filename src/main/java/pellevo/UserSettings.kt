/*
 * Carries three optional proto3 bool settings as an immutable message, and ADAPTER converts it to
 * and from protobuf bytes. Each setting is a nullable Boolean, so a setting that was never sent
 * (null) stays distinct from an explicit false. equals, hashCode, toString and the encoder all see
 * that difference. decode fills the settings from tags 1 to 3 and keeps every other tag in
 * unknownFields, which equals and hashCode also compare. Instances never change, so changes are
 * made with copy.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo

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
 * ADAPTER is passed to the Message base along with the kept unknown bytes. Unlike the non-null
 * flag in UserInteractionStatus, no field here carries OMIT_IDENTITY.
 */
public class UserSettings(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "enableMemory",
    schemaIndex = 0,
  )
  public val enable_memory: Boolean? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "excludeFromTraining",
    schemaIndex = 1,
  )
  public val exclude_from_training: Boolean? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "allowXPersonalization",
    schemaIndex = 2,
  )
  public val allow_x_personalization: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserSettings, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws AssertionError, so use copy to build variants.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserSettings) return false
    if (unknownFields != other.unknownFields) return false
    if (enable_memory != other.enable_memory) return false
    if (exclude_from_training != other.exclude_from_training) return false
    if (allow_x_personalization != other.allow_x_personalization) return false
    return true
  }

  /**
   * Cached in super.hashCode, where 0 means unset. A null setting contributes 0 while false
   * contributes 1237, so null and false give different hashes.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (enable_memory?.hashCode() ?: 0)
      result = result * 37 + (exclude_from_training?.hashCode() ?: 0)
      result = result * 37 + (allow_x_personalization?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null settings are skipped, so UserSettings() prints as UserSettings{}, while a setting that
    // is false still appears.
    if (enable_memory != null) result += """enable_memory=$enable_memory"""
    if (exclude_from_training != null) result += """exclude_from_training=$exclude_from_training"""
    if (allow_x_personalization != null) result += """allow_x_personalization=$allow_x_personalization"""
    return result.joinToString(prefix = "UserSettings{", separator = ", ", postfix = "}")
  }

  public fun copy(
    enable_memory: Boolean? = this.enable_memory,
    exclude_from_training: Boolean? = this.exclude_from_training,
    allow_x_personalization: Boolean? = this.allow_x_personalization,
    unknownFields: ByteString = this.unknownFields,
  ): UserSettings = UserSettings(enable_memory, exclude_from_training, allow_x_personalization, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserSettings> = object : ProtoAdapter<UserSettings>(
      FieldEncoding.LENGTH_DELIMITED,
      UserSettings::class,
      "type.googleapis.com/pellevo.UserSettings",
      PROTO_3,
      null,
      "pellevo.proto"
    ) {
      // No comparison against false is made here. An explicit false on any setting is therefore
      // counted just like true, at 2 bytes each, so all three set to false sizes to 6 plus the
      // unknown bytes.
      override fun encodedSize(`value`: UserSettings): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable_memory)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.exclude_from_training)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.allow_x_personalization)
        return size
      }

      // Writes tags in ascending order 1, 2, 3 and then the unknown bytes, which matches the final
      // layout the reverse encoder produces.
      override fun encode(writer: ProtoWriter, `value`: UserSettings) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable_memory)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.exclude_from_training)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.allow_x_personalization)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so writing 3, 2, 1 after the unknown bytes still yields tags
      // 1, 2, 3 followed by the unknown bytes in the finished buffer.
      override fun encode(writer: ReverseProtoWriter, `value`: UserSettings) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.allow_x_personalization)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.exclude_from_training)
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable_memory)
      }

      // All three settings start null, so a tag missing from the input leaves its setting null
      // instead of false.
      override fun decode(reader: ProtoReader): UserSettings {
        var enable_memory: Boolean? = null
        var exclude_from_training: Boolean? = null
        var allow_x_personalization: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          if (reader.peekFieldEncoding() == FieldEncoding.LENGTH_DELIMITED) {
            when (tag) {
              1, 2, 3 -> {
                reader.readUnknownField(tag)
                return@forEachTag Unit
              }
            }
          }
          when (tag) {
            // A tag that appears more than once overwrites the earlier value, so the last
            // occurrence wins.
            1 -> enable_memory = ProtoAdapter.BOOL.decode(reader)
            2 -> exclude_from_training = ProtoAdapter.BOOL.decode(reader)
            3 -> allow_x_personalization = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserSettings(
          enable_memory = enable_memory,
          exclude_from_training = exclude_from_training,
          allow_x_personalization = allow_x_personalization,
          unknownFields = unknownFields
        )
      }

      // Keeps all three settings and clears only unknownFields.
      override fun redact(`value`: UserSettings): UserSettings = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
