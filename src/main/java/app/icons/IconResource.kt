package app.icons

import androidx.annotation.DrawableRes

/** An icon drawn from a drawable resource; isLocal marks art bundled for one screen only. */
data class IconResource(@DrawableRes val id: Int, val isLocal: Boolean) {
    /** The drawable, under the name the icon composables read. */
    val drawableRes: Int
        get() = id

    /** The second flag, as the icon composables read it: mirror the icon in right-to-left layouts. */
    val autoMirrored: Boolean
        get() = isLocal
}
