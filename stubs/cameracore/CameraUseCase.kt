// Stands in for CameraX's UseCase (androidx.camera:camera-core, Google's Maven only): the config it
// runs with and the stream spec it was attached with.
package cameracore

import cameraimpl.CameraInfoSource
import cameraimpl.StreamSpecification
import cameraimpl.UseCaseConfigOptions

abstract class CameraUseCase(var currentConfig: UseCaseConfigOptions) {
    var attachedStreamSpec: StreamSpecification? = null

    /** The extended config wins over the default one, key by key. */
    open fun mergeConfigs(
        cameraInfo: CameraInfoSource,
        extendedConfig: UseCaseConfigOptions?,
        defaultConfig: UseCaseConfigOptions?,
    ): UseCaseConfigOptions {
        val options = LinkedHashMap<Any, Any?>()
        defaultConfig?.let { options.putAll(it.options) }
        extendedConfig?.let { options.putAll(it.options) }
        options.putAll(currentConfig.options)
        return UseCaseConfigOptions(options)
    }
}
