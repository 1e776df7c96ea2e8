package app.icons

import icons.IconResource

/** The sign-in providers' icons (their art is not in the tree: drawn as placeholders). */
object Icons {
    @JvmField val google = IconResource(0)
    @JvmField val email = IconResource(0)
    @JvmField val x = IconResource(0)
}
