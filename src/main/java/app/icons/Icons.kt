package app.icons

import ai.x.grok.R
import icons.IconResource

/** The sign-in providers' icons (their art is not in the tree: placeholder shapes, one colour each). */
object Icons {
    @JvmField val google = IconResource(R.drawable.ic_google)
    @JvmField val email = IconResource(R.drawable.ic_email)
    @JvmField val x = IconResource(R.drawable.ic_x)
}
