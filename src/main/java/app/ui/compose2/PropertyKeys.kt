package app.ui.compose2

import content.PropertyKey

/** Keys of the values a measured text content records about its layout. */
object PropertyKeys {
    @JvmField val width = PropertyKey<Int>("width")
    @JvmField val offset = PropertyKey<Float>("offset")
}
