// Stands in for firebase-crashlytics' CrashlyticsReportPersistence (not served here): the file store
// of stored reports (e reports, f priority reports, g native reports) and their deletion.
package Aa

import java.io.File

class c_2(@JvmField val b: FileStore) {
    class FileStore(@JvmField val e: Any?, @JvmField val f: Any?, @JvmField val g: Any?)

    companion object {
        /** Deletes each file, and each directory with all it holds. */
        @JvmStatic
        fun a(files: List<File>) {
            for (file in files) {
                file.deleteRecursively()
            }
        }
    }
}
