package app.imagefeed2

import variants.TabVariant

/** What the home screen shows. */
data class HomeState(val imageTabVariant: TabVariant = TabVariant.Default)
