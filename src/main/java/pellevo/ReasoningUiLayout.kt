/*
 * Maps the wire numbers 0 to 4 onto ReasoningUiLayout constants and back, with an adapter that
 * reads and writes them as proto3 enum values.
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

public enum class ReasoningUiLayout(
  override val `value`: Int,
) : WireEnum {
  REASONING_UI_LAYOUT_UNSPECIFIED(0),
  UNIFIED(1),
  HEAVY(2),
  SPLIT(3),
  FUNCTION_CALL(4),
  ;

  public companion object {
    /**
     * REASONING_UI_LAYOUT_UNSPECIFIED, value 0, is the adapter's identity value.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ReasoningUiLayout> = object : EnumAdapter<ReasoningUiLayout>(
      ReasoningUiLayout::class,
      PROTO_3,
      ReasoningUiLayout.REASONING_UI_LAYOUT_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): ReasoningUiLayout? = ReasoningUiLayout.fromValue(`value`)
    }

    /**
     * Any number outside 0 to 4, such as 5 or -1, gives null. The adapter's fromValue forwards
     * here, so a new constant needs a case in this when.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): ReasoningUiLayout? = when (`value`) {
      0 -> REASONING_UI_LAYOUT_UNSPECIFIED
      1 -> UNIFIED
      2 -> HEAVY
      3 -> SPLIT
      4 -> FUNCTION_CALL
      else -> null
    }
  }
}
