package share

import javax.inject.Provider

/** The share chooser with the media downloader that saves what is shared. */
class GrokShareChooserFactory(@JvmField val mediaDownloader: Any?, private val shareChooser: Provider<*>) : Provider<Any?> {
    override fun get(): Any? = shareChooser.get()
}
