package app.upload

/** An upload refused before sending because the file is over the size limit. */
class FileTooLargeException(message: String?, cause: Throwable?) : Exception(message, cause)
