/*
 * Maps four proto3 enum constants to their wire integers 0 to 3 and back, through fromValue and an
 * EnumAdapter.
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

public enum class ModelMode(
  override val `value`: Int,
) : WireEnum {
  BASE(0),
  THINK(1),
  DEEPSEARCH(2),
  IMAGEGEN(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ModelMode> = object : EnumAdapter<ModelMode>(
      ModelMode::class,
      PROTO_3,
      ModelMode.BASE
    ) {
      override fun fromValue(`value`: Int): ModelMode? = ModelMode.fromValue(`value`)
    }

    /**
     * Any number outside 0 to 3 yields null rather than a constant.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): ModelMode? = when (`value`) {
      0 -> BASE
      1 -> THINK
      2 -> DEEPSEARCH
      3 -> IMAGEGEN
      else -> null
    }
  }
}
