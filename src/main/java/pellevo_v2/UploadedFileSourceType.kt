/*
 * Maps the two upload source kinds to their protobuf integer codes and back. ADAPTER serializes
 * the enum by routing each number lookup through fromValue, with
 * UPLOADED_FILE_SOURCE_TYPE_INVALID, code 0, as the proto3 identity value.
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

public enum class UploadedFileSourceType(
  override val `value`: Int,
) : WireEnum {
  UPLOADED_FILE_SOURCE_TYPE_INVALID(0),
  SELF_UPLOAD_FILE_SOURCE(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UploadedFileSourceType> =
        object : EnumAdapter<UploadedFileSourceType>(
      UploadedFileSourceType::class,
      PROTO_3,
      UploadedFileSourceType.UPLOADED_FILE_SOURCE_TYPE_INVALID
    ) {
      override fun fromValue(`value`: Int): UploadedFileSourceType? = UploadedFileSourceType.fromValue(`value`)
    }

    /**
     * Only 0 and 1 map to constants; any other code, such as 2 or -1, returns null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): UploadedFileSourceType? = when (`value`) {
      0 -> UPLOADED_FILE_SOURCE_TYPE_INVALID
      1 -> SELF_UPLOAD_FILE_SOURCE
      else -> null
    }
  }
}
