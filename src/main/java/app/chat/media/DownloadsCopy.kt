package app.chat.media

import ai.x.grok.image.video.GrokGeneratedVideoDownloadService
import android.os.Environment
import com.google.common.io.Files as FileUtils
import files.FileUris
import java.io.File

/**
 * app/chat/media/SwitchLambda.kt kind 14 (the grab-bag is left out): copies a finished download into the public
 * Downloads directory as [captured2] (a file name) and gives its Uri; [captured1] is the download service.
 */
class DownloadsCopy(
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = with(p1) {
        // The downloads directory is created if needed before the file is placed in it.
        val source = this as File
        val service = captured1 as GrokGeneratedVideoDownloadService
        val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        directory.mkdirs()
        val destination = File(directory, captured2 as String)
        // An existing file with the same name is never overwritten. It is still scanned,
        // and its uri is still returned.
        if (!destination.exists()) {
            FileUtils.copy(source, destination)
        }
        // Scanning makes the file visible to media queries on the device.
        android.media.MediaScannerConnection.scanFile(service, arrayOf(destination.absolutePath), null, null)
        FileUris.uriFor(service, destination)
    }
}
