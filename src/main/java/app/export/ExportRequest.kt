package app.export

import android.content.Context

/** Names the file an export writes. */
fun interface ExportSource {
    fun fileName(): String
}

/** A file to export from app storage into the shared cache, under [source]'s file name. */
class ExportRequest(
    val context: Context,
    val source: ExportSource,
)
