package files

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** Content uris for the app's own files, served by its file provider (the manifest's XExternalFileProvider). */
object FileUris {
    fun uriFor(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, "${context.packageName}.externalfileprovider", file)
}
