/*
 * Maps the three task result states to their protobuf integer codes and back. ADAPTER reads and
 * writes the enum by handing every number lookup to fromValue, and treats TASK_RESULT_INVALID,
 * code 0, as the proto3 identity value.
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

public enum class TaskResultStatus(
  override val `value`: Int,
) : WireEnum {
  TASK_RESULT_INVALID(0),
  TASK_RESULT_SUCCESS(1),
  TASK_RESULT_ERROR(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TaskResultStatus> = object : EnumAdapter<TaskResultStatus>(
      TaskResultStatus::class,
      PROTO_3,
      TaskResultStatus.TASK_RESULT_INVALID
    ) {
      override fun fromValue(`value`: Int): TaskResultStatus? = TaskResultStatus.fromValue(`value`)
    }

    /**
     * Codes outside 0 to 2 return null rather than throwing, so fromValue(3) gives null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): TaskResultStatus? = when (`value`) {
      0 -> TASK_RESULT_INVALID
      1 -> TASK_RESULT_SUCCESS
      2 -> TASK_RESULT_ERROR
      else -> null
    }
  }
}
