package chatmodel

/** How a generated image appears once loaded. */
enum class ImageAppearance {
    FADE_IN,
    SWEEP_FROM_TOP,
}
