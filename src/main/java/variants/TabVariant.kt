package variants

/** How the image tab is offered. */
enum class TabVariant {
    Default,
    Upsell,
}
