// Stands in for CameraX camera2's Camera2DeviceSurfaceManager (Google's Maven only): the supported
// surface combinations of each camera id.
package camerasurface

import platform.SupportedCombinations

class SurfaceManager {
    val combinationsByCamera: Map<String, SupportedCombinations?> = HashMap()
}
