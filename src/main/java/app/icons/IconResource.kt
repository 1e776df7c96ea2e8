package app.icons

import androidx.annotation.DrawableRes

/** An icon drawn from a drawable resource; isLocal marks art bundled for one screen only. */
data class IconResource(@DrawableRes val id: Int, val isLocal: Boolean)
