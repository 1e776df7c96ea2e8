package variants

/** What the image tab shows: the image feed, or the upsell (FeedCollector imports it as ImageFeedContent). */
enum class TabVariant {
    ImageFeed,
    Upsell,
}
