package factories

import modules.DataMissingState
import okio.Path
import okio.Path.Companion.toPath

/** The app graph's first module instance, made by the application ([kind] tells which maker). */
class FactoryLambda(@JvmField val kind: Int) : DataMissingState() {
    companion object {
        /** [path] as an okio Path, normalized when [normalize] is set. */
        @JvmStatic
        fun toPath(path: String, normalize: Boolean): Path = path.toPath(normalize)
    }
}
