package app.ui2

/** Where a Play in-app update download stands. */
enum class UpdateStatus {
    NONE,
    DOWNLOADING,
    INSTALL_READY,
}
