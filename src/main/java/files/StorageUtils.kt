package files

import android.content.Context
import java.io.File

/** Where the app keeps its files. */
object StorageUtils {
    /** The app's cache directory (files when there is none). */
    @JvmStatic
    fun baseDirectory(context: Context): File = context.cacheDir ?: context.filesDir
}
