// Stands in for CameraX's extended/default config pair (Google's Maven only).
package streamspec

import cameraimpl.UseCaseConfigOptions

class UseCaseConfigPair(val extendedConfig: UseCaseConfigOptions?, val defaultConfig: UseCaseConfigOptions?)
