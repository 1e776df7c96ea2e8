// Stands in for CameraX's UseCaseConfig (androidx.camera:camera-core, Google's Maven only).
package cameraimpl

class UseCaseConfigOptions(options: Map<Any, Any?> = emptyMap()) : CameraConfigOptions(options) {
    /**
     * Unset, the input format gives 0 and the capture type "PREVIEW"; CameraX's UseCaseConfig
     * throws for either.
     */
    val inputFormat: Int
        get() = retrieveOption(OPTION_INPUT_FORMAT, 0) as Int

    fun captureType(): Any = retrieveOption(OPTION_CAPTURE_TYPE, "PREVIEW")!!

    fun stabilizationMode(): Int = retrieveOption(OPTION_STABILIZATION_MODE, 0) as Int

    companion object {
        @JvmField val OPTION_INPUT_FORMAT = ConfigOption("camerax.core.imageInput.inputFormat")
        @JvmField val OPTION_CAPTURE_TYPE = ConfigOption("camerax.core.useCase.captureType")
        @JvmField val OPTION_STABILIZATION_MODE = ConfigOption("camerax.core.useCase.previewStabilizationMode")
        @JvmField val OPTION_PRIORITY = ConfigOption("camerax.core.useCase.surfaceOccypyPriority")
        @JvmField val OPTION_TARGET_FRAME_RATE = ConfigOption("camerax.core.useCase.targetFrameRate")
        @JvmField val OPTION_STRICT_FRAME_RATE = ConfigOption("camerax.core.useCase.isStrictFrameRateRequired")
    }
}
