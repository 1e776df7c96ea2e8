/*
 * Numbers task cadences 0 to 6 for proto3 encoding, and TASK_CADENCE_ONCE at 0 is the identity
 * value passed to the adapter. The adapter resolves numbers through fromValue, so the constants
 * and that mapping must stay in step.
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

public enum class TaskCadence(
  override val `value`: Int,
) : WireEnum {
  TASK_CADENCE_ONCE(0),
  TASK_CADENCE_ONCE_INSTANT(1),
  TASK_CADENCE_ONCE_DAILY(2),
  TASK_CADENCE_ONCE_WEEKDAY(3),
  TASK_CADENCE_ONCE_WEEKLY(4),
  TASK_CADENCE_ONCE_MONTHLY(5),
  TASK_CADENCE_ONCE_ANNUALLY(6),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TaskCadence> = object : EnumAdapter<TaskCadence>(
      TaskCadence::class,
      PROTO_3,
      TaskCadence.TASK_CADENCE_ONCE
    ) {
      override fun fromValue(`value`: Int): TaskCadence? = TaskCadence.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): TaskCadence? = when (`value`) {
      0 -> TASK_CADENCE_ONCE
      1 -> TASK_CADENCE_ONCE_INSTANT
      2 -> TASK_CADENCE_ONCE_DAILY
      3 -> TASK_CADENCE_ONCE_WEEKDAY
      4 -> TASK_CADENCE_ONCE_WEEKLY
      5 -> TASK_CADENCE_ONCE_MONTHLY
      6 -> TASK_CADENCE_ONCE_ANNUALLY
      else -> null
    }
  }
}
