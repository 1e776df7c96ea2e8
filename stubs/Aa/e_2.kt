// Stands in for firebase-crashlytics' FileStore helpers (not served here).
package Aa

import java.io.File

object e_2 {
    /** A file array as a list; a null array (a missing directory) is an empty list. */
    @JvmStatic
    fun k(files: Array<File>?): List<File> = files?.toList() ?: emptyList()
}
