package app.platform

/** Holds the text last copied to the clipboard. */
class ClipboardHolder {
    @JvmField var text: CharSequence? = null
}
