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
  MODEL_MODE_INVALID(0),
  BASE(1),
  THINK(2),
  DEEPSEARCH(3),
  IMAGEGEN(4),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ModelMode> = object : EnumAdapter<ModelMode>(
      ModelMode::class,
      PROTO_3,
      ModelMode.MODEL_MODE_INVALID
    ) {
      override fun fromValue(`value`: Int): ModelMode? = ModelMode.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ModelMode? = when (`value`) {
      0 -> MODEL_MODE_INVALID
      1 -> BASE
      2 -> THINK
      3 -> DEEPSEARCH
      4 -> IMAGEGEN
      else -> null
    }
  }
}
