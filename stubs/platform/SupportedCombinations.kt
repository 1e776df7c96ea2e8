// Stands in for CameraX camera2's SupportedSurfaceCombination (Google's Maven only): the stream specs
// one camera can run at once.
package platform

import cameraimpl.AttachedSurface
import cameraimpl.StreamSpecification
import cameraimpl.UseCaseConfigOptions

class SupportedCombinations {
    fun getUpdatedSizeDefinition(inputFormat: Int): Any = inputFormat

    fun getSuggestedStreamSpecs(
        cameraMode: Int,
        attachedSurfaces: List<AttachedSurface>,
        newConfigs: Map<UseCaseConfigOptions, Any?>,
        stabilizationOn: Boolean,
        strictResolution: Boolean,
        allowFeatureCombination: Boolean,
    ): SuggestedSpecs = SuggestedSpecs(emptyMap(), emptyMap(), 0)

    class SuggestedSpecs(
        val newUseCaseSpecs: Map<UseCaseConfigOptions, StreamSpecification>,
        val attachedSpecs: Map<AttachedSurface, StreamSpecification>,
        val resultCode: Int,
    )
}
