package app.files

import android.content.Context
import android.net.Uri
import files.FileUris
import java.io.File

/** The cache folder whose files the app's file provider shares. Created when missing. */
fun getPublicCacheDir(context: Context): File {
    val dir = File(context.cacheDir, "public")
    dir.mkdirs()
    return dir
}

/** A content URI other apps can open for [file]. */
fun getExternalFileUri(context: Context, file: File): Uri = FileUris.uriFor(context, file)
