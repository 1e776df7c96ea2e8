package app.icons

/** Icons shared by the controls. */
object IconSet {
    /** No icon: a control given it shows none. */
    @JvmField val empty = IconResource(0, false)
}
