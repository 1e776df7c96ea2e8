// Stands in for CameraX's SurfaceConfig (camera-core, Google's Maven only): a camera output's
// type, size class and stream use case.
package androidx.camera.core.impl

import android.graphics.ImageFormat
import android.util.Size

/**
 * Holds a camera output's type, size class and stream use case, and maps four image formats to
 * types; other formats have no entry.
 */
data class SurfaceConfig(val configType: ConfigType, val configSize: ConfigSize, val streamUseCase: StreamUseCase) {
    enum class ConfigType { PRIV, YUV, JPEG, JPEG_R, RAW }

    enum class ConfigSize(val relatedFixedSize: Size? = null) {
        VGA, S720P_16_9(Size(1280, 720)), PREVIEW, S1080P_4_3(Size(1440, 1080)), S1080P_16_9(Size(1920, 1080)),
        S1440P_4_3(Size(1920, 1440)), RECORD, MAXIMUM, ULTRA_MAXIMUM, NOT_SUPPORT
    }

    enum class ConfigSource { CAPTURE_SESSION_TABLES, FEATURE_COMBINATION_TABLE }

    companion object {
        @JvmField
        val CONFIG_TYPE_MAP: Map<Int, ConfigType> = mapOf(
            ImageFormat.YUV_420_888 to ConfigType.YUV,
            ImageFormat.JPEG to ConfigType.JPEG,
            ImageFormat.JPEG_R to ConfigType.JPEG_R,
            ImageFormat.RAW_SENSOR to ConfigType.RAW,
        )

        @JvmField
        val FEATURE_COMBINATION_SIZES: List<ConfigSize> =
            listOf(ConfigSize.S720P_16_9, ConfigSize.S1080P_4_3, ConfigSize.S1080P_16_9, ConfigSize.S1440P_4_3)
    }
}
