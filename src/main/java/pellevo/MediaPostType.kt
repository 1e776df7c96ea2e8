/*
 * Defines three MediaPostType constants with their wire numbers, plus an adapter that converts
 * between numbers and constants.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.`internal`.JvmField
import com.squareup.wire.`internal`.JvmStatic
import kotlin.Int
import kotlin.Suppress

public enum class MediaPostType(
  override val `value`: Int,
) : WireEnum {
  MEDIA_POST_TYPE_INVALID(0),
  MEDIA_POST_TYPE_IMAGE(1),
  MEDIA_POST_TYPE_VIDEO(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MediaPostType> = object : EnumAdapter<MediaPostType>(
      MediaPostType::class,
      PROTO_3,
      MediaPostType.MEDIA_POST_TYPE_INVALID
    ) {
      override fun fromValue(`value`: Int): MediaPostType? = MediaPostType.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): MediaPostType? = when (`value`) {
      0 -> MEDIA_POST_TYPE_INVALID
      1 -> MEDIA_POST_TYPE_IMAGE
      2 -> MEDIA_POST_TYPE_VIDEO
      else -> null
    }
  }
}
