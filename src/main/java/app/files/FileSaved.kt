package app.files

/** A file was saved; path is where it now is (its gallery entry). */
data class FileSaved(val path: String)
