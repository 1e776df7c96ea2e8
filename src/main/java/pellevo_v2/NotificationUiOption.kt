/*
 * Maps seven proto3 enum constants to the wire integers 0 to 6. The companion ADAPTER relies on
 * fromValue for decoding and uses NOTIFICATION_UI_OPTION_UNSPECIFIED as the identity value.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo_v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.`internal`.JvmField
import com.squareup.wire.`internal`.JvmStatic
import kotlin.Int
import kotlin.Suppress

public enum class NotificationUiOption(
  override val `value`: Int,
) : WireEnum {
  NOTIFICATION_UI_OPTION_UNSPECIFIED(0),
  DEFAULT(1),
  APP_ONLY(2),
  EMAIL_ONLY(3),
  OFF(4),
  NOTIFICATION_UI_OPTION_ON_COMPLETE(5),
  NOTIFICATION_UI_OPTION_ON_FAILURE(6),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NotificationUiOption> =
        object : EnumAdapter<NotificationUiOption>(
      NotificationUiOption::class,
      PROTO_3,
      NotificationUiOption.NOTIFICATION_UI_OPTION_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): NotificationUiOption? = NotificationUiOption.fromValue(`value`)
    }

    /**
     * The lookup is a plain mapping from number to constant; 7 or any other number outside 0 to 6
     * gives null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): NotificationUiOption? = when (`value`) {
      0 -> NOTIFICATION_UI_OPTION_UNSPECIFIED
      1 -> DEFAULT
      2 -> APP_ONLY
      3 -> EMAIL_ONLY
      4 -> OFF
      5 -> NOTIFICATION_UI_OPTION_ON_COMPLETE
      6 -> NOTIFICATION_UI_OPTION_ON_FAILURE
      else -> null
    }
  }
}
