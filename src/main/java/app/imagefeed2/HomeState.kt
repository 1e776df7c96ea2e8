package app.imagefeed2

import variants.TabVariant

/**
 * What the home screen shows: whether the image tab is highlighted, whether the account has a paid
 * tier, and what the image tab shows ([imageFeedContent], read as [imageTabVariant]).
 */
data class HomeState(
    val isImageTabHighlighted: Boolean = false,
    val hasPaidTier: Boolean = false,
    val imageFeedContent: TabVariant = TabVariant.ImageFeed,
) {
    val imageTabVariant: TabVariant get() = imageFeedContent
}
