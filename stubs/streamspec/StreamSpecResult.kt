// Stands in for CameraX's stream-spec query result (Google's Maven only).
package streamspec

import cameracore.CameraUseCase

class StreamSpecResult(val resultCode: Int, val specs: Map<CameraUseCase, Any?>)
