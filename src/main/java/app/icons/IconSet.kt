package app.icons

import ai.x.grok.R

/** Icons shared by the controls. */
object IconSet {
    /** No icon: a control given it shows none. */
    @JvmField val empty = IconResource(0, false)

    /** The refresh arrow of the image tab. */
    @JvmField val refresh = IconResource(R.drawable.ic_refresh, false)
}
