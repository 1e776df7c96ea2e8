/*
 * Defines three MediaPostSource constants with their wire numbers, plus an adapter that converts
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

public enum class MediaPostSource(
  override val `value`: Int,
) : WireEnum {
  MEDIA_POST_SOURCE_INVALID(0),
  MEDIA_POST_SOURCE_PUBLIC(1),
  MEDIA_POST_SOURCE_LIKED(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MediaPostSource> = object : EnumAdapter<MediaPostSource>(
      MediaPostSource::class,
      PROTO_3,
      MediaPostSource.MEDIA_POST_SOURCE_INVALID
    ) {
      override fun fromValue(`value`: Int): MediaPostSource? = MediaPostSource.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): MediaPostSource? = when (`value`) {
      0 -> MEDIA_POST_SOURCE_INVALID
      1 -> MEDIA_POST_SOURCE_PUBLIC
      2 -> MEDIA_POST_SOURCE_LIKED
      else -> null
    }
  }
}
