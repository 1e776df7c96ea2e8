package config

import androidx.compose.ui.window.DialogProperties

/** The window properties of a dialog. */
class PaddingConfig(@JvmField val properties: DialogProperties) {
    /**
     * The compiled default-argument form ([defaults] is the mask of the arguments left out): back
     * presses and outside clicks dismiss, and the dialog takes its content's width instead of the
     * platform's default width (as the date picker dialog asks).
     */
    constructor(defaults: Int) : this(DialogProperties(usePlatformDefaultWidth = false))
}
